/*
 * Re-exports AppLog's tag, so both constants always hold the same string.
 */
package common;

/** The app's log tag, {@link app.exec.AppLog#TAG}. */
public final class LogTags {
    public static final String TAG = app.exec.AppLog.TAG;
}
