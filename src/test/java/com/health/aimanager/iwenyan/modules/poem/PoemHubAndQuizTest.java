/*
 * Tests for the poem hub and the screens it opens: full-text list, line quiz, chapters, imagery,
 * mock exams, 飞花令 history and stats. Most screens load on the worker pool and set a loading or
 * first-load flag, or fill a field, when done. The tests wait on that with waitFor before they
 * tap. Results pass through two stores: study records under book id gs_gz_01, and JSON lists in
 * prefs read back with JsonUtils. Later screens, such as history and stats, read from these
 * stores.
 */
package com.health.aimanager.iwenyan.modules.poem;

import static com.health.aimanager.iwenyan.modules.poem.support.PoemTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.services.QuizHistory;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;
import com.health.aimanager.iwenyan.modules.poem.support.PoemTestSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.poem.model.PoemSentence;
import app.poem.util.AppUiHelper;

/** The poem hub, the full-text list, quizzes, chapters and imagery, mock exams, 飞花令 and stats. */
@RunWith(RobolectricTestRunner.class)
public class PoemHubAndQuizTest {
    @Before
    public void setUp() throws Exception {
        PoemTestSupport.reset();
    }

    /**
     * Poem progress uses the same record table as words; wordType "poem" separates the two.
     */
    static void addRecord(String usageId, String word, int daysAgo, String result) {
        StudyRecord r = record("gs_gz_01", word, usageId, daysAgo, result);
        r.wordType = "poem";
        insert(r);
    }

    @Test
    public void hub_reviewBanner_reminderClose_levels_andTheSixCards() throws Exception {
        // A record rated vague two days ago puts this line into today's review, so the banner
        // offers one line.
        addRecord("gs_gz_01_008", "酒", 2, "vague");
        // Robolectric runs the main looper between the lifecycle steps, so the card's update could
        // arrive before the card is attached (which a device never does, and the card drops it):
        // the workers wait until the screen is up.
        java.util.concurrent.CountDownLatch screenUp = new java.util.concurrent.CountDownLatch(1);
        // These four blockers are queued on the worker pool ahead of the hub's loads, so nothing
        // the hub queues runs until screenUp is released.
        for (int i = 0; i < 4; i++) {
            app.exec.AppExecutors.workerPool.execute(() -> {
                try {
                    screenUp.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        PoemHubActivity hub = start(PoemHubActivity.class, new Intent(ctx(), PoemHubActivity.class));
        // Released once start has returned, so the screen is set up and visible before any worker
        // result is posted to it.
        screenUp.countDown();
        waitFor(() -> text(hub, "去复习今日 1 句") != null);

        tap(hub, "去复习今日 1 句");
        Intent review = next(hub, PoemDictationActivity.class);
        // The review button passes the due line itself to dictation.
        assertEquals("对酒当歌，人生几何！", ((PoemSentence) ((List) review.getSerializableExtra("lines")).get(0)).sentence);

        String[][] cards = {{"72篇必背闯关 · 逐句默写", "PoemFullTextListActivity"}, {"情境化默写", "PoemChapterListActivity"},
                {"高考新题型实战", "PoemMockThemeActivity"}, {"开放题默写", "PoemImageryActivity"},
                {"易错字 · 辨形手写", "PoemErrorCharListActivity"}, {"学习统计 · 错题本", "PoemStatsActivity"}};
        for (String[] card : cards) {
            tap(hub, card[0]);
            // The last dot-separated segment of the component's class name is compared with the
            // expected screen.
            assertEquals(card[1], org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }

        // The reminder's close control is found by its one-character glyph text.
        tap(hub, new String(Character.toChars(57706)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming stores today's date, which hides the banner for the rest of the day.
        assertEquals(AppUiHelper.todayDate(), AppUiHelper.getString2("poem_review_cta_dismiss_date", null));
        assertNull(text(hub, "去复习今日 1 句"));

        tap(hub, "初中");
        // Switching the level reloads the hub with the other textbook's cards.
        waitFor(() -> text(hub, "61篇必背闯关 · 逐句默写") != null);
        assertEquals("gs_cz_qw_01", com.health.aimanager.iwenyan.modules.poem.services.UserSession.getInstance().getTextbook());
    }

    @Test
    public void fullTextList_groupsSearchesAndOpensTheRecitationModes() throws Exception {
        PoemFullTextListActivity list = start(PoemFullTextListActivity.class, new Intent(ctx(), PoemFullTextListActivity.class));
        waitFor(() -> !list.loading);
        // The list holds six poems once the load has finished.
        assertEquals(6, list.poems.size());
        tap(list, "按状态");
        // The grouping choice is saved, so a later visit keeps it.
        assertEquals("status", AppUiHelper.getString2("poem_ft_group_by", null));
        assertNotNull(text(list, "未开始背"));

        EditText search = (EditText) find(root(list), v -> v instanceof EditText);
        // Typing filters the list right away; idle runs the posted refresh.
        search.setText("杜甫");
        idle();
        assertNotNull(text(list, "登高"));
        assertNull(text(list, "锦瑟"));
        tap(list, "登高");
        Intent modes = next(list, PoemReciteModeActivity.class);
        // The recite-mode screen gets the whole poem item, here with four lines.
        assertEquals(4, ((app.poem.model.PoemItem) modes.getSerializableExtra("poem")).lines.size());
    }

    @Test
    public void quiz_typeSubmitRevealAndFinish_savesTheAttempts() throws Exception {
        // source builds the lines of the named poem for the quiz extra.
        Intent intent = new Intent(ctx(), PoemQuizActivity.class).putExtra("lines", source("赤壁赋")).putExtra("title", "赤壁赋");
        PoemQuizActivity quiz = start(PoemQuizActivity.class, intent);
        quiz.inputField.setText("举酒属客，诵明月之诗，歌窈窕之章");
        tap(quiz, "提交核对");
        // The typed line matches the first line exactly, so it is graded as fully correct.
        assertNotNull(text(quiz, "全对"));
        waitFor(() -> PoemTestSupport.records("gs_gz_01").size() == 1);
        StudyRecord saved = PoemTestSupport.records("gs_gz_01").get(0);
        assertEquals("known", saved.answerResult);
        assertEquals("poem", saved.wordType);
        assertEquals("gs_gz_01_001", saved.usageId);
        List<Map> history = QuizHistory.loadQuizRecords("gs_gz_01", "gs_gz_01_001");
        // The quiz history stores a percentage rate for each attempt; an exact answer gives 100.
        assertEquals(100, JsonUtils.toInt(history.get(0).get("rate")));

        tap(quiz, "下一题");
        // Revealing the answer counts the second line as not correct, so the summary shows 1 of 2.
        tap(quiz, "想不起，看答案");
        tap(quiz, "完成");
        waitFor(() -> quiz.completed);
        assertNotNull(text(quiz, "1 / 2"));
        // The revealed attempt is written to history as well, on a worker.
        waitFor(() -> QuizHistory.loadQuizRecords("gs_gz_01", "gs_gz_01_002").size() == 1);
    }

    @Test
    public void quizSegment_studiesFirst_thenJumpsWithTheLineChips() throws Exception {
        Intent intent = new Intent(ctx(), PoemQuizActivity.class).putExtra("lines", source("短歌行"))
                .putExtra("title", "短歌行").putExtra("segSig", "短歌行#0");
        PoemQuizActivity quiz = start(PoemQuizActivity.class, intent);
        assertTrue(quiz.studyMode);
        tap(quiz, "记住了，下一句");
        // Each "remembered" tap moves on by one line.
        assertEquals(1, quiz.index);
        tap(quiz, "默写");
        // Switching to dictation creates the pager of line pages.
        assertNotNull(quiz.pager);
        tap(quiz, "3");
        // The chips are numbered from 1 and pager items from 0, so chip 3 selects item 2.
        assertEquals(2, quiz.pager.getCurrentItem());
    }

    @Test
    public void chaptersAndImagery_openTheLinesToQuiz() throws Exception {
        PoemChapterListActivity chapters = start(PoemChapterListActivity.class, new Intent(ctx(), PoemChapterListActivity.class));
        waitFor(() -> !chapters.loading);
        // The card is taken as the title's direct parent, so the segment search stays inside this
        // poem's card.
        View card = text(chapters, "《赤壁赋》").getParent() instanceof View ? (View) text(chapters, "《赤壁赋》").getParent() : null;
        View segment = find(card, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("2 句"));
        segment.performClick();
        Intent quiz = next(chapters, PoemQuizActivity.class);
        // The segment signature is the poem title, a hash sign and the segment index.
        assertEquals("赤壁赋#0", quiz.getStringExtra("segSig"));
        assertEquals(2, ((List) quiz.getSerializableExtra("lines")).size());

        PoemImageryActivity imagery = start(PoemImageryActivity.class, new Intent(ctx(), PoemImageryActivity.class));
        waitFor(() -> !imagery.loading);
        // The first imagery key is selected when the screen opens.
        assertEquals("月", imagery.selectedKey);
        tap(imagery, "整组默写（3 句）");
        Intent open = next(imagery, PoemQuizActivity.class);
        // A whole-group quiz is marked open, meaning answers are not tied to one fixed line.
        assertTrue(open.getBooleanExtra("open", false));
        tap(imagery, "飞花令");
        tap(imagery, "开始飞花令");
        // The 飞花令 start passes the selected key along.
        assertEquals("月", next(imagery, PoemOpenActivity.class).getStringExtra("key"));
    }

    @Test
    public void mockExam_fromThemeToGradedRecord() throws Exception {
        PoemMockThemeActivity themes = start(PoemMockThemeActivity.class, new Intent(ctx(), PoemMockThemeActivity.class));
        waitFor(() -> !themes.themes.isEmpty());
        // The theme rows are bound only after layout.
        PoemTestSupport.layout(themes.recyclerView);
        tap(themes, "《月》主题");
        Intent exam = next(themes, PoemMockExamActivity.class);
        // A draft whose questions no longer resolve: the fresh pick takes none of its answers.
        AppUiHelper.saveString("poem_mock_draft", "{\"" + AppUiHelper.draftKey(UserSession.getInstance().getUserId(), "月")
                + "\":{\"q\":[\"gone\"],\"ans\":[\"旧\",\"旧\",\"旧\"]}}");

        PoemMockExamActivity mock = start(PoemMockExamActivity.class, exam);
        waitFor(() -> !mock.loading);
        assertEquals(3, mock.questionCount());
        // All answers are blank, so the stale draft was dropped instead of restored.
        assertEquals(List.of("", "", ""), mock.answers);
        // The first two answers copy their sentences exactly; the third is a line that only has to
        // contain the theme's character.
        for (int i = 0; i < 2; i++) mock.inputs.get(i).setText(mock.sentences.get(i).sentence);
        mock.inputs.get(2).setText("明月几时有，把酒问青天");
        tap(mock, "交卷 · 核对答案");
        assertEquals(3, mock.score);
        // With an open question in the paper, the match mode is "open", and the free line still
        // scores.
        assertEquals("open", mock.matchMode);
        waitFor(() -> JsonUtils.readMapList("poem_mock_history").size() == 1);
        // Two line records are saved for this book after grading.
        waitFor(() -> PoemTestSupport.records("gs_gz_01").size() == 2);

        PoemMockHistoryActivity history = start(PoemMockHistoryActivity.class, new Intent(ctx(), PoemMockHistoryActivity.class));
        PoemTestSupport.layout(history.recyclerView);
        assertNotNull(text(history, "《月》主题 · 得分 3 / 3"));
    }

    @Test
    public void feihua_checksEachLine_keepsTheResult_andReopensFromHistory() throws Exception {
        PoemOpenActivity open = start(PoemOpenActivity.class, new Intent(ctx(), PoemOpenActivity.class).putExtra("key", "月"));
        // The screen is ready for checking once it has left its input-showing state.
        waitFor(() -> !open.showingInput);
        input(open).setText("月明星稀，乌鹊南飞");
        tap(open, "参考答案检查");
        // A line that contains the key counts as a hit.
        assertEquals("hit", open.statuses.get(0));
        // Leaving the screen saves the round to the 飞花令 history.
        open.onBackPressed();
        waitFor(() -> JsonUtils.readMapList("poem_open_history").size() == 1);

        PoemOpenHistoryActivity history = start(PoemOpenHistoryActivity.class, new Intent(ctx(), PoemOpenHistoryActivity.class));
        PoemTestSupport.layout(history.recyclerView);
        // Tapping the entry expands it; the second layout lets the retry button inside it appear.
        tap(history, "飞花令 · 含「月」 · 命中 1 / 1");
        PoemTestSupport.layout(history.recyclerView);
        tap(history, "再写一次");
        assertEquals("月", next(history, PoemOpenActivity.class).getStringExtra("key"));
    }

    @Test
    public void stats_countTheBook_andListTheLinesToRedo() throws Exception {
        addRecord("gs_gz_01_001", "月", 0, "known");
        addRecord("gs_gz_01_006", "木", 0, "unknown");
        PoemStatsActivity stats = start(PoemStatsActivity.class, new Intent(ctx(), PoemStatsActivity.class));
        waitFor(() -> !stats.firstLoad);
        // totalCount comes from the book's content, not from the two records inserted above.
        assertEquals(15, stats.totalCount);
        assertEquals(2, stats.correctCount);
        // Only the line rated unknown goes into the redo list.
        assertEquals(1, stats.wrongItems.size());
        tap(stats, "无边落木萧萧下，不尽长江滚滚来。");
        Intent redo = next(stats, PoemQuizActivity.class);
        // Redoing a wrong line opens the quiz in single-line mode.
        assertTrue(redo.getBooleanExtra("single", false));
    }
}
