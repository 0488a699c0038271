/*
 * Runnable that sizes the activity's progressFill to a fraction of progressFrame's current width,
 * clamping the ratio to 0–1 first. For example, a 300 px frame and a ratio of 0.42 give 126 px.
 */
package app.poem.view;

import android.view.ViewGroup;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

public final class WidthUpdater implements Runnable {

    public final FenronorCardListActivity activity;
    public final double widthRatio;

    public WidthUpdater(final FenronorCardListActivity activity, double widthRatio) {
        this.activity = activity;
        this.widthRatio = widthRatio;
    }

    @Override
    public final void run() {
        FenronorCardListActivity renderer = activity;
        // getWidth returns 0 before the frame has been laid out, so running this earlier sets the
        // fill width to 0.
        int contentWidth = renderer.progressFrame.getWidth();
        ViewGroup.LayoutParams layoutParams = renderer.progressFill.getLayoutParams();

        double clampedRatio = Math.max(0.0, Math.min(1.0, widthRatio));


		// The result is truncated, so 300 × 0.999 gives 299.
		layoutParams.width = (int) (contentWidth * clampedRatio);

        renderer.progressFill.setLayoutParams(layoutParams);
    }


}
