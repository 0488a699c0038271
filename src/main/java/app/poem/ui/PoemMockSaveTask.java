/*
 * Writes one finished mock exam into the history store. run passes the score, the total, the
 * activity's bookId and targetChar, the current time and the question records to
 * AppHelper.appendMockHistory.
 */
package app.poem.ui;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import com.health.aimanager.iwenyan.modules.poem.PoemMockExamActivity;

import java.util.ArrayList;
import java.util.List;

// Appends a mock exam result to the history; meant to run off the main thread.
public final class PoemMockSaveTask implements Runnable {
    public final PoemMockExamActivity activity;
    public final int score;
    public final int total;
    public final List questions;

    public PoemMockSaveTask(PoemMockExamActivity activity, int score, int total, ArrayList questions) {
        this.activity = activity;
        this.score = score;
        this.total = total;
        this.questions = questions;
    }

    @Override
    public final void run() {
        int i = this.score;
        int i2 = this.total;
        List list = this.questions;


        int i3 = PoemMockExamActivity.INITIAL_STATE;
        // bookId and targetChar are read from the activity when run executes, not when the task is
        // built.
        PoemMockExamActivity activity = this.activity;
        activity.getClass();
        // Any exception from the history write is swallowed, so a failed save never propagates out
        // of the task.
        try {
            AppHelper.appendMockHistory(i, i2, activity.bookId, activity.targetChar, AppUiHelper.nowDateTime(), list);
        } catch (Exception e) {
        }
    }
}
