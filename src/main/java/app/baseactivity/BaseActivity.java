/*
 * Makes an Activity offer key events to its decor view through AppHelper before normal dispatch,
 * and exposes stateRegistry as its Lifecycle. superDispatchKeyEvent is the route back to
 * Activity's own dispatch, and onSaveInstanceState, allowed only on the main thread, moves the
 * registry to CREATED.
 */
package app.baseactivity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.poem.util.AppHelper;

import lifecycle.LifecycleHooks;

/** Shared Activity base: lets the decor view handle key events before the regular dispatch. */
public abstract class BaseActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {

    /**
     * Returned by getLifecycle; only onSaveInstanceState here changes its state.
     */
    public LifecycleRegistry stateRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return stateRegistry;
    }

    /**
     * Calls Activity's dispatch directly, skipping the override below, so a fallback given this as
     * component can reach default handling without re-entering dispatchKeyEvent.
     */
    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When the decor view is null or declines the event, AppHelper.dispatchKeyEvent gets this
        // as both activity and component; otherwise the event counts as handled.
        if (getWindow().getDecorView() == null || !AppHelper.dispatchKeyEventCompat(getWindow().getDecorView(), event)) {
            return AppHelper.dispatchKeyEvent(this, getWindow().getDecorView(), this, event);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleHooks.inject(this);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return (getWindow().getDecorView() != null && AppHelper.dispatchKeyEventCompat(getWindow().getDecorView(), event))
                || super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The lifecycle moves to CREATED before super stores the bundle.
        enforceMainThread("markState");
        this.stateRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    /** Fails unless called on the main thread; methodName names the caller in the message. */
    private static void enforceMainThread(String methodName) {
        // A thread with no Looper gets null from myLooper, which never equals the main looper, so
        // it throws too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

}
