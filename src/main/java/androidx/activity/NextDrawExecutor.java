package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

/**
 * Executor that runs the submitted task when the activity's decor view next draws. It removes
 * itself as a draw listener once reporting is done or the deadline passes.
 */
public final class NextDrawExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final long a;
    public final ComponentActivity d;
    public Runnable b;
    public boolean c;

    public NextDrawExecutor(FragmentActivity activity) {
        this.d = activity;
        // Deadline 10 s after construction. A draw with no pending task after this time detaches
        // the listener.
        this.a = SystemClock.uptimeMillis() + 10000;
        this.c = false;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Only the latest task is kept; an earlier task that has not run yet is replaced.
        this.b = runnable;
        View decorView = this.d.getWindow().getDecorView();
        if (this.c) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        // When c is not set, the request is deferred to the next animation frame.
        decorView.postOnAnimation(new ViewTaskRunnable(1, this));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.b;
        if (runnable != null) {
            runnable.run();
            this.b = null;
            boolean reported = this.d.getFullyDrawnReporter().isFullyDrawnReported();
            // Once the reporter has reported the full draw, the listener is removed on a later
            // main-thread pass rather than during the draw.
            if (reported) {
                this.c = false;
                this.d.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        if (SystemClock.uptimeMillis() > this.a) {
            this.c = false;
            this.d.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.d.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
