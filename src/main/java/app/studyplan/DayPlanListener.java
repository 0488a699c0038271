package app.studyplan;

/** A screen that PlanDayPresenter redraws (PlanDayTask 3 calls its refreshUi). */
public interface DayPlanListener {
}
