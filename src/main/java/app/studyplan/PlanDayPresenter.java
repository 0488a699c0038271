/*
 * Holds the state of one study-plan day and the navigation built on it, shared by the click
 * listener, the background PlanDayTask jobs and the screen. It listens to a StudyPlanLoader: each
 * onRefresh takes this day's DayEntry from the loader's results, recomputes the completion ratio
 * and posts a redraw through the main handler. Fields are written from worker threads and read on
 * the UI thread, and are volatile or kept in synchronized containers. One constructor starts from
 * a known day and is ready at once; the other waits for the loader on its own thread first.
 */
package app.studyplan;

import android.os.Bundle;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.StudyPlanDayActivity;

import app.exec.AppExecutors;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.studydata.BookInfo;
import app.studydata.DayEntry;
import app.studydata.ProgressInfo;
import app.studydata.WordInfo;
import app.studyplan2.PlanListener;
import app.studyplan2.StudyPlanLoader;
import app.studystats.DayStats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlanDayPresenter implements PlanListener {
    /**
     * Task 3 casts every entry to StudyPlanDayActivity, so adding any other kind of listener would
     * throw there.
     */
    public final CopyOnWriteArrayList<DayPlanListener> listeners = new CopyOnWriteArrayList<>();
    public final StudyPlanLoader owner;
    public volatile String errorMessage;
    public volatile BookInfo planInfo;
    public volatile DayEntry currentDay;
    /**
     * One-based day number in the plan; day 1 falls on the plan's start date.
     */
    public volatile int dayIndex = 1;
    public volatile boolean ready = false;
    public boolean standalone = false;
    public volatile int state = 0;
    public volatile boolean completing = false;

    public volatile boolean hasBookLoaded = false;
    public volatile boolean hasFinished = false;
    public double ratio = 0.0;
    public boolean notified = false;
    // 卡片文字，按 word::meaning 索引
    public final Map cardTexts = Collections.synchronizedMap(new HashMap<String, String>());
    public final Map altCardTexts = Collections.synchronizedMap(new HashMap<String, String>());

    // 加载当天的普通卡片文字和备选卡片文字
    public final void loadCardTexts() {
        Map cardMap = AppHelper.loadStudyResultMap(dayIndex, planInfo.bookCode, false);
        Map altMap = AppHelper.loadStudyResultMap(dayIndex, planInfo.bookCode, true);
        cardTexts.clear();
        cardTexts.putAll(cardMap);
        altCardTexts.clear();
        altCardTexts.putAll(altMap);
    }

    public final String getCardText(WordInfo w, boolean useAlt) {
        String key = w.word + "::" + w.meaning;
        if (useAlt) {
            return (String) altCardTexts.get(key);
        } else {
            return (String) cardTexts.get(key);
        }
    }
    public volatile boolean saving = false;


    // 返回当天状态 1..4，供点击操作分派
    public final int computeStatus() {
        DayEntry day = resolveDay();
        boolean hasWords = day.pendingCount() > 0;
        boolean bookLoaded = hasBookLoaded;
        boolean pl = hasFinished;
        // The checks run in this order, so a book that is not loaded reports 1 even when words are
        // pending or the day is finished.
        if (!bookLoaded) return 1;
        if (!hasWords) return 2;
        return !pl ? 3 : 4;
    }

    public final DayEntry resolveDay() {
        DayEntry cached = currentDay;
        if (cached != null) return cached;
        // With no loaded entry, an empty one is built dated startDate plus dayIndex minus one
        // days, so day 3 falls two days after the start. It is not stored in currentDay, so each
        // call builds a new one.
        int day = dayIndex;
        BookInfo planInfo = this.planInfo;
        int dayNum = dayIndex;
        java.util.Calendar cal = BookInfo.toCalendar(planInfo.startDate);
        cal.add(Calendar.DAY_OF_MONTH, dayNum - 1);
        Date date = cal.getTime();
        ArrayList words = new ArrayList();
        HashMap progress = new HashMap();
        return new DayEntry(day, date, words, progress, 0);
    }

    // 打开卡片列表并定位到指定索引的单词
    public final void openFenronorCards(StudyPlanDayActivity activity, int wordIndex) {
        DayEntry day = resolveDay();
        ArrayList words = new ArrayList();
        // The card list receives each word's cardText in day order, so wordIndex is a position in
        // that list.
        for (WordInfo w : (List<WordInfo>) day.words) {
            words.add(w.cardText);
        }
        Bundle args = DayStats.buildCardArgs(
                planInfo.bookCode, dayIndex, false, wordIndex, words, null);
        AppUiHelper.routeTo(activity, "/fenronor-card-list", args);
    }

    // 打开当天全部进度条目的卡片列表
    // 收集所有进度条目的 word::meaning 键，为空时不跳转
    public final void openAllFenronorCards(StudyPlanDayActivity activity) {
        DayEntry day = resolveDay();
        ArrayList allTexts = new ArrayList();
        for (Object row : day.progressByWord.values()) {
            for (ProgressInfo progress : (List<ProgressInfo>) row) {
                allTexts.add(progress.word.word + "::" + progress.word.meaning);
            }
        }
        if (allTexts.isEmpty()) return;
        Bundle args = DayStats.buildCardArgs(
                planInfo.bookCode, dayIndex, true, 0, null, allTexts);
        AppUiHelper.routeTo(activity, "/fenronor-card-list", args);
    }

    // 打开指定单词对应的卡片列表（按单词查找索引后调用 openFenronorCards）
    public final void openCardFor(StudyPlanDayActivity activity, WordInfo word) {
        DayEntry day = resolveDay();
        // When the word's id is not found, the list opens at the first card.
        if (day.words.size() == 0 && day.pendingCount() == 0) return;
        int idx = -1;
        List cellTexts = day.words;
        for (int i = 0; i < cellTexts.size(); i++) {
            if (((WordInfo) cellTexts.get(i)).id == word.id) {
                idx = i;
                break;
            }
        }
        openFenronorCards(activity, idx >= 0 ? idx : 0);
    }

    /**
     * 收到 StudyPlanLoader 数据更新通知：刷新进度并通知界面更新。
     */
    @Override
    public final void onRefresh() {
        refreshProgress(false);
        postUiUpdate();
    }

    public final void refreshProgress(boolean isInit) {
        ArrayList dayResults = owner.dayResults;
        int idx = dayIndex - 1;
        if (dayIndex >= 1 && dayIndex <= dayResults.size()) {
            DayEntry day = (DayEntry) dayResults.get(idx);
            currentDay = day;
            // An empty day counts as 0 to avoid dividing by zero; 9 of 10 done gives 0.9.
            double r = day.totalCount() == 0 ? 0.0 : (double) day.doneCount / day.totalCount();
            // On init only the baseline is recorded, so a day already complete when opened does
            // not start the completion task.
            if (isInit) {
                ratio = r;
                return;
            }
            // Task 2 runs at most once per presenter, when the ratio first crosses from below 1 to
            // 1 or more, such as 0.9 then 1.0.
            if (!notified && ratio < 1.0 && r >= 1.0 && day.totalCount() > 0) {
                notified = true;
                AppExecutors.workerPool.execute(new PlanDayTask(this, 2));
            }
            ratio = r;
        }
    }

    public final void postUiUpdate() {
        AppExecutors.mainHandler.post(new PlanDayTask(this, 3));
    }

    public PlanDayPresenter(StudyPlanLoader owner, int dayOffset, BookInfo planInfo) {
        this.owner = owner;
        this.dayIndex = dayOffset;
        this.planInfo = planInfo;
        ready = true;
        // The baseline ratio is set before registering, so the first loader callback compares
        // against it.
        refreshProgress(true);
        owner.addListener(this);
    }

    public PlanDayPresenter(StudyPlanLoader owner, BookInfo plan) {
        this.owner = owner;
        this.planInfo = plan;
        standalone = true;
        // dayIndex stays at 1 until task 1, on this thread, computes the real day and registers
        // the listener.
        new Thread(new PlanDayTask(this, 1), "PlanDayStandalone").start();
    }

}
