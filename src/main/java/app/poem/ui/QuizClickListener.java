package app.poem.ui;

import android.view.View;

import app.exec.AppExecutors;
import com.health.aimanager.iwenyan.R;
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
                activity.submitRating("mastered");
                break;
            case 1:
                // A fetched batch reloads the items. It sets loading, shows the loading view,
                // clears the content and runs QuizLoadTask action 3 on the worker
                // pool. Otherwise the group restarts from item 0 with zero correct, the same as
                // case 2.
                if (activity.fetchedBatch) {
                    activity.loading = true;
                    activity.findViewById(R.id.tvLoading).setVisibility(View.VISIBLE);
                    activity.content.removeAllViews();
                    AppExecutors.workerPool.execute(new QuizLoadTask(activity, 3));
                } else {
                    activity.index = 0;
                    activity.firstTryCorrect = 0;
                    activity.finished = false;
                    activity.prepareItem();
                    activity.render();
                }
                break;
            case 2:
                activity.index = 0;
                activity.firstTryCorrect = 0;
                activity.finished = false;
                activity.prepareItem();
                activity.render();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
