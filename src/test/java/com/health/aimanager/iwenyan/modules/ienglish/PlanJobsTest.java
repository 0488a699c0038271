/*
 * Exercises the study-plan flow under Robolectric, from picking a shipped book through the
 * settings screen that builds a plan to the plan list, calendar, table and single-day screens.
 * Each test starts activities with intents, drives their views or dialogs, and reads the next
 * started intent to follow navigation. The plan, word and day rows written to the database and the
 * summaries saved through AppUiHelper are the shared state the assertions inspect. The last test
 * checks the plan arithmetic, the three-plan limit, the progress reset and the review-stage rules
 * directly, without any screen.
 */
package com.health.aimanager.iwenyan.modules.ienglish;

import static com.health.aimanager.iwenyan.modules.ienglish.support.PlanTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.data.db.BookPlanListDay;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.changebook.ChangeBookActivity;
import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.BookplanLoadTask;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.BookplanUpdateTask;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciplanlist.FenronorPlanListActivity;
import com.health.aimanager.iwenyan.modules.ienglish.reviewcycle.ReviewCycleActivity;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.StudyPlanDayActivity;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;
import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;
import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.bookselect.tasks.StudyPlanManager;
import app.feedback.VocabularyPickerView;
import app.feedback.WordBookPickerView;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.studydata.BookInfo;
import app.studydata.DayEntry;
import app.studydata.WordInfo;
import app.studyplan.listener.DayClickListener;
import plan.DayPlanItem;

/** Study plans, from choosing a book to opening a day of its plan. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {
    @Before
    public void fresh() throws Exception {
        // Runs before every test, because the plan counts, saved summaries and row totals asserted
        // below assume that nothing from an earlier test is left.
        reset();
    }

    static List<WordListDetail> words(String code) {
        // Each of these query helpers runs its DAO call through db(...) and returns the call's
        // result, so tests read rows with the same access path the screens use.
        return db(() -> database().getWordListDetailDao().getWordsByBookCode(code));
    }

    static List<BookPlanListDay> planDays(String code) {
        return db(() -> database().getBookPlanListDayDao().getListDaysByBook(code));
    }

    static List<BookPlan> plans(String code) {
        return db(() -> database().getBookPlanDao().getPlansByBookCode(code));
    }

    static AlertDialog dialog() {
        // Takes the latest dialog Robolectric has seen and casts it, so it only fits screens that
        // show an AppCompat AlertDialog; the daily-count picker in the first test is a plain
        // Dialog and is read through ShadowDialog instead.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void changeBook_picksAShippedBook_andOpensItsPlanSettings() throws Exception {
        // With fenronorFlag set, the picker screen shows its list view rather than the subject
        // pager used in the settings-page test.
        ChangeBookActivity change = start(ChangeBookActivity.class,
                new Intent(ctx(), ChangeBookActivity.class).putExtra("fenronorFlag", true));
        VocabularyPickerView picker = change.listView;
        tap(picker.libraryTab);
        // The library rows load asynchronously, so the test waits for the book name before
        // searching for the RecyclerView.
        waitFor(() -> text(picker, "高考文言实词") != null);
        RecyclerView books = (RecyclerView) find(picker, v -> v instanceof RecyclerView);
        // A RecyclerView creates no row views until it is measured and laid out, so the row could
        // not be found without this step.
        layout(books);
        tap(text(books, "高考文言实词"));
        android.app.Dialog counts = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The count options end in " · N"; picking the one for 5 must carry 5 into autoStartDaily,
        // together with the chosen book's code in keybookcodeto.
        tap(find(counts.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith(" · 5")));
        Intent select = next(change, ChangeBookSelectActivity.class);
        assertEquals("gw_gk_02", select.getStringExtra("keybookcodeto"));
        assertEquals(5, select.getIntExtra("autoStartDaily", 0));
    }

    @Test
    public void settings_createsThePlanOfAShippedBook_andOpensItsPlanList() throws Exception {
        // createPlan returns the intent that the settings screen starts once the plan is built, so
        // its component and extras show where the flow goes next.
        Intent list = createPlan("gw_cz_01", "初中文言实词", "17", 5);
        assertEquals(StudyPlanListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("gw_cz_01", list.getStringExtra("bookCode"));
        assertEquals(5, list.getIntExtra("dailyNew", 0));

        BookPlan plan = plans("gw_cz_01").get(0);
        assertEquals("5", plan.planEveryCount);
        // bk1 records the plan's kind; an ordinary word book built from this flow is marked
        // "fenronor".
        assertEquals("fenronor", plan.bk1);
        // 17 senses of the book (the row without a meaning, a 教材巩固练习 one, is left out) in
        // lists of 5.
        List<WordListDetail> words = words("gw_cz_01");
        assertEquals(17, words.size());
        // At 5 per list the 17 senses split as 5, 5, 5 and 2, so List1 holds 5 and List4 holds the
        // 2 left over.
        assertEquals(5, words.stream().filter(w -> "List1".equals(w.listNumber)).count());
        assertEquals(2, words.stream().filter(w -> "List4".equals(w.listNumber)).count());
        // 4 list rows, and 4 + 15 days so the last list gets its 15th-day review.
        List<BookPlanListDay> days = planDays("gw_cz_01");
        // isListOrDay "0" marks a list row and "1" a day row; ceil(17 / 5) = 4 lists, and 4 + 15 =
        // 19 days.
        assertEquals(4, days.stream().filter(d -> "0".equals(d.isListOrDay)).count());
        assertEquals(19, days.stream().filter(d -> "1".equals(d.isListOrDay)).count());
        // The saved plan summary must carry the same daily amount as the plan row.
        assertEquals(5, AppHelper.loadPlanSummary("gw_cz_01").dailyNew);
    }

    @Test
    public void settings_customDailyCount_takesOneTo99() throws Exception {
        ChangeBookSelectActivity settings = start(ChangeBookSelectActivity.class, settings("gw_cz_01", "初中文言实词", "17"));
        // A fresh settings screen for this book starts at 12 a day before the user picks anything.
        assertEquals(12, settings.state.dailyWordCount);
        tap(text(settings.optionsLayout, "🌈 自定义"));
        AlertDialog editor = dialog();
        android.widget.EditText input = (android.widget.EditText) find(editor.getWindow().getDecorView(), v -> v instanceof android.widget.EditText);
        input.setText("0");
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 0 is outside the accepted 1 to 99 range, so the positive button leaves the editor open
        // and the count stays at 12.
        assertTrue(editor.isShowing());
        assertEquals(12, settings.state.dailyWordCount);
        input.setText("7");
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(editor.isShowing());
        assertEquals(7, settings.state.dailyWordCount);
        // The custom option's label gains the chosen value after " · ", the same suffix format the
        // preset options use.
        assertNotNull(text(settings.optionsLayout, "🌈 自定义 · 7"));
    }

    @Test
    public void settings_limitOfThreePlans_dialogLeadsToTheTabs() throws Exception {
        for (String code : new String[]{"gs_cz_01", "gs_gz_01", "gw_gk_02"}) {
            // Three saved summaries for other books fill the limit before this book's settings
            // open.
            AppUiHelper.saveString(AppHelper.planSummaryKey(code), "{\"bookCode\":\"" + code + "\",\"bookName\":\"" + code + "\"}");
        }
        ChangeBookSelectActivity settings = start(ChangeBookSelectActivity.class, settings("gw_cz_01", "初中文言实词", "17"));
        settings.findViewById(R.id.tvReadyLook).performClick();
        assertEquals("已达学习上限", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button of the limit dialog opens the tabs at page 0 and, as the next
        // assertion shows, no plan is created for the book.
        assertEquals(0, next(settings, TabsActivity.class).getIntExtra("initialPage", -1));
        assertTrue(plans("gw_cz_01").isEmpty());
    }

    @Test
    public void settings_modifyConfirmed_resetsProgressAndAppliesTheNewAmount() throws Exception {
        createPlan("gw_cz_01", "初中文言实词", "17", 5);
        // Saved completed-day keys and studying flags stand in for progress made under the old
        // amount, so the reset can be observed.
        AppUiHelper.saveString(AppHelper.planCompletedKeysKey("gw_cz_01"), "{\"1\":\"2024-01-01\"}");
        db(() -> {
            for (WordListDetail w : database().getWordListDetailDao().getWordsByBookCode("gw_cz_01")) {
                w.wordStudying = "1";
                database().getWordListDetailDao().update(w);
            }
            return null;
        });
        ChangeBookSelectActivity modify = start(ChangeBookSelectActivity.class,
                settings("gw_cz_01", "初中文言实词", "17").putExtra("titleFirstFlag", "modifystudyplan"));
        // In modify mode the screen loads the existing plan's amount of 5 instead of the default
        // 12.
        assertEquals(5, modify.state.dailyWordCount);
        find(modify.optionsLayout, v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith(" · 8")).performClick();
        modify.findViewById(R.id.tvReadyLook).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The rebuild finishes asynchronously before the next screen starts, so the test waits for
        // the started intent before reading it.
        waitFor(() -> shadowOf(modify).peekNextStartedActivity() != null);
        assertEquals(8, next(modify, StudyPlanListActivity.class).getIntExtra("dailyNew", 0));
        // Confirming a modification clears the completed-day record and sets every word back to
        // wordStudying "0".
        assertNull(AppUiHelper.getString2(AppHelper.planCompletedKeysKey("gw_cz_01"), null));
        assertTrue(words("gw_cz_01").stream().allMatch(w -> "0".equals(w.wordStudying)));
        // The plan is made again at 8 a day: the day's cards are List1's 8 senses, in 3 lists and
        // 3 + 15 days.
        assertEquals("8", plans("gw_cz_01").get(0).planEveryCount);
        assertEquals(8, words("gw_cz_01").stream().filter(w -> "List1".equals(w.listNumber)).count());
        // ceil(17 / 8) = 3 lists, and 3 + 15 = 18 days.
        assertEquals(3, planDays("gw_cz_01").stream().filter(d -> "0".equals(d.isListOrDay)).count());
        assertEquals(18, planDays("gw_cz_01").stream().filter(d -> "1".equals(d.isListOrDay)).count());
    }

    @Test
    public void settingsPage_changeBook_listsTheBooksBySubject_andAPickOpensItsPlanSettings() throws Exception {
        // Page 2 of the tabs holds the settings, where the book-change entry is found.
        TabsActivity tabs = start(TabsActivity.class, new Intent(ctx(), TabsActivity.class).putExtra("initialPage", 2));
        tap(text(tabs.getWindow().getDecorView(), "更换词库"));
        ChangeBookActivity change = start(ChangeBookActivity.class, next(tabs, ChangeBookActivity.class));
        WordBookPickerView picker = change.pagerView;
        // One pager page per subject; the pages load asynchronously, so the test waits until both
        // exist.
        waitFor(() -> picker.pager.getAdapter().getItemCount() == 2);
        TabLayout subjects = (TabLayout) find(picker, v -> v instanceof TabLayout);
        assertEquals("高中", subjects.getTabAt(0).getText().toString());
        assertEquals("初中", subjects.getTabAt(1).getText().toString());
        picker.pager.setCurrentItem(1, false);
        layout(picker);
        // Book rows show the name, three spaces and the row count.
        assertNotNull(text(picker, "初中文言虚词   12"));
        tap(text(picker, "初中文言实词   17"));
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        ChangeBookSelectActivity select = start(ChangeBookSelectActivity.class, next(change, ChangeBookSelectActivity.class));
        assertEquals("gw_cz_01", select.state.bookCode);
        assertEquals("学习计划设置", select.titleView.getText().toString());

        // A 情境默写 book gets its poem settings and, once made, its card under 在学 opens its plan.
        picker.pager.setCurrentItem(0, false);
        layout(picker);
        tap(text(picker, "高考情境默写诗词   15"));
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        ChangeBookSelectActivity poems = start(ChangeBookSelectActivity.class, next(change, ChangeBookSelectActivity.class));
        assertTrue(poems.state.isPoetryBook);
        // A poetry book's options are loaded in the background; loadLatch reaching 0 means they
        // are ready to tap.
        waitFor(() -> poems.state.loadLatch.getCount() == 0);
        tap(find(poems.optionsLayout, v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith(" · 5")));
        tap(poems.findViewById(R.id.tvReadyLook));
        waitFor(() -> shadowOf(poems).peekNextStartedActivity() != null);
        VocabularyPickerView learning = start(ChangeBookActivity.class,
                new Intent(ctx(), ChangeBookActivity.class).putExtra("fenronorFlag", true)).listView;
        waitFor(() -> text(learning, "高中必背诗词") != null);
        tap(text(learning, "高考情境默写诗词"));
        // Once a plan exists, tapping its book in the list view opens that book's day screen
        // directly instead of the settings.
        assertEquals("gs_gz_01", next(learning.activity, StudyPlanDayActivity.class).getStringExtra("bookCode"));
    }

    @Test
    public void settings_restart_rebuildsThePlanAndReturnsToTheTabs() throws Exception {
        createPlan("gw_cz_01", "初中文言实词", "17", 5);
        ChangeBookSelectActivity again = start(ChangeBookSelectActivity.class,
                settings("gw_cz_01", "初中文言实词", "17").putExtra("titleFirstFlag", "newstudyplan"));
        // In newstudyplan mode the bottom bar with the restart switch is shown.
        assertEquals(View.VISIBLE, again.bottomBar.getVisibility());
        again.toggleSwitch.setChecked(true);
        assertTrue(again.state.startLearnChecked);
        again.findViewById(R.id.tvReadyLook).performClick();
        assertEquals("重新学习", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        next(again, TabsActivity.class);
        // The restart imports every row of the book again.
        assertEquals(18, words("gw_cz_01").size());
        // The restart replaces the plan rather than adding a second one.
        assertEquals(1, plans("gw_cz_01").size());
    }

    @Test
    public void switchingBooks_keepsTheOldWords_andDeletingRemovesABook() throws Exception {
        createPlan("gs_cz_01", "初中情境默写诗词", "16", 5);
        com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager controller =
                com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager.getInstance();
        // The controller loads the current plan in the background; waiting for its bookName makes
        // sure it knows which book is being studied before a different one is opened.
        waitFor(() -> "初中情境默写诗词".equals(controller.bookName));
        // A sentence book opened without the poetry flag: a different book is being studied, so
        // the switch is confirmed first.
        ChangeBookSelectActivity other = start(ChangeBookSelectActivity.class,
                settings("gs_gz_01", "高考情境默写诗词", "15").putExtra("fenronorFlag", false));
        other.findViewById(R.id.tvReadyLook).performClick();
        assertEquals("切换词库", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(other).peekNextStartedActivity() != null);
        next(other, TabsActivity.class);
        // The book switched to becomes the selected plan, with isSelected "1".
        assertEquals("1", plans("gs_gz_01").get(0).isSelected);
        // Switching keeps the previous book's words in the database.
        assertFalse(words("gs_cz_01").isEmpty());

        db(() -> {
            // run() is called directly, so the load completes before the update task uses the
            // controller's loaded state; the assertion below shows index 0 resolves to gs_gz_01,
            // whose plan, word and day rows are all removed.
            new BookplanLoadTask(controller, 0).run();
            new BookplanUpdateTask(controller, 0, 0).run();
            return null;
        });
        assertTrue(plans("gs_gz_01").isEmpty() && words("gs_gz_01").isEmpty() && planDays("gs_gz_01").isEmpty());
    }

    @Test
    public void settings_opensTheReviewExplainerAndTheWordList() throws Exception {
        ChangeBookSelectActivity settings = start(ChangeBookSelectActivity.class, settings("gw_cz_01", "初中文言实词", "17"));
        // The info button opens the review-cycle explainer, whose content must be filled in on
        // start.
        settings.findViewById(R.id.tvRightInfo).performClick();
        ReviewCycleActivity explainer = start(ReviewCycleActivity.class, next(settings, ReviewCycleActivity.class));
        assertTrue(((LinearLayout) explainer.findViewById(R.id.review_cycle_main_content)).getChildCount() > 0);
        // The subtitle opens the word table for the same book code.
        settings.subTitleWidget.performClick();
        Intent list = next(settings, WordListTableActivity.class);
        assertEquals("gw_cz_01", list.getStringExtra("bookCode"));
    }

    @Test
    public void planList_showsTheDays_andOpensADay() throws Exception {
        createPlan("gw_cz_01", "初中文言实词", "17", 5);
        StudyPlanListActivity list = start(StudyPlanListActivity.class, planIntent(StudyPlanListActivity.class));
        // More than 19 items means the 19 plan days have been bound along with the other rows of
        // the list.
        waitFor(() -> !list.planModel.loading && list.recyclerView.getAdapter().getItemCount() > 19);
        layout(list.recyclerView);
        // The first view carrying a DayClickListener is day 1, which is why dayIndex 1 is
        // expected.
        View day = find(list.recyclerView, v -> shadowOf(v).getOnClickListener() instanceof DayClickListener);
        day.performClick();
        Intent open = next(list, StudyPlanDayActivity.class);
        assertEquals(1, open.getIntExtra("dayIndex", 0));
        assertEquals("gw_cz_01", open.getStringExtra("bookCode"));

        // The calendar view of the same plan: a day of the month grid opens that day too.
        tap(text(list.recyclerView, "📅 日历视图"));
        assertTrue(list.planModel.ready);
        // After switching to the calendar view the adapter holds 4 items, and a month cell with a
        // CardClickListener opens the day screen for the same book.
        waitFor(() -> list.adapter.getItemCount() == 4);
        layout(list.recyclerView);
        View cell = find(list.recyclerView, v -> shadowOf(v).getOnClickListener() instanceof listener.CardClickListener);
        cell.performClick();
        assertEquals("gw_cz_01", next(list, StudyPlanDayActivity.class).getStringExtra("bookCode"));
    }

    static Intent planIntent(Class<?> type) {
        // The extras match the plan createPlan builds for gw_cz_01 at 5 a day, with an empty
        // bookUser.
        return new Intent(ctx(), type).putExtra("bookCode", "gw_cz_01").putExtra("bookName", "初中文言实词")
                .putExtra("bookUser", "").putExtra("dailyNew", 5);
    }

    @Test
    public void planDay_listsTodaysWords_switchesTabs_andStartsLearning() throws Exception {
        createPlan("gw_cz_01", "初中文言实词", "17", 5);
        StudyPlanDayActivity day = start(StudyPlanDayActivity.class, planIntent(StudyPlanDayActivity.class).putExtra("dayIndex", 1));
        // Day 1's new words are List1's 5 senses; plan, owner and loading flags must all settle
        // before the tabs are used.
        waitFor(() -> day.planState.ready && day.planState.owner.plan != null && !day.planState.owner.loading
                && day.newWordView.items.size() == 5);
        day.tabReviewBtn.performClick();
        idle();
        assertEquals(View.VISIBLE, day.reviewView.getVisibility());
        // Day 1 has no earlier day to review, so the review tab is empty.
        assertTrue(day.reviewView.items.isEmpty());
        day.actionBtn.performClick();
        Intent cards = next(day, FenronorCardListActivity.class);
        // Starting the day opens the card list for the day's list and day labels.
        assertEquals("List1", cards.getStringExtra("listNumber"));
        assertEquals("Day1", cards.getStringExtra("dayNumber"));

        // Once the day's words are learned while the screen is open, it celebrates the day once.
        db(() -> {
            for (WordListDetail w : database().getWordListDetailDao().getWordsByBookCode("gw_cz_01")) {
                if ("List1".equals(w.listNumber)) {
                    w.wordStudying = "1";
                    database().getWordListDetailDao().update(w);
                }
            }
            return null;
        });
        // Reloading makes the open screen see that all of List1 is now learned, which triggers the
        // celebration.
        day.planState.owner.reload();
        waitFor(() -> day.confettiOverlay.getVisibility() == View.VISIBLE);
        assertEquals("Day 1 通关！", day.confettiOverlay.titleText.getText().toString());
        // The celebrated day is saved under the book's key so the same day is celebrated only
        // once.
        assertTrue(AppUiHelper.getString2(AppHelper.planCelebratedDaysKey("gw_cz_01"), "").contains("1"));
    }

    @Test
    public void planTable_showsTheDays_andACellOpensThatDaysCards() throws Exception {
        createPlan("gw_cz_01", "初中文言实词", "17", 5);
        FenronorPlanListActivity table = start(FenronorPlanListActivity.class, planIntent(FenronorPlanListActivity.class));
        waitFor(() -> table.planPresenter.loaded && table.loadingBar.getVisibility() == View.GONE);
        // The table holds one entry per plan day, 19 at 5 a day, and the first day is the current
        // one.
        assertEquals(19, table.planPresenter.plans.size());
        assertEquals("current", ((DayPlanItem) table.planPresenter.plans.get(0)).status);
        View cell = find(table.dayGridLayout, v -> shadowOf(v).getOnClickListener() != null);
        cell.performClick();
        Intent cards = next(table, FenronorCardListActivity.class);
        // Tapping the first clickable cell opens the card list for Day1.
        assertEquals("Day1", cards.getStringExtra("dayNumber"));
    }

    @Test
    public void planRules_daysFromCountAndAmount_limitOfThree_resetAndReviewStages() throws Exception {
        StudyPlanManager state = new StudyPlanManager();
        state.totalWords = 17;
        state.setDailyWordCount(5);
        // setDailyWordCount recomputes both counts from totalWords: ceil(17 / 5) = 4 lists and 4 +
        // 15 = 19 days.
        assertEquals(4, state.listCount);
        assertEquals(19, state.dayCount);
        // ceilDivide rounds up, so 10 / 5 gives 2 but 11 / 5 gives 3.
        assertEquals(2, StudyPlanManager.ceilDivide(10, 5));
        assertEquals(3, StudyPlanManager.ceilDivide(11, 5));
        // pageCount gives the same 19 days as dayCount for 17 words at 5 a day.
        assertEquals(19, AppHelper.pageCount(17, 5));

        state.isPoetryBook = true;
        state.bookCode = "gw_cz_01";
        for (String code : new String[]{"a", "b"}) AppUiHelper.saveString(AppHelper.planSummaryKey(code), "{\"bookCode\":\"" + code + "\"}");
        // Two saved summaries leave room for a third plan.
        assertTrue(state.canAddPlan());
        AppUiHelper.saveString(AppHelper.planSummaryKey("c"), "{\"bookCode\":\"c\"}");
        // A third summary for another book reaches the limit.
        assertFalse(state.canAddPlan());
        AppUiHelper.saveString(AppHelper.planSummaryKey("gw_cz_01"), "{\"bookCode\":\"gw_cz_01\"}");
        // Once the book's own code is among the summaries, adding is allowed again, since it
        // counts as changing an existing plan rather than adding one.
        assertTrue(state.canAddPlan());

        AppUiHelper.saveString(AppHelper.planStreakKey("gw_cz_01"), "{\"current\":3}");
        db(() -> {
            // resetPlanProgress works inside db(...) and, as the next assertion shows, brings the
            // saved streak's current value from 3 back to 0.
            AppHelper.resetPlanProgress("gw_cz_01");
            return null;
        });
        assertEquals(0, AppHelper.loadPlanProgress("gw_cz_01").get("current"));

        // Day 8 reviews the words of days 7, 6, 4 and 1 (1, 2, 4 and 7 days back).
        List<WordInfo> book = new ArrayList<>();
        // 40 words whose keys take the form "w<i>::m<i>", the same form used in the learned set
        // below.
        for (int i = 0; i < 40; i++) book.add(new WordInfo(i, i + 1, "w" + i, "m" + i, "", "", "", "", "", "w" + i + "::m" + i));
        BookInfo info = new BookInfo("b", "", "", new java.util.Date(), 5, 40, 23);
        // At 5 a day, day 8's new words are w35 to w39, so the one learned key, w35::m35, gives a
        // done count of 1.
        DayEntry day8 = AppHelper.buildPlanPage(8, info, book, new HashSet<>(Collections.singleton("w35::m35")), new HashSet<>());
        assertEquals(5, day8.words.size());
        assertEquals(new HashSet<>(java.util.Arrays.asList(1, 2, 4, 7)), day8.reviewGroups.keySet());
        // Four review groups of 5 words each give 20 review words.
        assertEquals(20, day8.reviewCount());
        assertEquals(1, day8.done);
    }
}
