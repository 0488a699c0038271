/*
 * Tests for the user-facing "my" screens: tutorial, about, feedback mail, web page, language
 * choice, focus tags, detail book and member FAQ. Each test reaches a screen the way the app does,
 * through a tap that queues an intent. It then takes that intent with next and starts the target
 * screen from it with start. Every test begins with the shared reset, so prefs, singletons and the
 * database hold nothing from an earlier test. Local overloads of find and tap work by visible text
 * over the whole window.
 */
package com.health.aimanager.iwenyan.modules.myuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.feedback.VocabularyPickerView;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.modules.ienglish.reviewcycle.ReviewCycleActivity;
import com.health.aimanager.iwenyan.modules.myuser.memberfaq.MemberFaqActivity;
import com.health.aimanager.iwenyan.modules.myuser.myabout.MyAboutActivity;
import com.health.aimanager.iwenyan.modules.myuser.mydetailbook.MyDetailBookActivity;
import com.health.aimanager.iwenyan.modules.myuser.myfocus.MyFocusActivity;
import com.health.aimanager.iwenyan.modules.myuser.myhelp.MyHelpActivity;
import com.health.aimanager.iwenyan.modules.myuser.mysettinglanguage.MySettingLanguageActivity;
import com.health.aimanager.iwenyan.modules.myuser.mytutorial.MyTutorialActivity;
import com.health.aimanager.iwenyan.modules.myuser.mywebview.MyWebViewActivity;
import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import web.WebChromeClientImpl;
import web.WebViewClientImpl;

import static com.health.aimanager.iwenyan.modules.ienglish.support.PlanTestSupport.*;

/** The "my" screens, each from where the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {
    /**
     * This is the same application as PlanTestSupport.ctx(), kept as a field to shorten the intent
     * builders.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() throws Exception {
        // Runs before every test, so the saved language and FAQ state from one test cannot reach
        // another.
        reset();
        VocabularyPickerView.bigDataReported = true; // the new-user report is not part of these jobs
    }

    /**
     * This overload takes a String, so the support's find(View, Predicate) stays usable beside it.
     * It returns null, not a failure, when the text is absent, which the FAQ check relies on.
     */
    static TextView find(View root, String text) {
        return (TextView) text(root, text);
    }

    /** Taps the text as a user would: on the nearest view that handles taps. */
    static void tap(Activity activity, String text) {
        // Searches the whole decor view, so text in the content area and text in the title bar are
        // both found.
        View view = find(activity.getWindow().getDecorView(), text);
        // The text itself is the failure message, so a missing label shows which one.
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Clicks the nearest ancestor that has a listener, as in the support's tap.
        view.performClick();
        idle();
    }

    @Test
    public void tutorialFromSettingsPage_showsLessons_linksReviewCycle_andGoesBack() {
        // initialPage 2 opens the tab that holds the settings entries used by the first three
        // tests.
        TabsActivity tabs = start(TabsActivity.class, new Intent(ctx, TabsActivity.class).putExtra("initialPage", 2));
        tap(tabs, "使用教程");
        // Robolectric only records the start, so the tutorial screen is built from the queued
        // intent.
        MyTutorialActivity tutorial = start(MyTutorialActivity.class, next(tabs, MyTutorialActivity.class));
        assertEquals("几分钟，玩转文言实词背诵", ((TextView) tutorial.findViewById(2131231724)).getText().toString());
        assertNotNull(find(tutorial.findViewById(2131231721), "七、复习是怎么排的"));
        tap(tutorial, "了解「艾宾浩斯记忆法」原理");
        // Only checks that the review-cycle screen was requested; it is not started.
        next(tutorial, ReviewCycleActivity.class);
        // The tutorial closes itself on this view's click.
        tutorial.findViewById(2131231720).performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void aboutFromSettingsPage_showsVersion_andItsThreeLinksOpenTheWebPage() {
        TabsActivity tabs = start(TabsActivity.class, new Intent(ctx, TabsActivity.class).putExtra("initialPage", 2));
        tap(tabs, "关于");
        MyAboutActivity about = start(MyAboutActivity.class, next(tabs, MyAboutActivity.class));
        assertEquals("版本 1.0.0", ((TextView) about.findViewById(R.id.about_app_version)).getText().toString());
        String[][] links = {{"用户服务协议", "user_agreement"}, {"隐私政策", "privacy_policy"}, {"儿童隐私保护声明", "children_privacy"}};
        // Each label must open the web page with the same title and a URL built from the slug in
        // the second column. Because next consumes intents, each round sees only its own start.
        for (String[] link : links) {
            tap(about, link[0]);
            Intent web = next(about, MyWebViewActivity.class);
            assertEquals(link[0], web.getStringExtra("title"));
            assertEquals("https://docs.example/android/" + link[1] + ".html", web.getStringExtra("url"));
        }
        // The back button finishes the screen instead of navigating anywhere.
        about.findViewById(R.id.about_back_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackFromSettingsPage_opensAMailToTheHelpAddress() {
        TabsActivity tabs = start(TabsActivity.class, new Intent(ctx, TabsActivity.class).putExtra("initialPage", 2));
        tap(tabs, "建议反馈");
        // The mail intent goes to another app, so it is read raw instead of through next, which
        // would check a class name.
        Intent mail = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:service@feedback.example", mail.getDataString());
    }

    @Test
    public void webPage_loadsTheUrlWithItsClients_andGoesBack() {
        Intent intent = new Intent(ctx, MyWebViewActivity.class).putExtra("title", "隐私政策")
                .putExtra("url", "https://docs.example/android/privacy_policy.html");
        MyWebViewActivity page = start(MyWebViewActivity.class, intent);
        WebView webView = page.findViewById(R.id.webView);
        // The shadow records the last loadUrl call, which shows the page loaded the URL from the
        // intent.
        assertEquals("https://docs.example/android/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        // The page turns JavaScript on before loading, and sets both of the app's client classes.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof WebViewClientImpl);
        assertTrue(shadowOf(webView).getWebChromeClient() instanceof WebChromeClientImpl);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.webViewTitle)).getText().toString());
        page.findViewById(R.id.webViewBackBtn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void language_choiceIsSavedAppliedAndShownChecked() {
        // The screen changes the JVM-wide default locale, so it is saved here and restored in
        // finally; otherwise later tests would run in the chosen locale.
        Locale before = Locale.getDefault();
        try {
            MySettingLanguageActivity screen = start(MySettingLanguageActivity.class, new Intent(ctx, MySettingLanguageActivity.class));
            LinearLayout rows = screen.findViewById(R.id.settingLanguageContainer);
            // Five children in the container; the language rows checked here sit at indexes 1, 2
            // and 4.
            assertEquals(5, rows.getChildCount());
            assertEquals(View.VISIBLE, ((ViewGroup) rows.getChildAt(1)).getChildAt(1).getVisibility()); // 简体中文 by default
            // One click saves the choice, applies its locale and closes the screen.
            rows.getChildAt(2).performClick();
            assertTrue(AppUiHelper.getString2("language", "").contains("繁體中文(香港)"));
            assertEquals(new Locale("zh", "HK"), Locale.getDefault());
            assertTrue(screen.isFinishing());

            // A new screen reads the saved choice back: only row 2's check mark is visible, and
            // row 1's is gone.
            MySettingLanguageActivity again = start(MySettingLanguageActivity.class, new Intent(ctx, MySettingLanguageActivity.class));
            rows = again.findViewById(R.id.settingLanguageContainer);
            assertEquals(View.VISIBLE, ((ViewGroup) rows.getChildAt(2)).getChildAt(1).getVisibility());
            assertEquals(View.GONE, ((ViewGroup) rows.getChildAt(1)).getChildAt(1).getVisibility());
            // Row 4 switches the default locale to Locale.US.
            rows.getChildAt(4).performClick();
            assertEquals(Locale.US, Locale.getDefault());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void focusTags_detailBookChoice_help_andMemberFaq() {
        // index selects which topic the focus screen shows; 0 is the first.
        MyFocusActivity focus = start(MyFocusActivity.class, new Intent(ctx, MyFocusActivity.class).putExtra("index", 0));
        assertEquals("专题：宿舍违纪系列", ((TextView) focus.findViewById(2131231703)).getText().toString());
        assertTrue(focus.tags.contains("午自习迟到检讨书"));
        // This click opens the help screen, whose list is then counted.
        focus.findViewById(2131231700).performClick();
        MyHelpActivity help = start(MyHelpActivity.class, next(focus, MyHelpActivity.class));
        assertEquals(21, ((ViewGroup) help.findViewById(2131231717)).getChildCount()); // 10 entries, 11 dividers
        // The focus screen is still live after starting help, because Robolectric does not pause
        // it, so its tags can still be tapped.
        tap(focus, "午自习迟到检讨书");
        Intent detail = next(focus, MyDetailBookActivity.class);
        // The detail intent carries the tapped tag as its name.
        assertEquals("午自习迟到检讨书", detail.getStringExtra("keynameto"));

        MyDetailBookActivity book = start(MyDetailBookActivity.class, detail);
        TextView label = book.findViewById(R.id.detail_book_price_tag);
        assertEquals("立即查看模板【免费】", label.getText().toString()); // 500 words checked first
        // Choosing another word count joins it to the title with a comma and switches the label to
        // the member price.
        tap(book, "850");
        assertEquals("午自习迟到检讨书,850", book.selectedTitles);
        assertEquals("立即查看模板【会员】", label.getText().toString());

        MemberFaqActivity faq = start(MemberFaqActivity.class, new Intent(ctx, MemberFaqActivity.class));
        String answer = MemberFaqActivity.faqEntries[0][1];
        // Answers stay out of the view tree until their question is expanded.
        assertNull(find(faq.getWindow().getDecorView(), answer));
        tap(faq, MemberFaqActivity.faqEntries[0][0]);
        assertNotNull(find(faq.getWindow().getDecorView(), answer));
        // A second tap on the same question collapses it and removes index 0 from expandedItems.
        tap(faq, MemberFaqActivity.faqEntries[0][0]);
        assertFalse(faq.expandedItems.contains(0));
    }
}
