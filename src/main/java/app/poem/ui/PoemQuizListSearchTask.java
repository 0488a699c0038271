/*
 * Applies the current search text on PoemQuizListActivity. It stores the trimmed query, shows the
 * clear button only for a non-empty query, adjusts the field's padding, then reruns the filter.
 */
package app.poem.ui;

import android.view.View;

import com.health.aimanager.iwenyan.modules.poem.PoemQuizListActivity;

public final class PoemQuizListSearchTask implements Runnable {
    public final PoemQuizListActivity activity;
    public final int basePadding;
    public final int extraPadding;

    public PoemQuizListSearchTask(PoemQuizListActivity activity, int basePadding, int extraPadding) {
        this.activity = activity;
        this.basePadding = basePadding;
        this.extraPadding = extraPadding;
    }



    @Override
    public final void run() {
        PoemQuizListActivity activity = this.activity;
                String s = activity.searchInput.getText().toString();
                activity.searchQuery = s != null ? s.trim() : "";
                activity.clearButton.setVisibility(activity.searchQuery.isEmpty() ? View.GONE : View.VISIBLE);
                // Left padding is always base plus extra. Right padding is the same sum while the
                // query is non-empty, and toHorizontalPx(10) when it is empty. For example, base
                // 12 and extra 24 give 36 on both sides while typing.
                activity.searchInput.setPadding(basePadding + extraPadding, activity.toVerticalPx(8f),
                        activity.searchQuery.isEmpty() ? activity.toHorizontalPx(10f) : basePadding + extraPadding, activity.toVerticalPx(8f));
                activity.applyFilter();
    }
}
