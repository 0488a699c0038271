/*
 * On each animation frame, writes the animator's current Integer value into the stored layout
 * params as the width and reapplies them to the fill bar of the target DialogHost.
 */
package androidx.core.view;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import app.bookselect.tasks.DialogHost;

/** Animator update listener; kind 1 sets the animated width on the plan dialog's fill bar. */
public final class FillBarWidthListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;
    public final Object arg;

    public FillBarWidthListener(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) arg;
        // Requires an int-valued animator such as one from ValueAnimator.ofInt, because any other
        // value type fails this cast.
        params.width = (Integer) animation.getAnimatedValue();
        ((DialogHost) target).fillBar.setLayoutParams(params);
    }
}
