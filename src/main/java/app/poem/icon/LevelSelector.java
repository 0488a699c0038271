/*
 * Two-option segmented control on a rounded, outlined track. The first option is the junior one
 * and the second the senior one, matching setJunior. Taps go through OptionClickListener to the
 * registered OnOptionSelectedListener. The highlight changes only when setJunior is called, so
 * whoever handles the selection must call it to show the change.
 */
package app.poem.icon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.poem.util.AppHelper;

public final class LevelSelector extends LinearLayout {
    public OnOptionSelectedListener listener;
    public final TextView juniorView;
    public final TextView seniorView;

    public LevelSelector(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(2f);
        setPadding(pad, pad, pad, pad);

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF1EBDF);
        // Stroke width is the display density rounded to whole pixels, with a floor of 1. For
        // example, density 2.75 gives 3 and density 0.4 gives 1.
        bg.setStroke(Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)), 0xFFE5DDD0);
        bg.setCornerRadius(dp(8f));
        setBackground(bg);

        juniorView = createOption("初中");
        seniorView = createOption("高中");

        juniorView.setOnClickListener(new OptionClickListener(this, 0));
        seniorView.setOnClickListener(new OptionClickListener(this, 1));

        addView(juniorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(seniorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts with the first option highlighted.
        setJunior(true);
    }

    public void setOnChanged(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    public void setJunior(boolean junior) {
        styleOption(juniorView, junior);
        styleOption(seniorView, !junior);
    }

    public final TextView createOption(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(dp(54f));
        view.setMinHeight(Math.round(AppHelper.heightScale(getContext(), 30f)));
        view.setPadding(dp(11f), 0, dp(11f), 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(getContext(), 12f));
        view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        view.setIncludeFontPadding(false);
        return view;
    }

    public final void styleOption(TextView view, boolean active) {
        // Each call builds a new drawable, so the two options never share one background.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(active ? 0xFF26313D : Color.TRANSPARENT);
        bg.setCornerRadius(dp(6f));
        view.setBackground(bg);
        view.setTextColor(active ? Color.WHITE : 0xFF5A6473);
    }

    /**
     * Rounds the design-scaled dp value to whole pixels for paddings and minimum sizes.
     */
    public final int dp(float value) {
        return Math.round(AppHelper.dpToPxDesign(getContext(), value));
    }
}
