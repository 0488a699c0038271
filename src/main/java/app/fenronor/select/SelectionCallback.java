package app.fenronor.select;

/** The manual-selection screen, as the owner of the selection. */
public interface SelectionCallback {
}
