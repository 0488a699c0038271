/*
 * Routes taps on the study plan list screen to one of three actions on the owning activity, chosen
 * by the integer code fixed at construction: 0 closes the activity, 1 calls setModeFlag(false),
 * and any other value calls setModeFlag(true).
 */
package app.studyplan2;

import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;

public final class StudyPlanClickListener implements View.OnClickListener {

    /**
     * Action code picked at construction; every value other than 0 and 1 takes the default branch.
     */
    public final int action;

    public final StudyPlanListActivity activity;

    public StudyPlanClickListener(StudyPlanListActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StudyPlanListActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = StudyPlanListActivity.DEFAULT_MODE;
                activity.finish();
                return;

            case 1:
                int i3 = StudyPlanListActivity.DEFAULT_MODE;
                activity.setModeFlag(false);
                return;
            default:
                int i4 = StudyPlanListActivity.DEFAULT_MODE;
                activity.setModeFlag(true);
                return;
        }
    }
}
