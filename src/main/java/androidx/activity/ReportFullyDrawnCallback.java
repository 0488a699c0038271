package androidx.activity;

import callbacks.CloseCallback;

/**
 * Forwards reportFullyDrawn to the wrapped activity and always returns null.
 */
public final class ReportFullyDrawnCallback implements CloseCallback {
    public final ComponentActivity a;

    public ReportFullyDrawnCallback(androidx.fragment.app.FragmentActivity activity) {
        this.a = activity;
    }

    @Override
    public final Object reportFullyDrawn() {
        this.a.reportFullyDrawn();
        return null;
    }
}
