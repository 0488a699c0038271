/*
 * Builds a rounded, bordered hint bar laid out horizontally: an icon that bobs up and down, a text
 * that takes the remaining width, and a done button that is added only when a StartupTask is
 * supplied. One ValueAnimator drives the bobbing through a ParallaxUpdateListener. It starts when
 * the view is attached and is cancelled when the view is detached, so it runs only while the bar
 * is attached.
 */
package shimmer;

import app.action.ClickAction;
import app.exec.GradientColors;
import app.feedback.StartupTask;
import app.poem.icon.IconTextView;
import app.poem.util.AppHelper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ShimmerHintView extends LinearLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    /**
     * Created in the constructor, then started and cancelled by the attach and detach callbacks;
     * it repeats without end, so the cancel on detach is what stops it.
     */
    public final ValueAnimator shimmerAnimator;

    public ShimmerHintView(Activity activity, String text, StartupTask startupTask) {
        super(activity);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        // Both gradient stops share one color, which gives a flat fill.
        int[] colors = {-2035473, -2035473};
        float cornerRadius = AppHelper.dpToPxDesign(activity, 12.0f);
        // Clamped to at least 1 px so the border does not round down to zero on low-density
        // screens.
        int strokeWidth = Math.max(1, AppHelper.dpToPx(activity, 1.0f));
        GradientDrawable background = AppHelper.createGradientDrawable(orientation, colors, cornerRadius);
        background.setStroke(strokeWidth, -2139375951);
        setBackground(background);
        setPadding(dpToPx(14.0f), Math.round(AppHelper.heightScale(getContext(), 11.0f)), dpToPx(14.0f), Math.round(AppHelper.heightScale(getContext(), 11.0f)));

        IconTextView iconTextView;
        iconTextView = IconTextView.createIconView(20.0f, 0xf0346, -13731211, activity);
        addView(iconTextView, new LinearLayout.LayoutParams(-2, -2));
        // The icon's largest downward shift; the animator's value from 0 to 1 scales it.
        float bounceDistance = AppHelper.dpToPx(activity, 3.0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.shimmerAnimator = animator;
        animator.setDuration(900L);
        // Mode 2 is ValueAnimator.REVERSE and count -1 is INFINITE, so each 900 ms pass runs
        // forward and then backward, moving the icon down and back up without end.
        animator.setRepeatMode(2);
        animator.setRepeatCount(-1);
        animator.addUpdateListener(new ParallaxUpdateListener(iconTextView, bounceDistance));

        TextView textView = new TextView(activity);
        textView.setText(text);
        AppHelper.applyTextStyle(textView, 13.0f, -10838632, true);
        AppHelper.applyAutoFit(textView, 1.4f);
        // Zero width with weight 1 lets the text fill whatever space the icon and the optional
        // button leave.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        layoutParams.leftMargin = dpToPx(10.0f);
        addView(textView, layoutParams);

        // Without a task no button is added, and the text then reaches the bar's end.
        if (startupTask != null) {
            TextView dismissButton = new TextView(activity);
            dismissButton.setText("完成");
            AppHelper.applyTextStyle(dismissButton, 12.0f, -1, true);
            dismissButton.setBackground(AppHelper.createGradientDrawable(GradientDrawable.Orientation.TL_BR, GradientColors.accentGradient, AppHelper.heightScale(activity, 14.0f)));
            dismissButton.setPadding(dpToPx(12.0f), Math.round(AppHelper.heightScale(getContext(), 6.0f)), dpToPx(12.0f), Math.round(AppHelper.heightScale(getContext(), 6.0f)));
            // The click is handed to ClickAction with code 5 and the task.
            dismissButton.setOnClickListener(new ClickAction(5, startupTask));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams2.leftMargin = dpToPx(8.0f);
            addView(dismissButton, layoutParams2);
        }
    }

    /**
     * Converts design dp to whole pixels by rounding AppHelper.dpToPxDesign; used for horizontal
     * padding and margins.
     */
    public final int dpToPx(float f) {
        return Math.round(AppHelper.dpToPxDesign(getContext(), f));
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Params that are not MarginLayoutParams, or that already have a nonzero bottom
            // margin, are left as set; a zero margin gets a height-scaled 12, and setLayoutParams
            // is called so the change takes effect.
            if (marginLayoutParams.bottomMargin == 0) {
                marginLayoutParams.bottomMargin = Math.round(AppHelper.heightScale(getContext(), 12.0f));
                setLayoutParams(layoutParams);
            }
        }
        // Starts from the beginning on every attach, because detach cancels it.
        this.shimmerAnimator.start();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Stops the endless animation so it does not keep running after the view leaves the
        // window.
        this.shimmerAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
