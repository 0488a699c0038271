/*
 * Holds the calendar's month and study statistics, shared between LoadStatsTask on a worker and
 * the activity on the main thread. The statistic fields are volatile, so the main thread sees the
 * worker's writes once kind 1 runs.
 */
package study;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicalendar.FenronorCalendarActivity;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * The check-in calendar of one book: the month shown (month is 1-based), the dates studied
 * ("yyyy-MM-dd"), and the counts and streaks LoadStatsTask works out from them.
 */
public final class StudyTracker {
    public final FenronorCalendarActivity activity;
    public StudyView view;
    public int year;
    public int month;
    public volatile Set<String> studiedDates = new HashSet<>();
    public volatile int monthCount;
    public volatile int totalCount;
    public volatile int longestStreak;
    public volatile int currentStreak;

    public StudyTracker(FenronorCalendarActivity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        this.year = now.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added here, and moveMonth subtracts it back.
        this.month = now.get(Calendar.MONTH) + 1;
    }

    /** Moves the month shown by delta months and counts the new month's days. */
    public final void moveMonth(int delta) {
        Calendar c = Calendar.getInstance();
        // Clearing the fields and using day 1 keeps the month arithmetic from spilling over;
        // adding one month to month 12 gives month 1 of the next year.
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.MONTH, delta);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        monthCount = countMonth();
    }

    final int countMonth() {
        // The prefix is zero-padded to match the stored dates; month 3 gives the four-digit year
        // and then -03-, so only that month's dates match.
        String prefix = String.format(java.util.Locale.US, "%04d-%02d-", year, month);
        int n = 0;
        for (String date : studiedDates) {
            if (date.startsWith(prefix)) n++;
        }
        return n;
    }
}
