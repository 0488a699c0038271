/*
 * Forwards a click on a blank to the activity's toggleSelection, passing the clicked view and the
 * stored index. Every action value takes this same call, so action does not change the outcome.
 */
package app.zalreza.ui;

import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicifillblank.ZalreZaBlankActivity;

public final class BlankClickListener implements View.OnClickListener {
	public final int action;
	public final ZalreZaBlankActivity activity;
	public final int index;

	public BlankClickListener(ZalreZaBlankActivity activity, int index, int action) {
		this.action = action;
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(final View view) {
		switch (action) {
			case 0 -> activity.toggleSelection(view, index);
			case 1 -> activity.toggleSelection(view, index);
			default -> activity.toggleSelection(view, index);
		}
	}
}
