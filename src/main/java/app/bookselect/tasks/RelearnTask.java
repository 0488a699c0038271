/*
 * Resets a book's study progress from scratch. For the book code it removes the selected plans and
 * deletes that book's rows from each DAO table, rebuilding each one right after its delete. It
 * then syncs word status using startLearnChecked. For poetry books it also starts a sync, then
 * sets the first-main flag and reloads the current-book info and studying title. Unlike
 * BookSwitchTask it rebuilds unconditionally and reports to no callback. It posts BookStepRunnable
 * step 8 on success and ShowFailureTask mode 1 on any exception.
 */
package app.bookselect.tasks;

import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.BookplanLoadTask;
import app.exec.AppExecutors;
import sync.SyncManager;
import app.poem.util.AppUiHelper;

/**
 * 重新学习的异步任务。
 */
public final class RelearnTask implements Runnable {
    public final ChangeBookSelectActivity activity;

    public RelearnTask(ChangeBookSelectActivity activity, long startMillis) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChangeBookSelectActivity activity = this.activity;
        try {
            try {
                // Each delete precedes its rebuild, so old plan, day-plan and word rows for this
                // book never mix with the new ones.
                activity.state.removeSelectedPlans();
                activity.state.bookPlanDao.deleteByBookCode(activity.state.bookCode);
                activity.state.savePlan();
                activity.state.bookPlanListDayDao.deleteByBookCode(activity.state.bookCode);
                activity.state.buildDayPlans();
                activity.state.wordListDetailDao.deleteByBookCode(activity.state.bookCode);
                activity.state.importWordsFromDb(activity.state.bookCode);
                // Word status is synced only after the words are re-imported, so it acts on the
                // rebuilt word list.
                activity.state.syncWordStatus(activity.state.bookCode, activity.state.startLearnChecked);
                if (activity.state.isPoetryBook) {
                    // Sync errors are swallowed, and relearning continues to the reload and
                    // success step.
                    try {
                        SyncManager manager = SyncManager.getInstance();
                        manager.startSync();
                    } catch (Exception ex) {
                    }
                }
                AppUiHelper.saveInt("myFirstMainFlag", 1);
                StudyPlanManager state = activity.state;
                com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager ctrl = state.studyController;
                com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager.runNamed(new BookplanLoadTask(ctrl, 6), "getCurrentBookCodeAllInfo");
                String current = state.studyController.currentBookCode;
                activity.state.studyController.loadStudyingTitle();
                // Step 8 is posted only after every rebuild and reload above succeeded.
                AppExecutors.mainHandler.post(new BookStepRunnable(activity, 8));
            } catch (Exception ex) {
                AppExecutors.mainHandler.post(new ShowFailureTask(activity, ex, 1));
            }
        } finally {
            System.currentTimeMillis();
        }
    }
}
