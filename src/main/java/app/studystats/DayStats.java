/*
 * Turns a book's check-in record into today's plan position and stage, then formats that position
 * for the plan card and builds the arguments for opening its cards. compute picks the day from
 * today's check-in or from the first gap in completedDays. It chooses the stage from whether today
 * is checked in, whether the day has reviews and whether they are done, and the text helpers then
 * switch on that stage. buildTodayCounts reads back a stored daily summary only when it belongs to
 * today.
 */
package app.studystats;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import norderex.StudyStage;

/**
 * Where a book's study plan stands today. A plan moves on by check-ins, not by the calendar: the
 * day due is the one checked in today, or else the first day not checked in yet. The stage says
 * what is left of it (new words, reviews, nothing, or the whole book is done).
 */
public final class DayStats {
    /** The plan day due now (1-based); day and count are the same number. */
    public final int currentDay;
    public final int day;
    public final int count;
    /** A norderex.StudyStage. */
    public final Object stage;
    public final int totalDays;
    /** New words of the day due. */
    public final int newCount;
    /** Reviews of the day due, or null when not known yet. */
    public final Integer reviewCount;

    public DayStats(int day, Object stage, int totalDays, int newCount, Integer reviewCount) {
        this.currentDay = day;
        this.day = day;
        this.count = day;
        this.stage = stage;
        this.totalDays = totalDays;
        this.newCount = newCount;
        this.reviewCount = reviewCount;
    }

    /**
     * completedDays are the days checked in (new words learned); todayDone is the day checked in
     * today, if any; reviewCount is that day's number of reviews when known; reviewDone says its
     * reviews are checked in. todayIndex (the calendar day) does not move the plan.
     */
    public static DayStats compute(Set completedDays, int totalDays, int todayIndex, int newCount,
                                   Integer todayDone, Integer reviewCount, boolean reviewDone) {
        // Only days 1 to totalDays count, so entries outside the plan never make the book look
        // finished.
        int done = 0;
        for (int d = 1; d <= totalDays; d++) {
            if (completedDays.contains(d)) done++;
        }
        // A plan with no days is never finished.
        boolean allDone = totalDays > 0 && done >= totalDays;
        int day;
        if (todayDone != null) {
            day = todayDone;
        } else {
            // With no check-in today, the day is the first gap: with days 1 to 3 done, the loop
            // stops at 4.
            day = 1;
            while (day <= totalDays && completedDays.contains(day)) day++;
        }
        // When every day is done the search ends one past the end, so the day is pulled back to
        // the last one (31 becomes 30 in a 30-day plan); a zero-day plan shows day 1.
        if (day > totalDays) day = Math.max(1, totalDays);
        StudyStage stage;
        // The order of checks matters: a day checked in today whose reviews are still open is
        // goReview even when every day is done, so the finished stage waits for the last reviews.
        if (todayDone == null) {
            stage = allDone ? StudyStage.bookFinished : StudyStage.startNew;
        } else if (reviewCount != null && reviewCount == 0) {
            // A known review count of zero needs no review check-in.
            stage = allDone ? StudyStage.bookFinished : StudyStage.doneNoReview;
        } else if (reviewDone) {
            stage = allDone ? StudyStage.bookFinished : StudyStage.doneAll;
        } else {
            // Reached when the review count is unknown (null) or positive and the reviews are not
            // checked in.
            stage = StudyStage.goReview;
        }
        return new DayStats(day, stage, totalDays, newCount, reviewCount);
    }

    public static DayStats create(Set completedDays, int totalDays, int todayIndex, int newCount,
                                  Integer todayDone, Integer reviewCount, boolean reviewDone) {
        return compute(completedDays, totalDays, todayIndex, newCount, todayDone, reviewCount, reviewDone);
    }

    /**
     * The extras of /fenronor-card-list for a plan day: its list ("List" + day) and day ("Day" +
     * day), review-only, the card to start at, the sentences to show in order (sentence books)
     * and, for a review, the "word::meaning" keys to review.
     */
    public static Bundle buildCardArgs(String bookCode, int day, boolean reviewOnly, int startIndex,
                                       ArrayList sentences, ArrayList reviewKeys) {
        Bundle args = new Bundle();
        args.putString("bookCode", bookCode);
        // Day 5 gives "List5" and "Day5".
        args.putString("listNumber", "List" + day);
        args.putString("dayNumber", "Day" + day);
        args.putBoolean("reviewOnly", reviewOnly);
        args.putInt("startIndex", startIndex);
        // Null lists leave their keys out of the bundle instead of storing null.
        if (sentences != null) args.putStringArrayList("poemSentences", sentences);
        if (reviewKeys != null) args.putStringArrayList("reviewKeys", reviewKeys);
        return args;
    }

    public static Bundle buildArgs(String bookCode, int day, boolean reviewOnly, int startIndex,
                                   ArrayList sentences, ArrayList reviewKeys) {
        return buildCardArgs(bookCode, day, reviewOnly, startIndex, sentences, reviewKeys);
    }

    /**
     * The stored "plan_<code>_todayCounts" values as {day, new words, reviews}, or null when they
     * were stored on another date.
     */
    public static int[] buildTodayCounts(String todayIso, Map values) {
        // A missing or different date returns null, so a summary stored on an earlier day is never
        // shown as today's.
        if (!todayIso.equals(values.get("date"))) return null;
        Object day = values.get("day");
        Object newCount = values.get("newCount");
        Object reviewCount = values.get("reviewCount");
        // Any of the three values missing or not a Number also gives null; a Double such as 3.0
        // becomes 3.
        if (!(day instanceof Number) || !(newCount instanceof Number) || !(reviewCount instanceof Number)) return null;
        return new int[]{((Number) day).intValue(), ((Number) newCount).intValue(), ((Number) reviewCount).intValue()};
    }

    public static String getTitle(DayStats stats) {
        // Example: day 4 in any stage but bookFinished reads "今日 · Day 4".
        return stats.stage == StudyStage.bookFinished ? "全部学完" : "今日 · Day " + stats.day;
    }

    public static String getSubtitle(DayStats stats) {
        StudyStage stage = (StudyStage) stats.stage;
        if (stage == StudyStage.startNew) return "新学 " + stats.newCount + " 个词义";
        if (stage == StudyStage.goReview) {
            // An unknown review count shows a generic pending line instead of a number.
            return stats.reviewCount == null ? "复习待完成" : "复习 " + stats.reviewCount + " 个词义";
        }
        if (stage == StudyStage.bookFinished) return "共 " + stats.totalDays + " 天";
        // doneNoReview, doneAll and any other stage share the tasks-finished line.
        return "今日任务已完成";
    }

    public static String getBadgeText(DayStats stats) {
        StudyStage stage = (StudyStage) stats.stage;
        if (stage == StudyStage.startNew) return "开始学习";
        if (stage == StudyStage.goReview) return "去复习";
        if (stage == StudyStage.bookFinished) return "查看统计";
        // Every stage other than the three above shows the checked-in badge.
        return "已打卡";
    }
}
