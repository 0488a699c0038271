/*
 * Records the state a bottom sheet should settle to and schedules one frame-synced settle step
 * through ActionRunnable; repeated calls share the step that is already pending.
 */
package sheet;

import android.view.View;

import androidx.core.view.ViewCompat;

import accessibility2.DragHelper;

/**
 * Keeps a bottom sheet settling toward targetState: settle posts one settle step (ActionRunnable
 * kind 9) on the sheet view's next animation frame, at most one at a time (posted).
 */
public final class SettlingTracker {
    public final Object behavior;
    public final View view;
    public final DragHelper dragHelper;
    public int targetState;
    public boolean posted;

    public SettlingTracker(Object behavior, View view, DragHelper dragHelper) {
        this.behavior = behavior;
        this.view = view;
        this.dragHelper = dragHelper;
    }

    public void settle(int targetState) {
        // The target is written even while a step is pending, so that step settles toward the
        // latest request.
        this.targetState = targetState;
        if (!posted) {
            ViewCompat.postOnAnimation(view, new androidx.activity.ActionRunnable(9, this));
            posted = true;
        }
    }
}
