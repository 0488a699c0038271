/*
 * Sets targetView's width to the container's current width times widthRatio, and is posted so that
 * the container has been laid out. For example, a width of 300 and a ratio of 0.4 give 120 pixels.
 */
package app.handwriting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FillWidthUpdater implements Runnable {
	public final View targetView;
	public final FrameLayout container;
	public final float widthRatio;

	public FillWidthUpdater(final View targetView, final FrameLayout container, final float widthRatio) {
		this.targetView = targetView;
		this.container = container;
		this.widthRatio = widthRatio;
	}

	@Override
	public final void run() {
		final ViewGroup.LayoutParams lp = targetView.getLayoutParams();
		lp.width = Math.round(container.getWidth() * widthRatio);
		targetView.setLayoutParams(lp);
	}
}
