package app.poem.ui;

import android.view.View;

import app.exec.AppExecutors;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharQuizActivity;

public final class QuizClickListener implements View.OnClickListener {
    public final PoemErrorCharQuizActivity activity;
    public final int action;

    public QuizClickListener(PoemErrorCharQuizActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.submitAnswer("mastered");
                break;
            case 1:
                // Review mode reloads the items. It sets loading, shows a view (0 is
                // View.VISIBLE), clears the content and runs QuizLoadTask action 3 on the worker
                // pool. Otherwise the group restarts from item 0 with zero correct, the same as
                // case 2.
                if (activity.reviewMode) {
                    activity.loading = true;
                    activity.findViewById(0x7f0801ad).setVisibility(0);
                    activity.contentLayout.removeAllViews();
                    AppExecutors.workerPool.execute(new QuizLoadTask(activity, 3));
                } else {
                    activity.currentIndex = 0;
                    activity.correctCount = 0;
                    activity.groupFinished = false;
                    activity.prepareOptions();
                    activity.renderContent();
                }
                break;
            case 2:
                activity.currentIndex = 0;
                activity.correctCount = 0;
                activity.groupFinished = false;
                activity.prepareOptions();
                activity.renderContent();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
