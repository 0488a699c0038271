/*
 * On every update, the animated value is copied to both scale axes of the feedback card, so it
 * grows or shrinks evenly. The value is cast to Float, so an int animator here would throw
 * ClassCastException.
 */
package anim;

import android.animation.ValueAnimator;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.PoemDictationBlockView;

/** Kind 2: scales the dictation block's feedback card with the animated value. */
public final class DictationAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PoemDictationBlockView block;

    public DictationAnimatorUpdateListener(int kind, PoemDictationBlockView block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        block.feedbackCard.setScaleX(scale);
        block.feedbackCard.setScaleY(scale);
    }
}
