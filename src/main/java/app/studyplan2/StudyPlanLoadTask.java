/*
 * Runs one of four jobs against a StudyPlanLoader, selected by kind. Kind 0 is the full load that
 * reload() queues on the worker pool: it fills the word list, start date and plan info, loads the
 * stored word sets, rebuilds the day entries, saves progress and syncs the scheduler, then clears
 * the loading flag and requests a notification on every exit path. Kind 1 reloads the word sets,
 * kind 2 calls every listener's onPlanChanged and is what notifyChanged posts to the main handler,
 * and any other kind reloads the streak; kinds 1 and the default then notify.
 */
package app.studyplan2;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.studydata.BookInfo;
import app.studydata.DayEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StudyPlanLoadTask implements Runnable {

    public final int kind;

    public final StudyPlanLoader loader;

    public StudyPlanLoadTask(StudyPlanLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void run() {
        int job = this.kind;
        StudyPlanLoader studyPlanLoader = this.loader;
        switch (job) {
            case 0:
                studyPlanLoader.getClass();
                try {
                    String bookCode = studyPlanLoader.bookCode;
                    // An empty book code stops the load with an error message; the finally block
                    // still clears loading and notifies.
                    if (bookCode.isEmpty()) {
                        studyPlanLoader.errorMessage = "缺少 bookCode 参数";
                        return;
                    }
                    String planCode = studyPlanLoader.bookCode;
                    int dailyTarget = studyPlanLoader.dailyNew;
                    // A non-positive daily target falls back to 30, so a dailyNew of 0 builds a
                    // plan of 30 words per day.
                    if (dailyTarget <= 0) {
                        dailyTarget = 30;
                    }
                    int dailyNew = dailyTarget;
                    String bookName = studyPlanLoader.bookName;
                    String bookUser = studyPlanLoader.bookUser;
                    List bookWords = AppHelper.loadWordsForBook(bookCode);
                    // An empty word list ends the load with an error instead of building a plan
                    // with no days.
                    if (bookWords.isEmpty()) {
                        studyPlanLoader.errorMessage = "该词库暂无词义数据";
                        return;
                    }
                    studyPlanLoader.words.clear();
                    studyPlanLoader.words.addAll(bookWords);
                    // The start date is stored per plan under a key built from the book code; the
                    // first load saves today's midnight, so later loads count days from that same
                    // start.
                    String startDateKey = "plan_" + planCode + "_startDate";
                    String storedStartDate = AppUiHelper.getString2(startDateKey, null);
                    Date date = null;
                    if (storedStartDate == null) {
                        date = StudyPlanLoader.truncateToDay(new Date());
                        AppUiHelper.saveString(startDateKey, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(date));
                    } else {
                        Date parsed = StudyPlanLoader.parseDate(storedStartDate);
                        // An unparsable stored value falls back to today's midnight for this load
                        // without overwriting the stored string.
                        if (parsed == null) {
                            parsed = StudyPlanLoader.truncateToDay(new Date());
                        }
                        date = parsed;
                    }
                    int size = bookWords.size();
                    int pageCount = AppHelper.pageCount(bookWords.size(), dailyNew);
                    int size2 = bookWords.size();
                    if (dailyNew > 0) {
                        int dayCount = (size2 + dailyNew - 1) / dailyNew;
                    }
                    // Every later step depends on plan being set here, since loadStreak,
                    // loadWordSets, rebuildDays, saveProgress and syncScheduler all return early
                    // while it is null.
                    studyPlanLoader.plan = new BookInfo(planCode, bookName, bookUser, date, dailyNew, size, pageCount);
                    studyPlanLoader.learnedWords.clear();
                    studyPlanLoader.learnedWords.addAll(AppHelper.getCompletedUsageSet(planCode));
                    studyPlanLoader.loadStreak();
                    Map statusByWord = AppHelper.loadWordStatusMap(planCode);
                    studyPlanLoader.meaningsByWord.clear();
                    studyPlanLoader.meaningsByWord.putAll(statusByWord);
                    studyPlanLoader.masteredWords.clear();
                    studyPlanLoader.masteredWords.addAll(AppHelper.loadStudyUsageSet(planCode));
                    // Word sets and day entries must be built before saveProgress and
                    // syncScheduler, which read finishedKeys and dayResults.
                    studyPlanLoader.loadWordSets();
                    studyPlanLoader.rebuildDays();
                    studyPlanLoader.saveProgress();
                    // Called again because the syncScheduler inside loadWordSets returns early
                    // while dayResults is still empty on a first load.
                    studyPlanLoader.syncScheduler();
                    DayEntry currentDay = studyPlanLoader.currentDay();
                    studyPlanLoader.dayResults.size();
                    studyPlanLoader.plan.todayDayIndex();
                    if (currentDay != null) {
                        currentDay.words.size();
                    }
                    if (currentDay != null) {
                        currentDay.reviewCount();
                    }
                } catch (Exception e) {
                    studyPlanLoader.errorMessage = "加载失败：" + e;
                    e.toString();
                } finally {
                    // Runs after success, the early returns and any exception alike, so the loader
                    // never stays in the loading state.
                    studyPlanLoader.loading = false;
                    studyPlanLoader.notifyChanged();
                }
                return;
            case 1:
                studyPlanLoader.loadWordSets();
                studyPlanLoader.notifyChanged();
                return;
            case 2:
                // Iterating a CopyOnWriteArrayList lets listeners be added during dispatch without
                // ConcurrentModificationException.
                CopyOnWriteArrayList<PlanListener> listeners = studyPlanLoader.listeners;
                for (PlanListener planListener : listeners) {
                    planListener.onPlanChanged();
                }
                return;
            default:
                studyPlanLoader.loadStreak();
                studyPlanLoader.notifyChanged();
                return;
        }
    }
}
