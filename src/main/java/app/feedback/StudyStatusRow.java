/*
 * Builds a horizontal row in one of two forms. The DayStats constructor makes a clickable status
 * row whose layout depends on the study stage: one compact line for the finished stages, or a text
 * column plus a filled, shadowed badge pill for the rest. The ImageryAction constructor makes a
 * small icon with a bold 记录 label. Sizes go through the mode-dependent dpToPx and spToPx.
 */
package app.feedback;

import app.studystats.DayStats;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ClickAction;
import app.exec.FontCache;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import app.poem.ui.ImageryAction;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import norderex.StudyStage;

/** 学习状态行 */
public final class StudyStatusRow extends LinearLayout {
    public static final int DEFAULT_MODE = 0;
    /**
     * 0 truncates pixel conversions and any other value rounds them. The DayStats constructor sets
     * 0 and the ImageryAction constructor sets 1.
     */
    public final int mode;

    public StudyStatusRow(Activity activity, DayStats dayStats, ActionClickListener actionClickListener) {
        super(activity);
        this.mode = DEFAULT_MODE;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setOnClickListener(actionClickListener);

        Context ctx = getContext();
        // The three finished stages share the compact one-line layout of title, subtitle, badge
        // text and arrow icon. Every other stage, including goReview, falls to the else branch.
        if (((StudyStage) dayStats.stage) == StudyStage.doneNoReview || 
            ((StudyStage) dayStats.stage) == StudyStage.doneAll || 
            ((StudyStage) dayStats.stage) == StudyStage.bookFinished) {
            
            // Horizontal padding goes through dpToPx and vertical padding through spToPx, with the
            // bottom one unit larger than the top.
            setPadding(dpToPx(14.0f), spToPx(9.0f), dpToPx(14.0f), spToPx(10.0f));
            applyBorder(0xFFFDFAF4, 0xFFEDE6D8);
            
            TextView titleTv = createLabel(12.0f, 0xFF6B5E47, DayStats.getTitle(dayStats), true);
            titleTv.setSingleLine(true);
            titleTv.setEllipsize(TextUtils.TruncateAt.END);
            addView(titleTv, new LinearLayout.LayoutParams(-2, -2, 0.0f));
            
            TextView subTv = createLabel(12.0f, 0xFF7A6A52, DayStats.getSubtitle(dayStats), false);
            subTv.setSingleLine(true);
            subTv.setEllipsize(TextUtils.TruncateAt.END);
            // Width 0 with weight 1 gives the subtitle all the leftover width, so a long subtitle
            // is ellipsized rather than pushing the badge and arrow off the row.
            LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            subParams.leftMargin = dpToPx(6.0f);
            addView(subTv, subParams);
            
            addView(createLabel(12.0f, 0xFFB08D4F, DayStats.getBadgeText(dayStats), true), new LinearLayout.LayoutParams(-2, -2));
            
            IconTextView arrowIcon = IconTextView.createIconView(14.0f, 0xE15F, 0xFFB08D4F, ctx);
            addView(arrowIcon, new LinearLayout.LayoutParams(dpToPx(14.0f), dpToPx(14.0f)));
        } else {
            // goReview changes only the pill's fill color and its icon; the text and layout match
            // the other unfinished stages.
            boolean isGoReview = ((StudyStage) dayStats.stage) == StudyStage.goReview;
            int badgeColor = isGoReview ? 0xFF2E7A75 : 0xFF26313D;
            
            setPadding(dpToPx(14.0f), spToPx(10.0f), dpToPx(14.0f), spToPx(11.0f));
            applyBorder(0xFFF9F4E9, 0xFFE5DDD0);
            
            LinearLayout leftColumn = new LinearLayout(ctx);
            leftColumn.setOrientation(LinearLayout.VERTICAL);
            leftColumn.addView(createLabel(12.0f, 0xFF6B5E47, DayStats.getTitle(dayStats), true), new LinearLayout.LayoutParams(-2, -2));
            
            LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(-2, -2);
            subParams.topMargin = spToPx(2.0f);
            leftColumn.addView(createLabel(13.0f, 0xFF1A1510, DayStats.getSubtitle(dayStats), true), subParams);
            // Weight 1 lets the text column take the spare width, which pushes the pill to the
            // right edge.
            addView(leftColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));
            
            LinearLayout rightColumn = LayoutHelper.createRow(ctx, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);
            // Sets the padding and returns a new background drawable for the view
            GradientDrawable rightBg = LayoutHelper.applyPadding(rightColumn, dpToPx(15.0f), spToPx(8.0f), dpToPx(15.0f), spToPx(8.0f));
            rightBg.setColor(badgeColor);
            rightBg.setCornerRadius(AppHelper.dpToPxDesign(ctx, 22.0f));
            rightColumn.setBackground(rightBg);
            AppUiHelper.setElevationWithShadow(rightColumn, 8.0f, 0x4726313D);
            // The pill is not clickable, so touches on it are not consumed and reach the row's own
            // listener.
            rightColumn.setClickable(false);
            
            LayoutHelper.addChildWithSize(-2, -2, rightColumn, createLabel(13.0f, -1, DayStats.getBadgeText(dayStats), true));
            
            IconTextView badgeIcon = IconTextView.createIconView(15.0f, isGoReview ? 0xE514 : 0xF00A0, -1, ctx);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(15.0f), dpToPx(15.0f));
            iconParams.leftMargin = dpToPx(4.0f);
            rightColumn.addView(badgeIcon, iconParams);
            
            LinearLayout.LayoutParams colParams = new LinearLayout.LayoutParams(-2, -2);
            colParams.leftMargin = dpToPx(8.0f);
            addView(rightColumn, colParams);
        }
    }

    /**
     * Builds a background whose top edge shows strokeColor: the stroke layer fills the whole view
     * and the bgColor layer is inset from the top by strokePx. For example, if 1 design dp comes
     * to 0.4 px, round gives 0 and max raises it to 1, so the line never disappears.
     */
    public final void applyBorder(int bgColor, int strokeColor) {
        int strokePx = Math.max(1, Math.round(AppHelper.dpToPxDesign(getContext(), 1.0f)));
        GradientDrawable strokeDrawable = LayoutHelper.createSolidDrawable(strokeColor);
        GradientDrawable bgDrawable = LayoutHelper.createSolidDrawable(bgColor);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{strokeDrawable, bgDrawable});
        layerDrawable.setLayerInset(1, 0, strokePx, 0, 0);
        setBackground(layerDrawable);
    }

    /**
     * Uses FontCache's bold or regular typeface. Because the unit is pixels, the platform applies
     * no further sp font scaling to the size.
     */
    public final TextView createLabel(float sizeSp, int color, String text, boolean bold) {
        Context ctx = getContext();
        TextView tv = new TextView(ctx);
        tv.setText(text);
        tv.setTypeface(bold ? FontCache.getBoldTypeface(ctx) : FontCache.getRegularTypeface(ctx));
        // The size is already scaled to pixels here.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(ctx, sizeSp));
        tv.setTextColor(color);
        return tv;
    }

    /**
     * Mode 0 casts and so truncates, while other modes round. For a value of 14.7 px, mode 0
     * returns 14 and mode 1 returns 15.
     */
    public final int dpToPx(float dp) {
        switch (this.mode) {
            case 0: return (int) AppHelper.dpToPxDesign(getContext(), dp);
            default: return Math.round(AppHelper.dpToPxDesign(getContext(), dp));
        }
    }

    /**
     * Makes the same truncate-or-round choice as dpToPx, but scales through AppHelper.heightScale,
     * which this class uses for vertical padding and margins.
     */
    public final int spToPx(float sp) {
        switch (this.mode) {
            case 0: return (int) AppHelper.heightScale(getContext(), sp);
            default: return Math.round(AppHelper.heightScale(getContext(), sp));
        }
    }

    /**
     * Builds the 记录 entry from an 18-unit icon and a bold 13-unit label with a 3-unit gap. Setting
     * the click listener makes the row clickable and hands taps to ClickAction 22 with
     * imageryAction.
     */
    public StudyStatusRow(Context context, ImageryAction imageryAction) {
        super(context);
        // Set before any size conversion below, so every padding and size in this constructor is
        // rounded.
        this.mode = 1;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dpToPx(4.0f), spToPx(6.0f), dpToPx(4.0f), spToPx(6.0f));
        
        addView(AppUiHelper.createIconView(18.0f, 0xE314, 0xFF5A6473, context), new LinearLayout.LayoutParams(dpToPx(18.0f), dpToPx(18.0f)));
        
        TextView tv = new TextView(context);
        tv.setText("记录");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, 13.0f));
        tv.setTextColor(0xFF5A6473);
        // Bold comes from the TextView's default typeface, not from FontCache as in createLabel.
        tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(-2, -2);
        tvParams.leftMargin = dpToPx(3.0f);
        addView(tv, tvParams);
        
        setOnClickListener(new ClickAction(22, imageryAction));
    }
}
