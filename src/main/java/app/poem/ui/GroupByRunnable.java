/*
 * Handles three menu actions on the full-text list: opening the recite history, or switching the
 * list grouping between source and status.
 */
package app.poem.ui;

import com.health.aimanager.iwenyan.modules.poem.PoemFullTextListActivity;
import app.poem.util.AppUiHelper;

/**
 * 背诵记录入口与列表分组方式切换
 */
public final class GroupByRunnable implements Runnable {

    /**
     * Action 0 opens the history, 1 groups by source, and any other value groups by status.
     */
    public final int action;
    public final PoemFullTextListActivity activity;

    public GroupByRunnable(PoemFullTextListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AppUiHelper.routeTo(activity,"/poem-recite-history", null);
                break;
            case 1:
                // The preference is saved and the list rebuilt only when the mode actually
                // changes, so picking the current grouping again does nothing.
                if (activity.groupMode != 2) {
                    AppUiHelper.saveString("poem_ft_group_by", "source");
                    activity.groupMode = 2;
                    activity.rebuildList();
                }
                break;
            default:
                if (activity.groupMode != 1) {
                    AppUiHelper.saveString("poem_ft_group_by", "status");
                    activity.groupMode = 1;
                    activity.rebuildList();
                }
                break;
        }
    }
}
