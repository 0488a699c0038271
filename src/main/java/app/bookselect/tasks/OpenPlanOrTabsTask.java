/*
 * Finishes a successful book switch on the main thread. It clears the loading flag and refreshes
 * the screen. It then routes either to the study-plan list with the book's details or to the tabs
 * screen at page 0, and finishes the selection activity. Afterwards it can post StartupTask(2)
 * with a 500 ms delay, and it runs the onDone runnable last.
 */
package app.bookselect.tasks;

import android.os.Bundle;
import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;
import app.exec.AppExecutors;
import app.feedback.StartupTask;
import app.poem.util.AppUiHelper;

/**
 * 添加成功后打开学习计划或 Tab 的 Runnable。
 */
public final class OpenPlanOrTabsTask implements Runnable {
    public final ChangeBookSelectActivity activity;
    public final boolean openPlanList;
    public final boolean openTabs;
    public final boolean showNoticeDelayed;
    public final Runnable onDone;

    public OpenPlanOrTabsTask(ChangeBookSelectActivity activity, boolean openPlanList, boolean openTabs, boolean showNoticeDelayed, Runnable onDone) {
        this.activity = activity;
        this.openPlanList = openPlanList;
        this.openTabs = openTabs;
        this.showNoticeDelayed = showNoticeDelayed;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        ChangeBookSelectActivity activity = this.activity;
        // Loading is cleared before routing, so the refreshed screen no longer shows progress
        // while it closes.
        activity.state.loading = false;
        activity.refreshUi();
        // openPlanList takes priority over openTabs. Every branch finishes the activity after
        // routing, which closes the selection screen behind the new one.
        if (openPlanList) {
            Bundle extras = new Bundle();
            extras.putString("bookCode", activity.state.bookCode);
            extras.putString("bookName", activity.state.bookName);
            extras.putString("bookUser", activity.state.bookUser);
            // dailyNew carries the plan's daily word count so the list screen can show it.
            extras.putInt("dailyNew", activity.state.dailyWordCount);
            AppUiHelper.routeTo(activity, "/study-plan-list", extras);
            activity.finish();
        } else if (openTabs) {
            Bundle extras = new Bundle();
            extras.putInt("initialPage", 0);
            AppUiHelper.routeTo(activity, "/tabs", extras);
            activity.finish();
        } else {
            Bundle extras = new Bundle();
            extras.putInt("initialPage", 0);
            AppUiHelper.routeTo(activity, "/tabs", extras);
            activity.finish();
        }
        // Notice and onDone run after finish() has been called, on this same main-thread pass.
        if (showNoticeDelayed) {
            AppExecutors.mainHandler.postDelayed(new StartupTask(2), 500);
        }
        if (onDone != null) {
            onDone.run();
        }
    }
}
