/*
 * Builds a "session complete" screen entirely in code after a study or review run and shows
 * figures held by the shared SyncManager. onCreate reads the intent extras and resolves a book
 * code: a non-"gs" code adds four practice-mode cards, and a "gs" code may add a cross-link card
 * that appears at most once every seven days. The summary card is filled by refreshSummary, which
 * clears and rebuilds it from the store's counters. The activity adds itself to the store's
 * listener list on create and removes itself on destroy. System back flushes sync on a worker and
 * then opens the tabs screen.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist;

import app.poem.text.LayoutHelper;

import app.exec.FontCache;
import app.exec.WordTypeUtils;

import app.poem.icon.IconButton;
import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.feedback.ActionClickListener;

import app.poem.view.DailyCompleteClickListener;
import app.poem.view.ComparisonClickListener;
import app.poem.view.TypefaceOverrideSpan;

import app.baseactivity.BaseActivity;

import app.sync.SessionAware;
import sync.SyncManager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;
import java.util.Set;

public class FenronorDailyCompleteActivity extends BaseActivity implements SessionAware {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreate before any builder runs; every builder method reads these, so none of them
     * may be called earlier.
     */
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    public SyncManager sessionStore;

    /**
     * Assigned once in onCreate just before the first refreshSummary call; until then
     * refreshSummary returns without doing anything.
     */
    public LinearLayout summaryContainer;

    /**
     * Filled from the "isReview", "reviewedCount" and "bookCode" extras, with defaults false, 0
     * and null; a null or empty bookCode falls back to the store's current book.
     */
    public boolean reviewMode;
    public int reviewedCount;
    public String bookCode;

    // ========== DSL 辅助方法 ==========
    public final View createVerticalSpacer(int height) {
        View view = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, height);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Returns a 1 px high view of the given pixel width, used as a gap between items in horizontal
     * rows.
     */
    public final View createHorizontalSpacer(int width) {
        View view = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 1);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Returns a new object on every call, so a caller can set margins on it (as the practice label
     * does) without affecting other views.
     */
    public static LinearLayout.LayoutParams createWrapParams() {
        return new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    public static LinearLayout.LayoutParams createMatchWrapParams() {
        return new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    // 以 alpha 比例替换颜色的透明度
    public static int withAlpha(int color, float alpha) {
        // Example: alpha 0.18f gives round(45.9) = 46 = 0x2E, so withAlpha(0xFF2E7A75, 0.18f)
        // returns 0x2E2E7A75; alpha must stay within 0..1 so the result fits in one byte.
        int a = Math.round(alpha * 255.0F);
        // The mask drops the old alpha byte first, so the new value replaces it instead of being
        // ORed into it.
        return (color & 0x00FFFFFF) | (a << 24);
    }

    /**
     * Builds the whole view tree in one pass. The extras, typefaces and sessionStore must be set
     * first, because refreshSummary (called partway through) and every builder read them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        reviewMode = intent.getBooleanExtra("isReview", false);
        reviewedCount = intent.getIntExtra("reviewedCount", 0);
        bookCode = intent.getStringExtra("bookCode");

        bodyTypeface = FontCache.getRegularTypeface(this);
        titleTypeface = FontCache.getBoldTypeface(this);
        sessionStore = SyncManager.getInstance();

        // 根层 VERTICAL
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFitsSystemWindows(true);
        root.setBackgroundColor(0xFFF4F0E8);

        // 顶部标题栏
        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0xFFF4F0E8);

        // The same iconSize is used for the back button and for an empty view at the far end, so
        // the weighted title between them is centered on the bar.
        int iconSize = app.poem.icon.IconButton.iconSizePx(this);
        View backButton = new app.poem.icon.IconButton(16f, 0xFF1A1510, this);
        backButton.setOnClickListener(new DailyCompleteClickListener(this, 1));
        topBar.addView(backButton, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView topTitle = new TextView(this);
        topTitle.setText(reviewMode ? "复习完成" : "学习完成");
        topTitle.setGravity(Gravity.CENTER);
        topTitle.setTypeface(titleTypeface);
        topTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 17));
        topTitle.setTextColor(0xFF1A1510);
        topBar.addView(topTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(new View(this), new LinearLayout.LayoutParams(iconSize, iconSize));

        Set virtualBooks = WordTypeUtils.virtualWordBooks;
        // 44 dp converted with the raw display density, for example 132 px at density 3, and not
        // with the design-scale helpers used elsewhere.
        int topBarHeight = (int) (getResources().getDisplayMetrics().density * 44);
        root.addView(topBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, topBarHeight));

        // Resolution order: a non-empty intent extra, then the store's currentBookCode, then "".
        // refreshSummary repeats the same order, so the two places must be changed together.
        String rawBookCode;
        if (bookCode != null && !bookCode.isEmpty()) {
            rawBookCode = bookCode;
        } else if (sessionStore.currentBookCode != null) {
            rawBookCode = sessionStore.currentBookCode;
        } else {
            rawBookCode = "";
        }
        // An empty code does not start with "gs", so the fallback "" takes the isPoetry path with
        // its practice cards.
        boolean isPoetry = !rawBookCode.startsWith("gs");
        String classifyType = isPoetry ? WordTypeUtils.classifyWordType(rawBookCode) : "名句";

        ScrollView scrollView = new ScrollView(this);
        // Stretches the content to the viewport height when it is shorter than the screen.
        scrollView.setFillViewport(true);

        LinearLayout contentWrap = new LinearLayout(this);
        contentWrap.setOrientation(LinearLayout.VERTICAL);
        contentWrap.setGravity(Gravity.CENTER_HORIZONTAL);
        contentWrap.setPadding(
                (int) AppHelper.dpToPxDesign(this, 24),
                (int) AppHelper.heightScale(this, 8),
                (int) AppHelper.dpToPxDesign(this, 24),
                (int) AppHelper.heightScale(this, 24)
        );
        FrameLayout.LayoutParams wrapParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.addView(contentWrap, wrapParams);

        contentWrap.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 8)));

        // The 70×70 flower is centered in an 84×84 frame, which leaves a 7-unit margin on each
        // side.
        FrameLayout flowerContainer = new FrameLayout(this);
        FlowerView flowerView = new FlowerView(this, null);
        int flowerWidth = (int) AppHelper.dpToPxDesign(this, 70);
        int flowerHeight = (int) AppHelper.dpToPxDesign(this, 70);
        FrameLayout.LayoutParams flowerParams = new FrameLayout.LayoutParams(
                flowerWidth, flowerHeight, Gravity.CENTER);
        flowerContainer.addView(flowerView, flowerParams);
        int containerWidth = (int) AppHelper.dpToPxDesign(this, 84);
        int containerHeight = (int) AppHelper.dpToPxDesign(this, 84);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                containerWidth, containerHeight);
        contentWrap.addView(flowerContainer, containerParams);

        contentWrap.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 16)));

        TextView praiseTitle = new TextView(this);
        praiseTitle.setText("奖你一朵大红花");
        praiseTitle.setTypeface(titleTypeface);
        praiseTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 22));
        praiseTitle.setTextColor(0xFF1A1510);
        praiseTitle.setLetterSpacing(0.022727273f);
        contentWrap.addView(praiseTitle, createWrapParams());

        contentWrap.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 8)));

        TextView contentText = new TextView(this);
        contentText.setText(reviewMode
                ? "温故而知新，记忆又稳固了一分。"
                : LayoutHelper.joinThreeTexts("今天的", classifyType, "已全部被你干掉了。"));
        contentText.setTypeface(bodyTypeface);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14));
        contentText.setTextColor(0xFFB0A08A);
        contentText.setGravity(Gravity.CENTER);
        // Runs after setText, so the helper receives whichever message the reviewMode ternary
        // chose.
        AppHelper.setSpacedText(contentText, contentText.getText(), 1.6f);
        contentWrap.addView(contentText, createWrapParams());

        contentWrap.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 20)));

        summaryContainer = new LinearLayout(this);
        summaryContainer.setOrientation(LinearLayout.VERTICAL);
        summaryContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        summaryContainer.setPadding(
                (int) AppHelper.dpToPxDesign(this, 16),
                (int) AppHelper.heightScale(this, 20),
                (int) AppHelper.dpToPxDesign(this, 16),
                (int) AppHelper.heightScale(this, 20)
        );
        // The radius is cast to int before it is stored as a float, so any fractional part of the
        // dp conversion is dropped.
        float radius16 = (int) AppHelper.dpToPxDesign(this, 16);
        GradientDrawable summaryBg = new GradientDrawable();
        summaryBg.setColor(0xFFFDFAF4);
        summaryBg.setCornerRadius(radius16);
        summaryContainer.setBackground(summaryBg);
        AppUiHelper.applyShadow(summaryContainer, 12f, AppUiHelper.withAlpha(0x3A3228, 0.08f));

        LinearLayout.LayoutParams cardParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentWrap.addView(summaryContainer, cardParams);
        // Must come after summaryContainer is assigned; otherwise refreshSummary returns early and
        // the card stays empty.
        refreshSummary();

        if (isPoetry) {
            contentWrap.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 24)));

            LinearLayout dsl = new LinearLayout(this);
            dsl.setOrientation(LinearLayout.VERTICAL);
            LinearLayout divRow = new LinearLayout(this);
            divRow.setOrientation(LinearLayout.HORIZONTAL);
            divRow.setGravity(Gravity.CENTER_VERTICAL);
            // Two fading lines, each with weight 1 and 1 px high, share the space on either side
            // of the centered label; fromLeft picks which end is transparent.
            divRow.addView(createFadeDivider(true),
                    new LinearLayout.LayoutParams(0, 1, 1f));
            TextView qingCao = new TextView(this);
            qingCao.setText("学得不过瘾？再练一练");
            qingCao.setTypeface(titleTypeface);
            qingCao.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13));
            qingCao.setTextColor(0xFF5A6473);
            // Takes fresh params from createWrapParams so the 10-unit side margins apply only to
            // this label.
            LinearLayout.LayoutParams qcP = createWrapParams();
            qcP.leftMargin = (int) AppHelper.dpToPxDesign(this, 10);
            qcP.rightMargin = (int) AppHelper.dpToPxDesign(this, 10);
            divRow.addView(qingCao, qcP);
            divRow.addView(createFadeDivider(false),
                    new LinearLayout.LayoutParams(0, 1, 1f));
            dsl.addView(divRow, createMatchWrapParams());

            dsl.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 16)));

            LinearLayout cardRow1 = new LinearLayout(this);
            cardRow1.setOrientation(LinearLayout.HORIZONTAL);
            // Each row holds two cards with weight 1 and a 12-unit spacer, so the cards split the
            // remaining width equally; the icon code, title, path and resolved book code go to
            // createModeCard.
            cardRow1.addView(
                    createModeCard(0xF732, "选择题", "/fenronor-blank-filling", rawBookCode),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            cardRow1.addView(createHorizontalSpacer((int) AppHelper.dpToPxDesign(this, 12)));
            cardRow1.addView(
                    createModeCard(0xF030F, "挖空默写", "/fenronor-fill-blank", rawBookCode),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            dsl.addView(cardRow1, createMatchWrapParams());

            dsl.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 12)));

            LinearLayout cardRow2 = new LinearLayout(this);
            cardRow2.setOrientation(LinearLayout.HORIZONTAL);
            cardRow2.addView(
                    createModeCard(0xF65D, "词义对比", "/fenronor-comparison", rawBookCode),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            cardRow2.addView(createHorizontalSpacer((int) AppHelper.dpToPxDesign(this, 12)));
            cardRow2.addView(
                    createModeCard(0xF584, "错题本", "/fenronor-wrong-book", rawBookCode),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            dsl.addView(cardRow2, createMatchWrapParams());

            contentWrap.addView(dsl, createMatchWrapParams());
        }

        // Stays null unless the "gs" branch decides to show the card; the null check below then
        // adds it to the content.
        View compareCrossView = null;
        if (!isPoetry) {
            boolean shouldShow = false;
            try {
                // The last show time is stored under "d1_cross_line_date"; if it is missing or
                // empty the card shows right away.
                String lastShowDateStr = AppUiHelper.getString2("d1_cross_line_date", null);
                if (lastShowDateStr == null || lastShowDateStr.isEmpty()) {
                    shouldShow = true;
                } else {
                    java.text.SimpleDateFormat ds1 = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                    java.text.SimpleDateFormat ds2 = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    java.text.SimpleDateFormat ds3 = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    java.util.Date lastDate = null;
                    try {
                        String cleaned = lastShowDateStr;
                        // Trims the fraction to three digits so the millisecond pattern can read
                        // it; for example "…:ss.123456" becomes "…:ss.123". A string without a
                        // dot, or with a leading dot, is left unchanged.
                        int firstDot = cleaned.indexOf('.');
                        if (firstDot > 0 && cleaned.length() > firstDot + 4) {
                            cleaned = cleaned.substring(0, firstDot + 4);
                        }
                        // Patterns are tried from most to least detailed, and the first that
                        // parses wins. A value without milliseconds makes ds1 throw and moves on
                        // to ds2, and a date-only value reaches ds3; if none parse, lastDate stays
                        // null.
                        java.text.SimpleDateFormat[] formats = {ds1, ds2, ds3};
                        for (java.text.SimpleDateFormat sdf : formats) {
                            try {
                                lastDate = sdf.parse(cleaned);
                                break;
                            } catch (Exception ignored) {}
                        }
                    } catch (Exception e) {
                        lastDate = null;
                    }
                    if (lastDate == null) {
                        shouldShow = true;
                    } else {
                        // Integer division floors the elapsed days: 6.9 days gives 6 and hides the
                        // card, 7 days or more shows it, and a stored time in the future gives a
                        // negative value and also hides it.
                        long diffDays = (System.currentTimeMillis() - lastDate.getTime()) / (1000L * 60 * 60 * 24);
                        shouldShow = diffDays >= 7L;
                    }
                }
            } catch (Exception e) {
                // Any failure while reading or parsing the stored time falls back to showing the
                // card.
                shouldShow = true;
            }
            if (shouldShow) {
                try {
                    // Saves the current time in the same pattern ds1 parses first, so the next
                    // visit reads it and hides the card for seven days. A failed save is ignored
                    // and the card still shows this time.
                    java.text.SimpleDateFormat sdfNow = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                    String nowDate = sdfNow.format(new java.util.Date());
                    AppUiHelper.saveString("d1_cross_line_date", nowDate);
                } catch (Exception ignored) {}
            }
            if (shouldShow) {
                String crossTitle = isPoetry ? "顺便背两句古诗词？" : "顺便记两个实词？";
                String crossDesc = isPoetry ? "换换脑子，古诗词默写也在等你" : "一词多义是考场高频，去实词看看";
                int crossIconCode = isPoetry ? 0xF7EE : 0xF8B4;

                FrameLayout crossWrapper = new FrameLayout(this);
                crossWrapper.setPadding(0, (int) AppHelper.heightScale(this, 24), 0, 0);

                FrameLayout crossCard = new FrameLayout(this);
                crossCard.setOnClickListener(new ComparisonClickListener(this, isPoetry, 0));
                LinearLayout crossRow = new LinearLayout(this);
                crossRow.setOrientation(LinearLayout.HORIZONTAL);
                crossRow.setGravity(Gravity.CENTER_VERTICAL);
                int cardPadH = (int) AppHelper.dpToPxDesign(this, 14);
                int cardPadV = (int) AppHelper.heightScale(this, 14);
                crossRow.setPadding(cardPadH, cardPadV, cardPadH, cardPadV);

                // The corner radius is truncated to int in the same way as the summary card's.
                float cardRadius = (int) AppHelper.dpToPxDesign(this, 14);
                GradientDrawable crossBg = new GradientDrawable();
                crossBg.setColor(0xFFFDFAF4);
                crossBg.setCornerRadius(cardRadius);
                // Math.max keeps the stroke at least 1 px when the dp conversion rounds down to 0.
                crossBg.setStroke(Math.max(1, (int) AppHelper.dpToPxDesign(this, 1)), withAlpha(0xFF2E7A75, 0.18f));
                crossRow.setBackground(crossBg);

                FrameLayout iconBg = new FrameLayout(this);
                GradientDrawable iconOval = new GradientDrawable();
                iconOval.setShape(GradientDrawable.OVAL);
                iconOval.setColor(withAlpha(0xFF2E7A75, 0.1f));
                iconBg.setBackground(iconOval);

                iconBg.addView(app.poem.icon.IconTextView.createIconView(22f, crossIconCode, 0xFF2E7A75, this),
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

                int iconBgSize = (int) AppHelper.dpToPxDesign(this, 40);
                crossRow.addView(iconBg, new LinearLayout.LayoutParams(iconBgSize, iconBgSize));
                crossRow.addView(createHorizontalSpacer((int) AppHelper.dpToPxDesign(this, 12)));

                LinearLayout textCol = new LinearLayout(this);
                textCol.setOrientation(LinearLayout.VERTICAL);
                TextView crossTitleTv = new TextView(this);
                crossTitleTv.setText(crossTitle);
                crossTitleTv.setTypeface(titleTypeface);
                crossTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14));
                crossTitleTv.setTextColor(0xFF1A1510);
                textCol.addView(crossTitleTv, createWrapParams());
                textCol.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 3)));
                TextView crossDescTv = new TextView(this);
                crossDescTv.setText(crossDesc);
                crossDescTv.setTypeface(bodyTypeface);
                crossDescTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12));
                crossDescTv.setTextColor(0xFFB0A08A);
                textCol.addView(crossDescTv, createWrapParams());
                // The text column gets weight 1 and takes the leftover width, which pushes the
                // "去看看" label and arrow icon to the end of the row.
                LayoutHelper.addWithWeight(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, crossRow, textCol);

                crossRow.addView(createHorizontalSpacer((int) AppHelper.dpToPxDesign(this, 6)));

                TextView goBtn = new TextView(this);
                goBtn.setText("去看看");
                goBtn.setTypeface(titleTypeface);
                goBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13));
                goBtn.setTextColor(0xFF2E7A75);
                crossRow.addView(goBtn, createWrapParams());
                crossRow.addView(app.poem.icon.IconTextView.createIconView(18f, 0xF63B, 0xFF2E7A75, this),
                        createWrapParams());
                crossCard.addView(crossRow, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // The close control is overlaid in the card's top-end corner with the same size as
                // the top bar icons; clickable is set so taps there do not fall through to the
                // card's own listener.
                int closeBtnSize = app.poem.icon.IconButton.iconSizePx(this);
                FrameLayout closeWrap = new FrameLayout(this);
                closeWrap.setClickable(true);
                closeWrap.addView(app.poem.icon.IconTextView.createIconView(15f, 0xF647, 0xFFB0A08A, this),
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                // Sets the wrapper, not just the card, to GONE, so its top padding collapses too.
                // The show time has already been saved, so dismissing it does not change when it
                // next appears.
                closeWrap.setOnClickListener((View v) -> crossWrapper.setVisibility(View.GONE));
                FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                        closeBtnSize, closeBtnSize, Gravity.TOP | Gravity.END);
                crossCard.addView(closeWrap, closeParams);

                crossWrapper.addView(crossCard, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                compareCrossView = crossWrapper;
            }
        } // end if (!isPoetry)
        if (compareCrossView != null) {
            contentWrap.addView(compareCrossView, createMatchWrapParams());
        }

        contentWrap.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 22)));

        TextView backBtn = new TextView(this);
        backBtn.setText("返回");
        backBtn.setGravity(Gravity.CENTER);
        backBtn.setTypeface(FontCache.getBoldTypeface(this));
        backBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 15));
        backBtn.setTextColor(0xFFB0A08A);
        backBtn.setLetterSpacing(0.06666667f);

        GradientDrawable btnBg = new GradientDrawable();
        // The corner radius is half of the button's 46-unit height, which gives fully rounded
        // ends.
        btnBg.setCornerRadius((int) AppHelper.heightScale(this, 23));
        btnBg.setStroke(1, 0xFFE5DDD0);
        backBtn.setBackground(btnBg);
        backBtn.setOnClickListener(new DailyCompleteClickListener(this, 0));

        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) AppHelper.heightScale(this, 46));
        contentWrap.addView(backBtn, backParams);

        // Height 0 with weight 1 makes the scroll area fill everything below the fixed-height top
        // bar.
        root.addView(scrollView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);

        // The contains check stops the activity being added twice; onDestroy removes it again.
        if (!sessionStore.listeners.contains(this)) {
            sessionStore.listeners.add(this);
        }
    }

    /**
     * Clears the container and rebuilds every child from the store's current values, so repeated
     * calls replace the content instead of adding to it.
     */
    public final void refreshSummary() {
        if (summaryContainer == null) return;
        summaryContainer.removeAllViews();

        TextView caption = new TextView(this);
        caption.setText(reviewMode ? "本次复习小结" : "今日学习小结");
        caption.setTypeface(titleTypeface);
        caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13));
        caption.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        caption.setLetterSpacing(0.023076924f);
        summaryContainer.addView(caption, createWrapParams());
        summaryContainer.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 16)));

        LinearLayout statsRow = new LinearLayout(this);
        statsRow.setOrientation(LinearLayout.HORIZONTAL);
        statsRow.setGravity(Gravity.CENTER_VERTICAL);

        // The streak is read once and shown in both modes.
        int streak = sessionStore.streakDays;
        // Review mode shows two items: the reviewedCount from the intent, counted in "个" unless
        // the resolved book starts with "gs", in which case "句" is used, and the streak.
        if (reviewMode) {
            String rawBook;
            if (bookCode != null && !bookCode.isEmpty()) {
                rawBook = bookCode;
            } else if (sessionStore.currentBookCode != null) {
                rawBook = sessionStore.currentBookCode;
            } else {
                rawBook = "";
            }
            boolean isPoetry = !rawBook.startsWith("gs");
            String unit = isPoetry ? "个" : "句";
            addStatItem(statsRow, String.valueOf(reviewedCount), unit, "已复习", 0xFF2E7A75);
            addStatItem(statsRow, String.valueOf(streak), "天", "连续打卡", 0xFFB08D4F);
        } else {
            // Learning mode shows three items taken from the store: new count, review count and
            // streak.
            addStatItem(statsRow, String.valueOf(sessionStore.newCount), "个", "新学", 0xFFB08D4F);
            addStatItem(statsRow, String.valueOf(sessionStore.reviewCount), "个", "复习", 0xFF2E7A75);
            addStatItem(statsRow, String.valueOf(streak), "天", "连续打卡", 0xFFB08D4F);
        }
        summaryContainer.addView(statsRow, createMatchWrapParams());

        if (reviewMode) {
            // The divider and the next-review row appear only in review mode and only when the
            // store holds a non-empty nextReviewDate.
            String nextReviewDate = sessionStore.nextReviewDate;
            if (nextReviewDate != null && !nextReviewDate.isEmpty()) {
                summaryContainer.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 18)));

                View divider = new View(this);
                // The end colors are 0 (fully transparent), so the 1 px line fades out at both
                // ends around a 35% alpha middle.
                int[] gradColors = {0, withAlpha(0xFFB08D4F, 0.35f), 0};
                divider.setBackground(new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, gradColors));
                LinearLayout.LayoutParams divParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                divParams.bottomMargin = (int) AppHelper.heightScale(this, 14);
                summaryContainer.addView(divider, divParams);

                LinearLayout nextRow = new LinearLayout(this);
                nextRow.setOrientation(LinearLayout.HORIZONTAL);
                nextRow.setGravity(Gravity.CENTER_VERTICAL);

                nextRow.addView(app.poem.icon.IconTextView.createIconView(15f, 0xF0314, 0xFFB08D4F, this),
                        createWrapParams());
                nextRow.addView(createHorizontalSpacer((int) AppHelper.dpToPxDesign(this, 6)));

                TextView nextLabel = new TextView(this);
                nextLabel.setText("下次复习 · ");
                nextLabel.setTypeface(bodyTypeface);
                nextLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13));
                nextLabel.setTextColor(0xFFB0A08A);
                nextRow.addView(nextLabel, createWrapParams());

                TextView nextDate = new TextView(this);
                nextDate.setText(nextReviewDate);
                nextDate.setTypeface(titleTypeface);
                nextDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13));
                nextDate.setTextColor(0xFF5A6473);
                nextRow.addView(nextDate, createWrapParams());

                summaryContainer.addView(nextRow, createWrapParams());
            }
        }
    }

    /**
     * Builds one column with a styled number over a label and adds it to row with weight 1, so the
     * items split the row evenly: two in review mode, three otherwise.
     */
    public final void addStatItem(LinearLayout row, String numStr, String unit, String label, int color) {
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView numTv = new TextView(this);
        SpannableStringBuilder sp = new SpannableStringBuilder(LayoutHelper.joinTexts(numStr, unit));

        // The spans assume the joined text begins with numStr. For "12" and "个", range 0–2 gets
        // size 28 and bold, range 2–3 gets size 14 in the body typeface, and the color covers all
        // three characters.
        int numberEnd = numStr.length();

        sp.setSpan(new AbsoluteSizeSpan((int) AppHelper.designWidthScale(this, 28)),
                0,
                numberEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                numberEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp.setSpan(new AbsoluteSizeSpan((int) AppHelper.designWidthScale(this, 14)),
                numberEnd,
                sp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TypefaceOverrideSpan(bodyTypeface, Typeface.NORMAL),
                numberEnd,
                sp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(color),
                0,
                sp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        numTv.setText(sp);
        item.addView(numTv, createWrapParams());

        item.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 4)));

        TextView labelTv = new TextView(this);
        labelTv.setText(label);
        labelTv.setTypeface(bodyTypeface);
        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12));
        labelTv.setTextColor(0xFFBBBBBB);
        item.addView(labelTv, createWrapParams());

        // Width 0 with weight 1 is what makes sibling items equal in width regardless of how wide
        // their text is.
        LayoutHelper.addWithWeight(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, row, item);
    }

    /**
     * Returns a tappable tile with an icon in a circle over a title; the book code and extraPath
     * given here are passed to the tile's click listener.
     */
    public final FrameLayout createModeCard(int fontAwesomeCode,
                                            String title,
                                            String extraPath,
                                            String bookCode) {
        FrameLayout card = new FrameLayout(this);
        // Lets the inner child draw beyond the card frame's bounds.
        card.setClipChildren(false);
        card.setOnClickListener(new ActionClickListener((Object) this, (Object) bookCode, (Object) extraPath, 3));

        LinearLayout inner = new LinearLayout(this);
        inner.setOrientation(LinearLayout.VERTICAL);
        inner.setGravity(Gravity.CENTER_HORIZONTAL);
        inner.setPadding(0, (int) AppHelper.heightScale(this, 16), 0, (int) AppHelper.heightScale(this, 16));

        float radius16 = (int) AppHelper.dpToPxDesign(this, 16);
        GradientDrawable innerBg = new GradientDrawable();
        innerBg.setColor(0xFFFDFAF4);
        innerBg.setCornerRadius(radius16);
        inner.setBackground(innerBg);
        AppUiHelper.applyShadow(inner, 10f, AppUiHelper.withAlpha(0xFFB08D4F, 0.1f));

        FrameLayout iconBg = new FrameLayout(this);
        GradientDrawable iconOval = new GradientDrawable();
        iconOval.setShape(GradientDrawable.OVAL);
        iconOval.setColor(0xFFF3E9D2);
        iconBg.setBackground(iconOval);

        iconBg.addView(app.poem.icon.IconTextView.createIconView(24f, fontAwesomeCode, 0xFFB08D4F, this),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The 44-unit circle is larger than the 24f icon centered inside it.
        int iconSize2 = (int) AppHelper.dpToPxDesign(this, 44);
        inner.addView(iconBg, new LinearLayout.LayoutParams(iconSize2, iconSize2));
        inner.addView(createVerticalSpacer((int) AppHelper.heightScale(this, 8)));

        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTypeface(titleTypeface);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13));
        titleView.setTextColor(0xFF1A1510);
        inner.addView(titleView, createWrapParams());

        card.addView(inner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return card;
    }

    /**
     * With fromLeft true the line runs from transparent on the left to c on the right; with false
     * it is reversed. Placed on either side of a label, both lines are solid next to the text and
     * fade toward the outer edges.
     */
    public final View createFadeDivider(boolean fromLeft) {
        View line = new View(this);
        // 0.5f rounds to 128, so c is 0x80B08D4F.
        int c = withAlpha(0xFFB08D4F, 0.5f);
        int[] colors = fromLeft ?
                new int[]{0, c} :
                new int[]{c, 0};
        line.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
        return line;
    }

    /**
     * Does not call super, so back does not simply finish this screen; it always goes through
     * exitSession.
     */
    @Override
    public final void onBackPressed() {
        exitSession();
    }

    public final void exitSession() {
        // Any flush exception is swallowed, so leaving the screen always reaches openTabsActivity.
        // The flush runs on a worker, as the database may not be read on this thread.
        try {
            app.exec.AppExecutors.workerPool.execute(SyncManager.getInstance()::flushSync);
        } catch (Exception e) {
            // 同步失败不影响退出
        }
        AppHelper.openTabsActivity(this);
    }

    @Override
    public final void onDestroy() {
        // Removes this activity from the store's listener list before the base teardown, so the
        // list no longer holds it once the activity is gone.
        sessionStore.listeners.remove(this);
        super.onDestroy();
    }
}
