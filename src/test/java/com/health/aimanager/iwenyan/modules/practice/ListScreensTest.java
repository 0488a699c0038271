/*
 * Robolectric tests of the word-list screens: the quick-lookup table, the status lists with swipe
 * marks and undo, the familiar list reached from the book menu, and the statistics leading to
 * flash cards. Book data comes from PracticeData.studyBook, and each test drives the screens much
 * as a user would, checking both the views and the stored rows. Screens reached through routing or
 * another screen are started by start(), which first checks that the intent names the expected
 * activity.
 */
package com.health.aimanager.iwenyan.modules.practice;

import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.BOOK;
import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.app;
import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.background;
import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.click;
import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.dao;
import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.settle;
import static com.health.aimanager.iwenyan.modules.practice.support.PracticeData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.exec.GradientColors;
import app.jaldevio.SwipeMarkCallback;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatWordsActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatsActivity;
import com.health.aimanager.iwenyan.modules.practice.support.PracticeData;
import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;
import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;

import java.util.List;

import norderex.FenronorStatGroup;
import norderex.WordStatistics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The quick-lookup list, the status lists and the statistics (the PDF export:
 * PdfExportTest); the status lists from the book menu, marks apart from ratings.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Running reset after each test as well leaves the next test class with no data from this one.
     */
    @Before
    @After
    public void fresh() {
        PracticeData.reset();
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Catches a route or button that leads to the wrong screen, before an activity is built
        // from its intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume. settle lets its background
        // loading finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    static View root(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void wordListTable_showsTheBooksWordsAndSearchesOne() {
        // The lookup screen reads the shipped content database, which has to be in place before
        // the route is opened.
        GradientColors.prepareDatabase(app());
        Bundle extras = new Bundle();
        extras.putString("bookCode", BOOK);
        extras.putString("bookName", "初中文言实词");
        AppUiHelper.routeTo(app(), "/word-list-table", extras);
        WordListTableActivity activity = start(shadowOf(app()).getNextStartedActivity(), WordListTableActivity.class);
        assertEquals("实词速查", activity.titleView.getText().toString());
        // The book has 15 entries, and the screen shows one chip per entry.
        assertEquals(15, activity.viewModel.items.size());
        assertEquals(15, activity.chipLayout.getChildCount());

        // Tapping a chip shows its single result with the tab bar. The second tab then takes the
        // selection from the first.
        click(text(activity.chipLayout, "绝"));
        assertEquals(View.VISIBLE, activity.resultList.getVisibility());
        assertEquals(1, activity.resultAdapter.items.size());
        assertEquals(View.VISIBLE, activity.tabBar.getVisibility());
        click(activity.secondTab);
        assertFalse(activity.firstTabSelected);

        // Setting the text alone starts the search, and an unmatched query shows a message naming
        // it.
        activity.searchInput.setText("无此字");
        assertEquals("未找到「无此字」相关实词", activity.messageView.getText().toString());
    }

    /** Swipes the list's row at position as a user does (right: 生词, left: 熟词). */
    static void swipe(JaldeVioActivity activity, int position, int direction) {
        // The list has to be measured and laid out, or findViewHolderForAdapterPosition finds no
        // bound row to swipe.
        activity.wordList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.wordList.layout(0, 0, 1080, 1920);
        // The callback is built directly and called as ItemTouchHelper would call it after a
        // finished swipe, with no touch gesture simulated. The paints and the rectangle only serve
        // its drawing.
        SwipeMarkCallback swipe = new SwipeMarkCallback(activity, new Paint(), new RectF(), null, null, new Paint());
        swipe.onSwiped(activity.wordList.findViewHolderForAdapterPosition(position), direction);
        settle();
    }

    @Test
    public void statusList_swipeMarksTheWordAndUndoPutsItBack() {
        // Twelve entries are studied, and the studied list then holds 18 rows.
        PracticeData.studyBook(BOOK, 12);
        Intent intent = new Intent(app(), JaldeVioActivity.class).putExtra("bookCode", BOOK).putExtra("listType", "studied");
        JaldeVioActivity activity = start(intent, JaldeVioActivity.class);
        assertEquals(18, activity.presenter.filteredWords.size());
        WordListDetail first = (WordListDetail) activity.presenter.filteredWords.get(0);

        swipe(activity, 0, ItemTouchHelper.RIGHT);
        // A right swipe stores MARK_NEW as the row's wordStatus, and the marked row is the first
        // one on the list.
        assertEquals(JaldeVioActivity.MARK_NEW, background(() -> dao().getWordsByFlag(BOOK, JaldeVioActivity.MARK_NEW)).get(0).wordStatus);
        assertEquals(first.word, background(() -> dao().getWordsByFlag(BOOK, JaldeVioActivity.MARK_NEW)).get(0).word);

        // Tapping undo clears the mark from the database, and the presenter is ready again
        // afterwards.
        click(text(root(activity), "撤销"));
        settle();
        assertTrue(background(() -> dao().getWordsByFlag(BOOK, JaldeVioActivity.MARK_NEW)).isEmpty());
        assertTrue(activity.presenter.ready);
    }

    /** A sense rated 模糊 on its card is not a 熟词, and a word marked 熟词 is not 模糊. */
    @Test
    public void familiarBook_fromTheBookMenu_listsTheMarkedWordAndNoVagueRating() {
        List<WordListDetail> rows = PracticeData.studyBook(BOOK, 12);
        rows.get(4).wordStatus = "2"; // 交通 rated 模糊
        rows.get(4).wordStatusDate = PracticeData.today();
        // The rating is written through the DAO before the studied list opens, so the list starts
        // with it in place.
        background(() -> {
            dao().update(rows.get(4));
            return null;
        });
        JaldeVioActivity studied = start(new Intent(app(), JaldeVioActivity.class).putExtra("bookCode", BOOK).putExtra("listType", "studied"), JaldeVioActivity.class);
        swipe(studied, 0, ItemTouchHelper.LEFT); // 鲜, both senses, marked 熟词

        TabsActivity home = PracticeData.tapBookMenu("生词本 / 熟词本");
        // Item 3 of the book menu's dialog opens the familiar list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BOOK, intent.getStringExtra("bookCode"));
        assertEquals("familiar", intent.getStringExtra("listType"));
        JaldeVioActivity familiar = start(intent, JaldeVioActivity.class);
        assertEquals("熟词本", familiar.toolbar.titleView.getText().toString());
        // Both rows are 鲜's two senses. The sense rated 模糊 is absent, yet it still counts as
        // vague, so marks and ratings are kept apart.
        assertEquals(2, familiar.presenter.filteredWords.size());
        for (Object row : familiar.presenter.filteredWords) {
            assertEquals("鲜", ((WordListDetail) row).word);
        }
        assertEquals(1, background(() -> WordStatistics.computeStats(BOOK)).vague);
    }

    @Test
    public void statistics_countByStatusAndOpenAGroupForFlashCards() {
        List<WordListDetail> rows = PracticeData.studyBook(BOOK, 12);
        // A status of -2 dated today is what the statistics count as mastered.
        rows.get(0).wordStatus = "-2";
        rows.get(0).wordStatusDate = PracticeData.today();
        background(() -> {
            dao().update(rows.get(0));
            return null;
        });
        Bundle extras = new Bundle();
        extras.putString("bookCode", BOOK);
        extras.putString("bookName", "初中文言实词");
        AppUiHelper.routeTo(app(), "/fenronor-stats", extras);
        FenronorStatsActivity stats = start(shadowOf(app()).getNextStartedActivity(), FenronorStatsActivity.class);
        // Of the book's 18 senses, 12 are studied and 6 pending. The one marked row also counts as
        // mastered.
        assertEquals(12, stats.progress.count(FenronorStatGroup.studied));
        assertEquals(6, stats.progress.count(FenronorStatGroup.pending));
        assertEquals(1, stats.progress.count(FenronorStatGroup.mastered));

        // Tapping a group's label opens its word list for that group.
        click(text(root(stats), FenronorStatGroup.studied.getLabel()));
        FenronorStatWordsActivity words = start(shadowOf(stats).getNextStartedActivity(), FenronorStatWordsActivity.class);
        assertEquals(FenronorStatGroup.studied, words.category);
        assertEquals(12, words.words.size());
        assertEquals("▶ 闪卡学习这 12 个词义", words.practiceButton.getText().toString());

        // Practising the group opens the card list limited to review, with one key per word in the
        // group.
        click(words.practiceButton);
        Intent cards = shadowOf(words).getNextStartedActivity();
        assertEquals(FenronorCardListActivity.class.getName(), cards.getComponent().getClassName());
        assertTrue(cards.getBooleanExtra("reviewOnly", false));
        assertEquals(12, cards.getStringArrayListExtra("reviewKeys").size());
    }
}
