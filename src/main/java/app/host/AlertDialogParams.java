package app.host;

import android.view.View;

/** What an AlertDialogBuilder puts into its dialog besides title, message and buttons. */
public final class AlertDialogParams {
    /** A view shown below the title, set before build(). */
    public View customView;
}
