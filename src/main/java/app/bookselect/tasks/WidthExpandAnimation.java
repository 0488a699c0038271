/*
 * Animates host.fillBar's layout width from its current value to widthRatio of barContainer's
 * width over 600 ms with deceleration, and FillBarWidthListener receives each step together with
 * the fill bar's layout params.
 */
package app.bookselect.tasks;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.FillBarWidthListener;

public final class WidthExpandAnimation implements Runnable {
    public final DialogHost host;
    public final float widthRatio;

    public WidthExpandAnimation(DialogHost dialogHost, float ratio) {
        this.host = dialogHost;
        this.widthRatio = ratio;
    }

    @Override
    public final void run() {
        // barContainer must already be laid out; with width 400 and ratio 0.25 the target is 100.
        int targetWidth = Math.round(this.host.barContainer.getWidth() * this.widthRatio);
        ViewGroup.LayoutParams containerParams = this.host.fillBar.getLayoutParams();
        int[] animValues = new int[]{containerParams.width, targetWidth};
        ValueAnimator widthAnimator = ValueAnimator.ofInt(animValues);
        widthAnimator.setDuration(600L);
        widthAnimator.setInterpolator(new DecelerateInterpolator());
        widthAnimator.addUpdateListener(new FillBarWidthListener(this.host, 1, containerParams));
        widthAnimator.start();
    }
}
