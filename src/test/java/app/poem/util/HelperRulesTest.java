/*
 * Checks the shared helpers under Robolectric, so real Android text, view and resource classes are
 * available. The tests cover CJK filtering and line diffs, date strings and store keys,
 * JSON-backed drafts, rebuilding of missing plan rows, screen scaling and colour alpha, and the
 * listeners run when a pooled view tree is released. The draft test writes to stores by key and
 * reads back within the same test.
 */
package app.poem.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.data.db.BookPlanListDay;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;
import com.health.aimanager.iwenyan.services.AppHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import tags.PendingTags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the shared helpers that the screens' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void cjkTextAndEditDiff() {
        assertEquals("床前明月光疑是地上霜", AppUiHelper.keepCjkChars("床前明月光，疑是 地上霜。abc1"));
        assertEquals("", AppUiHelper.keepCjkChars(null));
        assertTrue(AppUiHelper.isCjkChar('月'));
        assertFalse(AppUiHelper.isCjkChar('，'));

        // punctuation and spaces don't count; an exact line is known
        CharQuiz same = AppUiHelper.computeEditDiff("床前明月光，", "床前 明月光");
        assertEquals(0, same.level);
        assertTrue(same.known);
        assertEquals("known", same.familiarity());

        // one wrong, one left out: two differences; the expected line gets one flag per character
        CharQuiz diff = AppUiHelper.computeEditDiff("床前明月光", "床钱明光");
        assertEquals(2, diff.level);
        assertFalse(diff.known);
        assertEquals("床前明月光", diff.text);
        assertEquals("床钱明光", diff.meaning);
        assertEquals(Arrays.asList(true, false, true, false, true), diff.recallFlags());
        assertEquals(Arrays.asList(true, false, true, true), diff.reviewFlags());
        assertEquals("vague", diff.familiarity());

        // an extra typed character is a difference of the typed line only
        CharQuiz extra = AppUiHelper.computeEditDiff("明月", "明明月");
        // Typing 明明月 for 明月 is one insertion, so level is 1. The flag lists take the length of
        // their own line: two for the expected line and three for the typed one.
        assertEquals(1, extra.level);
        assertEquals(2, extra.recallFlags().size());
        assertEquals(3, extra.reviewFlags().size());

        // nothing typed: every expected character missed, "unknown"
        CharQuiz empty = AppUiHelper.computeEditDiff("明月", "");
        // Both expected characters are missed, so level 2 here reads as unknown, while the same
        // level over a five-character line above reads as vague.
        assertEquals(2, empty.level);
        assertEquals("unknown", empty.familiarity());

        // colouring: flags go to CJK characters only; a false flag marks (bold on the original)
        Spanned original = (Spanned) AppUiHelper.colorizeCjk(0xFF000000, 0xFFFF0000, "床，前", Arrays.asList(true, false), true);
        // In 床，前 the comma takes no flag, so the second flag (false) lands on 前 at index 2, which
        // gets the bold span; 床 has a true flag and stays plain.
        assertEquals(1, original.getSpans(2, 3, StyleSpan.class).length);
        assertEquals(0, original.getSpans(0, 1, StyleSpan.class).length);
        ForegroundColorSpan[] marked = original.getSpans(2, 3, ForegroundColorSpan.class);
        // The test reads the last foreground span found over that character, which must carry the
        // marked colour.
        assertEquals(0xFFFF0000, marked[marked.length - 1].getForegroundColor());
        // When the last argument is false, a false flag gives an underline instead; 钱 at index 1
        // holds the false review flag.
        Spanned typed = (Spanned) AppUiHelper.colorizeCjk(0xFF000000, 0xFFFF0000, "床钱", diff.reviewFlags(), false);
        assertEquals(1, typed.getSpans(1, 2, UnderlineSpan.class).length);
    }

    @Test
    public void datesAndKeys() {
        Calendar day = Calendar.getInstance();
        // Calendar months are zero-based, so the MARCH constant is used; the time of day does not
        // show in any of the date strings below.
        day.set(2024, Calendar.MARCH, 5, 9, 30, 0);
        assertEquals("2024-03-05", AppUiHelper.formatDate(day));
        assertEquals("2024-03-05", AppUiHelper.formatDateYmd(day));
        assertEquals("2024-03-05", AppHelper.formatDate(day.getTime()));
        // These two read the clock, so only the shape of the string is checked.
        assertTrue(AppUiHelper.todayDate().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(AppUiHelper.nowDateTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // the default book keeps the plain key, any other book gets its own
        assertEquals("poem_recite_history", AppUiHelper.joinKeyIfDifferent("poem_recite_history", "gs_qw_01", "gs_qw_01"));
        assertEquals("poem_recite_historygs_gz_01", AppUiHelper.joinKeyIfDifferent("poem_recite_history", "gs_gz_01", "gs_qw_01"));
        assertEquals(AppUiHelper.makeKey("b", "c"), AppUiHelper.draftKey("b", "c"));

        // every per-plan key starts with plan_<code>_, which deleting a book clears
        for (String key : new String[]{AppHelper.planSummaryKey("gw_cz_01"), AppHelper.planCompletedKeysKey("gw_cz_01"),
                AppHelper.planCelebratedDaysKey("gw_cz_01"), AppHelper.planStreakKey("gw_cz_01"), AppHelper.planReviewCheckinKey("gw_cz_01")}) {
            // The key is passed as the failure message, so a failing case names the key.
            assertTrue(key, key.startsWith("plan_gw_cz_01_"));
        }
    }

    @Test
    public void storedDraftsAndJson() {
        AppUiHelper.saveDraft("gs_gz_01", "u7", "床前明月光");
        assertEquals("床前明月光", AppUiHelper.loadPoemDraft("gs_gz_01", "u7"));
        AppUiHelper.removeDraftEntry("gs_gz_01", "u7");
        // After removal, loading gives an empty string, not null.
        assertEquals("", AppUiHelper.loadPoemDraft("gs_gz_01", "u7"));

        // the recite cursor sits in the poem's bucket as "@cur", next to the line drafts
        AppUiHelper.saveString("poem_recite_draft", "{\"p1\":{\"0\":\"ab\"}}");
        AppUiHelper.saveReciteCursor("p1", 3);
        JsonObject bucket = AppUiHelper.getJsonObject("poem_recite_draft").getAsJsonObject("p1");
        assertEquals("3", AppUiHelper.jsonToString(bucket.get("@cur")));
        assertEquals("ab", AppUiHelper.jsonToString(bucket.get("0")));

        // Feihua drafts are stored under makeKey(book, character) as a JSON array of lines.
        AppUiHelper.saveFeihuaDraft("b1", "月", new ArrayList<>(Arrays.asList("明月几时有")));
        assertEquals("明月几时有", AppUiHelper.jsonToString(
                AppUiHelper.getJsonObject("poem_feihua_draft").get(AppUiHelper.makeKey("b1", "月")).getAsJsonArray().get(0)));

        // unreadable or absent stores read as empty objects
        AppUiHelper.saveString("poem_mock_draft", "not json");
        assertEquals(0, AppUiHelper.getJsonObject("poem_mock_draft").size());
        assertEquals(null, AppUiHelper.jsonToString(null));
    }

    @Test
    public void missingPlanRowsAreRebuilt() {
        BookPlan plan = new BookPlan();
        plan.bookCode = "gw_cz_01";
        plan.planFinishedDay = "18";
        plan.planAddDate = "2024-03-01 08:00:00.000";
        List<WordListDetail> words = new ArrayList<>();
        for (int list = 1; list <= 3; list++) {
            WordListDetail w = new WordListDetail();
            w.listNumber = "List" + list;
            words.add(w);
        }
        List<BookPlanListDay> existing = new ArrayList<>();
        BookPlanListDay list1 = new BookPlanListDay();
        list1.isListOrDay = "0";
        list1.listNumber = "List1";
        existing.add(list1);
        BookPlanListDay day1 = new BookPlanListDay();
        day1.isListOrDay = "1";
        day1.dayNumber = "Day1";
        existing.add(day1);

        // Plan of 18 days over List1..List3, with List1 and Day1 already stored, so only the
        // missing rows come back. Each list is studied from its own day and then recurs at offsets
        // 0,1,2,4,7,15: List3 starts on Day3, giving Day3,4,5,7,10,18.
        List<BookPlanListDay> rows = (List<BookPlanListDay>) AppUiHelper.buildPlanDays(plan, existing, words).value;
        // List2, List3, then Day2..Day18
        assertEquals(2 + 17, rows.size());
        assertEquals("List2", rows.get(0).listNumber);
        assertEquals("Day3,Day4,Day5,Day7,Day10,Day18", rows.get(1).dayNumberList);
        BookPlanListDay day3 = rows.get(3);
        assertEquals("Day3", day3.dayNumber);
        // On Day3, List1 (from Day1) is on its third showing, List2 on its second, and List3 on
        // its first. Lists run newest first, and each count is that list's earlier showings.
        assertEquals("[\"List3\",\"List2\",\"List1\"]", day3.listNumberList);
        assertEquals("[\"0\",\"1\",\"2\"]", day3.listStudyingCount);
        assertEquals("List3", day3.selectedList);
        // Day1 falls on the plan's add date, so Day3 is two days later.
        assertEquals("2024-03-03", day3.dayDate);
        assertEquals("gw_cz_01", day3.bookCode);
        // a day with nothing due shows no data
        assertEquals("Day11", rows.get(11).dayNumber);
        // Day11 matches no offset for List1 (1,2,3,5,8,16), List2 (2,3,4,6,9,17) or List3
        // (3,4,5,7,10,18).
        assertEquals("0", rows.get(11).isDataShow);
        // a complete plan needs nothing
        assertTrue(((List) AppUiHelper.buildPlanDays(plan, rows, new ArrayList<>()).value).isEmpty());
    }

    @Test
    public void screenScalesAndColours() {
        Context context = RuntimeEnvironment.getApplication();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // the design draft is 375 x 812
        assertEquals(dm.widthPixels, AppHelper.dpToPxDesign(context, 375.0f), 0.01f);
        assertEquals(dm.heightPixels, AppHelper.heightScale(context, 812.0f), 0.01f);
        assertEquals(10.0f * dm.density, AppHelper.dpToPxFloat(context, 10.0f), 0.001f);
        assertTrue(AppHelper.hairlineWidth(context) >= 1);
        // A factor of 0.5 gives alpha 0x80 and keeps the RGB bits.
        assertEquals(0x802E7A75, AppUiHelper.withAlpha(0xFF2E7A75, 0.5f));
        // A factor of 3.0 is clamped so alpha becomes 0xFF, replacing the colour's own alpha of
        // 0x00.
        assertEquals(0xFF2E7A75, AppUiHelper.withClampedAlpha(0x002E7A75, 3.0f));
    }

    @Test
    public void poolingReleaseTellsEachListenerOfTheTree() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        StringBuilder told = new StringBuilder();
        PendingTags parentTags = new PendingTags();
        parentTags.tags.add((Runnable) () -> told.append("p1 "));
        parentTags.tags.add((Runnable) () -> told.append("p2 "));
        // Listeners are found under the R.id.app_helpers_01ff tag of each view in the tree.
        parent.setTag(R.id.app_helpers_01ff, parentTags);
        PendingTags childTags = new PendingTags();
        childTags.tags.add((Runnable) () -> told.append("c "));
        child.setTag(R.id.app_helpers_01ff, childTags);
        AppHelpers.clearPendingTags(parent);
        // The parent's listeners run in reverse order of adding (p2 before p1), and then the
        // child's listener runs.
        assertEquals("p2 p1 c ", told.toString());
    }
}
