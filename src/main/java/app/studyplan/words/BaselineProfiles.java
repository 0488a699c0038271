package app.studyplan.words;

/** Host of a plan-day list's item actions (see PlanDayCallback). */
public interface BaselineProfiles {
}
