/*
 * Computes a book's check-in statistics on a worker and hands them to the main thread. Kind 0
 * gathers the dates and derives the counts and streaks into the shared StudyTracker. It then posts
 * a kind-1 copy of itself to the main handler to redraw.
 */
package study;

import com.health.aimanager.iwenyan.App;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.StudyRecord;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TreeSet;

import app.exec.AppExecutors;
import app.poem.util.AppHelper;

/**
 * Kind 0 (worker) loads the book's study dates: the days it has study records on and the dates
 * its plan days were checked in. It counts the month, the total, the longest run of days and the
 * run ending today, then posts kind 1, which redraws the calendar if it is still shown.
 */
public final class LoadStatsTask implements Runnable {
    public final StudyTracker tracker;
    public final int kind;

    public LoadStatsTask(StudyTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1 runs on the main thread and redraws only if a view is attached to the tracker.
        if (kind != 0) {
            if (tracker.view != null) tracker.view.buildViews();
            return;
        }
        String bookCode = tracker.activity.bookCode;
        TreeSet<String> dates = new TreeSet<>();
        // Any failure while reading ends the collection quietly; the dates already gathered are
        // still counted.
        try {
            for (StudyRecord r : AppDatabase.getInstance(App.instance).getStudyRecordDao().getRecordsByBookCode(bookCode)) {
                if (r.studyDate != null && !r.studyDate.isEmpty()) dates.add(r.studyDate);
            }
            dates.addAll(AppHelper.loadCompletedDays(bookCode).values());
        } catch (Exception e) {
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        int longest = 0;
        int run = 0;
        String previous = null;
        for (String date : dates) {
            // The TreeSet yields dates in string order, which is calendar order for yyyy-MM-dd. A
            // date one day after the previous one extends the run, and anything else restarts it
            // at 1. Example: three consecutive days, then a gap, then two more give longest 3.
            run = previous != null && date.equals(nextDay(format, previous)) ? run + 1 : 1;
            longest = Math.max(longest, run);
            previous = date;
        }
        int current = 0;
        Calendar day = Calendar.getInstance();
        // Counts back from today; if today is not studied, the current streak is 0 even when
        // yesterday was studied.
        while (dates.contains(format.format(day.getTime()))) {
            current++;
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        // A new set replaces the old one rather than changing it, so anyone still iterating the
        // previous set is not disturbed.
        tracker.studiedDates = new HashSet<>(dates);
        tracker.totalCount = dates.size();
        tracker.longestStreak = longest;
        tracker.currentStreak = current;
        // countMonth reads studiedDates, so it must run after the new set is stored.
        tracker.monthCount = tracker.countMonth();
        AppExecutors.mainHandler.post(new LoadStatsTask(tracker, 1));
    }

    static String nextDay(SimpleDateFormat format, String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(date));
            c.add(Calendar.DAY_OF_MONTH, 1);
            return format.format(c.getTime());
        } catch (Exception e) {
            // An unparsable date yields "", which matches no stored date, so the run restarts.
            return "";
        }
    }
}
