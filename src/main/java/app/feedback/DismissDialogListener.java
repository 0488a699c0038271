/*
 * Closes the dialog whose button was pressed. Every mode value, listed or default, runs the same
 * dismiss, so mode only tells apart the places that create an instance. For example, 0 sits on the
 * cancel button of BookPlanView's switch dialog, and 1 to 3 sit on the buttons of
 * PlanActionRunnable's delete dialogs.
 */
package app.feedback;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                di.dismiss();
                break;
            case 4:
                di.dismiss();
                break;
            case 5:
                di.dismiss();
                break;
            case 6:
                di.dismiss();
                break;
            case 7:
                di.dismiss();
                break;
            case 8:
                di.dismiss();
                break;
            case 9:
                di.dismiss();
                break;
            case 10:
                di.dismiss();
                break;
            case 11:
                di.dismiss();
                break;
            case 12:
                di.dismiss();
                break;
            default:
                di.dismiss();
                break;
        }
    }
}
