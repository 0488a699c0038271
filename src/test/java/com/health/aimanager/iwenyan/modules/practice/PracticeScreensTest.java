/*
 * Opens each practice screen the way the app does, through AppUiHelper.routeTo or the book menu,
 * on a plan made from the shipped book, then drives it by clicking views found by their text.
 * After any click that starts database or background work, settle waits until the worker pools and
 * main looper are idle, so the asserts see finished state. Results are read in three places: the
 * screen's own state object, the user's word rows read back through the DAO on a worker, and the
 * progress JSON saved under the quiz's prefs key.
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
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import app.elrotro.ComparisonQuiz;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciblankfilling.FenronorCybeRelActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomparison.FenronorComparisonActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicifillblank.ZalreZaBlankActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicimanualselect.FenronorManualSelectActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciworddetail.FenronorWordDetailActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciwrongbook.FenronorWrongBookActivity;
import com.health.aimanager.iwenyan.modules.practice.support.PracticeData;

import cyberel.CybeRelSession;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The practice screens the completion screen links, on the shipped 初中文言实词 book. */
@RunWith(RobolectricTestRunner.class)
public class PracticeScreensTest {

    /**
     * Runs around every test, so each screen gets its own database instance, singletons and prefs.
     */
    @Before
    @After
    public void fresh() {
        PracticeData.reset();
    }

    /** Opens the screen of the route as the completion screen does, and lets it load. */
    static <T extends Activity> T open(Class<T> type, String route, Bundle extras) {
        // routeTo only starts an activity. The started intent is taken from the shadow application
        // and built by hand, because Robolectric records started activities without launching
        // them.
        AppUiHelper.routeTo(app(), route, extras);
        Intent intent = shadowOf(PracticeData.app()).getNextStartedActivity();
        // Fails early when the route opens a different screen than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume. settle then lets the screen's background load
        // finish before the test reads its state.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Every screen here reads the book from the bookCode extra.
     */
    static Bundle book() {
        Bundle extras = new Bundle();
        extras.putString("bookCode", BOOK);
        return extras;
    }

    static View root(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Reads a stored row back after a screen has written it. The DAO call runs on a worker, and a
     * missing id fails the test with that id as the message.
     */
    static WordListDetail row(String bookCodeWordId) {
        for (WordListDetail row : background(() -> dao().getWordsByBookCode(BOOK))) {
            if (bookCodeWordId.equals(row.bookCodeWordId)) {
                return row;
            }
        }
        throw new AssertionError(bookCodeWordId);
    }

    @Test
    public void choiceQuiz_recordsTheAnswerOnTheWordAndKeepsProgress() throws Exception {
        // Twelve senses are marked studied today, and the choice quiz loads exactly those, as the
        // size check shows.
        PracticeData.studyBook(BOOK, 12);
        FenronorCybeRelActivity activity = open(FenronorCybeRelActivity.class, "/fenronor-blank-filling", book());
        CybeRelSession session = activity.mSession;
        assertEquals(12, session.words.size());
        assertEquals(4, session.options.size());
        WordListDetail asked = session.words.get(0);

        // Picks the correct option by its text, so the answer is right whatever order the options
        // came in.
        click(text(root(activity), session.options.get(session.correctIndex)));
        click(text(root(activity), "提交答案"));
        settle();
        assertTrue(session.hasAnswered);
        assertEquals(1, session.correctCount);
        // A correct answer writes known into the asked row's lastAnswerResult and saves answered
        // as 1 under the full-list _ALL key.
        assertEquals("known", row(asked.bookCodeWordId).lastAnswerResult);
        JSONObject saved = new JSONObject(AppUiHelper.getString2("bfq_progress_" + BOOK + "_ALL", null));
        assertEquals(1, saved.getInt("answered"));

        // Moving to the next question and back leaves question 0 still marked answered.
        click(text(root(activity), "下一题"));
        assertEquals(1, session.index);
        click(text(root(activity), "上一题"));
        assertEquals(0, session.index);
        assertTrue(session.hasAnswered);
    }

    /** Lays the list out on a phone-sized screen, so it has its rows. */
    static void layout(View list) {
        // A list view has no child rows until it is measured and laid out, so getChildAt(0) below
        // depends on this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void fillBlank_tapRevealsOneAndShowAllRevealsEvery() {
        // Counts the rows the fill-blank screen should list: those being studied that have a
        // nonempty meaning.
        int withMeaning = 0;
        for (WordListDetail row : PracticeData.studyBook(BOOK, 12)) {
            if ("1".equals(row.wordStudying) && row.meaning != null && !row.meaning.isEmpty()) {
                withMeaning++;
            }
        }
        ZalreZaBlankActivity activity = open(ZalreZaBlankActivity.class, "/fenronor-fill-blank", book());
        // presenter.codec holds the listed rows, and its size must match the count above.
        assertEquals(withMeaning, ((List) activity.presenter.codec).size());
        layout(activity.listView);

        // Tapping the first clickable view of row 0 reveals only that row.
        PracticeData.firstClickable(activity.listView.getChildAt(0)).performClick();
        assertTrue(activity.presenter.containsStream(0));
        assertFalse(activity.presenter.containsStream(1));

        // 全部显示 sets canceled and reveals every row; afterwards some view under the root shows 隐藏.
        click(text(root(activity), "全部显示"));
        assertTrue(activity.presenter.canceled);
        assertTrue(activity.presenter.containsStream(1));
        assertTrue(PracticeData.shows(root(activity), "隐藏"));
    }

    @Test
    public void comparison_answerUpdatesTheWordRowAndProgress() throws Exception {
        // Eighteen studied senses give the comparison quiz words with several meanings to ask
        // about.
        PracticeData.studyBook(BOOK, 18);
        FenronorComparisonActivity activity = open(FenronorComparisonActivity.class, "/fenronor-comparison", book());
        ComparisonQuiz quiz = activity.state;
        assertTrue(quiz.ready);
        assertTrue(quiz.total > 0);
        WordListDetail first = quiz.currentFirst;

        // When questionType is 2 the answer is an option picked by correctAnswerIndex; any other
        // type is answered with 相同 or 不同 according to isSameWord.
        if (quiz.questionType == 2) {
            click(text(root(activity), quiz.currentOptions.get(quiz.correctAnswerIndex)));
        } else {
            click(text(root(activity), quiz.isSameWord ? "相同" : "不同"));
        }
        settle();
        assertTrue(quiz.answered);
        assertEquals(1, quiz.correct);
        // Answering stamps today's date on the first word's lastReviewDate and saves progress
        // under the cmp _ALL key.
        assertEquals(PracticeData.today(), row(first.bookCodeWordId).lastReviewDate);
        JSONObject saved = new JSONObject(AppUiHelper.getString2("cmp_progress_" + BOOK + "_ALL", null));
        assertEquals(1, saved.getInt("answered"));
    }

    @Test
    public void wrongBook_countsFrequentOnes_searches_andReviewsInTheQuiz() {
        // Two rows get wrong counts of 3 and 1, so the count view shows 2 wrong words, while the
        // stats view counts only 1 of them.
        List<WordListDetail> rows = PracticeData.studyBook(BOOK, 18);
        rows.get(0).wordMarkCount = "3";
        rows.get(2).wordMarkCount = "1";
        // The DAO updates run on a worker; returning null satisfies Callable.
        background(() -> {
            dao().update(rows.get(0));
            dao().update(rows.get(2));
            return null;
        });
        FenronorWrongBookActivity activity = open(FenronorWrongBookActivity.class, "/fenronor-wrong-book", book());
        assertEquals("2", activity.countView.getText().toString());
        assertEquals("1", activity.statsView.getText().toString());

        // Search filters as the text changes, and the first row's word leaves exactly one match.
        activity.searchInput.setText(rows.get(0).word);
        assertEquals(1, activity.presenter.filteredItems.size());
        activity.searchInput.setText("");

        // The action button is pressed with a down and an up touch event. The intent it starts
        // must be the choice quiz with wrongOnly set.
        activity.actionButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.actionButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(FenronorCybeRelActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getBooleanExtra("wrongOnly", false));

        // Built from the captured intent, the quiz loads only the two words that have wrong
        // counts.
        FenronorCybeRelActivity quiz = Robolectric.buildActivity(FenronorCybeRelActivity.class, review).setup().get();
        settle();
        assertEquals(2, quiz.mSession.words.size());
    }

    @Test
    public void manualPick_savesPicksIntoTheWordListAndOpensWordDetail() {
        // Only the content database is prepared and no plan is made, so the five picks are what
        // the word list holds afterwards.
        app.exec.GradientColors.prepareDatabase(app());
        Intent intent = new Intent(app(), FenronorManualSelectActivity.class).putExtra("bookCode", BOOK).putExtra("bookName", "初中文言实词");
        FenronorManualSelectActivity activity = Robolectric.buildActivity(FenronorManualSelectActivity.class, intent).setup().get();
        settle();
        // All 18 senses of the book are offered for picking.
        assertEquals(18, activity.presenter.items.size());

        click(text(root(activity), "顺选"));
        assertEquals(5, activity.presenter.selectedIds.size());
        // The label ends with a space, and the text match is exact, so the space is needed. Adding
        // saves the picks as rows with wordType zh and records them in savedIds.
        click(text(root(activity), "加入记忆 "));
        settle();
        List<WordListDetail> saved = background(() -> dao().getWordsByBookCode(BOOK));
        assertEquals(5, saved.size());
        assertEquals("zh", saved.get(0).wordType);
        assertEquals(5, activity.presenter.savedIds.size());

        // The recycler view has to be laid out before its rows exist to be found by text.
        layout(activity.recyclerView);
        // Tapping a word opens word detail with that word as the word extra.
        click(text(root(activity), "鲜"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FenronorWordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("鲜", detail.getStringExtra("word"));
    }

    /** 手动选词 from the book card's "…"; the plan's senses show as already added. */
    @Test
    public void manualPick_opensFromTheBookMenu() {
        // A plan with no studied senses; the book menu only needs the plan to exist.
        PracticeData.studyBook(BOOK, 0);
        // tapBookMenu returns the home screen, whose shadow holds the intent the menu item
        // started.
        Intent intent = shadowOf(PracticeData.tapBookMenu("手动选词")).getNextStartedActivity();
        assertEquals(FenronorManualSelectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("初中文言实词", intent.getStringExtra("bookName"));
        FenronorManualSelectActivity activity = Robolectric.buildActivity(FenronorManualSelectActivity.class, intent).setup().get();
        settle();
        assertEquals(BOOK, activity.presenter.bookCode);
        assertEquals(18, activity.presenter.items.size());
        // All 18 senses are already in savedIds because making the plan imported them.
        assertEquals(18, activity.presenter.savedIds.size());
    }

    @Test
    public void wordDetail_listsTheSensesUnderStatusTabs() {
        PracticeData.studyBook(BOOK, 4); // rows 0-3: both senses of 鲜 and two of 绝
        Bundle extras = book();
        extras.putString("word", "绝");
        FenronorWordDetailActivity activity = open(FenronorWordDetailActivity.class, "/fenronor-word-detail", extras);
        // Once the screen settles the model has finished loading, and 绝 has three records.
        assertFalse(activity.model.loading);
        assertEquals(3, ((List) activity.model.records).size());
        assertEquals(View.VISIBLE, activity.meaningList.getVisibility());

        // The fourth tab sets the unlearned filter, and the first tab brings back all records.
        activity.filterTabs.getChildAt(3).performClick();
        assertEquals("unlearned", activity.model.filter);
        assertEquals(1, activity.model.filterRecords().size()); // the 教材巩固练习 row, never imported
        activity.filterTabs.getChildAt(0).performClick();
        assertEquals(3, activity.model.filterRecords().size());
    }
}
