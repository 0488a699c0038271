/*
 * onPlanChanged calls onChanged and then onRefresh, so a listener that overrides either name gets
 * the notice; the empty default makes the other call a no-op.
 */
package app.studyplan2;

/**
 * Told on the main thread when a StudyPlanLoader's state changes. Listeners implement it under
 * the name they use (onChanged or onRefresh).
 */
public interface PlanListener {
    default void onChanged() {
    }

    default void onRefresh() {
    }

    default void onPlanChanged() {
        onChanged();
        onRefresh();
    }
}
