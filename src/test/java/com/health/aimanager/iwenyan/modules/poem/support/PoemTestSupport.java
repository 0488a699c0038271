/*
 * Test helpers for the poem tests, on top of PlanTestSupport, which supplies ctx, db, find and
 * idle. reset waits for the start-up workers, closes and clears the AppDatabase singleton, rebinds
 * the preferences, clears the sync and session state, and puts the content database in place.
 * record builds dated study records for the rule tests. The view helpers find a view by its text,
 * climb to a clickable ancestor and click it, letting queued work run afterwards.
 */
package com.health.aimanager.iwenyan.modules.poem.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.modules.ienglish.support.PlanTestSupport;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.modules.poem.services.ImageryRepository;
import com.health.aimanager.iwenyan.modules.poem.services.PoemSelector;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.exec.GradientColors;
import app.poem.model.PoemItem;
import app.poem.model.PoemSentence;
import app.poem.util.AppUiHelper;

/**
 * Shared steps of the poem tests: a fresh app with the shipped content, waiting, tapping; starting,
 * finding and the database come from PlanTestSupport.
 */
public final class PoemTestSupport extends PlanTestSupport {
    /** Drops the user database, reopens the prefs, puts the shipped content database in place. */
    public static void reset() throws Exception {
        // App.onCreate's start-up tasks open the database on the worker pool: let them finish first
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) app.exec.AppExecutors.workerPool;
        // Polls every 5 ms until no worker task is running or queued, so the database closed below
        // is no longer in use by a start-up task.
        while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
            Thread.sleep(5);
        }
        // The singleton sits in a private static field, so it is read and cleared through
        // reflection. A static field outlives a single test, and clearing it leaves getInstance
        // with no cached database.
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
        // The static preferences field would otherwise still point at the previous test's
        // application. Mode 0 is private mode.
        AppUiHelper.preferences = ctx().getSharedPreferences("iwenyan_kv", 0);
        sync.SyncManager.instance = null;
        // Back to the senior level, and with no listeners left from activities of earlier tests.
        UserSession.getInstance().setJunior(false);
        UserSession.getInstance().listeners.clear();
        GradientColors.prepareDatabase(ctx());
    }

    /** Lets the background executors and the main looper run until cond holds. */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Up to 1200 rounds of 25 ms, about 30 seconds plus the idle time. The final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 1200 && !cond.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(cond.getAsBoolean());
    }

    public static List<StudyRecord> records(String bookCode) {
        return db(() -> AppDatabase.getInstance(ctx()).getStudyRecordDao().getRecordsByBookCode(bookCode));
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view showing exactly this text. */
    public static View text(Activity activity, String text) {
        // Matches only the whole text, so a longer label containing the text is not found.
        return find(root(activity), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The nearest clickable view that holds the text, as a finger on the text would hit it. */
    public static void tap(Activity activity, String text) {
        tapIn(root(activity), text);
    }

    /** The same tap inside another window, such as a dialog's. */
    public static void tapIn(View root, String text) {
        View view = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertNotNull("no view shows " + text, view);
        // Climbs from the text to the first ancestor with a click listener, so the text must sit
        // inside something clickable.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the work that the click posted run before the test checks its effects.
        idle();
    }

    public static EditText input(Activity activity) {
        // Only a shown EditText counts, so hidden inputs in the same layout are passed over.
        return (EditText) find(root(activity), v -> v instanceof EditText && v.isShown());
    }

    /** Lays a list out on a phone-sized screen, so its rows are bound. */
    public static void layout(View view) {
        // Fixed 1080×4000 pixels. The tall height lets many rows be laid out and bound at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        idle();
    }

    /** A study record of an item of a book, answered daysAgo days ago. */
    public static StudyRecord record(String bookCode, String word, String usageId, int daysAgo, String result) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Calendar rolls the date over month and year ends. The time of day stays that of now.
        day.add(java.util.Calendar.DAY_OF_YEAR, -daysAgo);
        StudyRecord r = new StudyRecord();
        r.bookCode = bookCode;
        r.word = word;
        r.usageId = usageId;
        // Both fields come from the same instant. Locale.US keeps the digits ASCII in every
        // default locale.
        r.studyDate = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getTime());
        r.studyTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(day.getTime());
        r.answerResult = result;
        return r;
    }

    public static void insert(StudyRecord r) {
        db(() -> {
            AppDatabase.getInstance(ctx()).getStudyRecordDao().insert(r);
            return null;
        });
    }

    /** The senior sentence book's lines of one source, in book order. */
    public static ArrayList<PoemSentence> source(String title) {
        ArrayList<PoemSentence> found = new ArrayList<>();
        // Keeps the lines whose sourceTitle matches exactly, in the order lines() returns them.
        for (PoemSentence line : lines("gs_gz_01")) if (line.sourceTitle.equals(title)) found.add(line);
        return found;
    }

    /** The senior sentence book's lines, as the content database holds them. */
    public static List<PoemSentence> lines(String bookCode) {
        // A fresh list, so callers may change it without touching what the repository returned.
        return new ArrayList<>(ImageryRepository.loadWords(ctx(), bookCode));
    }

    /** A whole poem of the senior full-text book, by title. */
    public static PoemItem poem(Activity host, String title) {
        // The host must be a BaseActivity, since loadEntries takes one. No match ends in an
        // AssertionError naming the title.
        for (Object o : PoemSelector.loadEntries((app.baseactivity.BaseActivity) host, "gs_qw_01")) {
            if (((PoemItem) o).title.equals(title)) return (PoemItem) o;
        }
        throw new AssertionError("no poem " + title);
    }
}
