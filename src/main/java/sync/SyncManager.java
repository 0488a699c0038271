/*
 * Keeps the app-wide study session as one lazily created singleton. load restores the session and
 * the check-in streak from the prefs, startSync picks the plan and day, saveProgress and checkIn
 * write back, and flush recounts the figures from the database and then notifies listeners on the
 * main thread. The figures are plain volatile fields, written by whichever thread runs flush and
 * read by screens after their refreshSummary call. Database work runs on the caller's thread, so
 * callers need to be off the main thread; isFinished is the exception, since it blocks on a
 * worker.
 */
package sync;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.health.aimanager.iwenyan.App;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.data.db.WordListDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.exec.AppExecutors;
import app.exec.SyncFieldSets;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.studyplan2.StudyPlanLoadTask;
import app.studyplan2.StudyPlanLoader;
import app.sync.SessionAware;
import norderex.BookItem;

/**
 * The study session of the current book: which list and day the card list goes on with, and the
 * book's figures the completion screens show (words learned and reviewed today, days studied,
 * next review date, check-in streak). The session and the check-in are kept in the prefs; the
 * figures are recounted from the word rows and study records by flush.
 */
public final class SyncManager {
    /**
     * Double-checked locking needs this field to be volatile, so another thread never sees the
     * reference before the constructor's writes.
     */
    public static volatile SyncManager instance;

    /** The list the card list continues when opened without extras. */
    public volatile String bookCode = "";
    public volatile String listNumber = "";
    public volatile String dayNumber = "";
    public volatile String currentBookCode = "";
    public volatile String title = "";
    public volatile int totalWords;
    public volatile int studyDays;
    public volatile int newCount;
    public volatile int reviewCount;
    public volatile String nextReviewDate = "";
    /** The daily check-in streak (streak and streakDays are the same number). */
    public volatile int streak;
    public volatile int streakDays;
    public volatile String lastCheckInDate = "";
    public volatile String userId = "";
    public volatile String token = "";
    public volatile boolean ready = false;
    /**
     * Today's reviews of the session book: the words due for review (reviewTodayCount), whether
     * the book has words in study (reviewing) and whether reviews were already done today
     * (reviewed). bookName is the recounted book's code and filter its plan day due now, as the
     * review list opens them.
     */
    public volatile int reviewTodayCount;
    public volatile boolean reviewing;
    public volatile boolean reviewed;
    public volatile String bookName = "";
    public volatile String filter = "";
    /** The format of the dates stored on the word rows. */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Holds SessionAware objects; notifyListeners casts each one.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public static SyncManager getInstance() {
        if (instance == null) {
            synchronized (SyncManager.class) {
                if (instance == null) {
                    SyncManager manager = new SyncManager();
                    // load runs before the instance is published, so no caller sees the session
                    // unloaded.
                    manager.load();
                    instance = manager;
                    // The figures are counted in the background; ready says when they are in.
                    AppExecutors.backgroundPool.execute(new SyncJob(3, manager));
                }
            }
        }
        return instance;
    }

    /** The review stage stored on a word ("0" to "5"); anything unreadable is stage 0. */
    public static int cycleIndexOf(String reviewCycleIndex) {
        try {
            // A null value also throws inside the try, so null yields 0 as well.
            return Integer.parseInt(reviewCycleIndex.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    final void load() {
        // A missing or malformed session leaves the three fields empty; a parse failure partway
        // through keeps the fields already read.
        String json = AppUiHelper.getString2("sync_session", null);
        if (json != null) {
            try {
                JsonObject o = JsonParser.parseString(json).getAsJsonObject();
                bookCode = o.get("bookCode").getAsString();
                listNumber = o.get("listNumber").getAsString();
                dayNumber = o.get("dayNumber").getAsString();
            } catch (Exception ignored) {
            }
        }
        currentBookCode = bookCode;
        lastCheckInDate = AppUiHelper.getString2("sync_last_checkin", "");
        streakDays = AppUiHelper.getInt("sync_streak_days", 0);
        // A streak ends when a day passes without a check-in.
        if (!lastCheckInDate.isEmpty() && !lastCheckInDate.equals(today()) && !lastCheckInDate.equals(dayOffset(-1))) {
            // Example: a last check-in two days ago resets the stored streak to 0 on load. A
            // check-in yesterday or today keeps the streak, and no check-in ever leaves it as
            // stored.
            streakDays = 0;
        }
        streak = streakDays;
        userId = AppUiHelper.getString2("sync_user_id", "");
        token = AppUiHelper.getString2("sync_token", "");
    }

    /**
     * Makes the current plan the session (the selected plan added last, else the plan studied
     * last), at its first day not checked in.
     */
    public final void startSync() {
        String code = null;
        String added = "";
        BookPlan current = null;
        for (BookPlan plan : AppDatabase.getInstance(App.instance).getBookPlanDao().getSelectedFenronorPlans()) {
            String date = plan.planAddDate == null ? "" : plan.planAddDate;
            // Among the selected plans, the latest planAddDate wins, compared as strings; the
            // strict > keeps the first of equal dates, and a missing date counts as empty.
            if ("1".equals(plan.isSelected) && (code == null || date.compareTo(added) > 0)) {
                code = plan.bookCode;
                added = date;
                current = plan;
            }
        }
        if (current != null) {
            // Loading the plan once stores its summary (and start date), so the home library and
            // the plan limit see it before any plan screen is opened.
            StudyPlanLoader loader = new StudyPlanLoader(app.bookselect.tasks.StudyPlanManager.parseIntOr(current.planEveryCount, 0),
                    current.bookCode, current.bookName, current.bookUser);
            // run is called directly, so the plan load happens on this thread.
            new StudyPlanLoadTask(loader, 0).run();
        }
        // If no plan is selected, this falls back to the first stored plan summary, if there is
        // one.
        if (code == null) {
            ArrayList<BookItem> plans = AppHelper.loadAllPlanSummaries();
            if (!plans.isEmpty()) code = plans.get(0).bookCode;
        }
        if (code != null) {
            int day = dueDay(code);
            bookCode = code;
            // The list and the day share the number; for example, due day 3 gives List3 and Day3.
            listNumber = "List" + day;
            dayNumber = "Day" + day;
            saveProgress();
        }
        // flush runs even without a plan, so ready is set and the listeners hear back.
        flush();
    }

    /** The book's plan day due now: the day checked in today, else the first day not checked in. */
    static int dueDay(String code) {
        HashSet<Integer> done = AppHelper.loadCompletedDaySet(code);
        Integer today = AppHelper.findTodayDayNumber(code);
        // Example: with no day checked in today and days 1, 2 and 4 done, the result is 3; a day
        // found for today is returned as it is.
        int day = today != null ? today : 1;
        while (today == null && done.contains(day)) day++;
        return day;
    }

    /** Stores the session so the card list can continue it later. */
    public final void saveProgress() {
        JsonObject o = new JsonObject();
        o.addProperty("bookCode", bookCode);
        o.addProperty("listNumber", listNumber);
        o.addProperty("dayNumber", dayNumber);
        AppUiHelper.saveString("sync_session", o.toString());
        // Later flush() calls now recount this book.
        currentBookCode = bookCode;
    }

    /** Checks in today: the streak grows after a check-in yesterday and starts over otherwise. */
    public final synchronized void checkIn() {
        String today = today();
        // A second check-in on the same day changes nothing.
        if (today.equals(lastCheckInDate)) return;
        // Example: a streak of 4 with a check-in yesterday becomes 5; if the last check-in was two
        // days ago, it becomes 1.
        streakDays = dayOffset(-1).equals(lastCheckInDate) ? streakDays + 1 : 1;
        streak = streakDays;
        lastCheckInDate = today;
        AppUiHelper.saveString("sync_last_checkin", today);
        AppUiHelper.saveInt("sync_streak_days", streakDays);
    }

    /**
     * Recounts the session book's figures and tells the screens listening on the main thread.
     * Runs on the calling thread (the database must not be on the main one).
     */
    public final void flush() {
        flush(currentBookCode);
    }

    /** Recounts the figures of the given book (the card list's, which may not be the session's). */
    public final void flush(String code) {
        // Null or empty codes skip the recount but still mark ready and notify the listeners.
        if (code != null && !code.isEmpty()) {
            try {
                // Any failure is swallowed; a failure while reading the words or records leaves
                // every figure as it was, since recount assigns its fields only after those reads.
                recount(code);
            } catch (Exception e) {
            }
        }
        ready = true;
        // Listeners run on the main thread, where screens can update their views.
        AppExecutors.mainHandler.post(this::notifyListeners);
    }

    /**
     * flushSync, sync and syncNow all just run flush on the calling thread.
     */
    public final void flushSync() {
        flush();
    }

    public final void sync() {
        flush();
    }

    public final void syncNow() {
        flush();
    }

    /**
     * Whether every word of the given book (the one studied) is learned or mastered. The card list
     * asks on the main thread, where the database may not be read, so the words are read on a
     * worker and waited for.
     */
    public final boolean isFinished(String code) throws Exception {
        if (code == null || code.isEmpty()) return false;
        // get() blocks the calling thread until the worker returns, and rethrows the worker's
        // failure wrapped in ExecutionException.
        ArrayList<WordListDetail> words = AppExecutors.workerPool.submit(
                () -> AppDatabase.getInstance(App.instance).getWordListDetailDao().getWordsByBookCode(code)).get();
        if (words.isEmpty()) return false;
        for (WordListDetail w : words) {
            // A wordStudying of "1" or "2" counts as done; one word with any other value makes the
            // answer false.
            if (!"1".equals(w.wordStudying) && !"2".equals(w.wordStudying)) return false;
        }
        return true;
    }

    final void recount(String code) throws Exception {
        AppDatabase db = AppDatabase.getInstance(App.instance);
        ArrayList<WordListDetail> words = db.getWordListDetailDao().getWordsByBookCode(code);
        String today = today();
        // SimpleDateFormat keeps parse state, so recount makes its own formatter rather than
        // sharing dateFormat between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        int learnedToday = 0;
        int dueToday = 0;
        boolean studying = false;
        String next = "";
        for (WordListDetail w : words) {
            // Only words in study that have a date take part; all others are skipped entirely.
            if (!"1".equals(w.wordStudying) || w.wordStudyingDate == null) continue;
            studying = true;
            int stage = cycleIndexOf(w.reviewCycleIndex);
            // A review dates its word today too, but moves it past stage 0.
            if (today.equals(w.wordStudyingDate) && stage == 0) learnedToday++;
            // A word whose stage is past the end of FLAG_VALUES still counts as studying, but it
            // is neither due nor a candidate for the next date.
            if (stage >= SyncFieldSets.FLAG_VALUES.length) continue;
            Calendar due = Calendar.getInstance();
            due.setTime(format.parse(w.wordStudyingDate));
            // The due date is the study date plus FLAG_VALUES[stage] days; for example, a word
            // dated three days ago with an offset of 2 was due yesterday and counts as due today.
            due.add(Calendar.DAY_OF_MONTH, SyncFieldSets.FLAG_VALUES[stage]);
            String dueDate = format.format(due.getTime());
            if (dueDate.compareTo(today) <= 0) dueToday++;
            // yyyy-MM-dd strings sort as dates, so next ends up as the earliest due date after
            // today, or empty if there is none.
            if (dueDate.compareTo(today) > 0 && (next.isEmpty() || dueDate.compareTo(next) < 0)) next = dueDate;
        }
        HashSet<String> reviewed = new HashSet<>();
        for (StudyRecord r : db.getStudyRecordDao().getRecordsByBookCode(code)) {
            // Reviews are keyed by word and usageId, so repeat reviews of one sense today count
            // once.
            if ("review".equals(r.recordType) && today.equals(r.studyDate)) reviewed.add(r.word + "::" + r.usageId);
        }
        BookItem summary = AppHelper.loadPlanSummary(code);
        // Without a plan summary, the title falls back to the book code.
        title = summary != null ? summary.bookName : code;
        totalWords = words.size();
        studyDays = AppHelper.loadCompletedDaySet(code).size();
        newCount = learnedToday;
        reviewCount = reviewed.size();
        nextReviewDate = next;
        bookName = code;
        filter = "Day" + dueDay(code);
        reviewTodayCount = dueToday;
        reviewing = studying;
        // reviewed becomes true once any review record dated today exists for this book.
        this.reviewed = !reviewed.isEmpty();
    }

    final void notifyListeners() {
        // The copy-on-write list iterates a snapshot, so listeners may register or leave during a
        // notification without a ConcurrentModificationException.
        for (Object listener : listeners) {
            ((SessionAware) listener).refreshSummary();
        }
    }

    static String today() {
        // Dates use the device's default time zone, so today turns over at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    static String dayOffset(int days) {
        Calendar c = Calendar.getInstance();
        // dayOffset(-1) is yesterday; Calendar rolls over the ends of months and years.
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }
}
