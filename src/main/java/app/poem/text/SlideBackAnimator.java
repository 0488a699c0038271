/*
 * Scales a side sheet as back progress grows, anchored at the edge given by the gravity. The
 * boolean decides whether the sheet widens or narrows. Children are counter-scaled so their
 * content keeps its proportions.
 */
package app.poem.text;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import numeric.LerpUtils;

import com.health.aimanager.iwenyan.R;

public final class SlideBackAnimator extends SheetAnimationBase {
    public final float maxScaleY;
    public final float maxTranslateX;
    public final float slideDistance;

    public SlideBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        maxTranslateX = resources.getDimension(R.dimen.slide_back_animator_max_translate_x);
        slideDistance = resources.getDimension(R.dimen.slide_back_animator_slide_distance);
        maxScaleY = resources.getDimension(R.dimen.slide_back_animator_max_scale_y);
    }

    public final void applySlideProgress(float progress, int i, boolean z) {
        float transformedProgress = interpolator.getInterpolation(progress);

        View sheetView_ = this.sheetView;

        // 3 is Gravity.LEFT once resolved against the layout direction
        int gravity = Gravity.getAbsoluteGravity(i, ViewCompat.getLayoutDirection(sheetView_)) & 3;
        int isLeft = gravity == 3 ? 1 : 0;
        // flag is true when z matches the left placement: z true with a left sheet, or z false
        // with any other gravity.
        boolean flag = z == (isLeft == 1);

        int width = sheetView_.getWidth();
        int height = sheetView_.getHeight();
        // A sheet that has not been laid out has zero size; returning avoids dividing by zero.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }

        float widthF = width;
        float translateFactor = maxTranslateX / widthF;
        float slideFactor = slideDistance / widthF;
        float scaleYFactor = maxScaleY / (float) height;
        // A left sheet pivots at x = 0, so its left edge stays put; any other gravity pivots at
        // the right edge.
        float pivotX = isLeft != 0 ? 0.0f : widthF;
        sheetView_.setPivotX(pivotX);

        // translateX is a fraction of the width added to the scale, not a pixel offset. Example:
        // slideDistance 16 on a 320-pixel sheet gives 0.05, so at full progress scaleX is 1.05;
        // without flag, maxTranslateX 8 gives 0.975.
        float translateXFactor = flag ? slideFactor : -translateFactor;
        float translateX = LerpUtils.lerp(0.0f, translateXFactor, transformedProgress);
        float scaleX = 1.0f + translateX;
        sheetView_.setScaleX(scaleX);

        float scaleY = 1.0f - LerpUtils.lerp(0.0f, scaleYFactor, transformedProgress);
        sheetView_.setScaleY(scaleY);

        if (sheetView_ instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) sheetView_;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View childView = viewGroup.getChildAt(index);
                // The pivot is in child coordinates: width minus the child's left is the parent's
                // right edge for a left sheet, and minus the child's left is the parent's left
                // edge otherwise.
                float childPivotX = isLeft != 0 ? ((width - childView.getRight()) + childView.getWidth()) : ((float) (-childView.getLeft()));
                childView.setPivotX(childPivotX);
                childView.setPivotY((float) (-childView.getTop()));

                // With flag, a child scale of 1 − t against the parent's 1 + t leaves content at 1
                // − t², which is nearly 1. The Y factor repeats that product so the vertical axis
                // matches.
                float childScaleX = flag ? (1.0f - translateX) : 1.0f;
                float childScaleY = (scaleY != 0.0f) ? (childScaleX * (scaleX / scaleY)) : 1.0f;
                childView.setScaleX(childScaleX);
                childView.setScaleY(childScaleY);
            }
        }
    }
}
