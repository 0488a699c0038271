/*
 * Runs one step of the book-selection flow for ChangeBookSelectActivity, with the step code
 * picking the work. Some codes do database or count work off the main thread and post a follow-up
 * code through AppExecutors.mainHandler. Steps 0 and 1 recount a poetry book and post a refresh
 * when the count changed, and step 5 deletes the book's plan data and posts step 7. The
 * main-thread steps clear state.loading before refreshing, rerunning the action or leaving for the
 * tabs screen. State is shared through activity.state.
 */
package app.bookselect.tasks;

import android.os.Bundle;

import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;

import app.exec.AppExecutors;
import app.exec.SyncFieldSets;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import java.util.concurrent.CountDownLatch;

public final class BookStepRunnable implements Runnable {

    public final int step;

    public final ChangeBookSelectActivity activity;

    @Override
    public final void run() {
        switch (this.step) {
            case 0: {
                ChangeBookSelectActivity activity = this.activity;
                StudyPlanManager state = activity.state;
                if (state.isPoetryBook) {
                    boolean changed = false;
                    try {
                        int actual = AppHelper.countUniqueGroups(state.bookCode);
                        int displayed = StudyPlanManager.parseIntOr(state.wordCountText, 0);
                        // Totals change only when a positive recount differs from the displayed
                        // count text, with unparseable text counting as 0.
                        if (actual > 0 && actual != displayed) {
                            String tag = SyncFieldSets.versionTag;
                            activity.state.totalWords = actual;
                            // totalWords was just set to actual, so listCount and the ceilDivide
                            // term of dayCount come out equal; dayCount and finishedDayLimit both
                            // add extraDays to that value.
                            activity.state.listCount = StudyPlanManager.ceilDivide(actual, activity.state.dailyWordCount);
                            activity.state.dayCount = StudyPlanManager.ceilDivide(activity.state.totalWords, activity.state.dailyWordCount) + activity.state.extraDays;
                            activity.state.finishedDayLimit = activity.state.listCount + activity.state.extraDays;
                            activity.state.logEndDate();
                            changed = true;
                        }
                    } catch (Exception e) {
                        String tag = SyncFieldSets.versionTag;
                    } finally {
                        // The latch is counted down in finally, so PlanDialogRunnable step 0 stops
                        // waiting whether the recount succeeded, threw or changed nothing.
                        CountDownLatch latch = activity.state.loadLatch;
                        if (latch != null) {
                            latch.countDown();
                        }
                    }
                    if (changed) {
                        // Step 4 refreshes without the isFinishing check that step 3 makes.
                        AppExecutors.mainHandler.post(new BookStepRunnable(activity, 4));
                    }
                }
                break;
            }
            case 1: {
                ChangeBookSelectActivity activity = this.activity;
                StudyPlanManager state = activity.state;
                if (state.isPoetryBook) {
                    try {
                        int actual = AppHelper.countWordsInBook(state.bookCode);
                        // Nothing is posted when the count is zero or negative, equals the current
                        // override, or the lookup throws.
                        if (actual <= 0 || actual == activity.state.wordCountOverride) {
                            return;
                        }
                        activity.state.resolveWordCount();
                        String tag = SyncFieldSets.versionTag;
                        activity.state.wordCountOverride = actual;
                    } catch (Exception e) {
                        String tag = SyncFieldSets.versionTag;
                        return;
                    }
                    AppExecutors.mainHandler.post(new BookStepRunnable(activity, 3));
                }
                return;
            }
            case 2: {
                ChangeBookSelectActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    // defaultDayCount is handed over as PlanDialogRunnable's position, which its
                    // main-thread step applies as the daily word count.
                    AppExecutors.workerPool.execute(new PlanDialogRunnable(activity, activity.state.defaultDayCount, 0));
                    return;
                }
                return;
            }
            case 3: {
                ChangeBookSelectActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    activity.refreshUi();
                    return;
                }
                return;
            }
            case 4: {
                this.activity.refreshUi();
                return;
            }
            case 5: {
                ChangeBookSelectActivity activity = this.activity;
                // This runs on the worker pool. Step 7 is posted so the flow continues on the main
                // thread. The book's plan, day and word rows go too, so BookSwitchTask builds them
                // again at the new daily amount, as for a new plan.
                AppHelper.resetPlanProgress(activity.state.bookCode);
                activity.state.bookPlanDao.deleteByBookCode(activity.state.bookCode);
                activity.state.bookPlanListDayDao.deleteByBookCode(activity.state.bookCode);
                activity.state.wordListDetailDao.deleteByBookCode(activity.state.bookCode);
                AppExecutors.mainHandler.post(new BookStepRunnable(activity, 7));
                return;
            }
            case 6: {
                ChangeBookSelectActivity activity = this.activity;
                // Loading is cleared before refreshUi() so the refresh sees it false; the limit
                // dialog follows.
                activity.state.loading = false;
                activity.refreshUi();
                activity.showLimitDialog();
                return;
            }
            case 7: {
                ChangeBookSelectActivity activity = this.activity;
                // After step 5's deletions, loading is cleared and runAsyncAction(null, null) is
                // called again.
                activity.state.loading = false;
                activity.runAsyncAction(null, null);
                return;
            }
            default: {
                ChangeBookSelectActivity activity = this.activity;
                activity.state.loading = false;
                activity.refreshUi();
                // Both description branches only read the version tag, so the route is the same
                // either way.
                if ("FormFirst".equals(activity.state.bookDescription)) {
                    String tag = SyncFieldSets.versionTag;
                } else {
                    String tag = SyncFieldSets.versionTag;
                }
                Bundle args = new Bundle();
                // The tabs screen opens on page 0 and this activity finishes, so back navigation
                // does not return here.
                args.putInt("initialPage", 0);
                AppUiHelper.routeTo(activity, "/tabs", args);
                activity.finish();
                return;
            }
        }
    }

    public BookStepRunnable(ChangeBookSelectActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }
}
