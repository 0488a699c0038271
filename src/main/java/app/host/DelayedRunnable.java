/*
 * Writes the app's baseline profile off the main thread when run. kind is stored but never read,
 * so run always schedules the same write on the worker pool.
 */
package app.host;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import app.exec.AppExecutors;

/** Run after the start-up delay (kind 1): writes the app's baseline profile in the background. */
public final class DelayedRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public DelayedRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The application context is captured so the background task does not hold a shorter-lived
        // context such as an activity.
        final Context appContext = context.getApplicationContext();
        AppExecutors.workerPool.execute(new Runnable() {
            @Override
            public void run() {
                ProfileInstaller.writeProfile(appContext);
            }
        });
    }
}
