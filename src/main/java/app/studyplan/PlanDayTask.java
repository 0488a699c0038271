/*
 * Runs the presenter's background and UI jobs, picked by a task id: 0 reloads per-day flags and
 * card texts, 1 waits for the plan and sets up a standalone presenter, 2 records a completed day
 * and its streak, 3 redraws the attached screens, and any other id ends the completion display.
 * Task 1 schedules task 0, the presenter's refreshProgress schedules task 2, and task 2 schedules
 * the delayed final job. Jobs 0 and 1 and the final job end by posting task 3 through
 * postUiUpdate.
 */
package app.studyplan;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.StudyPlanDayActivity;

import app.exec.AppExecutors;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.studydata.BookInfo;
import app.studyplan2.StudyPlanLoadTask;
import app.studyplan2.StudyPlanLoader;
import app.studystats.DayStats;
import norderex.StudyStage;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class PlanDayTask implements Runnable {
    public final int taskId;
    public final PlanDayPresenter presenter;

    public PlanDayTask(PlanDayPresenter presenter, int taskId) {
        this.taskId = taskId;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                PlanDayPresenter vm = presenter;
                try {
                    String bookCode = vm.planInfo.bookCode;
                    int dayNum = vm.dayIndex;
                    vm.hasBookLoaded = AppHelper.hasCheckedDay(bookCode, dayNum);
                    vm.hasFinished = AppHelper.containsTaskId(bookCode, dayNum);
                    vm.loadCardTexts();
                    StudyPlanLoader loader = vm.owner;
                    loader.refreshMeanings();
                } catch (Exception ignored) {
                } finally {
                    // The finally block runs even when loading fails, so the saving flag set
                    // before scheduling is released and a redraw is still posted.
                    vm.saving = false;
                    vm.postUiUpdate();
                }
                break;
            }
            case 1: {
                PlanDayPresenter vm = presenter;
                try {
                    // The wait totals about 20 seconds at most and ends early as soon as the
                    // loader reports an error.
                    int retries = 0;
                    // 等待计划数据加载完成（最多 250 次，每次 80 毫秒）
                    while (retries < 250 && (vm.owner.loading || vm.owner.plan == null) && vm.owner.errorMessage.isEmpty()) {
                        retries++;
                        Thread.sleep(80);
                    }
                    BookInfo plan = vm.owner.plan;
                    // With no plan after waiting, the loader's error is shown if it has one,
                    // otherwise a fixed fallback message.
                    if (plan == null) {
                        vm.errorMessage = !vm.owner.errorMessage.isEmpty() ? vm.owner.errorMessage : "\u8ba1\u5212\u6570\u636e\u672a\u5c31\u7eea";
                        vm.postUiUpdate();
                    } else {
                        vm.planInfo = plan;
                        String bookCode = plan.bookCode;
                        java.util.HashSet completedDates = AppHelper.loadCompletedDaySet(bookCode);
                        Integer dayByDate = AppHelper.findTodayDayNumber(bookCode);
                        // DayStats.create is given the completed dates, planned and total days,
                        // daily new count and today's day number; its day field becomes the
                        // presenter's dayIndex.
                        DayStats progress = DayStats.create(
                            completedDates,
                            plan.plannedDays,
                            plan.totalDays(),
                            plan.dailyNew,
                            dayByDate,
                            null,
                            false
                        );
                        vm.dayIndex = progress.day;
                        // Baseline ratio first, then registration, then ready, so loader callbacks
                        // and clicks find a resolved day.
                        vm.refreshProgress(true);
                        vm.owner.addListener(vm);
                        vm.ready = true;
                        vm.postUiUpdate();
                        // The saving flag keeps a second card-text load from being queued while
                        // one is pending.
                        if (vm.ready && !vm.saving) {
                            vm.saving = true;
                            AppExecutors.workerPool.execute(new PlanDayTask(vm, 0));
                        }
                        Objects.toString((StudyStage) progress.stage);
                    }
                } catch (Exception e) {
                    vm.errorMessage = "\u52a0\u8f7d\u5931\u8d25\uff1a" + e;
                    e.toString();
                    vm.postUiUpdate();
                }
                break;
            }
            case 2: {
                PlanDayPresenter vm = presenter;
                String bookCode = vm.planInfo.bookCode;
                java.util.HashSet celebratedDays;
                try {
                    String json = AppUiHelper.getString2(AppHelper.planCelebratedDaysKey(bookCode), null);
                    celebratedDays = json != null ? AppHelper.getCompletedKeySet(json) : new java.util.HashSet();
                } catch (Exception e) {
                    celebratedDays = new java.util.HashSet();
                }
                // Each day is celebrated once per book: its number is added to a stored JSON
                // array, and completing stays true until the final job clears it 4 seconds later.
                if (!celebratedDays.contains(vm.dayIndex)) {
                    vm.completing = true;
                    int dayNumber = vm.dayIndex;
                    try {
                        java.util.HashSet days;
                        try {
                            // The set is read again just before writing; a read failure starts
                            // from an empty set, which would drop earlier days from the saved
                            // array.
                            String json = AppUiHelper.getString2(AppHelper.planCelebratedDaysKey(bookCode), null);
                            days = json != null ? AppHelper.getCompletedKeySet(json) : new java.util.HashSet();
                        } catch (Exception e) {
                            days = new java.util.HashSet();
                        }
                        days.add(dayNumber);
                        String key = AppHelper.planCelebratedDaysKey(bookCode);
                        JsonArray arr = new JsonArray();
                        java.util.Iterator iter = days.iterator();
                        while (iter.hasNext()) {
                            Integer d = (Integer) iter.next();
                            arr.add(d);
                        }
                        AppUiHelper.saveString(key, arr.toString());
                    } catch (Exception saveErr) {
                    }
                    vm.postUiUpdate();
                    AppExecutors.mainHandler.postDelayed(new PlanDayTask(vm, 4), 4000);
                }
                Date now = new Date();
                String todayStr = AppHelper.formatDate(now);
                Calendar yc = Calendar.getInstance();
                yc.setTime(now);
                yc.add(Calendar.DAY_OF_MONTH, -1);
                String yesterdayStr = AppHelper.formatDate(yc.getTime());
                java.util.HashMap progressMap = AppHelper.loadPlanProgress(bookCode);
                String prevDate = (String) progressMap.get("lastCompletedDate");
                int newStreak;
                // Completing again on the same date keeps the streak, completing the day after the
                // previous one extends it, and any gap resets it to 1. For example, last completed
                // yesterday with current 4 gives 5, and max becomes the larger of 5 and the stored
                // max.
                if (todayStr.equals(prevDate)) {
                    newStreak = (Integer) progressMap.get("current");
                } else {
                    if (yesterdayStr.equals(prevDate)) {
                        newStreak = 1 + (Integer) progressMap.get("current");
                    } else {
                        newStreak = 1;
                    }
                }
                int maxStreak = Math.max(newStreak, (Integer) progressMap.get("max"));
                java.util.HashMap newProgress = new java.util.HashMap();
                newProgress.put("current", newStreak);
                newProgress.put("max", maxStreak);
                newProgress.put("lastCompletedDate", todayStr);
                try {
                    JsonObject json = new JsonObject();
                    json.addProperty("current", newStreak);
                    json.addProperty("max", maxStreak);
                    json.addProperty("lastCompletedDate", todayStr);
                    // Save failures are ignored, so the stored streak can lag the computed one.
                    AppUiHelper.saveString(AppHelper.planStreakKey(bookCode), json.toString());
                } catch (Exception e) {
                }
                StudyPlanLoader loader = vm.owner;
                BookInfo pl = loader.plan;
                // The loader's task 3 is queued on the worker pool only when it has a plan.
                if (pl != null) {
                    AppExecutors.workerPool.execute(new StudyPlanLoadTask(loader, 3));
                }
                break;
            }
            case 3:
                // The copy-on-write list lets listeners change while this loop runs; finishing or
                // destroyed activities are skipped so no redraw reaches a dead screen.
                for (DayPlanListener listener : presenter.listeners) {
                    StudyPlanDayActivity host = (StudyPlanDayActivity) listener;
                    if (!host.isFinishing() && !host.isDestroyed()) {
                        host.refreshUi();
                    }
                }
                break;
            default:
                PlanDayPresenter vm = presenter;
                // Reached 4 seconds after a celebration, or for any unknown id, to end the
                // completing state and redraw.
                vm.completing = false;
                vm.postUiUpdate();
                break;
        }
    }
}
