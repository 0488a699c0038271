package clicks;

import android.app.Dialog;
import android.view.View;

/** A menu row of a dialog: the tap closes the dialog, then runs the row's action if it has one. */
public final class IndexedClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;
    public final Runnable action;

    public IndexedClickListener(Dialog dialog, int kind, Runnable action) {
        this.dialog = dialog;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (action != null) {
            action.run();
        }
    }
}
