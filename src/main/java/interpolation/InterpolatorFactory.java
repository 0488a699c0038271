/*
 * Builds a cubic-bezier easing from two control points on a curve fixed at (0,0) and (1,1); for
 * example, (0.4, 0, 0.2, 1) gives fast-out-slow-in.
 */
package interpolation;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/** A cubic-bezier interpolator through {@link PathInterpolatorCompat#create}. */
public final class InterpolatorFactory {
    public static Interpolator create(float controlX1, float controlY1, float controlX2, float controlY2) {
        return PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2);
    }
}
