/*
 * Single-method callback that reports whether a settings change was saved.
 */
package app.handwriting;

/**
 * Told whether a settings change was saved, so the caller can refresh.
 */
public interface ResultCallback {
    void onRefreshResult(boolean success);
}
