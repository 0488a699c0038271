/*
 * Applies a finished load of full-text list data to the activity, unless the activity is finishing
 * or destroyed. It swaps in the poem list and four id sets, derives the memorized set from two of
 * them, and stores the book key. It then clears the loading flag and the pull-to-refresh spinner,
 * and only after that asks the activity to update its content state, so that call sees the new
 * data.
 */
package app.poem.ui;

import com.health.aimanager.iwenyan.modules.poem.PoemFullTextListActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FullTextRefreshRunnable implements Runnable {

    public final PoemFullTextListActivity activity;
    public final List items;
    public final Set selectedIds;
    public final Set pendingIds;
    public final Set order;
    public final Set hiddenIds;
    public final String sortKey;

    public FullTextRefreshRunnable(PoemFullTextListActivity activity, ArrayList items, HashSet selectedIds, HashSet pendingIds, LinkedHashSet order, HashSet hiddenIds, String sortKey) {
        this.activity = activity;
        this.items = items;
        this.selectedIds = selectedIds;
        this.pendingIds = pendingIds;
        this.order = order;
        this.hiddenIds = hiddenIds;
        this.sortKey = sortKey;
    }

    @Override
    public final void run() {
        // Skipping a dying activity stops late results from touching views that are being torn
        // down.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.poems = items;

        activity.blankIds = selectedIds;
        activity.challengeIds = pendingIds;
        activity.heartIds = order;
        activity.learningIds = hiddenIds;
        // This is a copy, so adding the challenge ids does not change blankIds. For example,
        // blankIds {a,b} and challengeIds {b,c} give memorizedIds {a,b,c}.
        final java.util.HashSet<String> memorized = new java.util.HashSet<>(activity.blankIds);
        memorized.addAll(activity.challengeIds);
        activity.memorizedIds = memorized;
        activity.bookKey = sortKey;
        activity.loading = false;
        activity.refreshLayout.setRefreshing(false);
        activity.updateContentState();
    }
}
