/*
 * Shared fixtures for the practice tests: access to the app and its database, a study plan built
 * through the same plan manager the app uses, and helpers that wait for background work and find
 * or click views. Tests call reset around each case and studyBook to seed the user's words. They
 * then open screens and call settle after every action that hands work to AppExecutors or the main
 * looper. Database work goes through background, which blocks the test thread until a worker
 * finishes. The view helpers search depth first and return the first match.
 */
package com.health.aimanager.iwenyan.modules.practice.support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.bookselect.tasks.StudyPlanManager;
import app.exec.AppExecutors;
import app.exec.GradientColors;
import app.feedback.VocabularyPickerView;
import app.feedback.WordMenuClickListener;
import app.poem.util.AppUiHelper;
import app.studyplan2.StudyPlanLoader;

import norderex.WordStatistics;

import sync.SyncManager;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;
import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** Shipped content, a user's plan on it, and waiting for the app's background work. */
public final class PracticeData {
    /** 初中文言实词 of the shipped content database. */
    public static final String BOOK = "gw_cz_01";

    /**
     * The Robolectric application, the same instance for every call within one test.
     */
    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static WordListDetailDao dao() {
        // The DAO comes from the AppDatabase singleton, which reset closes and drops between
        // tests.
        return AppDatabase.getInstance(app()).getWordListDetailDao();
    }

    public static String today() {
        // Uses yyyy-MM-dd in Locale.US so the digits are ASCII; tests compare lastReviewDate
        // against this string.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The content database in place and a plan on the book made as the plan screen makes it
     * (its senses copied into the user's word list), with the first studied senses learnt today.
     */
    public static List<WordListDetail> studyBook(String book, int studied) {
        // Runs plan on a worker thread and blocks until it returns the rows.
        return background(() -> plan(book, studied));
    }

    static List<WordListDetail> plan(String book, int studied) {
        // The content database must be in place before importWordsFromDb reads the book from it.
        GradientColors.prepareDatabase(app());
        AppDatabase db = AppDatabase.getInstance(app());
        // The manager's controller and DAOs are assigned directly, before importing and saving are
        // called.
        StudyPlanManager plan = new StudyPlanManager();
        plan.studyController = com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager.getInstance();
        plan.wordListDetailDao = db.getWordListDetailDao();
        plan.bookPlanDao = db.getBookPlanDao();
        plan.bookPlanListDayDao = db.getBookPlanListDayDao();
        plan.bookCode = book;
        plan.bookName = "初中文言实词";
        // The daily count is fixed at 12, and studied does not depend on it, so studyBook(BOOK,
        // 18) marks more than one day's words.
        plan.dailyWordCount = 12;
        plan.importWordsFromDb(book);
        plan.savePlan();
        List<WordListDetail> rows = db.getWordListDetailDao().getWordsByBookCode(book);
        // Marks the first studied rows in DAO order as studied today, stopping at the list size;
        // for example, studied 0 marks none.
        for (int i = 0; i < studied && i < rows.size(); i++) {
            WordListDetail row = rows.get(i);
            row.wordStudying = "1";
            row.wordStudyingDate = today();
            db.getWordListDetailDao().update(row);
        }
        // Reads the rows again so the caller gets them as stored after the updates.
        return db.getWordListDetailDao().getWordsByBookCode(book);
    }

    /** Room refuses the main thread, so database work of the tests runs on a worker, as in the app. */
    public static <T> T background(Callable<T> work) {
        try {
            // A new single-thread executor on every call. get blocks, and any failure in the work
            // comes back as an AssertionError wrapping the ExecutionException.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A fresh start for each test: once the app's start-up work is done, the database singleton
     * of an earlier test is closed and the app's singletons dropped; the prefs are reopened.
     */
    public static void reset() {
        // Waits first so that no start-up task is still using the database when it is closed.
        settle();
        try {
            Field instance = AppDatabase.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            // sInstance is static, so it is read with a null target.
            AppDatabase db = (AppDatabase) instance.get(null);
            if (db != null) {
                db.close();
            }
            // Clearing the field makes the next getInstance open a new database.
            instance.set(null, null);
            // The share step's file roots are kept per process, but each test has its own folders.
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // These static instances are set to null so the next test's first use creates them anew.
        com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager.instance = null;
        SyncManager.instance = null;
        WordStatistics.statsCache.clear();
        // Reassigned so AppUiHelper reads and writes this test's iwenyan_kv prefs.
        AppUiHelper.preferences = app().getSharedPreferences("iwenyan_kv", 0);
    }

    /** Runs the background executors and the main looper until neither has work left. */
    public static void settle() {
        // workerPool is cast to ThreadPoolExecutor so its active count and queue can be read.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AppExecutors.workerPool;
        try {
            // At most 200 rounds. If work keeps arriving, the loop ends and settle returns without
            // an error.
            for (int round = 0; round < 200; round++) {
                // An empty task on the serial executor finishes only after everything queued ahead
                // of it, so this get waits out that queue, for up to 20 seconds.
                AppExecutors.serialExecutor.submit(() -> { }).get(20, TimeUnit.SECONDS);
                long deadline = System.currentTimeMillis() + 20000;
                // Polls the worker pool for up to 20 seconds in each round.
                while (busy(pool) && System.currentTimeMillis() < deadline) {
                    Thread.sleep(5);
                }
                // Idle state is read before idle() runs the pending main-thread tasks. A round
                // counts as quiet only if nothing was pending then and the pool is still empty,
                // because main-thread tasks can post more background work.
                boolean quiet = shadowOf(Looper.getMainLooper()).isIdle();
                shadowOf(Looper.getMainLooper()).idle();
                // A short pause so that work posted by those main-thread tasks reaches the pool
                // before the check.
                Thread.sleep(5);
                if (quiet && !busy(pool)) {
                    return;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static boolean busy(ThreadPoolExecutor pool) {
        // Busy while a task is running or one is waiting in the queue.
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    /** The first view under root showing exactly this text. */
    public static TextView text(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        if (found.isEmpty()) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        // collect visits a parent before its children, so index 0 is the first match in that
        // order.
        return found.get(0);
    }

    public static boolean shows(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return !found.isEmpty();
    }

    static void collect(View view, String text, List<TextView> found) {
        // Matches the whole text exactly, so a label with extra spaces or extra text does not
        // match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }

    /** The first view under root (depth first) that has a click listener. */
    public static View firstClickable(View view) {
        // The root itself counts, so a clickable row returns the row rather than a child.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * As a user does from the home page: BOOK's card on the 在学 tab (its plan, studyBook, put
     * there by the plan screen that opens once a plan is made), its "…" menu, and the menu item of
     * that text tapped. Returns the home screen, which started what the item opens.
     */
    public static TabsActivity tapBookMenu(String item) {
        // Reloads the plans for BOOK with a daily count of 12 before the home screen is built, so
        // the card exists at first layout.
        new StudyPlanLoader(12, BOOK, "初中文言实词", "").reload();
        settle();
        VocabularyPickerView.bigDataReported = true; // the new-user report is not part of these jobs
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, new Intent(app(), TabsActivity.class)).setup().get();
        settle();
        // The book's menu button is the view whose click listener is a WordMenuClickListener in
        // mode 1; listeners of that class with any other mode are passed over.
        View menu = find(tabs.findViewById(android.R.id.content), v -> shadowOf(v).getOnClickListener() instanceof WordMenuClickListener
                && ((WordMenuClickListener) shadowOf(v).getOnClickListener()).mode == 1);
        menu.performClick();
        // The menu opens as a dialog, and the item is found by exact text in the latest dialog's
        // window.
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item));
        settle();
        return tabs;
    }

    static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable parent when the view itself is not. */
    public static void click(View view) {
        View target = view;
        // Climbs while the view has no click listener and its parent is a view. At the top it
        // stops, and that view is clicked even if it has no listener.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }
}
