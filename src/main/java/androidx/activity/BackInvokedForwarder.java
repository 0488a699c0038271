package androidx.activity;

import com.google.android.material.motion.MaterialBackHandler;

import android.window.OnBackInvokedCallback;

import app.callback.CloseCallback;
import app.host.Dismissable;
import app.poem.util.AppHelper;

/**
 * kind picks the target type: 0 is CloseCallback, 1 is Dismissable, 2 is Runnable, and any other
 * value is MaterialBackHandler. A mismatched target throws ClassCastException on back.
 */
public final class BackInvokedForwarder implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                CloseCallback closeCallback = (CloseCallback) this.target;
                AppHelper.checkParameterNotNull(closeCallback, "$onBackInvoked");
                closeCallback.invoke();
                return;
            case 1:
                ((Dismissable) this.target).handleBack();
                return;
            case 2:
                ((Runnable) this.target).run();
                return;
            default:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                return;
        }
    }
}
