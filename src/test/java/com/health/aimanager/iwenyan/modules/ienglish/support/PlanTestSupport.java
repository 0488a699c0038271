/*
 * Test helpers that rebuild the app's state between tests and drive screens the way a user would,
 * all under Robolectric with a paused main looper. A test calls reset first; it waits for the
 * worker pool to drain, then drops the database and manager singletons so the next access rebuilds
 * them. Screens are started with start, and their outgoing intents are taken with next. Views are
 * located with find or text and clicked with tap or press, each of which then runs the main
 * looper. Work that lands on background threads is awaited with waitFor, which alternately
 * advances the looper clock and sleeps.
 */
package com.health.aimanager.iwenyan.modules.ienglish.support;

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
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

import app.exec.GradientColors;
import app.poem.util.AppUiHelper;
import app.studyplan2.StudyPlanLoader;
import sync.SyncManager;

/** Shared steps of the plan and card tests (and, through PoemTestSupport, the poem tests): a fresh app, waiting, starting and tapping. */
public class PlanTestSupport {
    /**
     * Every test uses this single application object, so the prefs and the database opened here
     * are shared by all helpers.
     */
    public static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** Drops the app's singletons, reopens the prefs and puts the shipped content database in place. */
    public static void reset() throws Exception {
        // App.onCreate's start-up tasks open the database on the worker pool: let them finish first
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) app.exec.AppExecutors.workerPool;
        // Polls every 5 ms until no task is running and none is queued. Closing and nulling the
        // singleton below would otherwise race with a start-up task that is still opening or using
        // the database.
        while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
            Thread.sleep(5);
        }
        // The private static sInstance is reached by reflection. It is closed and then set to
        // null, so the next getInstance call builds a new database over the freshly prepared file.
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
        // Cleared so that each manager is created anew on first use and keeps nothing from an
        // earlier test.
        com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager.instance = null;
        SyncManager.instance = null;
        StudyPlanLoader.instance = null;
        // Mode 0 is MODE_PRIVATE; the helper then reads and writes the same file the app uses.
        AppUiHelper.preferences = ctx().getSharedPreferences("iwenyan_kv", 0);
        GradientColors.prepareDatabase(ctx());
    }

    public static void idle() {
        // Runs only the tasks already due on the main looper; the looper's clock does not move, so
        // delayed posts stay pending (waitFor moves it).
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the background executors and the main looper run until cond holds; the looper's clock
     * moves on 50 ms a round, so delayed steps run too.
     */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // At most 1200 rounds: up to 60 s of looper time and about 30 s of real sleep. The sleep
        // gives worker threads time to finish between rounds.
        for (int i = 0; i < 1200 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
        }
        // Fails without a message if the condition still does not hold after the last round.
        assertTrue(cond.getAsBoolean());
    }

    /** Room refuses the main thread, so the tests read the database on a worker, as the app does. */
    public static <T> T db(Callable<T> work) {
        try {
            // Each call submits to its own single-thread executor and blocks on get until the work
            // returns.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            // Any failure, including the work's own exception wrapped in ExecutionException, is
            // turned into an assertion failure of the test.
            throw new AssertionError(e);
        }
    }

    public static AppDatabase database() {
        // After reset this builds a fresh instance, because sInstance was set to null.
        return AppDatabase.getInstance(ctx());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the window visible; idle then runs whatever
        // those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static Intent next(Activity activity, Class<?> expected) {
        // Taking the intent removes it from the queue, so successive calls check successive starts
        // in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static View find(View view, Predicate<View> test) {
        // Depth-first and parent before children; it returns the first match, or null when no view
        // in the tree matches.
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View text(View root, String text) {
        // Compares the full text exactly, so a label that only contains the string does not match.
        // Button and EditText count as well, since they extend TextView.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Taps a view as a user would: on the nearest view that handles taps. */
    public static void tap(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Runs the work the click posted to the main looper.
        idle();
    }

    public static void layout(View view) {
        // Gives the view a real 1080 by 4000 pixel size, so that views created only during layout,
        // such as list rows, exist before a find or tap.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** The plan settings screen of a shipped book, as the home library opens it. */
    public static Intent settings(String code, String name, String count) {
        // These extra keys are the ones ChangeBookSelectActivity reads; the user-book extra is
        // empty because this is a shipped book.
        return new Intent(ctx(), ChangeBookSelectActivity.class).putExtra("keystitleto", name)
                .putExtra("keysbookUserto", "").putExtra("keybookcodeto", code).putExtra("keycountto", count)
                .putExtra("fenronorFlag", true);
    }

    /**
     * Creates the book's plan through its settings screen: picks the daily amount and starts. Returns
     * the screen the settings open next (the plan list).
     */
    public static Intent createPlan(String code, String name, String count, int daily) throws Exception {
        ChangeBookSelectActivity settings = start(ChangeBookSelectActivity.class, settings(code, name, count));
        // The option rows exist only after the load: either no latch was set, or it has counted
        // down to zero.
        waitFor(() -> settings.state.loadLatch == null || settings.state.loadLatch.getCount() == 0);
        // Matches the option whose label ends in " · " plus the amount; for daily 20 that is a
        // label ending in " · 20". The first match is clicked directly, without climbing to a
        // parent.
        find(settings.optionsLayout, v -> v instanceof TextView
                && ((TextView) v).getText().toString().endsWith(" · " + daily)).performClick();
        settings.findViewById(com.health.aimanager.iwenyan.R.id.tvReadyLook).performClick();
        // Starting the plan completes off the main thread, so the test waits until an intent is
        // queued and only then takes it.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        return shadowOf(settings).getNextStartedActivity();
    }

    /** Presses a button of the dialog shown last; its listener runs through the main looper. */
    public static void press(int which) {
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // which is one of the DialogInterface BUTTON_ constants; idle lets the listener's posted
        // work run.
        idle();
    }
}
