/*
 * Finishes a swipe release that SwipeCallback.onViewReleased starts and hands over with the
 * dismiss verdict already decided. The fields are fixed at construction, so every frame in the
 * chain re-checks the same behavior, view and verdict.
 */
package app.swipe;

import app.dismiss.DismissListener;

import accessibility2.DragHelper;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Passes itself back to ViewCompat.postOnAnimation while the helper keeps settling. Once settling
 * stops, or no helper exists, it reports a decided dismissal.
 */
public final class DismissRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean shouldDismiss;

    public DismissRunnable(SwipeDismissBehavior behavior, View view, boolean shouldDismiss) {
        this.behavior = behavior;
        this.view = view;
        this.shouldDismiss = shouldDismiss;
    }

    @Override
    public final void run() {
        SwipeDismissBehavior swipe = this.behavior;
        DragHelper helper = swipe.a;
        View targetView = this.view;
        // continueSettling is called once per frame. A false result, or a missing helper, ends the
        // chain without reposting, so the listener is called at most once for each chain.
        if (helper == null || !helper.continueSettling()) {
            if (this.shouldDismiss) {
                DismissListener listener = swipe.b;
                if (listener != null) {
                    listener.onDismiss(targetView);
                }
            }
        } else {
            ViewCompat.postOnAnimation(targetView, this);
        }
    }
}
