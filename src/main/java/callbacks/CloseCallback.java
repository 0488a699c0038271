package callbacks;

/** A callback with no arguments; e_2 implements it to report the activity fully drawn. */
public interface CloseCallback {
    Object reportFullyDrawn();
}
