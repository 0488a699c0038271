/*
 * Robolectric tests for AppUiHelper's route table and two AppHelper shortcuts. A table of route,
 * expected activity class and one extra key drives a loop that opens each route from a bare host
 * activity. For each route it reads the started intent from Robolectric's queue and checks the
 * component, the extra, and that the manifest resolves it. The last checks cover a null bundle, an
 * unknown route, the web view screen's title and url extras, and the tabs shortcut's task flags.
 */
package app.poem.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every route the code opens starts the screen it names, with the caller's extras. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    /**
     * Shared package prefix; every expected class name is built from it.
     */
    private static final String M = "com.health.aimanager.iwenyan.modules.";

    /** route, screen, and one extra key/value of the kind its callers pass. */
    private static final String[][] ROUTES = {
            {"/tabs", M + "tabs.TabsActivity", "initialPage"},
            {"/change-book-select", M + "ienglish.changebookselect.ChangeBookSelectActivity", "bookCode"},
            {"/study-plan-list", M + "ienglish.studyplanlist.StudyPlanListActivity", "bookCode"},
            {"/study-plan-day", M + "ienglish.studyplanday.StudyPlanDayActivity", "dayIndex"},
            {"/review-cycle", M + "ienglish.reviewcycle.ReviewCycleActivity", "bookCode"},
            {"/word-list-table", M + "wordlist.WordListTableActivity", "bookWordCount"},
            {"/fenronor-card-list", M + "ienglish.fenronor.shicicardlist.FenronorCardListActivity", "listNumber"},
            {"/fenronor-complete", M + "ienglish.fenronor.shicicomplete.FenronorCompleteActivity", "bookCode"},
            {"/fenronor-calendar", M + "ienglish.fenronor.shicicalendar.FenronorCalendarActivity", "bookName"},
            {"/fenronor-stats", M + "ienglish.fenronor.shicistats.FenronorStatsActivity", "bookName"},
            {"/fenronor-blank-filling", M + "ienglish.fenronor.shiciblankfilling.FenronorCybeRelActivity", "bookCode"},
            {"/fenronor-fill-blank", M + "ienglish.fenronor.shicifillblank.ZalreZaBlankActivity", "bookCode"},
            {"/fenronor-wrong-book", M + "ienglish.fenronor.shiciwrongbook.FenronorWrongBookActivity", "bookCode"},
            {"/fenronor-comparison", M + "ienglish.fenronor.shicicomparison.FenronorComparisonActivity", "focusRawWord"},
            {"/fenronor-word-detail", M + "ienglish.fenronor.shiciworddetail.FenronorWordDetailActivity", "word"},
            {"/poem-fulltext", M + "poem.PoemFullTextListActivity", "from"},
            {"/poem-chapters", M + "poem.PoemChapterListActivity", "from"},
            {"/poem-mock-theme", M + "poem.PoemMockThemeActivity", "from"},
            {"/poem-imagery", M + "poem.PoemImageryActivity", "from"},
            {"/poem-errorchar-list", M + "poem.PoemErrorCharListActivity", "from"},
            {"/poem-stats", M + "poem.PoemStatsActivity", "from"},
            {"/poem-dictation", M + "poem.PoemDictationActivity", "index"},
            {"/poem-quiz", M + "poem.PoemQuizActivity", "title"},
            {"/poem-open", M + "poem.PoemOpenActivity", "key"},
            {"/poem-open-history", M + "poem.PoemOpenHistoryActivity", "key"},
            {"/poem-recite-skim", M + "poem.PoemReciteSkimActivity", "poem"},
            {"/poem-fill-grid", M + "poem.PoemFillGridActivity", "poem"},
            {"/poem-recite", M + "poem.PoemReciteActivity", "poem"},
            {"/poem-recite-history", M + "poem.PoemReciteHistoryActivity", "poem"},
            {"/my-tutorial", M + "myuser.mytutorial.MyTutorialActivity", "from"},
            {"/my-about", M + "myuser.myabout.MyAboutActivity", "from"},
            {"/my-help", M + "myuser.myhelp.MyHelpActivity", "from"},
    };

    @Test
    public void everyRouteOpensItsScreenWithTheExtras() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // One host serves all routes because each pass takes its own started intent off the queue
        // before the next.
        for (String[] route : ROUTES) {
            Bundle extras = new Bundle();
            // The value embeds the route, so an extra carried over from another route would fail
            // the equality check.
            extras.putString(route[2], "v" + route[0]);
            // the three entry points are one operation
            switch (route[0].length() % 3) {
                case 0: AppUiHelper.routeTo(host, route[0], extras); break;
                case 1: AppUiHelper.openRoute(host, route[0], extras); break;
                default: AppUiHelper.navigate(host, route[0], extras); break;
            }
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // start, and it returns null when nothing started.
            Intent started = shadowOf(host).getNextStartedActivity();
            assertNotNull(route[0], started);
            // The route is the assertion message, so a failure names it.
            assertEquals(route[0], route[1], started.getComponent().getClassName());
            assertEquals(route[0], "v" + route[0], started.getStringExtra(route[2]));
            // a screen the manifest declares
            assertNotNull(route[0], host.getPackageManager().resolveActivity(started, 0));
        }
        // no extras: the screen still opens
        AppUiHelper.routeTo(host, "/my-about", null);
        // A null bundle must not stop the start.
        assertEquals(M + "myuser.myabout.MyAboutActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // a route for which the code names no screen opens nothing
        AppUiHelper.routeTo(host, "/search", new Bundle());
        // null here relies on the queue having been drained by the earlier reads.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void webViewAndTabsShortcuts() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Title and url must reach the web view screen as string extras under those exact keys.
        AppHelper.openWebView(host, "隐私政策", "https://docs.example/android/privacy_policy.html");
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(M + "myuser.mywebview.MyWebViewActivity", web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals("https://docs.example/android/privacy_policy.html", web.getStringExtra("url"));

        AppHelper.openTabsActivity(host);
        Intent tabs = shadowOf(host).getNextStartedActivity();
        assertEquals(M + "tabs.TabsActivity", tabs.getComponent().getClassName());
        // Masking checks that both task flags are set while letting other flags vary.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                tabs.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
