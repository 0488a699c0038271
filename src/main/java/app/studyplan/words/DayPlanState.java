package app.studyplan.words;

/** Host of a plan-day list's item taps (see PlanDayCallback). */
public interface DayPlanState {
}
