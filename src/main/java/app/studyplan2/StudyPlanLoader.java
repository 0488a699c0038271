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

/**
 * Holds the plan state for one book. reload fills it on the worker pool, and changes reach
 * listeners through the main handler.
 */
public final class StudyPlanLoader {

    public static volatile StudyPlanLoader instance;
    public final String bookCode;
    public final String bookName;
    public final String bookUser;
    public final int dailyNew;
    public volatile boolean loading = true;
    public volatile String errorMessage = "";
    public volatile BookInfo plan;
    public final ArrayList words = new ArrayList();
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

    public StudyPlanLoader(int i, String str, String str2, String str3) {
        // Null strings become "", so later isEmpty checks and key building never see null.
        this.bookCode = str == null ? "" : str;
        this.bookName = str2 == null ? "" : str2;
        this.bookUser = str3 == null ? "" : str3;
        this.dailyNew = i;
    }

    /**
     * The result is local midnight in the default time zone.
     */
    public static Date truncateToDay(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTime();
    }

    public static Date parseDate(String str) {
        if (str.isEmpty()) return null;
        // Longest pattern first: SimpleDateFormat.parse accepts a matching prefix, so trying
        // "yyyy-MM-dd" first would accept full timestamps and drop the time. Empty or unparsable
        // input returns null, and null input throws.
        String[] strArr = {"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String str2 : strArr) {
            try {
                return new SimpleDateFormat(str2, Locale.US).parse(str);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public final void addListener(PlanListener planListener) {
        // Null and duplicate listeners are ignored.
        if (planListener != null) {
            CopyOnWriteArrayList<PlanListener> copyOnWriteArrayList = this.listeners;
            if (!copyOnWriteArrayList.contains(planListener)) {
                copyOnWriteArrayList.add(planListener);
            }
        }
    }

    public final void reload() {
        // Loading is set and the error cleared before notifying, so listeners see the loading
        // state before the background task starts.
        this.loading = true;
        this.errorMessage = "";
        notifyChanged();
        AppExecutors.workerPool.execute(new StudyPlanLoadTask(this, 0));
    }

    /**
     * Sums unfinished tasks for the days before today (day numbers 1 to today-1), capped by the
     * list size. Example: todayDayIndex 4 with three past days of 10 tasks and 7 done each gives
     * 9.
     */
    public final int countPendingTasks() {
        if (this.plan == null) {
            return 0;
        }
        int iTodayDayIndex = this.plan.todayDayIndex();
        int i = 0;
        synchronized (this.dayResults) {
            for (int i2 = 0; i2 < iTodayDayIndex - 1 && i2 < this.dayResults.size(); i2++) {
                DayEntry dayEntry = (DayEntry) this.dayResults.get(i2);
                i += dayEntry.taskCount() - dayEntry.completedCount;
            }
        }
        return i;
    }

    public final void rebuildDays() {
        // Nothing is rebuilt without a plan or words, so old days remain. The sets are copied so
        // buildPlanPage iterates snapshots, and the new list replaces the old one only after every
        // day 1..totalDays is built.
        if (this.plan != null && !this.words.isEmpty()) {
            HashSet hashSet = new HashSet(this.learnedWords);
            HashSet hashSet2 = new HashSet(this.masteredWords);
            ArrayList arrayList = new ArrayList();
            for (int i = 1; i <= this.plan.totalDays; i++) {
                arrayList.add(AppHelper.buildPlanPage(i, this.plan, this.words, hashSet, hashSet2));
            }
            synchronized (this.dayResults) {
                this.dayResults.clear();
                this.dayResults.addAll(arrayList);
            }
        }
    }

    public final void loadWordSets() {
        if (this.plan == null) {
            return;
        }
        HashSet completedDaySet = AppHelper.loadCompletedDaySet(this.plan.bookCode);
        String str = this.plan.bookCode;
        HashSet completedKeySet = new HashSet<>();
        // A missing or unreadable review-checkin value leaves wrongWords empty and does not abort
        // the load.
        try {
            String jsonStr = AppUiHelper.getString2(AppHelper.planReviewCheckinKey(str), null);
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

    public final void refreshMeanings() {
        if (this.plan == null) {
            return;
        }
        HashSet hashSetLoadStudyUsageSet = AppHelper.loadStudyUsageSet(this.plan.bookCode);
        // Equal size plus containsAll means the same contents, so an unchanged set skips the
        // rebuild and the notification.
        if (hashSetLoadStudyUsageSet.size() == this.masteredWords.size() && this.masteredWords.containsAll(hashSetLoadStudyUsageSet)) {
            return;
        }
        this.masteredWords.clear();
        this.masteredWords.addAll(hashSetLoadStudyUsageSet);
        rebuildDays();
        notifyChanged();
    }

    public final void loadStreak() {
        if (this.plan == null) {
            return;
        }
        HashMap plans = AppHelper.loadPlanProgress(this.plan.bookCode);
        Object obj = plans.get("current");
        Object obj2 = plans.get("max");
        // A missing or non-Integer "current" value gives a streak of 0.
        this.streak = obj instanceof Integer ? (Integer) obj : 0;
        if (obj2 instanceof Integer) {
            ((Integer) obj2).intValue();
        }
    }

    /**
     * Totals are recounted from dayResults on every save and stored as JSON under planSummaryKey.
     * Failures are swallowed, so the previous summary stays.
     */
    public final void saveProgress() {
        if (this.plan == null) {
            return;
        }
        String str = this.plan.bookCode;
        String str2 = this.plan.bookName;
        String str3 = this.plan.bookUser;
        int i = this.plan.totalMeanings;
        int totalTasks = 0;
        for (DayEntry dayEntry : (ArrayList<DayEntry>) this.dayResults) {
            totalTasks += dayEntry.taskCount();
        }
        int completedTasks = 0;
        for (DayEntry dayEntry : (ArrayList<DayEntry>) this.dayResults) {
            completedTasks += dayEntry.completedCount;
        }
        int todayDayIndex = this.plan.todayDayIndex();
        int i2 = this.plan.totalDays;
        int i3 = this.plan.dailyNew;
        int i4 = this.streak;
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("bookCode", str);
            jsonObject.addProperty("bookName", str2);
            jsonObject.addProperty("bookUser", str3);
            jsonObject.addProperty("totalMeanings", i);
            jsonObject.addProperty("totalTasks", totalTasks);
            jsonObject.addProperty("completedTasks", completedTasks);
            jsonObject.addProperty("todayDayIndex", todayDayIndex);
            jsonObject.addProperty("totalDays", i2);
            jsonObject.addProperty("dailyNew", i3);
            jsonObject.addProperty("streak", i4);
            jsonObject.addProperty("lastUpdated", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date()));
            AppUiHelper.saveString(AppHelper.planSummaryKey(str), jsonObject.toString());
        } catch (Exception e) {
        }
    }

    public final void syncScheduler() {
        BookInfo plan = this.plan;
        if (plan == null || this.dayResults.isEmpty()) {
            return;
        }
        try {
            Integer iFindTodayDayNumber = AppHelper.findTodayDayNumber(plan.bookCode);
            // finishedKeys is copied so compute works on a snapshot of the synchronized set.
            DayStats dayStatsCompute = DayStats.compute(new HashSet(this.finishedKeys), plan.totalDays, plan.todayDayIndex(), plan.dailyNew, iFindTodayDayNumber, null, false);
            this.scheduler = dayStatsCompute;
            int i = dayStatsCompute.currentDay;
            // The day is clamped to 1..dayResults.size(). Example: currentDay 0 gives day 1, and
            // 40 with 30 days gives day 30. That day's new-word and review counts are then saved.
            if (i < 1) {
                i = 1;
            }
            int size = i > this.dayResults.size() ? this.dayResults.size() : i;
            DayEntry dayEntry = (DayEntry) this.dayResults.get(size - 1);
            AppHelper.saveTodayCounts(size, dayEntry.words.size(), dayEntry.reviewCount(), plan.bookCode);
        } catch (Exception e) {
        }
    }

    public final DayEntry currentDay() {
        synchronized (this.dayResults) {
            if (this.plan == null || this.dayResults.isEmpty()) {
                return null;
            }
            // todayDayIndex is 1-based. It is shifted and clamped, so dates before the start give the
            // first day and dates past the end give the last.
            int iTodayDayIndex = this.plan.todayDayIndex() - 1;
            if (iTodayDayIndex < 0) {
                iTodayDayIndex = 0;
            }
            if (iTodayDayIndex > this.dayResults.size() - 1) {
                iTodayDayIndex = this.dayResults.size() - 1;
            }
            return (DayEntry) this.dayResults.get(iTodayDayIndex);
        }
    }

    public final void notifyChanged() {
        // Listener callbacks always run on the main handler, whatever thread calls this.
        AppExecutors.mainHandler.post(new StudyPlanLoadTask(this, 2));
    }
}
