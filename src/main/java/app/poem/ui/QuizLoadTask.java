/*
 * Serves the character quiz: the short actions change its stage on the main thread, and the
 * loading path builds the day's quiz characters. The result is posted back with DispatchTask code
 * 27, and that task, not this one, updates the activity. QuizClickListener starts the loading path
 * on AppExecutors.workerPool.
 */
package app.poem.ui;

import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharQuizActivity;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewIntervals;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import app.exec.AppExecutors;
import app.host.DispatchTask;
import app.poem.util.AppHelper;

import java.util.ArrayList;

/**
 * Actions 0 to 2 run on the main thread: close, or set stage 2 or 3 and redraw. Any other
 * value loads quiz characters off the main thread.
 */
public final class QuizLoadTask implements Runnable {
    public final PoemErrorCharQuizActivity activity;
    public final int action;

    public QuizLoadTask(PoemErrorCharQuizActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.stage = 2;
                activity.render();
                break;
            case 2:
                activity.stage = 3;
                activity.render();
                break;
            default:
                ArrayList data;
                // The pick uses the daily error count and the current user.
                try {
                    data = AppHelper.pickQuizChars(ReviewIntervals.getDailyErrorCount(), activity, UserSession.getInstance().getCurrentUser());
                } catch (Exception e) {
                    data = new ArrayList<>();
                }
                // Posting to mainHandler keeps activity updates on the main thread. The value 27
                // is passed through as it stands.
                AppExecutors.mainHandler.post(new DispatchTask(activity, 27, data));
                break;
        }
    }
}
