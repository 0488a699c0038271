/*
 * Pairs a study-plan-day activity with an integer position so both can be passed wherever the
 * DayPlanState and BaselineProfiles types are expected. It holds no logic.
 */
package app.studyplan;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.StudyPlanDayActivity;

import app.studyplan.words.BaselineProfiles;
import app.studyplan.words.DayPlanState;

public final class PlanDayCallback implements DayPlanState, BaselineProfiles {
    public final int position;
    public final StudyPlanDayActivity activity;

    public PlanDayCallback(StudyPlanDayActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }
}
