/*
 * Click listener for the tutorial screen's buttons. action, fixed at construction, chooses between
 * finishing the activity and routing to the review-cycle page through AppUiHelper.
 */
package listener;

import android.view.View;

import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.myuser.mytutorial.MyTutorialActivity;

/**
 * Buttons of the tutorial screen: action 0 closes it, any other value opens the review-cycle
 * (Ebbinghaus) explainer.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MyTutorialActivity activity;
    public final int action;

    public ActionClickListener(MyTutorialActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                // Passes no extra arguments. The tutorial stays open underneath because it is not
                // finished here.
                AppUiHelper.routeTo(activity, "/review-cycle", null);
                return;
        }
    }
}
