/*
 * Thin chaining wrapper that configures a single AlertDialogWrapper created at construction. Every
 * setter writes straight to that dialog and returns this, and show displays the dialog and returns
 * it.
 */
package app.host;

import android.content.Context;
import android.content.DialogInterface;

/** Builds an {@link AlertDialogWrapper} with a title, a message and two buttons. */
public class MessageDialogBuilder {
    public final AlertDialogWrapper dialog;

    public MessageDialogBuilder(Context context) {
        // The dialog exists from the start, so each builder configures exactly one dialog, and
        // repeated show calls reuse it.
        this.dialog = new AlertDialogWrapper(context);
    }

    public MessageDialogBuilder setTitle(CharSequence title) {
        dialog.setTitle(title);
        return this;
    }

    public MessageDialogBuilder setMessage(CharSequence message) {
        dialog.setMessage(message);
        return this;
    }

    public MessageDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // setButton replaces any earlier negative button; with a null listener, the button only
        // closes the dialog.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }

    public MessageDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        return this;
    }

    public AlertDialogWrapper show() {
        dialog.show();
        return dialog;
    }
}
