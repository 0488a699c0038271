/*
 * Holds shared state for the sheet back animators: the target view, an easing curve and three
 * durations. All of it is resolved once from the view's theme in the constructor.
 */
package app.poem.text;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.activity.BackEventCompat;

import app.poem.util.AppHelper;

import interpolation.InterpolatorFactory;

public abstract class SheetAnimationBase {

    /**
     * The durations are final, so a theme change only takes effect in a new animator.
     */
    public final int enterDuration;

    /**
     * Starts as null; nothing in this class assigns it.
     */
    public BackEventCompat lastBackEvent;

    public final int exitDuration;

    public final TimeInterpolator interpolator;

    public final int quickDuration;
    public final View sheetView;

    public SheetAnimationBase(View view) {
        sheetView = view;
        Context context = view.getContext();
        // Easing and durations come from theme attributes, with fallbacks when they are not set
        TimeInterpolator defaultInterpolator = InterpolatorFactory.create(0.0f, 0.0f, 0.0f, 1.0f);
        interpolator = AppHelper.resolveMotionInterpolator(context, 2130903883, defaultInterpolator);
        // Each duration is looked up on its own, so a theme can override any one of them and keep
        // the fallbacks for the others.
        enterDuration = AppHelper.getThemeIntOrDefault(context, 2130903866, 300);
        exitDuration = AppHelper.getThemeIntOrDefault(context, 2130903871, 150);
        quickDuration = AppHelper.getThemeIntOrDefault(context, 2130903870, 100);
    }
}
