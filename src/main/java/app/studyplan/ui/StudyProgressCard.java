/*
 * Builds a gradient-backed plan summary card with a title row and a streak badge, big new-word and
 * review counts, a horizontal progress bar, a done-label row and a start button. The constructor
 * creates every view and exposes the ones that change as public final fields, and fills in no
 * text, counts or progress. Setting those values, showing the streak badge and handling clicks on
 * the start button are left to the code that holds the card. Sizes go through two helpers:
 * dpToPxScaled uses the design-width scale and dpToPx uses the height scale.
 */
package app.studyplan.ui;

import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.poem.icon.IconTextView;
import app.exec.GradientColors;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;

import java.util.Calendar;
import java.util.Date;

public final class StudyProgressCard extends LinearLayout {
    /**
     * Fixed to 0 in the static initializer, while lastIndex starts at -1, so the two begin
     * unequal.
     */
    public static final int DEFAULT_INDEX;
    public int lastIndex = -1;
    public final TextView titleView;
    public final LinearLayout streakBadge;
    public final TextView streakCount;
    public final TextView newCountView;
    public final TextView reviewCountView;
    public final ProgressBar progressBar;
    public final TextView doneLabel;
    public final TextView doneCount;
    public final LinearLayout startButton;

    static {
        DEFAULT_INDEX = 0;
    }

    public StudyProgressCard(StudyPlanListActivity activity) {
        super(activity, null);
        this.setOrientation(LinearLayout.VERTICAL);
        // Horizontal padding uses the design-width helper and vertical padding the height helper,
        // as elsewhere in this card.
        this.setPadding(this.dpToPxScaled(16.0F), this.dpToPx(12.0F), this.dpToPxScaled(16.0F), this.dpToPx(12.0F));
        this.setBackground(AppHelper.createGradientDrawable(GradientDrawable.Orientation.TL_BR, GradientColors.colors,
                AppHelper.dpToPxDesign(activity, 16.0F)));
        AppUiHelper.setElevationWithShadow(this, 14.0F, AppUiHelper.withAlpha(-10838632, 0.22F));
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // The text size is set again right after creation, in pixels from the design-width scale,
        // so the size that applies is the one from this card's own call.
        TextView headerIcon = IconTextView.createIconView(18.0F, 61484, AppUiHelper.withClampedAlpha(-1, 0.85F), activity);
        headerIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 18.0F));
        header.addView(headerIcon);
        this.titleView = new TextView(activity);
        AppHelper.applyTextStyle(this.titleView, 14.0F, AppUiHelper.withClampedAlpha(-1, 0.92F), false);
        this.titleView.setLetterSpacing(0.035714287F);
        LayoutParams titleParams = new LayoutParams(0, -2, 1.0F);
        titleParams.leftMargin = this.dpToPxScaled(6.0F);
        header.addView(this.titleView, titleParams);
        this.streakBadge = new LinearLayout(activity);
        this.streakBadge.setOrientation(LinearLayout.HORIZONTAL);
        this.streakBadge.setGravity(Gravity.CENTER_VERTICAL);
        this.streakBadge.setPadding(this.dpToPxScaled(8.0F), this.dpToPx(3.0F), this.dpToPxScaled(8.0F), this.dpToPx(3.0F));
        this.streakBadge.setBackground(AppHelper.createRoundRect(AppUiHelper.withClampedAlpha(-1851270, 0.95F), AppHelper.dpToPxDesign(activity, 10.0F)));
        TextView fireView = new TextView(activity);
        // The emoji is written as a UTF-16 surrogate pair. Typeface.DEFAULT is set after
        // applyTextStyle, so the default typeface is the one this view ends up with.
        fireView.setText("\ud83d\udd25");
        AppHelper.applyTextStyle(fireView, 11.0F, -15067888, false);
        fireView.setTypeface(Typeface.DEFAULT);
        this.streakBadge.addView(fireView);
        this.streakCount = new TextView(activity);
        AppHelper.applyTextStyle(this.streakCount, 11.0F, -15067888, true);
        LayoutParams streakParams = new LayoutParams(-2, -2);
        streakParams.leftMargin = this.dpToPxScaled(3.0F);
        this.streakBadge.addView(this.streakCount, streakParams);
        // The badge starts hidden and takes no space in the header.
        this.streakBadge.setVisibility(View.GONE);
        header.addView(this.streakBadge, new LayoutParams(-2, -2));
        this.addView(header, new LayoutParams(-1, -2));
        this.addView(this.createSpacer(8.0F));
        LinearLayout statsRow = new LinearLayout(activity);
        statsRow.setOrientation(LinearLayout.HORIZONTAL);
        statsRow.setGravity(Gravity.CENTER);
        // createStatColumn adds the count view as child 0, so reading getChildAt(0) depends on
        // that order.
        ViewGroup newColumn = this.createStatColumn(activity, "新学");
        this.newCountView = (TextView) newColumn.getChildAt(0);
        statsRow.addView(newColumn);
        TextView plusView = new TextView(activity);
        plusView.setText("+");
        AppHelper.applyTextStyle(plusView, 22.0F, AppUiHelper.withClampedAlpha(-1, 0.5F), false);
        LayoutParams plusParams = new LayoutParams(-2, -2);
        plusParams.leftMargin = this.dpToPxScaled(20.0F);
        plusParams.rightMargin = this.dpToPxScaled(20.0F);
        statsRow.addView(plusView, plusParams);
        ViewGroup reviewColumn = this.createStatColumn(activity, "复习");
        this.reviewCountView = (TextView) reviewColumn.getChildAt(0);
        statsRow.addView(reviewColumn);
        this.addView(statsRow, new LayoutParams(-1, -2));
        this.addView(this.createSpacer(10.0F));
        this.progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 1000 gives per-mille resolution; for example, a fraction of 0.375 maps to a
        // progress value of 375.
        this.progressBar.setMax(1000);
        int trackColor = AppUiHelper.withClampedAlpha(-1, 0.18F);
        this.progressBar.setProgressDrawable(createProgressDrawable(AppHelper.dpToPxDesign(activity, 4.0F), trackColor, -1851270));
        this.addView(this.progressBar, new LayoutParams(-1, this.dpToPx(6.0F)));
        this.addView(this.createSpacer(6.0F));
        LinearLayout doneRow = new LinearLayout(activity);
        doneRow.setOrientation(LinearLayout.HORIZONTAL);
        this.doneLabel = new TextView(activity);
        AppHelper.applyTextStyle(this.doneLabel, 11.0F, AppUiHelper.withClampedAlpha(-1, 0.75F), false);
        // Zero width with weight 1 lets the label take the free space and pushes the done count to
        // the right end.
        doneRow.addView(this.doneLabel, new LayoutParams(0, -2, 1.0F));
        this.doneCount = new TextView(activity);
        AppHelper.applyTextStyle(this.doneCount, 11.0F, -673470, true);
        doneRow.addView(this.doneCount);
        this.addView(doneRow, new LayoutParams(-1, -2));
        this.addView(this.createSpacer(10.0F));
        this.startButton = new LinearLayout(activity);
        this.startButton.setOrientation(LinearLayout.HORIZONTAL);
        this.startButton.setGravity(Gravity.CENTER);
        this.startButton.setBackground(AppHelper.createRoundRect(-132364, AppHelper.dpToPxDesign(activity, 18.0F)));
        AppUiHelper.setElevationWithShadow(this.startButton, 8.0F, AppUiHelper.withAlpha(-15067888, 0.12F));
        // The button is made clickable but no listener is set in this class.
        this.startButton.setClickable(true);
        TextView startLabel = new TextView(activity);
        startLabel.setText("开始今日学习");
        AppHelper.applyTextStyle(startLabel, 13.0F, -15067888, true);
        startLabel.setLetterSpacing(0.092307694F);
        this.startButton.addView(startLabel);
        TextView startIcon = IconTextView.createIconView(18.0F, 983200, -15067888, activity);
        startIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 18.0F));
        LayoutParams startIconParams = new LayoutParams(-2, -2);
        startIconParams.leftMargin = this.dpToPxScaled(4.0F);
        this.startButton.addView(startIcon, startIconParams);
        this.addView(this.startButton, new LayoutParams(-1, this.dpToPx(36.0F)));
    }

    /**
     * The two layer ids let ProgressBar find its track and fill layers. ProgressBar drives the
     * ClipDrawable's level, from 0 to 10000, by the progress fraction, so only that part of the
     * rounded fill shows.
     */
    public static LayerDrawable createProgressDrawable(float radius, int trackColor, int progressColor) {
        GradientDrawable track = AppHelper.createRoundRect(trackColor, radius);
        GradientDrawable progress = AppHelper.createRoundRect(progressColor, radius);
        // The fill grows from the start edge as the level rises.
        ClipDrawable clip = new ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{track, clip});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        return layers;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to Monday-first names. Sunday (1) becomes 7 and gives "周日", and
     * Wednesday (4) becomes 3 and gives "周三"; entry 0 of the array is never selected.
     */
    public static String weekdayName(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Monday = 1 ... Sunday = 7
        int index = dayOfWeek != 1 ? dayOfWeek - 1 : 7;
        return new String[]{"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"}[index];
    }

    /**
     * Returns a column with the count view first and the label second; the constructor depends on
     * that order when it takes child 0 as the count.
     */
    public final LinearLayout createStatColumn(StudyPlanListActivity activity, String label) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView countView = new TextView(activity);
        AppHelper.applyTextStyle(countView, 30.0F, -1, true);
        AppHelper.applyAutoFit(countView, 1.0F);
        column.addView(countView, new LayoutParams(-2, -2));
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        AppHelper.applyTextStyle(labelView, 10.0F, AppUiHelper.withClampedAlpha(-1, 0.75F), false);
        labelView.setLetterSpacing(0.1F);
        LayoutParams labelParams = new LayoutParams(-2, -2);
        labelParams.topMargin = this.dpToPx(3.0F);
        column.addView(labelView, labelParams);
        return column;
    }

    /**
     * Despite its name, it uses the height scale; it sets vertical paddings, spacer heights and
     * the bar and button heights.
     */
    public final int dpToPx(float value) {
        return Math.round(AppHelper.heightScale(this.getContext(), value));
    }

    public final View createSpacer(float height) {
        View spacer = new View(this.getContext());
        spacer.setLayoutParams(new LayoutParams(1, this.dpToPx(height)));
        return spacer;
    }

    /**
     * Rounds a design-width-scaled value; it sets horizontal paddings and the margins around the
     * header, badge and stat columns.
     */
    public final int dpToPxScaled(float value) {
        return Math.round(AppHelper.dpToPxDesign(this.getContext(), value));
    }
}
