/*
 * Adapts an activity to CloseCallback: reportFullyDrawn forwards to the activity's own
 * reportFullyDrawn and returns null.
 */
package androidx.activity;

import callbacks.CloseCallback;

public final class ReportFullyDrawnCallback implements CloseCallback {
    public final ComponentActivity activity;

    public ReportFullyDrawnCallback(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object reportFullyDrawn() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
