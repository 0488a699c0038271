package com.health.aimanager.iwenyan.modules.poem.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.modules.poem.services.ImageryRepository;
import com.health.aimanager.iwenyan.modules.poem.services.PoemSelector;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

import app.exec.GradientColors;
import app.poem.model.PoemItem;
import app.poem.model.PoemSentence;
import app.poem.util.AppUiHelper;

/** Shared steps of the poem tests: a fresh app with the shipped content, waiting, starting, tapping. */
public final class PoemTestSupport {
    public static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** Drops the user database, reopens the prefs, puts the shipped content database in place. */
    public static void reset() throws Exception {
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
        AppUiHelper.preferences = ctx().getSharedPreferences("iwenyan_kv", 0);
        sync.SyncManager.instance = null;
        UserSession.getInstance().setJunior(false);
        UserSession.getInstance().listeners.clear();
        GradientColors.prepareDatabase(ctx());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the background executors and the main looper run until cond holds. */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(cond.getAsBoolean());
    }

    /** Room refuses the main thread, so the tests read the database on a worker, as the app does. */
    public static <T> T db(Callable<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static List<StudyRecord> records(String bookCode) {
        return db(() -> AppDatabase.getInstance(ctx()).getStudyRecordDao().getRecordsByBookCode(bookCode));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view showing exactly this text. */
    public static View text(Activity activity, String text) {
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
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    public static EditText input(Activity activity) {
        return (EditText) find(root(activity), v -> v instanceof EditText && v.isShown());
    }

    /** Lays a list out on a phone-sized screen, so its rows are bound. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        idle();
    }

    /** A study record of an item of a book, answered daysAgo days ago. */
    public static StudyRecord record(String bookCode, String word, String usageId, int daysAgo, String result) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_YEAR, -daysAgo);
        StudyRecord r = new StudyRecord();
        r.bookCode = bookCode;
        r.word = word;
        r.usageId = usageId;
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
        for (PoemSentence line : lines("gs_gz_01")) if (line.sourceTitle.equals(title)) found.add(line);
        return found;
    }

    /** The senior sentence book's lines, as the content database holds them. */
    public static List<PoemSentence> lines(String bookCode) {
        return new ArrayList<>(ImageryRepository.loadWords(ctx(), bookCode));
    }

    /** A whole poem of the senior full-text book, by title. */
    public static PoemItem poem(Activity host, String title) {
        for (Object o : PoemSelector.loadEntries((app.baseactivity.BaseActivity) host, "gs_qw_01")) {
            if (((PoemItem) o).title.equals(title)) return (PoemItem) o;
        }
        throw new AssertionError("no poem " + title);
    }
}
