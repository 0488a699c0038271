/*
 * Runnable posted against a DialogHost. Kind 0 or 1 calls host.update(); any other kind dismisses
 * host.dialog if it exists and is showing, and ignores any exception from that.
 */
package app.bookselect.tasks;

import android.app.Dialog;

public final class DialogDismissTask implements Runnable {
    public final int kind;
    public final DialogHost host;

    public DialogDismissTask(DialogHost dialogHost, int type) {
        this.kind = type;
        this.host = dialogHost;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.host.update();
                return;
            case 1:
                this.host.update();
                return;
            default:
                DialogHost dialogHost = this.host;
                // Throws NullPointerException here, outside the try, when host is null.
                dialogHost.getClass();
                try {
                    Dialog dialog = dialogHost.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogHost.dialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
