package easing;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** The fast-out-slow-in easing curve. */
public class EaseInterpolator extends FastOutSlowInInterpolator {
}
