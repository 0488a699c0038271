/*
 * Defers a task to the main thread and runs it only while the quiz activity is still alive. Kind
 * 0, queued from the serial executor, re-posts itself as kind 1 through the main handler. Kind 1
 * skips the wrapped task if the activity is finishing or destroyed, so late work never touches a
 * closed screen.
 */
package app.poem.ui;

import com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity;

import app.exec.AppExecutors;

public final class PoemQuizSafeRunnable implements Runnable {
    public final int kind;
    public final PoemQuizActivity activity;
    public final Runnable task;

    public PoemQuizSafeRunnable(PoemQuizActivity activity, Runnable task, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.task = task;
    }



    @Override
    public final void run() {
        switch (kind) {
            case 0: {
        PoemQuizActivity activity = this.activity;
        Runnable task = this.task;
                int who = PoemQuizActivity.UNSET_STATE;
                AppExecutors.mainHandler.post(new PoemQuizSafeRunnable(activity, task, 1));
            } break;
            default: {
        PoemQuizActivity activity = this.activity;
        Runnable task = this.task;
            int who = PoemQuizActivity.UNSET_STATE;
            if (!activity.isFinishing() && !activity.isDestroyed()) task.run();
            } break;
        }
    }
}
