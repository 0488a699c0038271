/*
 * Moves a view vertically in step with a float ValueAnimator by setting its translationY to the
 * animated value times a fixed offset.
 */
package shimmer;

import app.poem.icon.IconTextView;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParallaxUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View targetView;
    public final float offset;

    public ParallaxUpdateListener(IconTextView iconTextView, float offset) {
        this.targetView = iconTextView;
        this.offset = offset;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires an animator built with ofFloat; for example, with an offset of 9 px a
        // value of 0.5 places the view 4.5 px below its laid-out position.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float f = this.offset;
        this.targetView.setTranslationY(floatValue * f);
    }
}
