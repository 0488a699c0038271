package app.fenronor.select;

/** The manual-selection screen, told by ManualSelectPresenter.refresh to redraw. */
public interface PresenterCallback {
}
