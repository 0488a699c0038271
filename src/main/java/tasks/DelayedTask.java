/*
 * Runnable that dispatches on kind to one of two actions on untyped operands; the types that first
 * and second must have depend on kind.
 */
package tasks;

import android.app.Application;

import app.baseactivity.ActivityLifecycleCallback;

/**
 * The two steps posted around an activity relaunch: kind 1 hands the relaunch token (second) to
 * the watcher (first); kind 2 unregisters the watcher (second) from the application (first).
 */
public final class DelayedTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public DelayedTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 takes the unregister branch; operands that don't match the kind
        // fail with ClassCastException when run.
        if (kind == 1) {
            ((ActivityLifecycleCallback) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((ActivityLifecycleCallback) second);
        }
    }
}
