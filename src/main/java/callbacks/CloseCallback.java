package callbacks;

/** A callback with no arguments; ReportFullyDrawnCallback implements it to report the activity fully drawn. */
public interface CloseCallback {
    Object reportFullyDrawn();
}
