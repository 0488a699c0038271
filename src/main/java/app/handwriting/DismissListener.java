package app.handwriting;

import android.content.DialogInterface;

import androidx.activity.DailyCountSheet;

import app.poem.ui.ErrorCharListCallback;

public final class DismissListener implements DialogInterface.OnDismissListener {
	public final DailyCountSheet owner;

	public DismissListener(final DailyCountSheet owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss(final DialogInterface dialog) {
		// owner.closed ensures the callback runs at most once; any later dismissal returns here.
		if (owner.closed) {
			return;
		} else
			owner.closed = true;
		if (owner.f != null)
			((ErrorCharListCallback)owner.f).onRefreshResult(owner.b);
	}
}
