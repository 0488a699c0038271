/*
 * Any kind other than 3 takes the progress-bar branch, so target must match the kind or the cast
 * fails.
 */
package anim;

import android.animation.ValueAnimator;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.DaySummaryCard;

import app.studyplan.words.ConfettiView;
import views.Particle;

/**
 * Animator steps of the plan-day screen: kind 3 moves the confetti one frame (falling under
 * gravity, spinning) and redraws it; kind 4 sets the summary card's progress bar.
 */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public UpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 3) {
            ConfettiView confetti = (ConfettiView) target;
            for (Object item : confetti.particles) {
                Particle p = (Particle) item;
                // Each particle moves by its velocity first, then vy grows by 0.35. A particle
                // starting with vy 0 falls 0, 0.35 and 0.7 on successive frames. Steps are per
                // update, not scaled by elapsed time, so the fall speed follows the frame rate.
                p.x += p.vx;
                p.y += p.vy;
                p.vy += 0.35f;
                p.rotation += p.spin;
            }
            // One invalidate after all particles have moved, so the view redraws once per frame.
            confetti.invalidate();
        } else {
            ((DaySummaryCard) target).progressBar.setProgress((Integer) animation.getAnimatedValue());
        }
    }
}
