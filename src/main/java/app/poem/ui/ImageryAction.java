/*
 * Runs one action on a PoemImageryActivity, chosen by an integer: 0 closes the page, 1 opens the
 * history route, 2 turns open mode off, and any other value turns it on.
 */
package app.poem.ui;

import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.poem.PoemImageryActivity;

public final class ImageryAction implements Runnable {
	public final int action;
	public final PoemImageryActivity activity;

	public ImageryAction(PoemImageryActivity activity, int id) {
		this.action = id;
		this.activity = activity;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0:
				activity.finish();
				return;
			case 1: {
				AppUiHelper.routeTo(activity, "/poem-open-history", null);
				return;
			}
			case 2: {
				activity.setOpenMode(false);
				return;
			}
			default: {
				activity.setOpenMode(true);
				return;
			}
		}
	}
}
