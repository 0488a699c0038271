/*
 * Tests for the error-prone character feature, covering the list with its status counts and
 * daily-count setting, the levels and filtered lists, and the quiz. Progress lives in study
 * records under one book id. The rate helper inserts such records, and the list reads them back on
 * a worker to fill its stats. Each screen hands its chosen characters to the quiz as a
 * serializable "items" extra. The quiz writes its results back as records and marks the day's
 * check-in.
 */
package com.health.aimanager.iwenyan.modules.poem;

import static com.health.aimanager.iwenyan.modules.poem.support.PoemTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.modules.poem.services.ErrorChar;
import com.health.aimanager.iwenyan.modules.poem.services.ItemAnswer;
import com.health.aimanager.iwenyan.modules.poem.services.PoemRound;
import com.health.aimanager.iwenyan.modules.poem.support.PoemTestSupport;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.poem.util.AppUiHelper;

/** The error-prone characters: list and daily count, levels and filtered lists, the quiz. */
@RunWith(RobolectricTestRunner.class)
public class PoemErrorCharTest {
    @Before
    public void setUp() throws Exception {
        // Starts each test with an empty record table, so the counts below come only from the
        // records a test inserts.
        PoemTestSupport.reset();
    }

    /**
     * The character serves as both word and usage id, so each character has its own record;
     * daysAgo sets the record's date relative to today.
     */
    static void rate(String ch, int daysAgo, String result) {
        insert(record("errorchar_gs_gz_01", ch, ch, daysAgo, result));
    }

    @Test
    public void list_countsStatuses_setsTheDailyCount_andOpensLevelsAndPractice() throws Exception {
        rate("澹", 0, "mastered");
        PoemErrorCharListActivity list = start(PoemErrorCharListActivity.class, new Intent(ctx(), PoemErrorCharListActivity.class));
        // The stats are filled in from a background load; null means it has not finished.
        waitFor(() -> list.stats != null);
        assertEquals(1, list.stats.masteredCount);
        assertEquals(45, list.stats.unlearnedCount);
        // The "practised" line counts the one rated character.
        assertNotNull(text(list, "我练过的字 · 1"));

        tap(list, "修改学习设置");
        android.view.View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapIn(sheet, "9字");
        // The count is stored as soon as the option is tapped, before the sheet is confirmed.
        assertEquals(9, AppUiHelper.getInt2("errorchar_daily_count", -1));
        // The latest dialog is looked up again instead of reusing sheet, so the confirm button is
        // searched in whichever dialog is on top now.
        tapIn(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertNotNull(text(list, "辨形 → 描红 → 自评，9 字 · 约 15 分钟"));

        // Each status button opens its own screen. next consumes the intents in order, so each
        // assertion sees only its button's start.
        tap(list, "已掌握");
        Intent filtered = next(list, PoemErrorCharFilteredActivity.class);
        // The filtered screen receives only the characters with that status, here just the one
        // mastered character.
        assertEquals(1, ((List) filtered.getSerializableExtra("items")).size());
        tap(list, "未学");
        next(list, PoemErrorCharLevelsActivity.class);
        tap(list, "开始练易错字");
        next(list, PoemErrorCharQuizActivity.class);
    }

    @Test
    public void levelsAndFilteredList_startTheQuizOnTheirCharacters() throws Exception {
        PoemErrorCharLevelsActivity levels = start(PoemErrorCharLevelsActivity.class, new Intent(ctx(), PoemErrorCharLevelsActivity.class));
        waitFor(() -> !levels.loading);
        // Eight levels, each built as a round with six choices.
        assertEquals(8, levels.levels.size());
        assertEquals(6, ((PoemRound) levels.levels.get(0)).choices.size());
        // The level rows exist only after layout, so without this the tap below would find
        // nothing.
        PoemTestSupport.layout(levels.levelList);
        tap(levels, "第 2 关");
        Intent quiz = next(levels, PoemErrorCharQuizActivity.class);
        List second = (List) quiz.getSerializableExtra("items");
        // The second level sends its six characters to the quiz, in level order.
        assertEquals(6, second.size());
        assertEquals("殆", ((ErrorChar) second.get(0)).charText);

        // The mastered record is inserted after the levels test, and the list loads it afresh when
        // it starts.
        rate("澹", 0, "mastered");
        PoemErrorCharListActivity list = start(PoemErrorCharListActivity.class, new Intent(ctx(), PoemErrorCharListActivity.class));
        waitFor(() -> list.stats != null);
        tap(list, "已掌握");
        PoemErrorCharFilteredActivity filtered = start(PoemErrorCharFilteredActivity.class, next(list, PoemErrorCharFilteredActivity.class));
        PoemTestSupport.layout(filtered.recyclerView);
        // The title and the list size together make up the header text.
        assertEquals("已掌握 · 1", filtered.title + " · " + filtered.items.size());
        tap(filtered, "澹");
        Intent one = next(filtered, PoemErrorCharQuizActivity.class);
        // Tapping a single character starts the quiz with that character alone.
        assertEquals("澹", ((ErrorChar) ((List) one.getSerializableExtra("items")).get(0)).charText);
    }

    @Test
    public void quiz_choosesTracesRates_savesAndChecksIn() throws Exception {
        PoemErrorCharQuizActivity quiz = start(PoemErrorCharQuizActivity.class, new Intent(ctx(), PoemErrorCharQuizActivity.class));
        waitFor(() -> !quiz.loading);
        // With no extras the quiz loads its own batch of six.
        assertEquals(6, quiz.items.size());
        for (int i = 0; i < 3; i++) {
            String answer = quiz.current().charText;
            // Some items show no choice step, so the choice tap runs only when hasOptions is true.
            if (quiz.hasOptions) tap(quiz, answer);
            tap(quiz, "手写描红记住它 \u270D\uFE0F");
            tap(quiz, "描好了 \u2713");
            // Rating a character as known moves the quiz to the next one; after three rounds index
            // is 3.
            tap(quiz, "认识");
        }
        assertEquals(3, quiz.index);
        assertEquals(3, quiz.firstTryCorrect);
        // Finishing rated items counts today as one check-in day.
        assertEquals(1, AppUiHelper.getInt("checkin_total_days", 0));
        // Records are written on a worker, so the test waits until all three exist.
        waitFor(() -> PoemTestSupport.records("errorchar_gs_gz_01").size() == 3);
        assertEquals("known", PoemTestSupport.records("errorchar_gs_gz_01").get(0).answerResult);
        assertTrue(quiz.checkedIn);
    }
}
