/*
 * Adds nothing to MessageDialogBuilder; the constructor only passes the context on.
 */
package app.alert;

import android.content.Context;

import app.host.MessageDialogBuilder;

/** The alert builder under the name these callers use (title, message, two buttons, show). */
public class AlertBuilder extends MessageDialogBuilder {
    public AlertBuilder(Context context) {
        super(context);
    }
}
