/*
 * PlanLoadTask calls this interface on the main handler after each load finishes.
 */
package plan;

/** The plan table screen, redrawn when its PlanListPresenter has loaded. */
public interface PlanListView {
    void refreshPlanViews();
}
