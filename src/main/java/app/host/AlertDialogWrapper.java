/*
 * AppCompat alert dialog that also satisfies BaseDialog, whose dismiss the inherited dialog method
 * fulfils.
 */
package app.host;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's alert dialog (title, message, up to three buttons, optional custom view). */
public class AlertDialogWrapper extends AlertDialog implements BaseDialog {
    public AlertDialogWrapper(Context context) {
        super(context);
    }
}
