/*
 * Handles the two click targets of the error-character list. Action 0 shows a sheet dialog whose
 * callback, an ErrorCharListCallback with action 1, refreshes the list after a successful change.
 * Any other action starts the quiz screen for a result with request code 1.
 */
package app.poem.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.DailyCountSheet;
import app.dialog.ComparisonDialog;
import app.exec.ViewClipUtils;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharListActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharQuizActivity;

public final class ErrorCharListClickListener implements View.OnClickListener {
    public final PoemErrorCharListActivity activity;
    public final int action;

    public ErrorCharListClickListener(PoemErrorCharListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                ErrorCharListCallback callback = new ErrorCharListCallback(activity, 1);
                // The sheet is built with the refresh callback, and its dialog is taken from the g
                // field. applyToDialog runs only after show().
                Dialog dialog = (ComparisonDialog) new DailyCountSheet(activity, callback).g;
                dialog.show();
                ViewClipUtils.applyToDialog(dialog);
                break;
            }
            default:
                activity.startActivityForResult(new Intent(activity, PoemErrorCharQuizActivity.class), 1);
                break;
        }
    }
}
