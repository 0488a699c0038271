/*
 * Swaps a view's rounded, stroked background whenever focus changes, using a different stroke
 * color for focused and unfocused states. The constructor used fixes the mode, and onFocusChange
 * reads only the stored target, not the view passed in.
 */
package app.poem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.poem.util.AppUiHelper;

// Mode 0 restyles an EditText, mode 1 a LinearLayout container, when focus changes.
public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    /**
     * Set only by the constructors. It decides whether target is cast to EditText or to
     * LinearLayout.
     */
    public final int mode;
    public final View target;
    public final int primaryColor;
    public final float radius;
    public final int secondaryColor;

    public FocusBackgroundListener(EditText target, int primaryColor, float radius, int secondaryColor) {
        this.mode = 0;
        this.target = target;
        this.primaryColor = primaryColor;
        this.radius = radius;
        this.secondaryColor = secondaryColor;
    }

    /**
     * The argument order differs from the EditText constructor, with radius before primaryColor,
     * so callers must match it.
     */
    public FocusBackgroundListener(LinearLayout target, float radius, int primaryColor, int secondaryColor) {
        this.mode = 1;
        this.target = target;
        this.radius = radius;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Mode 0 keeps primaryColor as the fill and passes secondaryColor unchanged. Mode 1 uses a
        // fixed fill and passes primaryColor as the last argument when focused and secondaryColor
        // when not.
        if (mode == 0)
            ((EditText) target).setBackground(AppUiHelper.createStrokedDrawable(radius, primaryColor,
                    hasFocus ? -14274243 : -1712688, secondaryColor));
        else
            ((LinearLayout) target).setBackground(AppUiHelper.createStrokedDrawable(radius, -724760,
                    hasFocus ? -14274243 : -1712688, hasFocus ? primaryColor : secondaryColor));
    }
}
