/*
 * Shows a centred spinner until the view's state says loading is done, then swaps in a scrolling
 * column of dictation-practice entries. The public fields loading, wrongCount, reviewSentences and
 * reviewDismissed hold that state. rebuildContent reads them, switches which child is visible and,
 * once loaded, clears and refills the column with a level selector, an optional review banner, two
 * section headers and six mode cards built by createSectionHeader and createModeCard.
 * loadPoemsAsync sends a StudyTask for the session's current level key to the worker pool. The
 * view joins the UserSession listener list when built and leaves it when detached from its window.
 */
package app.poem.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.emoji2.text.StudyTask;

import app.callback.Callback;
import app.action.ClickAction;
import app.exec.AppExecutors;
import app.exec.FontCache;
import app.exec.GradientColors;
import app.poem.icon.LevelSelector;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import com.health.aimanager.iwenyan.modules.poem.services.PoemMarker;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import java.util.ArrayList;
import java.util.List;

public final class DictationProgressView extends FrameLayout implements PoemMarker {
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    /**
     * Starts true, so only the spinner shows until something clears it and calls rebuildContent
     * again. While it is true, rebuildContent returns before touching the column.
     */
    public boolean loading = true;
    /**
     * Only its sign is read: above zero, the statistics card subtitle includes the count; zero or
     * negative picks the plain subtitle.
     */
    public int wrongCount = 0;
    /**
     * Only its size is used here. A non-empty list adds the review banner, and the banner text
     * shows the count.
     */
    public List reviewSentences = new ArrayList<>();
    /**
     * Once true, the banner stays out on every rebuild, even while reviewSentences is non-empty.
     */
    public boolean reviewDismissed = false;

    public DictationProgressView(Context context) {
        super(context);

        progressBar = new ProgressBar(context);
        // -2 is WRAP_CONTENT; the spinner sits centred while loading.
        addView(progressBar, new LayoutParams(-2, -2, Gravity.CENTER));

        scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        // Stretches the column to at least the scroll view's height when the content is short.
        scrollView.setFillViewport(true);

        contentLayout = new LinearLayout(context);
        // The rows stack top to bottom.
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(widthPx(14.0F), heightPx(14.0F), widthPx(14.0F), heightPx(24.0F));

        // -1 by -2 gives full width and the column's own height, so the scroll view only scrolls
        // once the rows outgrow the screen.
        scrollView.addView(contentLayout, new ViewGroup.LayoutParams(-1, -2));
        // Hidden until rebuildContent finds loading false, so the spinner and the list are never
        // shown together.
        scrollView.setVisibility(GONE);
        addView(scrollView, new FrameLayout.LayoutParams(-1, -1));

        // Register once with the session's listener list
        UserSession session = UserSession.getInstance();
        // The contains check keeps this instance from being listed twice; the matching removal is
        // in onDetachedFromWindow.
        if (!session.listeners.contains(this)) {
            session.listeners.add(this);
        }
    }

    /**
     * Scales a design size through AppHelper.heightScale and rounds it to whole pixels. It is used
     * for vertical padding, margins and fixed heights.
     */
    public final int heightPx(float dp) {
        return Math.round(AppHelper.heightScale(getContext(), dp));
    }

    /**
     * Like heightPx but goes through AppHelper.dpToPxDesign. Icon boxes take both sides from this
     * method, so they stay square whatever the height scaling is.
     */
    public final int widthPx(float dp) {
        return Math.round(AppHelper.dpToPxDesign(getContext(), dp));
    }

    public final void loadPoemsAsync() {
        Context ctx = getContext().getApplicationContext();
        // The key is read at call time, so a later level change needs another call to load that
        // level.
        String levelKey = UserSession.getInstance().getCurrentKey();

        // Runs the background task for the current level key on the worker pool
        AppExecutors.workerPool.execute(new StudyTask(this, ctx, levelKey, 16));
    }

    /**
     * Returns a new object for each row: full width, wrap height and a zero top margin. Spacing
     * between rows therefore comes from explicit spacer views and each card wrapper's bottom
     * margin.
     */
    public final LinearLayout.LayoutParams createRowParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = heightPx(0.0F);
        return params;
    }

    /**
     * Builds a horizontal row with a bold spaced label on the left and a gradient rule that fills
     * the remaining width.
     */
    public final LinearLayout createSectionHeader(String text) {
        Context context = getContext();
        LinearLayout row = LayoutHelper.createLinearLayout(context, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);
        row.setPadding(widthPx(1.0F), heightPx(18.0F), 0, heightPx(10.0F));

        TextView label = new TextView(context);
        label.setText(text);
        label.setTypeface(FontCache.getBoldTypeface(context));
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 12.0F));
        label.setLetterSpacing(0.20833333F);
        label.setTextColor(-5206705);
        row.addView(label);

        View line = new View(context);
        GradientDrawable lineBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{-1712688, 15064528});
        line.setBackground(lineBg);
        // Width 0 with weight 1 lets the rule take whatever the label leaves. Its height is one
        // unit rounded, but never below 1 px, so it cannot vanish on low-density screens.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(0,
            Math.max(1, Math.round(AppHelper.dpToPxFloat(context, 1.0F))), 1.0F);
        lineParams.leftMargin = widthPx(9.0F);
        row.addView(line, lineParams);

        return row;
    }

    /**
     * Builds one tappable card holding an icon tile, a title with an optional badge, a one-line
     * subtitle and a trailing arrow. isRecommended switches the tile and glyph colours, and a tap
     * runs action through ClickAction. The card comes back inside a wrapper, so callers add the
     * return value directly.
     */
    public final FrameLayout createModeCard(boolean isRecommended, String badge, int iconCodePoint,
            String title, String subtitle, NavigateRunnable action) {
        Context context = getContext();

        LinearLayout card = LayoutHelper.createLinearLayout(context, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);
        GradientDrawable cardBg = LayoutHelper.createCardBackground(card,
            widthPx(14.0F), heightPx(15.0F), widthPx(14.0F), heightPx(15.0F));
        cardBg.setColor(-132364);
        cardBg.setCornerRadius(AppHelper.dpToPxDesign(context, 12.0F));
        // The stroke is clamped to at least 1 px, the same as the header rule.
        cardBg.setStroke(Math.max(1, Math.round(AppHelper.dpToPxFloat(context, 1.0F))), -1712688);
        card.setBackground(cardBg);
        AppUiHelper.setElevationWithShadow(card, 6.0F, AppUiHelper.withAlpha(-15067888, 0.05F));

        FrameLayout iconContainer = new FrameLayout(context);
        GradientDrawable iconBg = new GradientDrawable();
        iconBg.setColor(isRecommended ? -792110 : -922657);
        iconBg.setCornerRadius(AppHelper.dpToPxDesign(context, 11.0F));
        iconContainer.setBackground(iconBg);

        View iconView = AppUiHelper.createIconView(22.0F, iconCodePoint, isRecommended ? -5206705 : -15067888, context);
        iconContainer.addView(iconView, new LayoutParams(widthPx(22.0F), widthPx(22.0F), Gravity.CENTER));
        card.addView(iconContainer, new LinearLayout.LayoutParams(widthPx(40.0F), widthPx(40.0F)));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleRow = LayoutHelper.createLinearLayout(context, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(FontCache.getBoldTypeface(context));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 16.0F));
        titleView.setTextColor(-15067888);
        titleView.setMaxLines(1);
        // One line with an end ellipsis keeps every card the same height, whatever the title
        // length.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleRow.addView(titleView, new LinearLayout.LayoutParams(-2, -2));

        // A null badge leaves the pill out entirely; an empty string would still draw an empty
        // pill.
        if (badge != null) {
            TextView badgeView = new TextView(context);
            badgeView.setText(badge);
            badgeView.setTypeface(FontCache.getBoldTypeface(context));
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 10.0F));
            badgeView.setLetterSpacing(0.1F);
            badgeView.setTextColor(-10860776);
            AppUiHelper.applyLineSpacing(badgeView, 10.0F, 1.0F);
            badgeView.setPadding(widthPx(7.0F), heightPx(2.0F), widthPx(7.0F), heightPx(2.0F));
            GradientDrawable badgeBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, GradientColors.colors);
            badgeBg.setCornerRadius(AppHelper.dpToPxDesign(context, 6.0F));
            badgeView.setBackground(badgeBg);
            LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(-2, -2);
            badgeParams.leftMargin = widthPx(8.0F);
            titleRow.addView(badgeView, badgeParams);
        }

        textLayout.addView(titleRow);

        TextView subtitleView = new TextView(context);
        subtitleView.setText(subtitle);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 12.0F));
        subtitleView.setTextColor(-10853261);
        AppUiHelper.applyLineSpacing(subtitleView, 12.0F, 1.4F);
        subtitleView.setMaxLines(1);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-1, -2);
        subtitleParams.topMargin = heightPx(3.0F);
        textLayout.addView(subtitleView, subtitleParams);

        // Width 0 with weight 1 gives the text column the space between the icon and the arrow, so
        // long text is ellipsized instead of pushing the arrow off the card.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
        textParams.leftMargin = widthPx(12.0F);
        card.addView(textLayout, textParams);

        View arrow = AppUiHelper.createIconView(20.0F, 57695, -5201782, context);
        card.addView(arrow, new LinearLayout.LayoutParams(widthPx(20.0F), widthPx(20.0F)));
        card.setOnClickListener(new ClickAction(10, action));

        // The bottom margin on the card inside this wrapper is the only gap between consecutive
        // cards, because createRowParams adds none.
        FrameLayout wrapper = new FrameLayout(context);
        LayoutParams wrapperParams = new LayoutParams(-1, -2);
        wrapperParams.bottomMargin = heightPx(11.0F);
        wrapper.addView(card, wrapperParams);
        return wrapper;
    }

    /**
     * Rebuilds the whole panel from the current field values and should be called again after any
     * of them change.
     */
    public final void rebuildContent() {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        scrollView.setVisibility(loading ? GONE : VISIBLE);

        // While loading, the previous column is left as it is, only hidden.
        if (loading) return;

        Context context = getContext();
        boolean isJunior = UserSession.getInstance().isJunior();
        // Clearing first makes repeated calls replace the rows rather than append duplicates.
        contentLayout.removeAllViews();

        LevelSelector selector = new LevelSelector(context);
        selector.setJunior(UserSession.getInstance().isJunior());
        selector.setOnChanged(new Callback(9, this));

        LinearLayout selectorRow = new LinearLayout(context);
        selectorRow.setOrientation(LinearLayout.HORIZONTAL);
        selectorRow.addView(selector, new LinearLayout.LayoutParams(-2, -2));
        contentLayout.addView(selectorRow, createRowParams());

        // Both conditions are needed: for example, with three sentences and no dismissal, a
        // 12-unit spacer and a banner showing 3 are added; after dismissal neither appears.
        if (!reviewSentences.isEmpty() && !reviewDismissed) {
            View spacer = new View(getContext());
            spacer.setLayoutParams(new LinearLayout.LayoutParams(1, heightPx(12.0F)));
            contentLayout.addView(spacer);

            Context reviewContext = getContext();
            FrameLayout reviewCard = new FrameLayout(reviewContext);
            GradientDrawable reviewBg = LayoutHelper.createSolidDrawable(-2076078);
            reviewBg.setCornerRadius(AppHelper.dpToPxDesign(reviewContext, 8.0F));
            reviewCard.setBackground(reviewBg);

            LinearLayout reviewContent = LayoutHelper.createLinearLayout(reviewContext, LinearLayout.HORIZONTAL, Gravity.CENTER);
            View preIcon = AppUiHelper.createIconView(19.0F, 58258, -1, reviewContext);
            reviewContent.addView(preIcon, new LinearLayout.LayoutParams(widthPx(19.0F), widthPx(19.0F)));

            TextView reviewText = new TextView(reviewContext);
            reviewText.setText("去复习今日 " + reviewSentences.size() + " 句");
            reviewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(reviewContext, 15.0F));
            reviewText.setTextColor(-1);
            // Applied on top of the current face.
            reviewText.setTypeface(reviewText.getTypeface(), Typeface.BOLD);
            LinearLayout.LayoutParams reviewTextParams = new LinearLayout.LayoutParams(-2, -2);
            reviewTextParams.leftMargin = widthPx(6.0F);
            reviewContent.addView(reviewText, reviewTextParams);
            // The banner body and its close button share PoemCardClickListener; the second
            // argument, 0 or 1, tells the two taps apart.
            reviewContent.setOnClickListener(new PoemCardClickListener(this, 0));
            reviewCard.addView(reviewContent, new FrameLayout.LayoutParams(-1, -1));

            FrameLayout closeBtn = new FrameLayout(reviewContext);
            closeBtn.setPadding(widthPx(12.0F), 0, widthPx(12.0F), 0);
            View closeIcon = AppUiHelper.createIconView(18.0F, 57706, -419430401, reviewContext);
            closeBtn.addView(closeIcon, new FrameLayout.LayoutParams(widthPx(18.0F), widthPx(18.0F), Gravity.CENTER));
            closeBtn.setOnClickListener(new PoemCardClickListener(this, 1));
            // -2 by -1 makes the button full height, pinned to the trailing edge.
            reviewCard.addView(closeBtn, new FrameLayout.LayoutParams(-2, -1, Gravity.END));

            FrameLayout reviewWrapper = new FrameLayout(reviewContext);
            // The card has a fixed 46-unit height, which the close button fills because of its -1
            // height.
            reviewWrapper.addView(reviewCard, new FrameLayout.LayoutParams(-1, heightPx(46.0F)));
            contentLayout.addView(reviewWrapper, createRowParams());
        }

        contentLayout.addView(createSectionHeader("闯关默写"), createRowParams());
        // isJunior selects between the two title texts here, and again for the third card's title.
        contentLayout.addView(createModeCard(true, "必背", 61890,
                isJunior ? "61篇必背闯关 · 逐句默写" : "72篇必背闯关 · 逐句默写",
                "逐句默写过关，背熟成篇打底", new NavigateRunnable(this, 0)), createRowParams());
        contentLayout.addView(createModeCard(false, null, 984310, "情境化默写",
                "高频名句，看情景提示默写整句", new NavigateRunnable(this, 1)), createRowParams());

        String highSchoolTitle = isJunior ? "中考新题型实战" : "高考新题型实战";
        contentLayout.addView(createModeCard(false, null, 984737, highSchoolTitle,
                "主题阅读引导 + 篇内定位/情境/开放三题", new NavigateRunnable(this, 2)), createRowParams());
        contentLayout.addView(createModeCard(false, null, 63428, "开放题默写",
                "含「月」「风」等字题型默写，飞花令", new NavigateRunnable(this, 3)), createRowParams());

        contentLayout.addView(createSectionHeader("查漏 · 复盘"), createRowParams());
        contentLayout.addView(createModeCard(false, null, 984557, "易错字 · 辨形手写",
                "辨形选择 → 手写描红 → 自评 → 艾宾浩斯复习", new NavigateRunnable(this, 4)), createRowParams());
        // For example, wrongCount 3 builds the subtitle from the prefix, 3 and the suffix through
        // LayoutHelper.appendAndBuild; 0 gives the fixed text.
        contentLayout.addView(createModeCard(false, null, 58183, "学习统计 · 错题本",
                wrongCount > 0
                        ? LayoutHelper.appendAndBuild(new StringBuilder("掌握度看板 · 错题 "), wrongCount, " 句待重练")
                        : "掌握度看板 · 错题本", new NavigateRunnable(this, 5)), createRowParams());

        // A small trailing gap after the last card, inside the column's own bottom padding.
        View bottomSpacer = new View(getContext());
        bottomSpacer.setLayoutParams(new LinearLayout.LayoutParams(1, heightPx(6.0F)));
        contentLayout.addView(bottomSpacer);
    }

    /**
     * Wraps text in spans that cover its whole length: an absolute pixel size taken from
     * designWidthScale and rounded, plus an optional colour.
     */
    public final SpannableString styledText(String text, float sizeDp, int color) {
        SpannableString spannable = new SpannableString(text);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later does not
        // pick up the style.
        spannable.setSpan(new AbsoluteSizeSpan(Math.round(
            AppHelper.designWidthScale(getContext(), sizeDp))), 0, text.length(), 33);
        // A colour of 0 means no colour span, so the text keeps whatever colour its TextView sets;
        // fully transparent black cannot be requested this way.
        if (color != 0) {
            spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(), 33);
        }
        return spannable;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in the constructor, so a detached view is no longer held by
        // the session's listener list.
        UserSession.getInstance().listeners.remove(this);
    }
}
