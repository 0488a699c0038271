/*
 * Adds fixed-label cancel and confirm buttons and an optional custom view to MessageDialogBuilder;
 * every method returns this for chaining.
 */
package app.host;

import android.content.Context;
import android.content.DialogInterface;

/** The app's alert dialog builder: a title, a message, a cancel and a confirm button. */
public class AlertDialogBuilder extends MessageDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    /** A "取消" button that only closes the dialog. */
    public AlertDialogBuilder addCancelButton() {
        setNegativeButton("取消", null);
        return this;
    }

    /** A "确定" button that runs listener. */
    public AlertDialogBuilder setConfirmListener(DialogInterface.OnClickListener listener) {
        setPositiveButton("确定", listener);
        return this;
    }

    /** The dialog, not shown yet. */
    public AlertDialogWrapper create() {
        // Returns the same dialog on every call and, unlike build, never applies
        // params.customView.
        return dialog;
    }

    public AlertDialogWrapper build() {
        // customView is applied only here, so it must be set before build; a null view leaves the
        // dialog unchanged.
        if (params.customView != null) {
            dialog.setView(params.customView);
        }
        return dialog;
    }

    public final AlertDialogParams params = new AlertDialogParams();
}
