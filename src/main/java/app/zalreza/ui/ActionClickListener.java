/*
 * Handles a click on the fill-blank screen. Action 0 closes the activity. Any other action gives
 * haptic feedback, flips the presenter's canceled flag and has the presenter redraw the screen.
 */
package app.zalreza.ui;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicifillblank.ZalreZaBlankActivity;

public final class ActionClickListener implements View.OnClickListener {
	public final int action;
	public final ZalreZaBlankActivity activity;

	public ActionClickListener(ZalreZaBlankActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0 -> {
				activity.finish();
			}
			default -> {
				view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

				// A toggle, so repeated taps alternate the state.
				activity.presenter.canceled = !activity.presenter.canceled;

				activity.presenter.refreshUi();
			}
		}
	}
}
