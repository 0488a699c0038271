/*
 * The animated value is cast to Integer, so an int animator such as ValueAnimator.ofInt is needed.
 * target must be a StudyProgressCard whatever the kind.
 */
package app.anim;

import android.animation.ValueAnimator;

import app.studyplan.ui.StudyProgressCard;

/** Kind 5: sets the plan list's progress card bar to the animated value. */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ProgressUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ((StudyProgressCard) target).progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
