/*
 * Moves the statistics load off the main thread and back. The main-thread task re-posts itself as
 * kind 1 on the worker pool, and that task computes the data and posts it to the main handler.
 */
package statsview;

import app.exec.AppExecutors;
import app.host.DispatchTask;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatsActivity;

import norderex.FenronorStatsData;
import norderex.WordStatistics;

/**
 * Loads a book's statistics for FenronorStatsActivity. Kind 0 (posted on the main thread) hands the
 * work to the worker pool; kind 1 counts the senses and posts them back as DispatchTask kind 17.
 */
public final class ContentLoadTask implements Runnable {
    public final FenronorStatsActivity activity;
    public final int kind;

    public ContentLoadTask(FenronorStatsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // A fresh kind-1 task is queued on the worker pool, so the statistics query never
                // runs on the thread that posted kind 0.
                AppExecutors.workerPool.execute(new ContentLoadTask(activity, 1));
                return;
            default:
                // This runs on the worker; the result reaches the activity only through a post to
                // the main handler.
                FenronorStatsData data = WordStatistics.computeStats(activity.bookCode);
                AppExecutors.mainHandler.post(new DispatchTask(activity, 17, data));
        }
    }
}
