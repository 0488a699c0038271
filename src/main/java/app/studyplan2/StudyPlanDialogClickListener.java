/*
 * Handles dialog button taps by reaching the study plan list activity through the adapter's host
 * field and switching its mode flag: action 0 sets it false, and every other action sets it true.
 */
package app.studyplan2;

import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;

import app.fenronor.select.MultiTypeListAdapter;

public final class StudyPlanDialogClickListener implements View.OnClickListener {

    public final int action;

    public final MultiTypeListAdapter host;

    public StudyPlanDialogClickListener(MultiTypeListAdapter adapter, int i) {
        this.action = i;
        this.host = adapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MultiTypeListAdapter adapter = this.host;
        switch (i) {
            case 0:
                // The adapter's host must be a StudyPlanListActivity when the click arrives, or
                // this cast throws ClassCastException.
                StudyPlanListActivity activity = (StudyPlanListActivity) adapter.host;
                int i2 = StudyPlanListActivity.DEFAULT_MODE;
                activity.setModeFlag(false);
                return;
            default:
                StudyPlanListActivity activity2 = (StudyPlanListActivity) adapter.host;
                int i3 = StudyPlanListActivity.DEFAULT_MODE;
                activity2.setModeFlag(true);
                return;
        }
    }
}
