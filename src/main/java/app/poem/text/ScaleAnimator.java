/*
 * Shrinks a sheet view in place as back-gesture progress grows, and builds an animation back to
 * full size. applyScaleProgress sets the parent's X and Y scale and each child's Y scale from the
 * eased progress. createScaleAnimator then returns every one of those scales to 1.
 */
package app.poem.text;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import numeric.LerpUtils;

import easing.EaseInterpolator;

import com.health.aimanager.iwenyan.R;

public final class ScaleAnimator extends SheetAnimationBase {
    public final float endScale;
    public final float startScale;

    public ScaleAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        // Both values are later divided by the view's width or height, so they act as shrink
        // amounts in pixels rather than as scale factors.
        startScale = resources.getDimension(R.dimen.scale_animator_start_scale);
        endScale = resources.getDimension(R.dimen.scale_animator_end_scale);
    }

    public final AnimatorSet createScaleAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View sheetView_ = this.sheetView;

        // Each playTogether call adds more animators to the same set, so the children's animators
        // below start together with these two.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(sheetView_, View.SCALE_X, 1.0f),
                ObjectAnimator.ofFloat(sheetView_, View.SCALE_Y, 1.0f)
        );

        if (sheetView_ instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) sheetView_;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(index), View.SCALE_Y, 1.0f));
            }
        }

        animatorSet.setInterpolator(new EaseInterpolator());
        return animatorSet;
    }

    public final void applyScaleProgress(float progress) {
        float interpolatedProgress = interpolator.getInterpolation(progress);
        View sheetView_ = this.sheetView;

        float width = sheetView_.getWidth();
        float height = sheetView_.getHeight();
        // Before layout the size is zero; returning here avoids dividing by it.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }

        // Example: startScale 24 on a 400-pixel-wide view gives 0.06, so at full eased progress
        // scaleX is 0.94.
        float startFactor = this.startScale / width;
        float endFactor = this.endScale / height;
        float scaleX = 1.0f - LerpUtils.lerp(0.0f, startFactor, interpolatedProgress);
        float scaleY = 1.0f - LerpUtils.lerp(0.0f, endFactor, interpolatedProgress);

        sheetView_.setScaleX(scaleX);
        // Putting the pivot at the bottom edge keeps the sheet's bottom fixed while its top moves
        // down.
        sheetView_.setPivotY(height);
        sheetView_.setScaleY(scaleY);

        if (sheetView_ instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) sheetView_;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View childView = viewGroup.getChildAt(index);
                // A pivot of minus the child's top is the parent's top edge in the child's own
                // coordinates.
                childView.setPivotY(-childView.getTop());
                // Counter the parent's vertical squash so children keep their proportions
                float childScaleY = (scaleY != 0.0f) ? (scaleX / scaleY) : 1.0f;
                // Example: scaleX 0.94 and scaleY 0.97 give 0.969; times the parent's 0.97 that is
                // 0.94, so children end up scaled evenly by scaleX.
                childView.setScaleY(childScaleY);
            }
        }
    }
}
