/*
 * Click listener whose mode, fixed in the constructor, selects an action on a
 * FenronorCardListActivity. The actions are finishing the activity, switching the presenter's
 * recall mode, or advancing to the next card.
 */
package app.poem.view;

import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

import java.util.ArrayList;

/** 诗词卡片列表页中各按钮的点击监听器。 */
public final class FenronorActionListener implements View.OnClickListener {
	public final FenronorCardListActivity activity;
	public final int mode;

	public FenronorActionListener(final FenronorCardListActivity activity, final int mode) {
		this.mode=mode;
		this.activity=activity;
	}

	@Override
	public final void onClick(final View view) {
		final FenronorCardListActivity activity = this.activity;

		switch (this.mode){
			case 0:
				final ArrayList arrayList = FenronorCardListActivity.pendingCards;
				activity.finish();
				return;
			// Modes 1 and 2 differ only in the first setRecallMode flag, and both pass false as
			// the second.
			case 1: activity.presenter.setRecallMode(false, false); return;
			case 2: activity.presenter.setRecallMode(true, false); return;
			case 3:
				// Mode 3 calls setRecallMode only while the presenter is not already in
				// reverseMode, so repeated clicks after that do nothing.
				if (!activity.presenter.reverseMode) { activity.presenter.setRecallMode(false, true); }
				return;
			default:
				final ArrayList arrayList2 = FenronorCardListActivity.pendingCards;
				activity.goToNextCard();
				return;

		}
	}

}
