/*
 * Holds the state of one vocabulary study plan and keeps it in step with stored progress. reload()
 * marks the loader busy and hands the full load to a StudyPlanLoadTask on the worker pool; that
 * task fills the fields, and the methods here derive the per-day entries, today's entry, a stored
 * JSON summary and the scheduler counts. State shared across threads sits in volatile fields,
 * synchronized wrappers or the dayResults list under its own lock. notifyChanged posts listener
 * callbacks to the main handler.
 */
package app.studyplan2;

import app.studystats.DayStats;

import app.exec.AppExecutors;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import com.google.gson.JsonObject;
import app.studydata.BookInfo;
import app.studydata.DayEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StudyPlanLoader {

    public static volatile StudyPlanLoader instance;
    public final String bookCode;
    public final String bookName;
    public final String bookUser;
    public final int dailyNew;
    /**
     * Starts true; the full load task sets it false in its finally block.
     */
    public volatile boolean loading = true;
    public volatile String errorMessage = "";
    public volatile BookInfo plan;
    public final ArrayList words = new ArrayList();
    /**
     * One DayEntry per plan day, index 0 holding day 1; rebuildDays, countPendingTasks and
     * currentDay lock on this list.
     */
    public final ArrayList dayResults = new ArrayList();
    public volatile boolean ready = false;
    public final Set learnedWords = Collections.synchronizedSet(new HashSet());
    public volatile int streak = 0;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Map meaningsByWord = Collections.synchronizedMap(new HashMap());
    public final Set masteredWords = Collections.synchronizedSet(new HashSet());
    public final Set finishedKeys = Collections.synchronizedSet(new HashSet());
    public final Set wrongWords = Collections.synchronizedSet(new HashSet());
    public volatile DayStats scheduler;

    public StudyPlanLoader(int dailyNew, String bookCode, String bookName, String bookUser) {
        // Null strings become empty, so the load task's isEmpty check on bookCode cannot throw.
        this.bookCode = bookCode == null ? "" : bookCode;
        this.bookName = bookName == null ? "" : bookName;
        this.bookUser = bookUser == null ? "" : bookUser;
        this.dailyNew = dailyNew;
    }

    /**
     * The result is local midnight in the default time zone.
     */
    public static Date truncateToDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Tries each pattern in turn, longest first, and returns the first successful parse; a
     * date-only string fails the two time patterns and is parsed by the third as local midnight.
     * Returns null for an empty string or when no pattern matches.
     */
    public static Date parseDate(String text) {
        if (text.isEmpty()) return null;
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Ignores null and already registered listeners, so each listener is called at most once per
     * notification.
     */
    public final void addListener(PlanListener planListener) {
        if (planListener != null) {
            CopyOnWriteArrayList<PlanListener> registered = this.listeners;
            if (!registered.contains(planListener)) {
                registered.add(planListener);
            }
        }
    }

    /**
     * Sets the busy state and notifies before queuing the load, so listeners see loading as true
     * before any new data arrives.
     */
    public final void reload() {
        this.loading = true;
        this.errorMessage = "";
        notifyChanged();
        AppExecutors.workerPool.execute(new StudyPlanLoadTask(this, 0));
    }

    /**
     * Counts unfinished tasks on days before today: with todayDayIndex 4 the loop visits indexes 0
     * to 2 (days 1 to 3), each adding taskCount minus completedCount. Returns 0 without a plan.
     */
    public final int countPendingTasks() {
        if (this.plan == null) {
            return 0;
        }
        int todayDay = this.plan.todayDayIndex();
        int pending = 0;
        synchronized (this.dayResults) {
            for (int dayIndex = 0; dayIndex < todayDay - 1 && dayIndex < this.dayResults.size(); dayIndex++) {
                DayEntry dayEntry = (DayEntry) this.dayResults.get(dayIndex);
                pending += dayEntry.taskCount() - dayEntry.completedCount;
            }
        }
        return pending;
    }

    /**
     * Builds every day's page outside the lock from copies of the learned and mastered sets, then
     * swaps the whole list in under the lock, so readers never see a half-built list.
     */
    public final void rebuildDays() {
        if (this.plan != null && !this.words.isEmpty()) {
            HashSet learned = new HashSet(this.learnedWords);
            HashSet mastered = new HashSet(this.masteredWords);
            ArrayList days = new ArrayList();
            for (int i = 1; i <= this.plan.totalDays; i++) {
                days.add(AppHelper.buildPlanPage(i, this.plan, this.words, learned, mastered));
            }
            synchronized (this.dayResults) {
                this.dayResults.clear();
                this.dayResults.addAll(days);
            }
        }
    }

    /**
     * Replaces finishedKeys with the stored completed-day set and wrongWords with the keys parsed
     * from the review check-in string, then resyncs the scheduler. A missing or unparsable
     * check-in string leaves wrongWords empty instead of failing.
     */
    public final void loadWordSets() {
        if (this.plan == null) {
            return;
        }
        HashSet completedDaySet = AppHelper.loadCompletedDaySet(this.plan.bookCode);
        String planBookCode = this.plan.bookCode;
        HashSet completedKeySet = new HashSet<>();
        try {
            String jsonStr = AppUiHelper.getString2(AppHelper.planReviewCheckinKey(planBookCode), null);
            if (jsonStr != null) {
                completedKeySet = AppHelper.getCompletedKeySet(jsonStr);
            }
        } catch (Exception ignored) {
        }
        this.finishedKeys.clear();
        this.finishedKeys.addAll(completedDaySet);
        this.wrongWords.clear();
        this.wrongWords.addAll(completedKeySet);
        syncScheduler();
    }

    /**
     * Rebuilds days and notifies only when the stored usage set differs from masteredWords,
     * checked by size and containment.
     */
    public final void refreshMeanings() {
        if (this.plan == null) {
            return;
        }
        HashSet usageSet = AppHelper.loadStudyUsageSet(this.plan.bookCode);
        if (usageSet.size() == this.masteredWords.size() && this.masteredWords.containsAll(usageSet)) {
            return;
        }
        this.masteredWords.clear();
        this.masteredWords.addAll(usageSet);
        rebuildDays();
        notifyChanged();
    }

    /**
     * A missing or non-Integer "current" value gives a streak of 0.
     */
    public final void loadStreak() {
        if (this.plan == null) {
            return;
        }
        HashMap plans = AppHelper.loadPlanProgress(this.plan.bookCode);
        Object currentStreak = plans.get("current");
        Object maxStreak = plans.get("max");
        this.streak = currentStreak instanceof Integer ? (Integer) currentStreak : 0;
        if (maxStreak instanceof Integer) {
            ((Integer) maxStreak).intValue();
        }
    }

    /**
     * Writes a JSON summary of the plan under its summary key; totals sum over all day entries, so
     * three days of 10 tasks with 4, 10 and 0 done give totalTasks 30 and completedTasks 14. Any
     * failure while building or saving is swallowed.
     */
    public final void saveProgress() {
        if (this.plan == null) {
            return;
        }
        String planBookCode = this.plan.bookCode;
        String planBookName = this.plan.bookName;
        String planBookUser = this.plan.bookUser;
        int totalMeanings = this.plan.totalMeanings;
        int totalTasks = 0;
        for (DayEntry dayEntry : (ArrayList<DayEntry>) this.dayResults) {
            totalTasks += dayEntry.taskCount();
        }
        int completedTasks = 0;
        for (DayEntry dayEntry : (ArrayList<DayEntry>) this.dayResults) {
            completedTasks += dayEntry.completedCount;
        }
        int todayDayIndex = this.plan.todayDayIndex();
        int totalDays = this.plan.totalDays;
        int planDailyNew = this.plan.dailyNew;
        int currentStreak = this.streak;
        try {
            JsonObject summary = new JsonObject();
            summary.addProperty("bookCode", planBookCode);
            summary.addProperty("bookName", planBookName);
            summary.addProperty("bookUser", planBookUser);
            summary.addProperty("totalMeanings", totalMeanings);
            summary.addProperty("totalTasks", totalTasks);
            summary.addProperty("completedTasks", completedTasks);
            summary.addProperty("todayDayIndex", todayDayIndex);
            summary.addProperty("totalDays", totalDays);
            summary.addProperty("dailyNew", planDailyNew);
            summary.addProperty("streak", currentStreak);
            summary.addProperty("lastUpdated", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date()));
            AppUiHelper.saveString(AppHelper.planSummaryKey(planBookCode), summary.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Recomputes scheduler stats from a copy of finishedKeys and stores the word and review counts
     * of the scheduler's current day. That day is clamped into 1 to dayResults.size(): day 0
     * becomes 1, and day 12 on a 10-day list becomes 10. Returns early without a plan or day
     * entries and swallows exceptions.
     */
    public final void syncScheduler() {
        BookInfo plan = this.plan;
        if (plan == null || this.dayResults.isEmpty()) {
            return;
        }
        try {
            Integer todayDayNumber = AppHelper.findTodayDayNumber(plan.bookCode);
            DayStats stats = DayStats.compute(new HashSet(this.finishedKeys), plan.totalDays, plan.todayDayIndex(), plan.dailyNew, todayDayNumber, null, false);
            this.scheduler = stats;
            int day = stats.currentDay;
            if (day < 1) {
                day = 1;
            }
            int clampedDay = day > this.dayResults.size() ? this.dayResults.size() : day;
            DayEntry dayEntry = (DayEntry) this.dayResults.get(clampedDay - 1);
            AppHelper.saveTodayCounts(clampedDay, dayEntry.words.size(), dayEntry.reviewCount(), plan.bookCode);
        } catch (Exception e) {
        }
    }

    /**
     * Clamps the plan's 1-based today index into the list: before the start it gives day 1, past
     * the end the last day; returns null without a plan or entries.
     */
    public final DayEntry currentDay() {
        synchronized (this.dayResults) {
            if (this.plan == null || this.dayResults.isEmpty()) {
                return null;
            }
            int dayIndex = this.plan.todayDayIndex() - 1;
            if (dayIndex < 0) {
                dayIndex = 0;
            }
            if (dayIndex > this.dayResults.size() - 1) {
                dayIndex = this.dayResults.size() - 1;
            }
            return (DayEntry) this.dayResults.get(dayIndex);
        }
    }

    public final void notifyChanged() {
        AppExecutors.mainHandler.post(new StudyPlanLoadTask(this, 2));
    }
}
