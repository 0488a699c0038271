/*
 * Tests for the recite flows of a single poem: mode choice, silent recite, fill grid, line-by-line
 * recite, dictation and the tracing demo. Most screens receive the poem as a serializable "poem"
 * extra, built once per test in setUp. Finished rounds are written to prefs lists such as
 * poem_recite_history and poem_skim_done, to study records, and to the check-in counter. The tests
 * wait for these with waitFor because the saves run on workers. Settings saved by one screen
 * instance are checked by starting a second instance.
 */
package com.health.aimanager.iwenyan.modules.poem;

import static com.health.aimanager.iwenyan.modules.poem.support.PoemTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.support.PoemTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.poem.model.PoemItem;
import app.poem.util.AppUiHelper;

/** Recite modes, silent recite, the fill grid, line-by-line recite, dictation and tracing. */
@RunWith(RobolectricTestRunner.class)
public class PoemReciteTest {
    /**
     * Rebuilt before each test, after reset, so it always comes from the freshly prepared
     * database.
     */
    PoemItem dengGao;

    @Before
    public void setUp() throws Exception {
        PoemTestSupport.reset();
        // The activity is built but not created; it only lends poem a context for the lookup.
        dengGao = poem(Robolectric.buildActivity(PoemReciteModeActivity.class).get(), "登高");
    }

    Intent with(Class<?> type, PoemItem poem) {
        return new Intent(ctx(), type).putExtra("poem", poem);
    }

    @Test
    public void reciteModes_openTheThreeWaysWithThePoem() {
        PoemReciteModeActivity modes = start(PoemReciteModeActivity.class, with(PoemReciteModeActivity.class, dengGao));
        tap(modes, "隔句心记");
        // Each mode passes the same poem on; the line-by-line mode also names the mode it came
        // from.
        assertEquals("登高", ((PoemItem) next(modes, PoemReciteSkimActivity.class).getSerializableExtra("poem")).title);
        tap(modes, "全篇填空");
        next(modes, PoemFillGridActivity.class);
        tap(modes, "逐句默写");
        assertEquals("逐句默写", next(modes, PoemReciteActivity.class).getStringExtra("from"));
    }

    @Test
    public void silentRecite_coversRevealsAndIsMarkedDone() {
        PoemReciteSkimActivity skim = start(PoemReciteSkimActivity.class, with(PoemReciteSkimActivity.class, dengGao));
        tap(skim, "（心里默这一句 · 点击揭示）");
        // Tapping the covered placeholder reveals exactly one line.
        assertEquals(1, skim.revealedLines.size());
        tap(skim, "全部盖住");
        assertEquals(2, skim.filterMode);
        // "Cover all" sets filter mode 2 and clears every revealed line.
        assertTrue(skim.revealedLines.isEmpty());
        tap(skim, "我记住了 · 完成心记");
        // Completing stores the poem id in the done list and counts today as a check-in day.
        assertTrue(JsonUtils.readStringList("poem_skim_done").contains(dengGao.id));
        assertEquals(1, AppUiHelper.getInt("checkin_total_days", 0));
        assertNotNull(text(skim, "已心记"));
    }

    @Test
    public void fillGrid_allBlanks_scoredAndRecorded_thenNextPoemAndRedo() throws Exception {
        PoemFillGridActivity grid = start(PoemFillGridActivity.class, with(PoemFillGridActivity.class, dengGao));
        tap(grid, "通篇挖空");
        assertEquals(2, grid.mode);
        // In mode 2 every CJK character of the poem is a blank; punctuation is not, which
        // keepCjkChars removes.
        assertEquals(AppUiHelper.keepCjkChars(String.join("", dengGao.lines)).length(), grid.answers.size());
        for (int i = 0; i < grid.answers.size(); i++) grid.inputs.get(i).setText(grid.answers.get(i));
        // The first blank is overwritten with a wrong character, so exactly one answer is wrong.
        grid.inputs.get(0).setText("错");
        // The submit label shows the count of filled blanks, here all of them.
        tap(grid, "提交对答案（已填 " + grid.answers.size() + "/" + grid.answers.size() + "）");
        assertTrue(grid.checked);
        assertEquals(grid.answers.size() - 1, grid.countCorrect());
        waitFor(() -> JsonUtils.readMapList("poem_recite_history").size() == 1);
        Map record = (Map) JsonUtils.readMapList("poem_recite_history").get(0);
        assertEquals("fill", record.get("mode"));
        // The saved round reports 3 perfect lines: every line except the one with the wrong blank.
        assertEquals(3, JsonUtils.toInt(record.get("perfect")));
        waitFor(() -> grid.savedPoem != null);
        // Once savedPoem is loaded, the next poem is offered by title.
        assertTrue(text(grid, "接着拿下《" + grid.savedPoem.title + "》") != null);
        tap(grid, "重做本档");
        // Redoing the level clears the checked state.
        assertTrue(!grid.checked);
    }

    @Test
    public void lineByLine_diffsRevealsAndKeepsTheRecord() throws Exception {
        PoemReciteActivity recite = start(PoemReciteActivity.class, with(PoemReciteActivity.class, dengGao));
        tap(recite, "（答案已盖住 · 点击可看一眼）");
        assertTrue(recite.revealed);
        // The first line is typed one character off, so the diff reports one character missing.
        recite.answerInput.setText("风急天高猿啸哀，渚清沙白鸟飞来");
        tap(recite, "提交核对");
        assertNotNull(text(recite, "差 1 字"));
        // Lines after the first are typed exactly; the last line's button finishes the poem
        // instead of advancing.
        for (int i = 0; i < dengGao.lines.size(); i++) {
            if (i > 0) {
                recite.answerInput.setText(dengGao.lines.get(i));
                tap(recite, "提交核对");
            }
            tap(recite, i == dengGao.lines.size() - 1 ? "完成全篇" : "下一句");
        }
        assertTrue(recite.finished);
        // Three of the four lines were right, because the first one was off.
        assertNotNull(text(recite, "3/4"));
        waitFor(() -> JsonUtils.readMapList("poem_recite_history").size() == 1);
        assertEquals("recite", ((Map) JsonUtils.readMapList("poem_recite_history").get(0)).get("mode"));
        tap(recite, "查看默写记录");
        next(recite, PoemReciteHistoryActivity.class);

        PoemReciteHistoryActivity history = start(PoemReciteHistoryActivity.class, new Intent(ctx(), PoemReciteHistoryActivity.class));
        tap(history, "《登高》· 逐句默写");
        assertEquals(0, history.selectedIndex);
        // Selecting the entry shows the poem's correct first line.
        assertNotNull(text(history, "风急天高猿啸哀，渚清沙白鸟飞回。"));
    }

    @Test
    public void dictation_coverTypeRevealGrade_resumesAndChecksIn() throws Exception {
        Intent intent = new Intent(ctx(), PoemDictationActivity.class).putExtra("lines", source("赤壁赋")).putExtra("index", 0);
        PoemDictationActivity first = start(PoemDictationActivity.class, intent);
        // Opens self-testing for the line, which shows the answer input.
        tap(first, "\u270D\uFE0F \u6211\u6765\u9ED8\u5199\u4E00\u904D");
        first.answerInput.setText("举酒属客，诵明月之诗，歌窈窕之章。");
        tap(first, "提交核对");
        // An exact answer grades the line as known.
        assertEquals("known", first.selectedLevel);
        tap(first, "下一句");
        assertEquals(1, first.currentIndex);

        PoemDictationActivity resumed = start(PoemDictationActivity.class, intent);
        assertEquals(1, resumed.currentIndex);
        tap(resumed, "直接看答案（不自测）");
        tap(resumed, "不认识");
        assertEquals("unknown", resumed.selectedLevel);
        // Finishing the last line closes the screen and counts one check-in day.
        tap(resumed, "完成");
        assertTrue(resumed.isFinishing());
        assertEquals(1, AppUiHelper.getInt("checkin_total_days", 0));
        waitFor(() -> PoemTestSupport.records("gs_gz_01").size() == 2);
        // The two saves run on the worker pool, maybe in the same second: each line's record is found by its id.
        Map<String, String> saved = new HashMap<>();
        for (StudyRecord record : PoemTestSupport.records("gs_gz_01")) saved.put(record.usageId, record.answerResult);
        assertEquals("known", saved.get(resumed.lines.get(0).usageId));
        assertEquals("unknown", saved.get(resumed.lines.get(1).usageId));
    }

    @Test
    public void trace_drawsAndKeepsItsSettings() {
        PoemTraceDemoActivity trace = start(PoemTraceDemoActivity.class, new Intent(ctx(), PoemTraceDemoActivity.class));
        tap(trace, "雁");
        // The second sample character is selected, at index 1.
        assertEquals(1, trace.selectedIndex);
        // The canvas needs a size before it can take touches.
        PoemTestSupport.layout(trace.traceView.traceCanvas);
        long t = SystemClock.uptimeMillis();
        trace.traceView.traceCanvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        trace.traceView.traceCanvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 220, 0));
        // A down, move and up sequence on the canvas makes one stroke.
        trace.traceView.traceCanvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 220, 0));
        assertEquals(1, trace.traceView.traceCanvas.strokes.size());
        tap(trace, "描好了 ✓");
        // Marking the tracing done puts a check mark at the start of the hint.
        assertTrue(trace.hintView.getText().toString().startsWith("✓"));
        tap(trace, "粗");
        tap(trace, "深");
        PoemTraceDemoActivity again = start(PoemTraceDemoActivity.class, new Intent(ctx(), PoemTraceDemoActivity.class));
        // A new screen reads back the thickness and shade levels chosen above, both saved as 2.
        assertEquals(2, again.traceView.strokeLevel);
        assertEquals(2, again.traceView.ghostIndex);
    }
}
