/*
 * Builds, entirely in code, a gradient summary card for one day of study, stacking four rows
 * separated by spacers: a header with a badge, a subtitle and a hidden completion pill pushed to
 * the right, then the new and review counts, then a progress bar scaled 0 to 1000, then a label
 * with a percent. The constructor only lays out and styles the views. All counts and most texts
 * are left blank, and the public final fields are the handles a caller writes into.
 * createStatColumn's fixed child order is what lets the constructor pick out the two count views.
 */
package com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets;

import app.poem.text.LayoutHelper;

import app.exec.GradientColors;

import app.poem.icon.IconTextView;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 当日汇总卡片
 *
 * <p>渐变背景的纯代码构造卡片：
 * <ul>
 *   <li>头部：badge + subtitle + 完成徽章（默认 GONE）</li>
 *   <li>stats：🆕新学 + 🔄复习（数字 TextView 由外部填写）</li>
 *   <li>ProgressBar：圆角背景 + 裁剪填充，最大值 1000</li>
 *   <li>progressLabel + progressPercent</li>
 * </ul>
 */
public class DaySummaryCard extends LinearLayout {

    /* ── 子元素引用 ── */
    public final TextView badge;
    public final TextView subtitle;
    /**
     * Starts GONE; because the flexible spacer before it soaks up the free width, showing or
     * hiding it leaves the badge and subtitle where they are.
     */
    public final LinearLayout clearedBadge;
    public final TextView newCountView;
    public final TextView reviewCountView;
    public final ProgressBar progressBar;
    public final TextView progressLabel;
    public final TextView progressPercent;

    public DaySummaryCard(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        setOrientation(VERTICAL);
        // Horizontal padding goes through dpToPx and vertical padding through dimenToPx; the
        // paddings and margins in this class keep that split, so follow it when adding new
        // spacing.
        setPadding(dpToPx(16), dimenToPx(14), dpToPx(16), dimenToPx(14));
        setBackground(AppHelper.createGradientDrawable(
                GradientDrawable.Orientation.TL_BR, GradientColors.colors,
                AppHelper.dpToPxDesign(ctx, 14)));
        AppUiHelper.setElevationWithShadow(this, 14, AppUiHelper.withAlpha(0xFF5A9D98, 0.22f));

        /* 第一行：badge + subtitle + flex_spacer + clearedBadge（默认隐藏） */
        LinearLayout headRow = new LinearLayout(ctx);
        headRow.setOrientation(HORIZONTAL);
        headRow.setGravity(Gravity.CENTER_VERTICAL);

        /* badge */
        badge = new TextView(ctx);
        badge.setPadding(dpToPx(6), dimenToPx(2), dpToPx(6), dimenToPx(2));
        badge.setBackground(
                AppHelper.createRoundRect(0xFFE3C07A, AppHelper.dpToPxDesign(ctx, 3)));
        AppHelper.applyTextStyle(badge, 10, 0xFF1A1510, true);
        headRow.addView(badge, createWrapParams());

        /* subtitle */
        subtitle = new TextView(ctx);
        AppHelper.applyTextStyle(subtitle, 12, AppUiHelper.withClampedAlpha(0xFFFFFFFF, 0.85f), false);
        LinearLayout.LayoutParams lp = createWrapParams();
        lp.leftMargin = dpToPx(8);
        headRow.addView(subtitle, lp);

        /* 弹性占位（视觉间距） */
        View flexSpacer = new View(ctx);
        // Zero width with weight 1 makes this view take all leftover width in the row, pushing
        // clearedBadge to the far edge; its 1-pixel height keeps it from adding to the row height.
        LinearLayout.LayoutParams flexLp = new LinearLayout.LayoutParams(
                0, 1, 1f);
        headRow.addView(flexSpacer, flexLp);

        /* clearedBadge（默认隐藏） */
        clearedBadge = new LinearLayout(ctx);
        clearedBadge.setOrientation(HORIZONTAL);
        clearedBadge.setGravity(Gravity.CENTER_VERTICAL);
        clearedBadge.setPadding(dpToPx(6), dimenToPx(2), dpToPx(6), dimenToPx(2));
        final int clearedBadgeBg = AppUiHelper.withClampedAlpha(0xFFFFFFFF, 0.18f);
        // The stroke is never thinner than 1 pixel: if half a dp converts and rounds to 0 on a
        // low-density screen, Math.max raises it to 1; at a scale of 1.5, 0.5 dp is 0.75 and
        // rounds to 1 on its own.
        clearedBadge.setBackground(AppHelper.createStrokedRect(
                AppHelper.dpToPxDesign(ctx, 10), clearedBadgeBg,
                AppUiHelper.withClampedAlpha(0xFFFFFFFF, 0.4f), Math.max(1, Math.round(AppHelper.dpToPxFloat(ctx, 0.5f)))));

        /* 图标字体的勾选图标 */
        TextView checkIcon = IconTextView.createIconView(11.0f, 0xE159, 0xFFF5B942, ctx);
        // Replaces the size given at creation with a raw pixel size scaled from 11 by
        // designWidthScale, the same scaling the empty-state icons in the tab views use.
        checkIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppHelper.designWidthScale(ctx, 11));
        clearedBadge.addView(checkIcon);

        TextView clearedText = new TextView(ctx);
        clearedText.setText("已通关");
        AppHelper.applyTextStyle(clearedText, 10, 0xFFF5B942, true);
        clearedText.setLetterSpacing(0.05f);
        LinearLayout.LayoutParams ctParams = createWrapParams();
        ctParams.leftMargin = dpToPx(3);
        clearedBadge.addView(clearedText, ctParams);
        clearedBadge.setVisibility(GONE);
        headRow.addView(clearedBadge, createWrapParams());

        addView(headRow, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(createSpacer(10));

        /* 第二行：新学 + 复习 stats */
        LinearLayout statsRow = new LinearLayout(ctx);
        statsRow.setOrientation(HORIZONTAL);
        statsRow.setGravity(Gravity.BOTTOM);

        ViewGroup newStats = createStatColumn(ctx, "🆕", "新学");
        // Index 1 is the number view only because createStatColumn adds the emoji, the number and
        // the label in that order; changing that order breaks this cast and the one for the review
        // count.
        newCountView = (TextView) newStats.getChildAt(1); // 数字 TV
        statsRow.addView(newStats, createWrapParams());

        ViewGroup reviewStats = createStatColumn(ctx, "🔄", "复习");
        reviewCountView = (TextView) reviewStats.getChildAt(1);
        LinearLayout.LayoutParams rgLp = createWrapParams();
        rgLp.leftMargin = dpToPx(18);
        statsRow.addView(reviewStats, rgLp);

        statsRow.addView(new View(ctx), new LinearLayout.LayoutParams(0, 1, 1f));

        addView(statsRow, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(createSpacer(10));

        /* 第三行：progressBar（圆角背景 + 裁剪填充） */
        progressBar = new ProgressBar(ctx, null,
                android.R.attr.progressBarStyleHorizontal);
        // Progress is counted in thousandths, so a caller sets 375 for 37.5%. ProgressBar turns it
        // into a drawable level out of 10000, so 375 becomes 3750 and the clip reveals 37.5% of
        // the fill.
        progressBar.setMax(1000);
        final int pbBgColor = AppUiHelper.withClampedAlpha(0xFFFFFFFF, 0.15f);
        final float pbCornerPx = AppHelper.dpToPxDesign(ctx, 3);
        GradientDrawable pbBg = AppHelper.createRoundRect(pbBgColor, pbCornerPx);
        GradientDrawable pbFillDraw = AppHelper.createRoundRect(0xFFE3C07A, pbCornerPx);
        // START gravity with HORIZONTAL clipping reveals the fill from the start edge, growing it
        // toward the end as the level rises.
        ClipDrawable pbFill = new ClipDrawable(pbFillDraw, Gravity.START,
                ClipDrawable.HORIZONTAL);
        LayerDrawable pbLayer = new LayerDrawable(
                new Drawable[]{
                        pbBg, pbFill});
        // ProgressBar finds its layers by these ids: the progress id marks the layer whose level
        // follows the value. Without it, the fill would not track progress.
        pbLayer.setId(0, android.R.id.background);
        pbLayer.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(pbLayer);
        addView(progressBar,
                new LayoutParams(LayoutParams.MATCH_PARENT, dimenToPx(5)));

        addView(createSpacer(4));

        /* 第四行：progressLabel + progressPercent */
        LinearLayout progMetaRow = new LinearLayout(ctx);
        progMetaRow.setOrientation(HORIZONTAL);

        progressLabel = new TextView(ctx);
        AppHelper.applyTextStyle(progressLabel, 10, AppUiHelper.withClampedAlpha(0xFFFFFFFF, 0.65f), false);
        // Zero width with weight 1 gives the label all the width left of the percent, which
        // therefore sits at the row's end.
        progMetaRow.addView(progressLabel,
                new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        progressPercent = new TextView(ctx);
        AppHelper.applyTextStyle(progressPercent, 10, 0xFFF5B942, true);
        progMetaRow.addView(progressPercent, createWrapParams());

        addView(progMetaRow, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /* ── 内部辅助 ── */

    /** 创建一组统计（emoji + 大数字 + 标签），返回外层 LinearLayout；
     *  外部通过 {@code getChildAt(1)} 拿到数字 TextView（中间那个）。*/
    public final LinearLayout createStatColumn(Context ctx, String emoji, String label) {
        // Bottom gravity lines up the 16, 22 and 11 size texts along their bottom edges, and the
        // label's extra 2-unit bottom margin lifts it slightly off that line.
        LinearLayout col = LayoutHelper.createLinearLayout(ctx, LinearLayout.HORIZONTAL, Gravity.BOTTOM);

        TextView e = new TextView(ctx);
        e.setText(emoji);
        AppHelper.applyTextStyle(e, 16, 0xFFFFFFFF, false);
        e.setTypeface(Typeface.DEFAULT);
        col.addView(e);

        TextView num = new TextView(ctx);
        AppHelper.applyTextStyle(num, 22, 0xFFFFFFFF, true);
        AppHelper.applyAutoFit(num, 1.0f);
        LinearLayout.LayoutParams lp = createWrapParams();
        lp.leftMargin = dpToPx(4);
        col.addView(num, lp);

        TextView lbl = new TextView(ctx);
        lbl.setText(label);
        AppHelper.applyTextStyle(lbl, 11, AppUiHelper.withClampedAlpha(0xFFFFFFFF, 0.75f), false);
        LinearLayout.LayoutParams lpLbl = createWrapParams();
        lpLbl.leftMargin = dpToPx(3);
        lpLbl.bottomMargin = dimenToPx(2);
        col.addView(lbl, lpLbl);

        return col;
    }

    public final int dpToPx(float dp) {
        // Rounds the design-scaled dp value to whole pixels; the constructor uses it for
        // horizontal padding and left margins.
        return Math.round(AppHelper.dpToPxDesign(getContext(), dp));
    }

    public final int dimenToPx(float designDp) {
        // The vertical counterpart of dpToPx, rounding the heightScale result; a scaled 13.6, for
        // example, becomes 14 pixels.
        return Math.round(AppHelper.heightScale(getContext(), designDp));
    }

    public final View createSpacer(float heightDp) {
        View v = new View(getContext());
        // Only the height matters in the vertical stack; the 1-pixel width keeps the spacer from
        // taking horizontal room.
        v.setLayoutParams(new LinearLayout.LayoutParams(1, dimenToPx(heightDp)));
        return v;
    }

    public static LinearLayout.LayoutParams createWrapParams() {
        // Returns a new object on each call, so a caller can set margins on it without touching
        // the params of any other view.
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
