/*
 * Opens a plan day from its list row: the click takes the adapter's host as the plan-list activity
 * and passes the row's day number to its openDay.
 */
package app.studyplan.listener;

import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;

import app.fenronor.select.MultiTypeListAdapter;
import app.studydata.DayEntry;

/** Kind 10: a day row of the plan list opens that day. */
public final class DayClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object value;

    public DayClickListener(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        // target must be a MultiTypeListAdapter hosted by StudyPlanListActivity and value must be
        // a DayEntry, or the casts fail.
        StudyPlanListActivity activity = (StudyPlanListActivity) ((MultiTypeListAdapter) target).host;
        activity.openDay(((DayEntry) value).day);
    }
}
