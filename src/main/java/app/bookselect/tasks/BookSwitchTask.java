/*
 * Adds the chosen book to the study plan in stages and then hands navigation back to the main
 * thread. The stages are an eligibility check, plan save, day-plan build and word import. Each
 * data stage runs only when its data is missing, and the optional DialogHost callback gets
 * progress 1 and 2 between stages, then success or failure. Poetry books also trigger a sync, and
 * the current-book info and studying title are reloaded. At the end the task posts
 * OpenPlanOrTabsTask on success, BookStepRunnable step 6 when the book cannot be added, or
 * ShowFailureTask mode 0 on any exception.
 */
package app.bookselect.tasks;

import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.BookplanLoadTask;
import app.exec.AppExecutors;
import sync.SyncManager;
import app.poem.util.AppUiHelper;

public final class BookSwitchTask implements Runnable {
    public final ChangeBookSelectActivity activity;
    public final DialogHost callback;
    public final Runnable onDone;

    public BookSwitchTask(ChangeBookSelectActivity activity, DialogHost callback, DailyStartNoticeTask onDone, long startMillis) {
        this.activity = activity;
        this.callback = callback;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        DialogHost callback = this.callback;
        Runnable done = this.onDone;
        ChangeBookSelectActivity activity = this.activity;
        try {
            try {
                // When the state refuses another plan, the callback hears failure first, then step
                // 6 is posted and no data is touched.
                if (!activity.state.canAddPlan()) {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    AppExecutors.mainHandler.post(new BookStepRunnable(activity, 6));
                    return;
                }
                // Only a book not yet added clears the selected plans before saving, so re-running
                // for an added book keeps its existing plan.
                if (activity.state.isBookNotAdded(activity.state.bookCode)) {
                    activity.state.removeSelectedPlans();
                    activity.state.savePlan();
                }
                if (callback != null) {
                    callback.onProgress(1);
                }
                // Day plans and words are each built only when absent for this book code, so a
                // second run skips straight to the progress reports.
                if (activity.state.isPlanDayAbsent(activity.state.bookCode)) {
                    activity.state.buildDayPlans();
                }
                if (callback != null) {
                    callback.onProgress(2);
                }
                if (activity.state.isWordAbsent(activity.state.bookCode)) {
                    activity.state.importMeaningWords(activity.state.bookCode);
                }
                StudyPlanManager state = activity.state;
                boolean isPoetry = state.isPoetryBook;
                String source = state.bookDescription;
                // isFormFirst becomes the openTabs flag later, and isPoetry doubles as the
                // delayed-notice flag.
                boolean isFormFirst = "FormFirst".equals(source);
                String source2 = activity.state.bookDescription;
                // Poetry books from an empty source or "modifystudyplan" open the plan list.
                boolean shouldOpenPlan = isPoetry && (source2.isEmpty() || "modifystudyplan".equals(activity.state.bookDescription));
                // Sync errors are swallowed so that a failed sync never sends the switch down the
                // failure path.
                if (isPoetry) {
                    try {
                        SyncManager manager = SyncManager.getInstance();
                        manager.startSync();
                    } catch (Exception ex) {
                    }
                }
                StudyPlanManager state2 = activity.state;
                com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager ctrl = state2.studyController;
                // Current-book info is reloaded by name through BookplanLoadTask before the
                // studying title, so the title reflects the newly selected book.
                com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager.runNamed(new BookplanLoadTask(ctrl, 6), "getCurrentBookCodeAllInfo");
                String current = state2.studyController.currentBookCode;
                activity.state.studyController.loadStudyingTitle();
                AppUiHelper.saveInt("myFirstMainFlag", 1);
                if (callback != null) {
                    callback.onSuccess();
                }
                // Example: a poetry book with description "modifystudyplan" opens the plan list
                // and gets the delayed notice. The done runnable is only run by OpenPlanOrTabsTask
                // after navigation.
                AppExecutors.mainHandler.post(new OpenPlanOrTabsTask(activity, shouldOpenPlan, isFormFirst, isPoetry, done));
            } catch (Exception ex) {
                if (callback != null) {
                    callback.onFailure();
                }
                AppExecutors.mainHandler.post(new ShowFailureTask(activity, ex, 0));
            }
        } finally {
            System.currentTimeMillis();
        }
    }
}
