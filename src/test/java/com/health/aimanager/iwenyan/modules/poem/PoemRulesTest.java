/*
 * Robolectric tests of the rules behind the poem screens. They call the static helpers of
 * AppUiHelper, QuizHistory, AppHelper and ReviewIntervals directly, with no screen driven. Each
 * test starts from PoemTestSupport.reset, so no database or preference state carries over between
 * tests. Review and character tests build study records with record(), dated a given number of
 * days before now, so the outcomes hold on whatever day the tests run.
 */
package com.health.aimanager.iwenyan.modules.poem;

import static com.health.aimanager.iwenyan.modules.poem.support.PoemTestSupport.ctx;
import static com.health.aimanager.iwenyan.modules.poem.support.PoemTestSupport.db;
import static com.health.aimanager.iwenyan.modules.poem.support.PoemTestSupport.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;
import com.health.aimanager.iwenyan.modules.poem.services.ErrorChar;
import com.health.aimanager.iwenyan.modules.poem.services.QuizHistory;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewIntervals;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewState;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewStatus;
import com.health.aimanager.iwenyan.modules.poem.support.PoemTestSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import stats.ErrorCharStats;
import stats.QuizStats;

/** The rules the poem screens rest on: answer checking, grading, review intervals and batches. */
@RunWith(RobolectricTestRunner.class)
public class PoemRulesTest {
    @Before
    public void setUp() throws Exception {
        // Reset must run first: summarizeQuiz and countCharStatus below expect zero attempts and
        // zero ratings, which holds only on an empty user database.
        PoemTestSupport.reset();
    }

    @Test
    public void answerChecking_ignoresPunctuation_andMarksEachWrongCharacter() {
        // The line has ten characters and two punctuation marks. The exact answer has a space
        // where the first mark is and leaves out the second, yet it scores level 0, so punctuation
        // and spaces are dropped before comparing.
        String line = "明月几时有？把酒问青天。";
        CharQuiz exact = AppUiHelper.computeEditDiff(line, "明月几时有 把酒问青天");
        assertTrue(exact.known);
        assertEquals(0, exact.level);
        assertEquals("known", exact.familiarity());

        // One character swapped, one left out, one added.
        CharQuiz close = AppUiHelper.computeEditDiff(line, "明日几时，把酒问青天啊");
        // The level is the number of edits: 月→日, the missing 有 and the extra 啊 make 3.
        assertEquals(3, close.level);
        assertEquals("unknown", close.familiarity());
        // recallFlags has one flag per character of the original, punctuation dropped (10). Index
        // 1 (月, typed as 日) and index 4 (the left-out 有) are false.
        List<Boolean> original = close.recallFlags();
        assertEquals(10, original.size());
        assertEquals(Arrays.asList(true, false, true, true, false), original.subList(0, 5));
        // reviewFlags has one flag per typed character, punctuation dropped (10). The last one is
        // the added 啊, which matches nothing.
        List<Boolean> typed = close.reviewFlags();
        assertEquals(10, typed.size());
        assertFalse(typed.get(9));

        // A single wrong character gives level 1, which reads as vague, while level 3 above reads
        // as unknown.
        CharQuiz oneOff = AppUiHelper.computeEditDiff(line, "明日几时有把酒问青天");
        assertEquals("vague", oneOff.familiarity());

        // An empty answer counts every character as missing, so the level equals the line's length
        // of 10.
        CharQuiz blank = AppUiHelper.computeEditDiff(line, "");
        assertFalse(blank.known);
        assertEquals(10, blank.level);
        assertEquals("unknown", blank.familiarity());
    }

    @Test
    public void grading_keepsNewestAndBestRateOfALine() {
        // With no attempts, bestRate is null rather than 0, so callers can tell "never tried" from
        // a zero score.
        QuizStats none = QuizHistory.summarizeQuiz("gs_gz_01", "gs_gz_01_008");
        assertEquals(0, none.attempts);
        assertNull(none.bestRate);
        QuizHistory.appendQuizRecord("gs_gz_01", "gs_gz_01_008", "曹操《短歌行》", "对酒当歌，人生几何！", "对酒当歌人生几", 86, 1, 7, "2024-05-01 10:00:00");
        QuizHistory.appendQuizRecord("gs_gz_01", "gs_gz_01_008", "曹操《短歌行》", "对酒当歌，人生几何！", "对酒当歌人", 57, 3, 7, "2024-05-02 10:00:00");
        // The later record scored 57 and the earlier one 86: lastRate follows the newest record,
        // and bestRate takes the highest.
        QuizStats two = QuizHistory.summarizeQuiz("gs_gz_01", "gs_gz_01_008");
        assertEquals(2, two.attempts);
        assertEquals(Integer.valueOf(57), two.lastRate);
        assertEquals(Integer.valueOf(86), two.bestRate);
        // Another book keeps its own history.
        assertEquals(0, QuizHistory.summarizeQuiz("gs_cz_01", "gs_gz_01_008").attempts);
    }

    @Test
    public void reviewIntervals_moveOnOnlyWhenDue_andMasterAfterTheLastStep() {
        Calendar today = Calendar.getInstance();
        // An empty history never enters the cycle.
        ReviewState none = AppHelper.computeReviewStatus(new ArrayList(), today);
        assertEquals(ReviewStatus.notStarted, none.status);
        assertFalse(none.isInCycle());

        // Learnt today: next look tomorrow. Learnt yesterday: due today.
        assertEquals(ReviewStatus.scheduled, AppHelper.computeReviewStatus(Arrays.asList(record("b", "w", "u", 0, "known")), today).status);
        // The first step is one day: a record from yesterday is due today, and one from today is
        // only scheduled.
        assertEquals(ReviewStatus.dueToday, AppHelper.computeReviewStatus(Arrays.asList(record("b", "w", "u", 1, "known")), today).status);

        // 1, 2, 4, 7, 15 days: answered on each due day, the line is mastered.
        List<StudyRecord> path = Arrays.asList(record("b", "w", "u", 30, "known"), record("b", "w", "u", 29, "known"),
                record("b", "w", "u", 27, "known"), record("b", "w", "u", 23, "known"), record("b", "w", "u", 16, "known"),
                record("b", "w", "u", 1, "known"));
        // The gaps between the records are 30→29 = 1, 29→27 = 2, 27→23 = 4, 23→16 = 7 and 16→1 =
        // 15 days, one for each step, so the last answer completes the cycle.
        assertEquals(ReviewStatus.mastered, AppHelper.computeReviewStatus(path, today).status);
        // A known answer before the line is due does not move it on.
        ReviewState early = AppHelper.computeReviewStatus(Arrays.asList(record("b", "w", "u", 0, "known"), record("b", "w", "u", 0, "known")), today);
        // The second answer from today comes before the one-day step is due, so the cycle stays at
        // its first step.
        assertEquals(0, early.cycleIndex);
        // Forgetting starts the cycle again; "mastered" ends it at once.
        ReviewState forgot = AppHelper.computeReviewStatus(Arrays.asList(record("b", "w", "u", 5, "known"), record("b", "w", "u", 4, "known"), record("b", "w", "u", 2, "unknown")), today);
        // The known answers at 5 and 4 days ago make one step. The unknown answer 2 days ago sends
        // it back to 0, and the one-day step from then has passed, so the line reports dueToday.
        assertEquals(0, forgot.cycleIndex);
        assertEquals("unknown", forgot.lastResult);
        assertEquals(ReviewStatus.dueToday, forgot.status);
        // A single mastered result, even from today, ends the cycle without any interval steps.
        assertEquals(ReviewStatus.mastered, AppHelper.computeReviewStatus(Arrays.asList(record("b", "w", "u", 0, "mastered")), today).status);
    }

    @Test
    public void dailyCount_defaultsToSix_andNamesItsBand() {
        // With nothing saved under errorchar_daily_count, the count is 6. A stored 0 also falls
        // back to 6.
        assertEquals(6, ReviewIntervals.getDailyErrorCount());
        AppUiHelper.saveInt("errorchar_daily_count", 9);
        assertEquals(9, ReviewIntervals.getDailyErrorCount());
        AppUiHelper.saveInt("errorchar_daily_count", 0);
        assertEquals(6, ReviewIntervals.getDailyErrorCount());
        // getIntervalInfo maps a daily count to its display band. 3 and 12 are preset counts, and
        // 5 falls outside them and gets the 自定义 label.
        assertEquals("长线", ReviewIntervals.getIntervalInfo(3).get("label"));
        assertEquals("约 20 分钟", ReviewIntervals.getIntervalInfo(12).get("minutes"));
        assertEquals("自定义", ReviewIntervals.getIntervalInfo(5).get("label"));
    }

    @Test
    public void characterStatus_andBatch_comeFromTheShippedDataAndTheRatings() throws Exception {
        // The activity is built but not set up. It only serves as the context the loaders read the
        // shipped data through.
        PoemErrorCharQuizActivity host = Robolectric.buildActivity(PoemErrorCharQuizActivity.class).get();
        List chars = com.health.aimanager.iwenyan.modules.poem.services.ErrorCharLoader.loadErrorChars(host, null);
        // At least 36 characters are needed so the batch below can skip the three rated ones and
        // still fill four places.
        assertTrue(chars.size() >= 36);
        ErrorCharStats fresh = db(() -> AppHelper.countCharStatus(host, "gs_gz_01"));
        assertEquals(chars.size(), fresh.unlearnedCount);

        ErrorChar first = (ErrorChar) chars.get(0);
        ErrorChar second = (ErrorChar) chars.get(1);
        ErrorChar third = (ErrorChar) chars.get(2);
        // Ratings are stored under the book code errorchar_ plus the level code, with the
        // character as both word and usage. first is known today (scheduled), second is vague 3
        // days ago (overdue) and third is mastered.
        db(() -> {
            AppDatabase.getInstance(ctx()).getStudyRecordDao().insert(record("errorchar_gs_gz_01", first.charText, first.charText, 0, "known"));
            AppDatabase.getInstance(ctx()).getStudyRecordDao().insert(record("errorchar_gs_gz_01", second.charText, second.charText, 3, "vague"));
            AppDatabase.getInstance(ctx()).getStudyRecordDao().insert(record("errorchar_gs_gz_01", third.charText, third.charText, 0, "mastered"));
            return null;
        });
        ErrorCharStats rated = db(() -> AppHelper.countCharStatus(host, "gs_gz_01"));
        // Each rated character lands in exactly one count: third is mastered, second is due, first
        // is learning, and the rest stay unlearned.
        assertEquals(1, rated.masteredCount);
        assertEquals(1, rated.dueCount);
        assertEquals(1, rated.learningCount);
        assertEquals(chars.size() - 3, rated.unlearnedCount);

        // Due characters first, then new ones; mastered and scheduled ones wait.
        List batch = db(() -> AppHelper.pickQuizChars(4, host, "gs_gz_01"));
        // second is the only due character, so it comes first. first and third are skipped, so the
        // first new one is chars[3].
        assertEquals(4, batch.size());
        assertEquals(second.charText, ((ErrorChar) batch.get(0)).charText);
        assertEquals(((ErrorChar) chars.get(3)).charText, ((ErrorChar) batch.get(1)).charText);
        // Another level's ratings do not count here.
        assertEquals(chars.size(), db(() -> AppHelper.countCharStatus(host, "gs_cz_01")).unlearnedCount);
    }
}
