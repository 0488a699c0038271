package androidx.activity;

import callbacks.CloseCallback;

/**
 * Forwards reportFullyDrawn to the wrapped activity and always returns null.
 */
public final class e_2 implements CloseCallback {
    public final ComponentActivity a;

    public e_2(androidx.fragment.app.FragmentActivity activity) {
        this.a = activity;
    }

    @Override
    public final Object reportFullyDrawn() {
        this.a.reportFullyDrawn();
        return null;
    }
}
