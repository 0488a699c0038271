/*
 * Holds the constant log tag; the private constructor stops instantiation.
 */
package app.exec;

/** The app's log tag. */
public final class AppLog {
    public static final String TAG = "iwenyan";

    private AppLog() {
    }
}
