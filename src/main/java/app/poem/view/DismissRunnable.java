/*
 * Runnable that dismisses a ComparisonDialog when run. The stored mode picks a switch branch, but
 * every branch makes the same dismiss call, so any mode value behaves the same.
 */
package app.poem.view;

import app.dialog.ComparisonDialog;

public final class DismissRunnable implements Runnable {
	public final int mode;

	public final ComparisonDialog dialog;

    public DismissRunnable(ComparisonDialog intervalStatsRenderer,int mode) {
		this.mode=mode;
		this.dialog=intervalStatsRenderer;

    }

    @Override
    public final void run() {

		switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;

            case 1:
                this.dialog.dismiss();
                break;

            default:
                this.dialog.dismiss();
                break;
        }
    }
}
