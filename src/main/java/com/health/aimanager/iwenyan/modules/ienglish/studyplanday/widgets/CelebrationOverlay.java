/*
 * Builds a full-size celebration layer that takes no input: a ConfettiView filling the overlay,
 * with a rounded card centered on top holding an emoji, a title and a fixed subtitle. Everything
 * is built in the constructor. The overlay starts GONE and the card fully transparent, so a caller
 * must both make the overlay visible and raise the card's alpha before anything shows. The title
 * starts empty and is filled through titleText.
 */
package com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.studyplan.words.ConfettiView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 庆祝浮层
 *
 * <ul>
 *   <li>{@link ConfettiView}：铺满整个浮层的底层视图</li>
 *   <li>居中卡片：🎉 + 标题 + 副标题三段布局</li>
 * </ul>
 *
 * <p>不可点击、不可获取焦点；初始为 {@code GONE}，卡片透明度为 0。
 */
public class CelebrationOverlay extends FrameLayout {

    /** 庆祝配色（6 色） */
    public static final int[] CONFETTI_COLORS = {
            0xFF7BB6B1,
            0xFFF5B942,
            0xFFE05252,
            0xFF7BB6B1,
            0xFFF7DD92,
            0xFFE9B0B0,
    };

    public final ConfettiView confettiView;
    /**
     * Exposed so a caller can fade it in; because it starts at alpha 0, it stays invisible even
     * after the overlay itself becomes VISIBLE, until its alpha is raised.
     */
    public final LinearLayout card;
    /**
     * The only handle to the card's title; it has no text until a caller sets one.
     */
    public final TextView titleText;

    public CelebrationOverlay(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // 不可点击、不可获取焦点
        setClickable(false);
        // With neither flag set, the overlay consumes no input of its own, so a touch that no
        // child takes falls through to the views beneath it.
        setFocusable(false);

        /* ConfettiView 在底层 */
        confettiView = new ConfettiView(ctx);
        // Added before the card, so FrameLayout draws the confetti underneath it, while
        // MATCH_PARENT lets it cover the whole overlay.
        addView(confettiView, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        /* 居中卡片 */
        card = new LinearLayout(ctx);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(AppHelper.dpToPx(ctx, 24), AppHelper.dpToPx(ctx, 18),
                AppHelper.dpToPx(ctx, 24), AppHelper.dpToPx(ctx, 18));
        card.setBackground(AppHelper.createRoundRect(0xFF7BB6B1, AppHelper.dpToPx(ctx, 20)));
        AppUiHelper.setElevationWithShadow(card, 24, AppUiHelper.withAlpha(0xFF7BB6B1, 0.35f));

        /* 🎉 表情（实际是 emoji 显示成彩色图案，非图标字体） */
        TextView emoji = new TextView(ctx);
        emoji.setText("🎉");
        AppHelper.applyTextStyle(emoji, 38, 0xFFFFFFFF, false);
        // Runs after the styling call so that the typeface that call applied is replaced by the
        // default, and the emoji is drawn from the system font.
        emoji.setTypeface(Typeface.DEFAULT);
        card.addView(emoji, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        /* 标题（文本由外部设置） */
        titleText = new TextView(ctx);
        AppHelper.applyTextStyle(titleText, 18, 0xFFFFFFFF, true);
        // Letter spacing is in ems: 0.11111111 is 1/9, which at the 18 text size adds 2 units
        // between letters.
        titleText.setLetterSpacing(0.11111111f);
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tp.topMargin = AppHelper.dpToPx(ctx, 6);
        card.addView(titleText, tp);

        /* 副标题 */
        TextView subtitle = new TextView(ctx);
        subtitle.setText("继续保持，明天见");
        AppHelper.applyTextStyle(subtitle, 12, AppUiHelper.withClampedAlpha(0xFFFFFFFF, 0.7f), false);
        // 0.083333336 is 1/12 em, which at the 12 text size again adds about 1 unit between
        // letters.
        subtitle.setLetterSpacing(0.083333336f);
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sp.topMargin = AppHelper.dpToPx(ctx, 2);
        card.addView(subtitle, sp);

        card.setAlpha(0f);
        addView(card, new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setVisibility(GONE); // 初始隐藏，不参与布局
    }
}
