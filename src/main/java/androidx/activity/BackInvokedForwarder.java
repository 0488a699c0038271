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
    public final int a;
    public final Object b;

    public BackInvokedForwarder(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    public final void onBackInvoked() {
        switch (this.a) {
            case 0:
                CloseCallback closeCallback = (CloseCallback) this.b;
                AppHelper.checkParameterNotNull(closeCallback, "$onBackInvoked");
                closeCallback.invoke();
                return;
            case 1:
                ((Dismissable) this.b).handleBack();
                return;
            case 2:
                ((Runnable) this.b).run();
                return;
            default:
                ((MaterialBackHandler) this.b).handleBackInvoked();
                return;
        }
    }
}
