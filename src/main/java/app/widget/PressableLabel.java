/*
 * Gradient button with a centered label that handles its own touches instead of relying on click
 * listeners. The enabled and pressed flags are the only inputs to updateAppearance, and each
 * change to either flag is followed by a call to it. Press and release animate alpha and scale
 * over 100 ms, and release runs tapAction.
 */
package app.widget;

import app.exec.FontCache;
import app.exec.WordTypeUtils;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PressableLabel extends FrameLayout {
    public final TextView label;
    public Runnable tapAction;
    public boolean enabled = true;
    public boolean pressed = false;

    public PressableLabel(Context context, String text) {
        super(context);
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                WordTypeUtils.primaryColors);
        gradient.setCornerRadius(AppHelper.dpToPxDesign(context, 4.0f));
        setBackground(gradient);
        AppUiHelper.setElevationWithShadow(this, 4.0f, 639252061);

        this.label = new TextView(context);
        this.label.setText(text);
        AppUiHelper.applyNotoSerifRegular(this.label);
        this.label.setTypeface(FontCache.getWeightedTypeface(context, 600));
        this.label.setTextColor(-1);
        AppHelper.applyAutoFit(this.label, 1.0f);
        addView(this.label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        setClickable(true);
        updateAppearance();
    }

    public final void updateAppearance() {
        // Disabled takes priority over pressed: alpha is 0.5 when disabled, 0.85 while pressed,
        // and 1 otherwise.
        float alpha = !this.enabled ? 0.5f : this.pressed ? 0.85f : 1.0f;
        float scale = this.pressed ? 0.98f : 1.0f;
        animate().alpha(alpha).scaleX(scale).scaleY(scale).setDuration(100L).start();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled label still consumes every event, so no tap runs and the touch goes no
        // further.
        if (!this.enabled) return true;
        switch (event.getAction()) {
            case 0:
                this.pressed = true;
                updateAppearance();
                return true;
            // Action 1 is the up event. The tap runs on any up that follows a press, with no check
            // of where the finger lifted.
            case 1:
                this.pressed = false;
                updateAppearance();
                if (this.tapAction != null) this.tapAction.run();
                return true;
            // Move events and any other actions go to the default FrameLayout handling.
            case 2:
            default:
                return super.onTouchEvent(event);
            // Action 3 (cancel) clears the press without running the tap.
            case 3:
                this.pressed = false;
                updateAppearance();
                return true;
        }
    }

    public void setEnabledState(boolean enabled) {
        this.enabled = enabled;
        updateAppearance();
    }

    public void setOnTap(Runnable action) {
        this.tapAction = action;
    }

    public void setText(String text) {
        this.label.setText(text);
    }
}
