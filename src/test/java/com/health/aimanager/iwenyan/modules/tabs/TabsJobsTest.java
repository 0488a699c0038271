/*
 * Robolectric tests drive the app's screens as a user would: consent, onboarding and the guide
 * into the tab host, then the home library, the book action routes, the daily review reminder and
 * the settings day count. Each test checks the Intents a screen starts, the preferences it saves
 * and the database rows it changes. Static flags on GuideState and VocabularyPickerView outlive a
 * test in the same JVM, so freshState sets them each time. Work done off the main thread is
 * awaited with waitFor polling rather than a single idle.
 */
package com.health.aimanager.iwenyan.modules.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.feedback.ActionClickListener;
import app.feedback.VocabularyPickerView;
import app.feedback.WordActionTask;
import app.studystats.DayStats;
import norderex.BookItem;
import norderex.StudyStage;
import app.feedback.WordMenuClickListener;
import app.poem.icon.LevelSelector;
import app.poem.ui.PoemIntroFragment;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.settings.ui.SettingsFragment;
import guide.GuideState;

import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicalendar.FenronorCalendarActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatsActivity;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.StudyPlanDayActivity;
import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;
import com.health.aimanager.iwenyan.modules.myuser.mysplash.MySplashActivity;
import com.health.aimanager.iwenyan.modules.myuser.newbieguide.NewbieGuideActivity;
import com.health.aimanager.iwenyan.modules.myuser.onboarding.OnboardingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sync.SyncManager;

import static com.health.aimanager.iwenyan.modules.ienglish.support.PlanTestSupport.*;

/** From consent to the main tabs, the home library, today's review and the settings page. */
@RunWith(RobolectricTestRunner.class)
public class TabsJobsTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() throws Exception {
        // The fields below are assigned after reset(), so they hold these values whatever reset()
        // leaves.
        reset();
        GuideState.guideShownForSession = false;
        VocabularyPickerView.pendingTab = null;
        VocabularyPickerView.bigDataReported = true; // the new-user report is not part of these jobs
    }

    /** Taps a view as a user would: on the nearest view that handles taps. */
    static void tap(View view) {
        // A missing view fails here as an assertion. The loop then climbs parents until one has a
        // click listener, so a test can pass the TextView it found by its text even when the
        // listener sits on the enclosing row.
        assertNotNull(view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static Fragment page(TabsActivity tabs, Class<?> type) {
        // Gives the first fragment of that type in the manager's list, so page(tabs,
        // Fragment.class) matches any fragment; the tests use it to reach the home page.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    static TabsActivity tabs(int initialPage) {
        // The "initialPage" extra picks the tab that opens first: 0 gives the home view and 2 the
        // settings page, as the tests below show.
        return start(TabsActivity.class, new Intent(RuntimeEnvironment.getApplication(), TabsActivity.class).putExtra("initialPage", initialPage));
    }

    @Test
    public void consent_onboarding_guide_tabs() {
        MySplashActivity splash = start(MySplashActivity.class, new Intent(ctx, MySplashActivity.class));
        ShadowDialog.getLatestDialog().findViewById(2131231236).performClick(); // 同意并继续
        // Onboarding is started from the Intent the splash screen launched after consent, and it
        // finishes itself once it has passed on to the guide.
        OnboardingActivity onboarding = start(OnboardingActivity.class, next(splash, OnboardingActivity.class));
        assertTrue(onboarding.isFinishing());
        // The guide Intent is kept so the same guide can be opened a second time below, for the
        // skip path.
        Intent guideIntent = next(onboarding, NewbieGuideActivity.class);

        NewbieGuideActivity guide = start(NewbieGuideActivity.class, guideIntent);
        assertEquals(3, ((ViewGroup) guide.findViewById(R.id.guideSteps)).getChildCount());
        guide.findViewById(R.id.guideCtaBtn).performClick();
        next(guide, TabsActivity.class);
        assertTrue(GuideState.guideShownForSession);
        assertEquals(Integer.valueOf(1), VocabularyPickerView.pendingTab);

        // On the second pass, skipping also reaches the tabs but stores fenronorGuideDone, and
        // guideShownForSession reads false again although the first pass set it true.
        NewbieGuideActivity again = start(NewbieGuideActivity.class, guideIntent);
        again.findViewById(R.id.guideSkipBtn).performClick();
        next(again, TabsActivity.class);
        assertTrue(AppUiHelper.getPreferences().getBoolean("fenronorGuideDone", false));
        assertFalse(GuideState.guideShownForSession);
    }

    @Test
    public void tabs_eachTabOpensItsPage_lastTabAndInitialPage() {
        TabsActivity tabs = tabs(0);
        LinearLayout bar = tabs.findViewById(2131231624);
        assertEquals(3, bar.getChildCount());
        String[] titles = {"首页", "古诗词", "我的"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) bar.getChildAt(i).findViewById(2131231623)).getText().toString());
        }
        assertTrue(page(tabs, Fragment.class).getView() instanceof VocabularyPickerView);

        // Tab 1 both moves the pager and is saved as tabs_last_index for the next start.
        bar.getChildAt(1).performClick();
        idle();
        assertEquals(1, tabs.viewPager.getCurrentItem());
        assertNotNull(page(tabs, PoemIntroFragment.class));
        assertEquals(1, AppUiHelper.getInt2("tabs_last_index", 0));

        bar.getChildAt(2).performClick();
        idle();
        assertEquals(2, tabs.currentTab);
        assertNotNull(page(tabs, SettingsFragment.class));
        assertEquals(1, AppUiHelper.getInt2("tabs_last_index", 0)); // "我的" is not remembered

        // Started without an initialPage extra, the tabs open on the saved index, 1 here; an
        // initialPage in a later onNewIntent still switches pages.
        TabsActivity reopened = start(TabsActivity.class, new Intent(ctx, TabsActivity.class));
        assertEquals(1, reopened.viewPager.getCurrentItem());
        reopened.onNewIntent(new Intent().putExtra("initialPage", 2));
        assertEquals(2, reopened.viewPager.getCurrentItem());
    }

    /** Adds a book to 在学 the way the daily-count dialog does: the plan settings, started at once. */
    static void addPlan(String code, String name, String user) throws InterruptedException {
        Intent select = new Intent(RuntimeEnvironment.getApplication(), ChangeBookSelectActivity.class)
                .putExtra("keystitleto", name).putExtra("keysbookUserto", user).putExtra("keybookcodeto", code)
                .putExtra("keycountto", "17").putExtra("fenronorFlag", true).putExtra("autoStart", true).putExtra("autoStartDaily", 5);
        ChangeBookSelectActivity settings = start(ChangeBookSelectActivity.class, select);
        // The plan is only known to exist once the settings screen starts its next activity; that
        // Intent is then taken off the started list unchecked.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void homeLibrary_listsShippedBooks_addsOneAndManagesIt_andRating() throws Exception {
        VocabularyPickerView home = (VocabularyPickerView) page(tabs(0), Fragment.class).getView();
        // Rating banner: a yes opens the app's store page.
        tap(text(home, "去鼓励一下 ›"));
        // Confirming the rating dialog makes the home view's activity start the store Intent and
        // sets rating_went_to_rate.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(home.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + ctx.getPackageName(), store.getDataString());
        assertTrue(AppUiHelper.getPreferences().getBoolean("rating_went_to_rate", false));
        tap(text(home, "×"));
        assertTrue(AppUiHelper.getPreferences().getBoolean("rate_banner_closed", false));
        // Closing with × hides the banner and remembers that in rate_banner_closed.
        assertNull(text(home, "去鼓励一下 ›"));

        tap(home.libraryTab);
        // The library loads asynchronously and first shows only the 高考 segment. The 初中 book
        // appears only after juniorView is tapped, which also saves "初中" as lib_seg.
        waitFor(() -> text(home, "高考文言实词") != null);
        assertNull(text(home, "初中文言实词"));
        tap(((LevelSelector) find(home, v -> v instanceof LevelSelector)).juniorView);
        assertEquals("初中", AppUiHelper.getString2("lib_seg", ""));
        waitFor(() -> text(home, "初中文言实词") != null);

        // A new user opens a book: the daily-count dialog, then the plan settings with that count.
        RecyclerView list = (RecyclerView) find(home, v -> v instanceof RecyclerView);
        // RecyclerView creates row views only during layout, so the list is laid out before a row
        // is searched for by its text.
        layout(list);
        tap(text(list, "初中文言实词"));
        Dialog counts = ShadowDialog.getLatestDialog();
        // The option whose label ends in " · 5" is chosen; that 5 comes back below as
        // autoStartDaily, together with the book code gw_cz_01.
        tap(find(counts.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith(" · 5")));
        Intent select = next(home.activity, ChangeBookSelectActivity.class);
        assertEquals("gw_cz_01", select.getStringExtra("keybookcodeto"));
        assertTrue(select.getBooleanExtra("autoStart", false));
        assertEquals(5, select.getIntExtra("autoStartDaily", 0));

        ChangeBookSelectActivity settings = start(ChangeBookSelectActivity.class, select);
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null); // the plan is made, the plan list opens
        shadowOf(settings).getNextStartedActivity();
        assertEquals(1, AppHelper.loadAllPlanSummaries().size());

        // The learning tab: the book is there, the library only says so, and the card opens it.
        VocabularyPickerView learning = (VocabularyPickerView) page(tabs(0), Fragment.class).getView();
        // A freshly started tabs screen lists the new plan's book in its learning view once
        // loading ends.
        waitFor(() -> text(learning, "初中文言实词") != null);
        tap(learning.libraryTab);
        RecyclerView library = (RecyclerView) find(learning, v -> v instanceof RecyclerView);
        layout(library);
        tap(text(library, "初中文言实词"));
        // For a book already in 在学, the library row only shows a toast and starts nothing.
        assertEquals("已加入在学", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(learning.activity).getNextStartedActivity());
        tap(learning.learningTab);
        tap(find(learning, v -> shadowOf(v).getOnClickListener() instanceof ActionClickListener));
        next(learning.activity, FenronorCardListActivity.class);

        // 重新学习 sets the words back to unlearned; 删除词库 removes the plan, its rows and prefs.
        db(() -> {
            // One word is marked as studying so that 重新学习 has something to undo; otherwise the
            // wait below could pass before anything happened.
            WordListDetail w = database().getWordListDetailDao().getWordsByBookCode("gw_cz_01").get(0);
            w.wordStudying = "1";
            database().getWordListDetailDao().update(w);
            return null;
        });
        // The book's menu is the view whose WordMenuClickListener has mode 1; the same search
        // finds it again for the delete step.
        tap(find(learning, v -> shadowOf(v).getOnClickListener() instanceof WordMenuClickListener
                && ((WordMenuClickListener) shadowOf(v).getOnClickListener()).mode == 1));
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新学习"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> db(() -> database().getWordListDetailDao().getWordsByBookCode("gw_cz_01")).stream()
                .allMatch(w -> "0".equals(w.wordStudying)));
        tap(find(learning, v -> shadowOf(v).getOnClickListener() instanceof WordMenuClickListener
                && ((WordMenuClickListener) shadowOf(v).getOnClickListener()).mode == 1));
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除词库"));
        press(DialogInterface.BUTTON_POSITIVE);
        // Deletion counts as done only when the plan summary, the book's word rows and its
        // startDate preference are all gone.
        waitFor(() -> AppHelper.loadAllPlanSummaries().isEmpty()
                && db(() -> database().getWordListDetailDao().getWordsByBookCode("gw_cz_01")).isEmpty());
        assertNull(AppUiHelper.getString2("plan_gw_cz_01_startDate", null));
    }

    @Test
    public void learningBookOpensByItsKind_andMenuItemsOpenTheirScreens() {
        VocabularyPickerView home = (VocabularyPickerView) page(tabs(0), Fragment.class).getView();
        // BookItems are built by hand, so routing is checked without any plan in the database.
        BookItem words = new BookItem("gw_gk_02", "高考文言实词", "高中必修与选择性必修", 17, 5, 4, 0);
        BookItem poems = new BookItem("gs_gz_01", "高考情境默写诗词", "高中必背诗词", 15, 5, 3, 0);
        // The DayStats stage picks the screen: bookFinished opens the stats screen with the book
        // code, goReview the card list in review-only mode, and startNew the day-plan screen with
        // dailyNew 5. onClick gets null, so the routing does not use the view.
        new ActionClickListener(home, words, new DayStats(4, StudyStage.bookFinished, 4, 5, 0), 1).onClick(null);
        assertEquals("gw_gk_02", next(home.activity, FenronorStatsActivity.class).getStringExtra("bookCode"));
        new ActionClickListener(home, words, new DayStats(2, StudyStage.goReview, 4, 5, 3), 1).onClick(null);
        assertTrue(next(home.activity, FenronorCardListActivity.class).getBooleanExtra("reviewOnly", false));
        new ActionClickListener(home, poems, new DayStats(1, StudyStage.startNew, 3, 5, null), 1).onClick(null);
        assertEquals(5, next(home.activity, StudyPlanDayActivity.class).getIntExtra("dailyNew", 0));

        // WordActionTask's index picks the target: 0 calendar, 1 stats, 2 word table, 3 plan
        // settings. Only index 3 passes the code as keybookcodeto instead of bookCode.
        Class<?>[] screens = {FenronorCalendarActivity.class, FenronorStatsActivity.class, WordListTableActivity.class, ChangeBookSelectActivity.class};
        for (int i = 0; i < screens.length; i++) {
            new WordActionTask(home, words, i).run();
            assertEquals("gw_gk_02", next(home.activity, screens[i]).getStringExtra(i == 3 ? "keybookcodeto" : "bookCode"));
        }
    }

    @Test
    public void todayReview_shownOnceADayWhenWordsAreDue_andOpensTheReviewCards() throws Exception {
        addPlan("gw_gk_02", "高考文言实词", "高中必修与选择性必修");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday's date, in the format stored in wordStudyingDate.
        String date = AppUiHelper.formatDateYmd(yesterday);
        db(() -> {
            ArrayList<WordListDetail> words = database().getWordListDetailDao().getWordsByBookCode("gw_gk_02");
            for (int i = 0; i < 3; i++) { // studied yesterday: due for the first review today
                WordListDetail w = words.get(i);
                w.wordStudying = "1";
                w.wordStudyingDate = date;
                w.reviewCycleIndex = "0";
                database().getWordListDetailDao().update(w);
            }
            return null;
        });
        AppUiHelper.saveInt("myFlashFlag", 1);
        SyncManager.instance = null;
        // The latest dialog is noted before the tabs start, so the wait below ends only on a newer
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        TabsActivity tabs = tabs(0);
        waitFor(() -> { // the check is retried every 200 ms until the screen is up
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShadowDialog.getLatestDialog() != before;
        });
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The count in the text, 3, is the number of words marked above.
        assertNotNull(find(dialog, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("今日 3 个词义待复习")));
        tap(text(dialog, "去复习"));
        waitFor(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        Intent cards = next(tabs, FenronorCardListActivity.class);
        assertTrue(cards.getBooleanExtra("reviewOnly", false));
        // reviewKeys holds one entry per due word, and by now today's date is stored as
        // fenronorReviewReminderDate.
        assertEquals(3, cards.getStringArrayListExtra("reviewKeys").size());
        assertEquals(AppUiHelper.formatDateYmd(Calendar.getInstance()), AppUiHelper.getString2("fenronorReviewReminderDate", ""));

        // On a second start the same day, ten rounds of 200 ms looper time plus 50 ms real sleep
        // give the check two virtual seconds to show a dialog. The latest dialog must still be
        // this one.
        Dialog shown = ShadowDialog.getLatestDialog();
        tabs(0);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(ShadowDialog.getLatestDialog() == shown); // not twice a day
    }

    @Test
    public void settingsPage_countsTheDays() {
        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
        // A first date three days back shows as day 4, because the first day counts as day 1: 3 +
        // 1.
        AppUiHelper.saveString("rating_first_date", AppUiHelper.formatDateYmd(threeDaysAgo));
        TabsActivity tabs = tabs(2);
        View settings = page(tabs, SettingsFragment.class).getView();
        assertNotNull(text(settings, "你我相伴，已是第 4 天"));
    }
}
