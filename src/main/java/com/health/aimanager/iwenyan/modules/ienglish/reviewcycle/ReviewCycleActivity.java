/*
 * Builds a static explainer screen on spaced review: the inflated layout supplies a header and an
 * empty main container, and onCreate fills that container with seven section cards and a footer,
 * top to bottom. The public create* factories each return a new styled view. onCreate sets its
 * LayoutParams and margins before adding it. Horizontal sizes go through dpToPx and vertical sizes
 * through heightPx, so widths and heights follow two different scale functions. No state is kept
 * between calls. Every view is built once, in onCreate, after the content view is set.
 */
package com.health.aimanager.iwenyan.modules.ienglish.reviewcycle;

import app.exec.FontCache;
import app.exec.GradientColors;

import app.poem.icon.ForgettingCurveView;
import app.poem.icon.IconButton;
import app.poem.icon.IconTextView;
import app.poem.icon.ReviewCurveView;
import app.poem.icon.ReviewProgressView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.poem.text.LayoutHelper;

import app.poem.view.TypefaceOverrideSpan;

import app.baseactivity.BaseActivity;

import model.ReviewStep;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.aimanager.iwenyan.R;

/**
 * Has no fields: every view is a local built inside onCreate. The helpers below take this activity
 * as their Context, so they are only called once onCreate is running.
 */
public class ReviewCycleActivity extends BaseActivity {

    // ─── activity ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, otherwise those lookups
        // return null and the casts that follow fail.
        setContentView(R.layout.activity_review_cycle);

        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar, and the
        // transparent bar colour lets the header gradient show there. That is why the header adds
        // the status bar height to its top padding further down.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // The same size is used for width and height, so the icon button sits in a square slot
        // inside the FrameLayout.
        int sz = IconButton.iconSizePx(this);
        ((FrameLayout) findViewById(R.id.review_cycle_020d))
                .addView(new IconButton(18.0f, Color.WHITE, this),
                        new android.widget.FrameLayout.LayoutParams(sz, sz));

        // header gradient
        LinearLayout headerCard = (LinearLayout) findViewById(R.id.review_cycle_header_card);
        // The gradient runs from top-left to bottom-right through GradientColors.colors. The
        // trailing 0 is passed straight to the helper.
        headerCard.setBackground(AppHelper.createGradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.TL_BR,
                GradientColors.colors, 0));
        int hOffset = AppHelper.getStatusBarHeight(this);
        // Top padding is the status bar height plus heightPx(12), so the title clears the bar. For
        // example, with a 63 px bar and heightPx(12) = 30, text starts 93 px down. Left and right
        // padding use dpToPx and bottom uses heightPx, following the horizontal/vertical split
        // used throughout.
        headerCard.setPadding(dpToPx(20), hOffset + heightPx(12), dpToPx(20), heightPx(32));

        TextView title = (TextView) findViewById(R.id.review_cycle_title);
        AppHelper.applyTextStyle(title, 28, Color.WHITE, true);
        title.setLetterSpacing(0.05357143f);

        TextView sub = (TextView) findViewById(R.id.review_cycle_sub);
        sub.setTextColor(AppUiHelper.withClampedAlpha(Color.WHITE, 0.7f));
        sub.setLetterSpacing(0.041666668f);

        TextView badge = (TextView) findViewById(R.id.review_cycle_badge);
        AppHelper.applyBoldTextStyle(badge, 14, Color.WHITE, false);
        badge.setLetterSpacing(0.071428575f);

        // main content
        LinearLayout mainContent = (LinearLayout) findViewById(R.id.review_cycle_main_content);

        // ── section 1: theory ──────────────────────────────────────────────────
        mainContent.addView(createSpacer(24));
        // createSectionCard already attaches MATCH_PARENT × WRAP_CONTENT params, so the later
        // mainContent.addView(card1) needs no params argument.
        LinearLayout card1 = createSectionCard();

        // Horizontal badge row: a pill holding the year, followed by the place label, both centred
        // on the row's vertical axis.
        LinearLayout theoryRef = new LinearLayout(this);
        theoryRef.setOrientation(LinearLayout.HORIZONTAL);
        theoryRef.setGravity(Gravity.CENTER_VERTICAL);

        TextView yearText = new TextView(this);
        yearText.setText("1885");
        AppHelper.applyBoldTextStyle(yearText, 13, 0xFFE05252, true);
        yearText.setLetterSpacing(0.115384616f);
        yearText.setPadding(dpToPx(10), heightPx(4), dpToPx(10), heightPx(4));
        // The pill background is the same red as the text, passed through withClampedAlpha with
        // 0.12, and has a 4 design-dp corner radius.
        yearText.setBackground(AppHelper.createRoundRect(
                AppUiHelper.withClampedAlpha(0xFFE05252, 0.12f),
                AppHelper.dpToPxDesign(this, 4)));
        theoryRef.addView(yearText);

        TextView uniText = new TextView(this);
        uniText.setText("· 柏林大学");
        AppHelper.applyTextStyle(uniText, 12, 0xFF5A6473, false);
        // wrapParams returns a new object on each call, so setting leftMargin here changes only
        // this label's spacing.
        LinearLayout.LayoutParams uniParams = wrapParams();
        uniParams.leftMargin = dpToPx(8);
        theoryRef.addView(uniText, uniParams);
        card1.addView(theoryRef);

        // Spacers are 1 px wide with a scaled height. Inside a vertical LinearLayout they act
        // purely as vertical gaps between siblings.
        card1.addView(createSpacer(14));
        card1.addView(createSectionTitle("一段静默的实验"));
        card1.addView(createSpacer(10));
        card1.addView(createBodyText("1885 年，德国心理学家 赫尔曼·艾宾浩斯（Hermann Ebbinghaus）以自己做实验对象，历时数年记录自己背诵数百个无意义音节后、在不同时间点的回忆准确率。"));
        card1.addView(createSpacer(8));
        card1.addView(createBodyText("这场严谨到偏执的自我实验，第一次让\"记忆\"这件看似主观的事，有了可被测量的曲线。"));
        card1.addView(createSpacer(14));

        // citation block
        LinearLayout citationBlock = new LinearLayout(this);
        // The quote row puts a 2 dp bar with MATCH_PARENT height beside a weighted text view. The
        // bar stretches to the row's height, which the wrapping text sets, so it always spans the
        // full quote.
        citationBlock.setOrientation(LinearLayout.HORIZONTAL);

        View citeBar = new View(this);
        citeBar.setBackgroundColor(0xFF7BB6B1);
        citationBlock.addView(citeBar, new android.widget.LinearLayout.LayoutParams(dpToPx(2), ViewGroup.LayoutParams.MATCH_PARENT));

        TextView citeText = new TextView(this);
        citeText.setText("这条曲线，后被世界称作「艾宾浩斯遗忘曲线」");
        AppHelper.applyBoldTextStyle(citeText, 13, 0xFF5A6473, false);
        // Reusing getTypeface() keeps the typeface chosen by applyBoldTextStyle and only changes
        // the style to ITALIC.
        citeText.setTypeface(citeText.getTypeface(), android.graphics.Typeface.ITALIC);
        citeText.setPadding(dpToPx(12), heightPx(8), dpToPx(12), heightPx(8));

        // Width 0 with weight 1 gives the quote text all the row width left after the 2 dp bar.
        android.widget.LinearLayout.LayoutParams citeParams = new android.widget.LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        citationBlock.addView(citeText, citeParams);
        card1.addView(citationBlock);

        mainContent.addView(card1);

        // ── section 2: curve chart ─────────────────────────────────────────────
        mainContent.addView(createSpacer(24));
        LinearLayout card2 = createSectionCard();
        card2.addView(createSectionTitle("遗忘的真相"));
        card2.addView(createSpacer(6));
        card2.addView(createSubtitle("你以为记住的，正在悄悄溜走"));
        card2.addView(createSpacer(16));

        ForgettingCurveView curveChart = new ForgettingCurveView(this);
        curveChart.setPadding(dpToPx(8), heightPx(8), dpToPx(8), heightPx(4));
        // -1 is MATCH_PARENT, so the chart fills the card width at a fixed scaled height of 240.
        // The chart height comes only from these params.
        card2.addView(curveChart, new LinearLayout.LayoutParams(-1, heightPx(240)));

        card2.addView(createSpacer(14));

        // three stat cards
        LinearLayout statWrap = new LinearLayout(this);
        statWrap.setOrientation(LinearLayout.HORIZONTAL);

        // The three stat cards share the row by equal weight 1 at width 0. Only the second and
        // third get an 8 dp left margin, so gaps appear between cards and none at the row edges.
        // Their figures are literal strings, not read from the chart.
        LinearLayout s1 = createStatCard("⌛", "20 分钟", "仅剩 58%", "已遗忘 42%");
        LinearLayout.LayoutParams s1p = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        s1p.leftMargin = 0;
        statWrap.addView(s1, s1p);

        LinearLayout s2 = createStatCard("🌅", "1 天", "仅剩 33%", "已遗忘 67%");
        LinearLayout.LayoutParams s2p = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        s2p.leftMargin = dpToPx(8);
        statWrap.addView(s2, s2p);

        LinearLayout s3 = createStatCard("🗓", "1 个月", "仅剩 21%", "已遗忘 79%");
        LinearLayout.LayoutParams s3p = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        s3p.leftMargin = dpToPx(8);
        statWrap.addView(s3, s3p);

        card2.addView(statWrap);
        card2.addView(createSpacer(16));

        // warning banner
        SpannableStringBuilder warning = new SpannableStringBuilder();
        warning.append("仅靠\"看一遍\"，");
        // start is taken before the phrase is appended, so the bold span covers exactly that
        // phrase. With SPAN_EXCLUSIVE_EXCLUSIVE, the text appended afterwards does not inherit the
        // bold.
        int start = warning.length();
        warning.append("一个月后约 80% 的内容已被大脑悄悄遗忘");
        warning.setSpan(new TypefaceOverrideSpan(FontCache.getBoldTypeface(this), 0),
                start, warning.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        warning.append("——这与你的努力程度无关，是人脑的天然机制。");

        TextView warningText = new TextView(this);
        warningText.setText(warning);
        AppHelper.applyTextStyle(warningText, 13, 0xFF1A1510, false);
        AppHelper.applyAutoFit(warningText, 1.6f);
        warningText.setPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12));
        // A light red backing, the warning red through withClampedAlpha with 0.08, with 8
        // design-dp corners around the padded banner.
        warningText.setBackground(AppHelper.createRoundRect(
                AppUiHelper.withClampedAlpha(0xFFE05252, 0.08f),
                AppHelper.dpToPxDesign(this, 8)));
        card2.addView(warningText, matchWrapParams());

        mainContent.addView(card2);

        // ── section 3: spaced repetition curve ────────────────────────────────
        mainContent.addView(createSpacer(24));
        LinearLayout card3 = createSectionCard();
        card3.addView(createSectionTitle("艾宾浩斯间隔复习法"));
        card3.addView(createSpacer(6));
        card3.addView(createSubtitle("在临界点复习，焊接你的记忆"));
        card3.addView(createSpacer(16));

        ReviewCurveView reviewChart = new ReviewCurveView(this);
        reviewChart.setPadding(dpToPx(8), heightPx(8), dpToPx(8), heightPx(4));
        card3.addView(reviewChart, new LinearLayout.LayoutParams(-1, heightPx(220)));

        card3.addView(createSpacer(16));
        card3.addView(createBodyText("在遗忘临界点重新复习，记忆痕迹会被\"重新焊接\"。每多一次复习，遗忘曲线就更平缓一些。"));
        card3.addView(createSpacer(8));

        SpannableStringBuilder conclusion = new SpannableStringBuilder();
        conclusion.append("5 次科学间隔的复习之后，");
        // Same index technique as the warning banner. Both the bold span and the teal colour span
        // cover the same [start2, end) range, and the closing "。" is appended after both, so it
        // stays plain.
        int start2 = conclusion.length();
        conclusion.append("记忆率可稳定在 90% 以上");
        conclusion.setSpan(new TypefaceOverrideSpan(FontCache.getBoldTypeface(this), 0),
                start2, conclusion.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        conclusion.setSpan(new ForegroundColorSpan(0xFF7BB6B1),
                start2, conclusion.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        conclusion.append("。");

        TextView conclusionText = new TextView(this);
        conclusionText.setText(conclusion);
        AppHelper.applyTextStyle(conclusionText, 13, 0xFF1A1510, false);
        AppHelper.applyAutoFit(conclusionText, 1.6f);
        card3.addView(conclusionText, matchWrapParams());

        mainContent.addView(card3);

        // ── section 4: app implementation ─────────────────────────────────────
        mainContent.addView(createSpacer(24));
        LinearLayout card4 = createSectionCard();
        card4.addView(createSectionTitle("我们的实现"));
        card4.addView(createSpacer(6));
        card4.addView(createSubtitle("5 个科学复习节点"));
        card4.addView(createSpacer(20));

        ReviewProgressView progress = new ReviewProgressView(this);
        progress.setPadding(dpToPx(4), 0, dpToPx(4), 0);
        // The progress view gets full width and a fixed scaled height of 80. Only its horizontal
        // padding is set, so it draws edge to edge vertically.
        card4.addView(progress, new LinearLayout.LayoutParams(-1, heightPx(80)));

        card4.addView(createSpacer(8));
        card4.addView(createBodyText("每学一个新词义，App 会在第 1 / 2 / 4 / 7 / 15 天为你安排复习。5 个复习点之后，这个词义就从\"短期记忆\"沉淀为\"长期记忆\"，成为真正属于你的知识。"));
        card4.addView(createSpacer(16));

        // Tinted box stacking a title and three feature rows. Spacers give 10 between the title
        // and first row and 8 between rows.
        LinearLayout featureBox = new LinearLayout(this);
        featureBox.setOrientation(LinearLayout.VERTICAL);
        featureBox.setBackground(AppHelper.createRoundRect(0xFFE0F0EF, AppHelper.dpToPxDesign(this, 10)));
        featureBox.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14));

        TextView featureTitle = new TextView(this);
        featureTitle.setText("智能调整 · 不止于固定 5 步");
        AppHelper.applyTextStyle(featureTitle, 13, 0xFF5A9D98, true);
        featureBox.addView(featureTitle);
        featureBox.addView(createSpacer(10));

        featureBox.addView(createFeatureItem("📊", "回忆轻松",
                "下次复习间隔自动延长，不浪费你的时间"));
        featureBox.addView(createSpacer(8));
        featureBox.addView(createFeatureItem("📐", "回忆吃力",
                "下次复习间隔缩短，帮你多巩固几次"));
        featureBox.addView(createSpacer(8));
        featureBox.addView(createFeatureItem("🎯", "逐条追踪",
                "每个词义独立调度，针对你的薄弱处加码"));

        card4.addView(featureBox, matchWrapParams());
        mainContent.addView(card4);

        // ── section 5: detailed timetable ─────────────────────────────────────
        mainContent.addView(createSpacer(24));

        // Seven hard-coded steps drive the timeline below. Retention rises 30, 55, 72, 84, 93, 97,
        // 99, and only the first and last entries set a true flag. The loop reads day, title,
        // emoji, description, tip, tipEmoji, retention, done and highlighted from each one.
        final ReviewStep[] steps = {
                new ReviewStep("第 1 天", "初识「之」", "📖",
                        "第一次学习\"之\"作代词的用法（这 / 那 / 它）。",
                        "记忆痕迹尚浅。不复习的话，明天会忘掉约 60%", "💡", 30, true, false),
                new ReviewStep("第 2 天", "第 1 次复习", "🔄",
                        "一天后短期记忆刚要消退，App 准时把「之」摆到面前。",
                        "抢在遗忘前唤醒，遗忘曲线第一次\"拐弯\"", "✨", 55, false, false),
                new ReviewStep("第 3 天", "第 2 次复习", "🔄",
                        "间隔拉到 1 天，记忆痕迹被再次焊接。",
                        "短期记忆开始向长期记忆迁移", "🧠", 72, false, false),
                new ReviewStep("第 5 天", "第 3 次复习", "🔄",
                        "间隔拉到 2 天，记忆已能稳住。",
                        "间隔逐渐延长，省时间又能巩固", "⏱", 84, false, false),
                new ReviewStep("第 8 天", "第 4 次复习", "🔄",
                        "间隔拉到 3 天，回忆毫不费力。",
                        "长期记忆区开始形成", "💪", 93, false, false),
                new ReviewStep("第 16 天", "第 5 次复习", "🔄",
                        "间隔拉到 8 天，最后一次保险性复习。",
                        "完全进入长期记忆，已成为你的\"知识\"", "🌲", 97, false, false),
                new ReviewStep("第 30 天以后", "近似永久记忆", "✅",
                        "不再需要算法主动安排复习。",
                        "「之」的这个词义，已成你大脑里的长期资产", "🌟", 99, false, true)
        };

        LinearLayout card5 = createSectionCard();
        card5.addView(createSectionTitle("一段完整的记忆旅程"));
        card5.addView(createSpacer(6));
        card5.addView(createSubtitle("以「之」的一个词义为例"));
        card5.addView(createSpacer(18));

        LinearLayout wordPill = new LinearLayout(this);
        wordPill.setOrientation(LinearLayout.HORIZONTAL);
        wordPill.setGravity(Gravity.CENTER_VERTICAL);
        wordPill.setPadding(dpToPx(10), heightPx(6), dpToPx(10), heightPx(6));
        wordPill.setBackground(AppHelper.createRoundRect(
                AppUiHelper.withClampedAlpha(0xFFF5B942, 0.12f),
                AppHelper.dpToPxDesign(this, 6)));

        TextView pillDot = new TextView(this);
        pillDot.setText("📌");
        AppHelper.applyTextStyle(pillDot, 11, 0xFF1A1510, false);
        wordPill.addView(pillDot);

        TextView pillText = new TextView(this);
        pillText.setText("学习一个词义 · 复习 5 次 · 永久记住");
        AppHelper.applyTextStyle(pillText, 11, 0xFF5A9D98, true);
        LinearLayout.LayoutParams pillParams = wrapParams();
        pillParams.leftMargin = dpToPx(4);
        wordPill.addView(pillText, pillParams);
        card5.addView(wordPill, wrapParams());

        card5.addView(createSpacer(16));

        // Index-based loop because the last step is treated differently: it gets no connector line
        // and no bottom margin.
        for (int i = 0; i < steps.length; i++) {
            ReviewStep s = steps[i];
            boolean isLast = (i == steps.length - 1);

            // dotColor is used only for the connector line: solid teal for done steps, teal at
            // 0.85 otherwise, then reduced again by 0.3 where the line is drawn.
            int dotColor = s.done ? 0xFF7BB6B1
                    : AppUiHelper.withClampedAlpha(0xFF7BB6B1, 0.85f);
            // Highlighted steps get an amber ring; all others get teal passed through
            // withClampedAlpha at 0.4.
            int dotStroke = s.highlighted ? 0xFFF5B942
                    : AppUiHelper.withClampedAlpha(0xFF7BB6B1, 0.4f);

            LinearLayout item = new LinearLayout(this);
            item.setOrientation(LinearLayout.HORIZONTAL);
            // These params are what card5.addView(item) uses further down, since that call passes
            // none.
            item.setLayoutParams(matchWrapParams());

            // timeline column
            LinearLayout timeline = new LinearLayout(this);
            timeline.setOrientation(LinearLayout.VERTICAL);
            timeline.setGravity(Gravity.CENTER_HORIZONTAL);
            // The timeline column is 28 dp wide and MATCH_PARENT tall, so it spans the whole row,
            // including the step card's bottom margin.
            timeline.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                    dpToPx(28), ViewGroup.LayoutParams.MATCH_PARENT));

            TextView dot = new TextView(this);
            dot.setText(s.emoji);
            AppHelper.applyTextStyle(dot, 12, 0xFF1A1510, false);
            dot.setGravity(Gravity.CENTER);

            GradientDrawable dotBg = new GradientDrawable();
            dotBg.setShape(GradientDrawable.OVAL);
            // done is checked first, so a step with both flags gets the solid teal fill.
            // Highlighted-only steps get amber at 0.18; other steps get white.
            dotBg.setColor(s.done ? 0xFF7BB6B1
                    : (s.highlighted ? AppUiHelper.withClampedAlpha(0xFFF5B942, 0.18f) : 0xFFFFFFFF));
            // The ring width is 1.5 design dp rounded, but never below 1 px. If the scale gave 0.4
            // px, rounding would give 0 and max lifts it to 1, so the outline cannot vanish.
            dotBg.setStroke(Math.max(1, Math.round(AppHelper.dpToPxDesign(this, 1.5f))), dotStroke);
            dot.setBackground(dotBg);
            timeline.addView(dot, new LinearLayout.LayoutParams(dpToPx(26), dpToPx(26)));

            if (!isLast) {
                View line = new View(this);
                line.setBackgroundColor(AppUiHelper.withClampedAlpha(dotColor, 0.3f));
                // Height 0 with weight 1 makes the line take all vertical space left under the 26
                // dp dot. Its length therefore follows the card's height plus its 12 bottom
                // margin, reaching down to the next step's dot.
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                        Math.max(1, Math.round(AppHelper.dpToPxDesign(this, 1.5f))),
                        0, 1);
                timeline.addView(line, lineParams);
            }
            item.addView(timeline);

            // card column
            LinearLayout stepCard = new LinearLayout(this);
            stepCard.setOrientation(LinearLayout.VERTICAL);
            stepCard.setPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12));

            // Done steps get a faint teal fill and teal border. The others get the section card's
            // cream fill and the neutral border colour.
            int bgColor = s.done
                    ? AppUiHelper.withClampedAlpha(0xFF7BB6B1, 0.08f)
                    : 0xFFFDFAF4;
            int borderColor = s.done
                    ? AppUiHelper.withClampedAlpha(0xFF7BB6B1, 0.3f) : 0xFFE5DDD0;
            stepCard.setBackground(AppHelper.createStrokedRect(
                    AppHelper.dpToPxDesign(this, 10), bgColor, borderColor,
                    Math.max(1, AppHelper.dpToPx(this, 1))));
            LinearLayout.LayoutParams cardParams = new android.widget.LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            cardParams.leftMargin = dpToPx(10);
            // The 12 bottom margin separates consecutive steps and lengthens the row the connector
            // spans. The last step gets 0, so the card ends flush.
            cardParams.bottomMargin = isLast ? 0 : heightPx(12);
            item.addView(stepCard, cardParams);

            // day + title row
            LinearLayout dayRow = new LinearLayout(this);
            dayRow.setOrientation(LinearLayout.HORIZONTAL);
            dayRow.setGravity(Gravity.CENTER_VERTICAL);

            TextView dayText = new TextView(this);
            dayText.setText(s.day);
            AppHelper.applyTextStyle(dayText, 12,
                    s.done ? 0xFF7BB6B1 : 0xFF1A1510, true);
            dayRow.addView(dayText);

            View divider = new View(this);
            divider.setBackgroundColor(0xFFE5DDD0);
            LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(1, heightPx(10));
            divParams.leftMargin = dpToPx(6);
            divParams.rightMargin = dpToPx(6);
            dayRow.addView(divider, divParams);

            TextView titleText = new TextView(this);
            titleText.setText(s.title);
            AppHelper.applyTextStyle(titleText, 12, 0xFF5A6473, false);
            dayRow.addView(titleText);
            stepCard.addView(dayRow);

            stepCard.addView(createSpacer(6));

            TextView descText = new TextView(this);
            descText.setText(s.description);
            AppHelper.applyTextStyle(descText, 12, 0xFF1A1510, false);
            AppHelper.applyAutoFit(descText, 1.5f);
            stepCard.addView(descText, matchWrapParams());

            stepCard.addView(createSpacer(8));

            // retention bar row
            LinearLayout retentionRow = new LinearLayout(this);
            retentionRow.setOrientation(LinearLayout.HORIZONTAL);
            retentionRow.setGravity(Gravity.CENTER_VERTICAL);

            TextView retLabel = new TextView(this);
            retLabel.setText("记忆强度");
            AppHelper.applyTextStyle(retLabel, 10, 0xFF5A6473, false);
            retentionRow.addView(retLabel);

            // Three retention tiers: 90 and above is solid teal, 60–89 is teal through
            // withClampedAlpha at 0.75, and below 60 is amber. So 55 is amber, 72 is faded teal,
            // and 93 is solid teal.
            int retColor = s.retention >= 90 ? 0xFF7BB6B1
                    : (s.retention >= 60 ? AppUiHelper.withClampedAlpha(0xFF7BB6B1, 0.75f) : 0xFFF5B942);

            LinearLayout barTrack = new LinearLayout(this);
            barTrack.setOrientation(LinearLayout.HORIZONTAL);
            barTrack.setBackground(AppHelper.createRoundRect(
                    AppUiHelper.withClampedAlpha(0xFFE5DDD0, 0.6f),
                    AppHelper.heightScale(this, 3)));
            View barFill = new View(this);
            barFill.setBackground(AppHelper.createRoundRect(retColor,
                    AppHelper.heightScale(this, 3)));
            // The fill and the empty remainder are weighted retention and 100 − retention. With
            // 72, the fill takes 72/100 of the track width. The remainder view has no background,
            // so the track colour shows through it.
            barTrack.addView(barFill,
                    new LinearLayout.LayoutParams(0, heightPx(5), s.retention));
            View barRemain = new View(this);
            barTrack.addView(barRemain,
                    new LinearLayout.LayoutParams(0, heightPx(5), 100 - s.retention));
            // Width 0 with weight 1 lets the bar take whatever row width remains between the
            // "记忆强度" label and the percentage text.
            LinearLayout.LayoutParams trackParams = new LinearLayout.LayoutParams(
                    0, heightPx(5), 1);
            trackParams.leftMargin = dpToPx(8);
            retentionRow.addView(barTrack, trackParams);

            TextView pct = new TextView(this);
            // The int retention is concatenated with "%", so 84 shows as "84%". The label turns
            // teal only at 90 and above, matching the top bar tier.
            pct.setText(s.retention + "%");
            AppHelper.applyTextStyle(pct, 11,
                    s.retention >= 90 ? 0xFF7BB6B1 : 0xFF1A1510, true);
            LinearLayout.LayoutParams pctParams = wrapParams();
            pctParams.leftMargin = dpToPx(6);
            retentionRow.addView(pct, pctParams);
            stepCard.addView(retentionRow, matchWrapParams());

            stepCard.addView(createSpacer(8));

            // tip row
            LinearLayout tipRow = new LinearLayout(this);
            tipRow.setOrientation(LinearLayout.HORIZONTAL);
            tipRow.setPadding(dpToPx(8), heightPx(6), dpToPx(8), heightPx(6));
            // Done steps get a teal-tinted tip background; the rest get the pale teal used by the
            // feature box.
            tipRow.setBackground(AppHelper.createRoundRect(
                    s.done ? AppUiHelper.withClampedAlpha(0xFF7BB6B1, 0.1f) : 0xFFE0F0EF,
                    AppHelper.dpToPxDesign(this, 6)));

            TextView emojiText = new TextView(this);
            emojiText.setText(s.tipEmoji);
            AppHelper.applyTextStyle(emojiText, 11, 0xFF1A1510, false);
            tipRow.addView(emojiText);

            TextView tipText = new TextView(this);
            tipText.setText(s.tip);
            AppHelper.applyTextStyle(tipText, 11,
                    s.done ? 0xFF5A9D98 : 0xFF5A6473, false);
            // The tip text is weighted at width 0 so long tips wrap inside the row instead of
            // pushing past the card's edge.
            AppHelper.applyAutoFit(tipText, 1.5f);
            LinearLayout.LayoutParams tipParams = new android.widget.LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            tipParams.leftMargin = dpToPx(4);
            tipRow.addView(tipText, tipParams);

            stepCard.addView(tipRow, matchWrapParams());

            card5.addView(item);
        }
        mainContent.addView(card5);

        // ── section 6: comparison ──────────────────────────────────────────────
        mainContent.addView(createSpacer(24));
        LinearLayout card6 = createSectionCard();
        card6.addView(createSectionTitle("这意味着什么"));
        card6.addView(createSpacer(6));
        card6.addView(createSubtitle("同样投入，4 倍记忆留存"));
        card6.addView(createSpacer(14));

        LinearLayout savingsBoard = new LinearLayout(this);
        savingsBoard.setOrientation(LinearLayout.HORIZONTAL);
        savingsBoard.setGravity(Gravity.CENTER_VERTICAL);
        // Padded tinted banner with an icon followed by a label. The label's weight 1 takes the
        // remaining width.
        savingsBoard.setPadding(dpToPx(12), heightPx(9), dpToPx(12), heightPx(9));
        savingsBoard.setBackground(AppHelper.createRoundRect(0xFFE0F0EF, AppHelper.dpToPxDesign(this, 8)));

        savingsBoard.addView(IconTextView.createIconView(14.0f, 0xF04C6, 0xFF5A9D98, this));

        TextView savingsLabel = new TextView(this);
        savingsLabel.setText("同样投入 60 学习小时 · 30 天后效果对比");
        AppHelper.applyTextStyle(savingsLabel, 12, 0xFF5A9D98, true);
        LinearLayout.LayoutParams labelParams = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        labelParams.leftMargin = dpToPx(6);
        savingsBoard.addView(savingsLabel, labelParams);
        card6.addView(savingsBoard, matchWrapParams());

        card6.addView(createSpacer(14));

        LinearLayout compareRow = new LinearLayout(this);
        compareRow.setOrientation(LinearLayout.HORIZONTAL);

        // The shown percentage string and the int that sizes the bar are passed separately, so
        // "21%" and 21 (and "92%" and 92) must be kept in step by hand.
        LinearLayout naiveCard = createMemoryCard("传统死记法", "🐢", "21%", 21, 0xFFB0A08A, false);
        LayoutHelper.addWeighted(0, -1, 1, compareRow, naiveCard);

        LinearLayout smartCard = createMemoryCard("艾宾浩斯间隔复习法", "🚀", "92%", 92, 0xFF7BB6B1, true);
        // Width 0, height MATCH_PARENT (-1) and weight 1, with a 10 dp left margin as the gap
        // after the first comparison card.
        LinearLayout.LayoutParams smartCardParams = new android.widget.LinearLayout.LayoutParams(0, -1, 1);
        smartCardParams.leftMargin = dpToPx(10);
        compareRow.addView(smartCard, smartCardParams);
        card6.addView(compareRow, matchWrapParams());

        card6.addView(createSpacer(14));
        TextView citationText = new TextView(this);
        citationText.setText("数据综合自认知科学多项纵向研究 · Cepeda 等 (2006) · Dunlosky 等 (2013)");
        AppHelper.applyTextStyle(citationText, 11, 0xFFB0A08A, false);
        // Same typeface-preserving italic step as the quote text, applied here to the small source
        // line.
        citationText.setTypeface(citationText.getTypeface(), android.graphics.Typeface.ITALIC);
        card6.addView(citationText, matchWrapParams());

        mainContent.addView(card6);

        // ── section 7: tips ────────────────────────────────────────────────────
        mainContent.addView(createSpacer(24));
        LinearLayout card7 = createSectionCard();
        card7.addView(createSectionTitle("给学习者的三条建议"));
        card7.addView(createSpacer(16));

        card7.addView(createAdviceItem("🎯", "当天复习，不要拖延",
                "错过 24 小时窗口，记忆痕迹会陡降。App 会在每天固定时段提醒你。"));
        card7.addView(createSpacer(14));

        card7.addView(createAdviceItem("✋", "答题诚实选「难 / 模糊 / 会」",
                "算法会照顾你——选\"难\"它就缩短间隔，选\"会\"就放长。骗 App 等于骗自己。"));
        card7.addView(createSpacer(14));

        card7.addView(createAdviceItem("🌱", "每天 10 分钟，胜过周末 1 小时",
                "间隔复习的核心是\"间隔\"。每天 10 张连续 5 天，远好过周末 50 张一次。"));

        mainContent.addView(card7);

        // ── footer ─────────────────────────────────────────────────────────────
        mainContent.addView(createSpacer(32));
        LinearLayout footer = new LinearLayout(this);
        footer.setOrientation(LinearLayout.VERTICAL);
        footer.setGravity(Gravity.CENTER_HORIZONTAL);
        footer.setLayoutParams(matchWrapParams());

        View footerLine = new View(this);
        footerLine.setBackgroundColor(0xFFE5DDD0);
        // The footer rule is a short 32 dp wide, 1 px tall line, centred by the footer's
        // CENTER_HORIZONTAL gravity.
        footer.addView(footerLine, new android.widget.LinearLayout.LayoutParams(dpToPx(32), 1));

        TextView footerText = new TextView(this);
        footerText.setText("基于 Ebbinghaus (1885) · SM-2 算法 · 现代认知科学");
        AppHelper.applyBoldTextStyle(footerText, 11, 0xFFB0A08A, false);
        footerText.setLetterSpacing(0.045454547f);
        footerText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams fp = wrapParams();
        fp.topMargin = heightPx(12);
        footer.addView(footerText, fp);

        mainContent.addView(footer);
    }

    // ─── view creation helpers ─────────────────────────────────────────────

    public final LinearLayout createMemoryCard(String label, String emoji, String percent,
                                               int percentValue, int color, boolean isPrimary) {
        // Builds one comparison card: a header row with emoji and label, a caption, a large
        // coloured percentage, and a bar whose fill is sized by percentValue out of 100.
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14));

        // The primary card gets a fill tinted from its own colour and a border in that colour. The
        // other card uses the cream fill and neutral border.
        int topBg = isPrimary ? AppUiHelper.withClampedAlpha(color, 0.1f) : 0xFFFDFAF4;
        int borderColor = isPrimary ? color : 0xFFE5DDD0;
        card.setBackground(AppHelper.createStrokedRect(
                AppHelper.dpToPxDesign(this, 12), topBg, borderColor,
                Math.max(1, Math.round(AppHelper.dpToPxDesign(this, isPrimary ? 1.5f : 1f)))));

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);

        TextView emojiText = new TextView(this);
        emojiText.setText(emoji);
        AppHelper.applyTextStyle(emojiText, 18, 0xFF1A1510, false);
        header.addView(emojiText);

        TextView labelText = new TextView(this);
        labelText.setText(label);
        AppHelper.applyTextStyle(labelText, 12, 0xFF1A1510, true);
        // The label is held to one line and ellipsized at the end, since each card gets only part
        // of the comparison row's width.
        labelText.setMaxLines(1);
        labelText.setEllipsize(android.text.TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams labelParams = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        labelParams.leftMargin = dpToPx(4);
        header.addView(labelText, labelParams);
        card.addView(header, matchWrapParams());

        card.addView(createSpacer(12));

        TextView subLabel = new TextView(this);
        subLabel.setText("30 天后记忆率");
        AppHelper.applyTextStyle(subLabel, 11, 0xFF5A6473, false);
        card.addView(subLabel);

        card.addView(createSpacer(2));

        TextView percentText = new TextView(this);
        percentText.setText(percent);
        AppHelper.applyTextStyle(percentText, 28, color, true);
        card.addView(percentText);

        card.addView(createSpacer(10));

        LinearLayout barTrack = new LinearLayout(this);
        barTrack.setOrientation(LinearLayout.HORIZONTAL);
        barTrack.setBackground(AppHelper.createRoundRect(
                AppUiHelper.withClampedAlpha(0xFFE5DDD0, 0.6f),
                AppHelper.heightScale(this, 3)));
        View barFill = new View(this);
        barFill.setBackground(AppHelper.createRoundRect(color, AppHelper.heightScale(this, 3)));
        // Same two-weight bar as the timeline: weights percentValue and 100 − percentValue, here 6
        // scaled units tall.
        barTrack.addView(barFill,
                new LinearLayout.LayoutParams(0, heightPx(6), percentValue));
        View barRemain = new View(this);
        barTrack.addView(barRemain,
                new LinearLayout.LayoutParams(0, heightPx(6), 100 - percentValue));
        card.addView(barTrack, matchWrapParams());

        return card;
    }

    /**
     * Advice row: a 36 dp square emoji tile with rounded tinted background, then a weighted text
     * column holding a bold title above a wrapping description 4 units lower.
     */
    public final LinearLayout createAdviceItem(String emoji, String title, String desc) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);

        TextView emojiText = new TextView(this);
        emojiText.setText(emoji);
        AppHelper.applyTextStyle(emojiText, 18, 0xFF1A1510, false);
        emojiText.setGravity(Gravity.CENTER);
        emojiText.setBackground(AppHelper.createRoundRect(0xFFE0F0EF, AppHelper.dpToPxDesign(this, 10)));
        row.addView(emojiText, new LinearLayout.LayoutParams(dpToPx(36), dpToPx(36)));

        LinearLayout textCol = new LinearLayout(this);
        textCol.setOrientation(LinearLayout.VERTICAL);

        TextView titleText = new TextView(this);
        titleText.setText(title);
        AppHelper.applyTextStyle(titleText, 14, 0xFF1A1510, true);
        textCol.addView(titleText);

        TextView descText = new TextView(this);
        descText.setText(desc);
        AppHelper.applyTextStyle(descText, 12, 0xFF5A6473, false);
        AppHelper.applyAutoFit(descText, 1.6f);
        LinearLayout.LayoutParams descParams = wrapParams();
        descParams.topMargin = heightPx(4);
        textCol.addView(descText, descParams);

        LinearLayout.LayoutParams colParams = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        colParams.leftMargin = dpToPx(12);
        row.addView(textCol, colParams);

        return row;
    }

    /**
     * Like the advice row but lighter: the emoji has no tile or fixed size, the fonts are smaller,
     * and the text column sits 8 dp to its right.
     */
    public final LinearLayout createFeatureItem(String emoji, String title, String desc) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);

        TextView emojiText = new TextView(this);
        emojiText.setText(emoji);
        AppHelper.applyTextStyle(emojiText, 14, 0xFF1A1510, false);
        row.addView(emojiText);

        LinearLayout textCol = new LinearLayout(this);
        textCol.setOrientation(LinearLayout.VERTICAL);

        TextView titleText = new TextView(this);
        titleText.setText(title);
        AppHelper.applyTextStyle(titleText, 13, 0xFF1A1510, true);
        textCol.addView(titleText);

        TextView descText = new TextView(this);
        descText.setText(desc);
        AppHelper.applyTextStyle(descText, 12, 0xFF5A6473, false);
        AppHelper.applyAutoFit(descText, 1.5f);
        LinearLayout.LayoutParams descParams = wrapParams();
        descParams.topMargin = heightPx(2);
        textCol.addView(descText, descParams);

        LinearLayout.LayoutParams colParams = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        colParams.leftMargin = dpToPx(8);
        row.addView(textCol, colParams);

        return row;
    }

    /**
     * Unlike the title and subtitle helpers, this sets MATCH_PARENT × WRAP_CONTENT params itself,
     * so a plain addView keeps the body text at the parent's full width.
     */
    public final TextView createBodyText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        AppHelper.applyTextStyle(tv, 13, 0xFF1A1510, false);
        AppHelper.applyAutoFit(tv, 1.7f);
        tv.setLayoutParams(matchWrapParams());
        return tv;
    }

    public final TextView createSubtitle(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        // No params are set here. A vertical LinearLayout parent supplies its defaults of
        // MATCH_PARENT width and WRAP_CONTENT height when this is added without params.
        AppHelper.applyTextStyle(tv, 13, 0xFF5A6473, false);
        return tv;
    }

    public final TextView createSectionTitle(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        AppHelper.applyTextStyle(tv, 18, 0xFF1A1510, true);
        return tv;
    }

    /**
     * The params are LinearLayout-specific; every caller adds spacers to a LinearLayout. The
     * height goes through heightPx, so createSpacer(24) gives a rounded, vertically scaled 24.
     */
    public final View createSpacer(float heightDp) {
        View v = new View(this);
        v.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                1, heightPx(heightDp)));
        return v;
    }

    public final LinearLayout createSectionCard() {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        // Cream card with 14 design-dp corners. The elevation of 12 and the shadow colour 0x3A3228
        // through withAlpha at 0.05 are handed to setElevationWithShadow. There is 16 dp padding
        // on every side.
        card.setBackground(AppHelper.createRoundRect(0xFFFDFAF4, AppHelper.dpToPxDesign(this, 14)));
        AppUiHelper.setElevationWithShadow(card, 12f,
                AppUiHelper.withAlpha(0x3A3228, 0.05f));
        card.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
        card.setLayoutParams(matchWrapParams());
        return card;
    }

    /**
     * A compact stat card with four lines stacked top to bottom: emoji, time label, bold remaining
     * figure, and red lost figure. The top margins are 4, 6 and 2 scaled units.
     */
    public final LinearLayout createStatCard(String emoji, String label, String remain, String lost) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
        card.setBackground(AppHelper.createStrokedRect(
                AppHelper.dpToPxDesign(this, 10),
                0xFFFDFAF4, 0xFFE5DDD0, Math.max(1, AppHelper.dpToPx(this, 1))));

        TextView emojiText = new TextView(this);
        emojiText.setText(emoji);
        AppHelper.applyTextStyle(emojiText, 16, 0xFF1A1510, false);
        card.addView(emojiText);

        TextView labelText = new TextView(this);
        labelText.setText(label);
        AppHelper.applyTextStyle(labelText, 11, 0xFF5A6473, false);
        LinearLayout.LayoutParams labelParams = wrapParams();
        labelParams.topMargin = heightPx(4);
        card.addView(labelText, labelParams);

        TextView remainText = new TextView(this);
        remainText.setText(remain);
        AppHelper.applyTextStyle(remainText, 15, 0xFF1A1510, true);
        LinearLayout.LayoutParams remainParams = wrapParams();
        remainParams.topMargin = heightPx(6);
        card.addView(remainText, remainParams);

        TextView lostText = new TextView(this);
        lostText.setText(lost);
        AppHelper.applyTextStyle(lostText, 10, 0xFFE05252, false);
        LinearLayout.LayoutParams lostParams = wrapParams();
        lostParams.topMargin = heightPx(2);
        card.addView(lostText, lostParams);

        return card;
    }

    // ─── utility helpers ───────────────────────────────────────────────────

    public static LinearLayout.LayoutParams wrapParams() {
        // Returns a new instance each call, so callers can set margins on the result without
        // affecting other views.
        return new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static LinearLayout.LayoutParams matchWrapParams() {
        return new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final int dpToPx(float dp) {
        // Rounds the design-scaled value to the nearest whole pixel, e.g. 12.6 becomes 13.
        // heightPx does the same through heightScale for vertical sizes.
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }

    public final int heightPx(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }

}
