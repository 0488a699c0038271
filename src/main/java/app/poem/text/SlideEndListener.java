/*
 * When a slide animation ends, clears the sheet's horizontal translation and reapplies the slide
 * transform at progress zero, passing distance as the gravity argument and toRight as the flag.
 */
package app.poem.text;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideEndListener extends AnimatorListenerAdapter  {
    public final SlideBackAnimator owner;
    public final boolean toRight;
    public final int distance;

    public SlideEndListener(SlideBackAnimator owner, boolean toRight, int distance) {
        super();
        this.owner = owner;
        this.toRight = toRight;
        this.distance = distance;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Translation is reset here because applySlideProgress only sets pivots and scales.
        owner.sheetView.setTranslationX(0.0f);
        owner.applySlideProgress(0.0f, distance, toRight);
    }
}
