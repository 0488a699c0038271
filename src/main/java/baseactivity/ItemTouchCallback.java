/*
 * On every scroll callback, asks the plan-list host to recompute the footer's visibility; host
 * must be a StudyPlanListActivity.
 */
package baseactivity;

import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;

/** Scroll listener; kind 1 shows or hides the plan list's footer tabs as the list scrolls. */
public final class ItemTouchCallback extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object host;

    public ItemTouchCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * RecyclerView also calls onScrolled with zero deltas after a layout changes the visible
     * range, so the footer is checked again then too.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ((StudyPlanListActivity) host).updateFooterVisibility();
    }
}
