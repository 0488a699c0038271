/*
 * Click handler for the detail-book screen's buttons: each instance keeps the screen and an action
 * code, and a click finishes the screen only when the code is 0. Any other code makes the click do
 * nothing.
 */
package app.detaillisteners;

import android.view.View;

import com.health.aimanager.iwenyan.modules.myuser.mydetailbook.MyDetailBookActivity;

/**
 * Buttons of the detail-book screen: action 0 closes it. The template page the other button names
 * is not part of this app, so it leads nowhere.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final MyDetailBookActivity activity;
    public final int action;

    public ActivityClickListener(MyDetailBookActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.finish();
        }
    }
}
