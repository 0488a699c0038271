/*
 * Runs a submitted task on the next draw of an activity's decor view, then stops listening for
 * draws. execute stores the task and either forces a redraw or posts work to the next animation
 * frame. onDraw runs the stored task, and once a full draw is reported or the deadline passes with
 * nothing pending, it posts this object so that run removes the draw listener.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public final class NextDrawExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    /**
     * Uptime in milliseconds, 10000 after construction.
     */
    public final long deadline;
    public final ComponentActivity activity;
    /**
     * Only one task is held, so a second execute before a draw replaces the first.
     */
    public Runnable pendingRunnable;
    public boolean onDrawScheduled;

    public NextDrawExecutor(FragmentActivity activity) {
        this.activity = activity;
        this.deadline = SystemClock.uptimeMillis() + 10000;
        this.onDrawScheduled = false;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.pendingRunnable = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        if (this.onDrawScheduled) {
            // invalidate must be called on the UI thread, so other threads use postInvalidate
            // instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        // When onDrawScheduled is not set, the request is deferred to the next animation frame.
        decorView.postOnAnimation(new ViewTaskRunnable(1, this));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            boolean reported = this.activity.getFullyDrawnReporter().isFullyDrawnReported();
            // Once the reporter has reported the full draw, the listener is removed on a later
            // main-thread pass rather than during the draw.
            if (reported) {
                this.onDrawScheduled = false;
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // This is reached only with no pending task. For example, built at uptime 5000, a draw at
        // 15001 passes the 15000 deadline and triggers removal.
        if (SystemClock.uptimeMillis() > this.deadline) {
            this.onDrawScheduled = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
