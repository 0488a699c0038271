/*
 * Records the state a side sheet should settle to and schedules a frame-synced settle step through
 * ViewTaskRunnable; calls made while a step is pending share it.
 */
package sheet;

import android.view.View;

import androidx.core.view.ViewCompat;

import accessibility2.DragHelper;

/**
 * Keeps a side sheet settling toward targetState: continueSettling posts one settle step
 * (ViewTaskRunnable kind 10) on the sheet view's next animation frame, at most one at a time
 * (settling).
 */
public final class StateSettler {
    public final Object behavior;
    public final View view;
    public final DragHelper dragHelper;
    public int targetState;
    public boolean settling;

    public StateSettler(Object behavior, View view, DragHelper dragHelper) {
        this.behavior = behavior;
        this.view = view;
        this.dragHelper = dragHelper;
    }

    public void continueSettling(int targetState) {
        // Written before the check, so a pending step picks up the newest target rather than the
        // one it was posted for.
        this.targetState = targetState;
        if (!settling) {
            ViewCompat.postOnAnimation(view, new androidx.activity.ViewTaskRunnable(10, this));
            settling = true;
        }
    }
}
