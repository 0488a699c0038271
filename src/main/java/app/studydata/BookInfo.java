/*
 * Holds one book's study plan and works out which plan day today is. The stored-plan constructor
 * parses the row's start date and daily count, falling back to the current time and to zero when
 * either cannot be read, and leaves the meaning and day totals at zero. todayDayIndex and its
 * aliases totalDays() and currentDay() count calendar days from the start date, taken at local
 * midnight, up to today.
 */
package app.studydata;

import java.util.Calendar;
import java.util.Date;

/**
 * A book's study plan as the plan screens see it: the book, the day it started, the new words a
 * day, how many word senses it has and how many days it runs (plannedDays is the same count).
 */
public final class BookInfo {
    public final String bookCode;
    public final String bookName;
    public final String bookUser;
    public final Date startDate;
    public final int dailyNew;
    public final int totalMeanings;
    public final int totalDays;
    public final int plannedDays;

    public BookInfo(String bookCode, String bookName, String bookUser, Date startDate, int dailyNew,
                    int totalMeanings, int totalDays) {
        this.bookCode = bookCode;
        this.bookName = bookName;
        this.bookUser = bookUser;
        this.startDate = startDate;
        this.dailyNew = dailyNew;
        this.totalMeanings = totalMeanings;
        this.totalDays = totalDays;
        // plannedDays always copies totalDays; no constructor sets it on its own.
        this.plannedDays = totalDays;
    }

    /** A stored plan (book_plan row): its book, start day (planAddDate) and daily new words (planEveryCount). */
    public BookInfo(com.health.aimanager.iwenyan.data.db.BookPlan plan) {
        this(plan.bookCode, plan.bookName, plan.bookUser, planStart(plan.planAddDate), planCount(plan.planEveryCount), 0, 0);
    }

    private static Date planStart(String planAddDate) {
        try {
            // Locale.US keeps digit parsing independent of the device locale; the parsed day
            // starts at midnight in the default time zone.
            return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(planAddDate);
        } catch (Exception e) {
            // Any failure, including a null or malformed string, starts the plan at the current
            // moment, which makes today plan day 1.
            return new Date();
        }
    }

    private static int planCount(String planEveryCount) {
        try {
            // trim accepts surrounding spaces such as " 20 "; null or non-numeric text falls back
            // to 0.
            return Integer.parseInt(planEveryCount.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The date at local midnight, as a Calendar. */
    public static Calendar toCalendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Today's plan day, 1-based: the start date is day 1, the next day day 2. */
    public final int todayDayIndex() {
        Calendar start = toCalendar(startDate);
        Calendar today = toCalendar(new Date());
        int days = 0;
        // Counting whole days keeps daylight-saving changes from shifting the result.
        while (start.before(today)) {
            start.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        // Example: a start two days before today runs the loop twice and returns 3; a start today
        // or in the future returns 1.
        return days + 1;
    }

    /** Today's plan day (the calendar view of todayDayIndex, under the names other screens use). */
    public final int totalDays() {
        return todayDayIndex();
    }

    public final int currentDay() {
        return todayDayIndex();
    }
}
