/*
 * Refreshes the error-character list when a background refresh reports success, but only while the
 * activity is neither finishing nor destroyed. Both action values behave the same, and a failure
 * does nothing.
 */
package app.poem.ui;

import app.handwriting.ResultCallback;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharListActivity;

public final class ErrorCharListCallback implements ResultCallback {
    public final PoemErrorCharListActivity activity;
    public final int action;

    public ErrorCharListCallback(PoemErrorCharListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onRefreshResult(boolean success) {
        switch (action) {
            case 0:
                if (success) {
                    if (!activity.isFinishing() && !activity.isDestroyed())
                        activity.refreshContent();
                }
                break;
            default:
                if (success) {
                    if (!activity.isFinishing() && !activity.isDestroyed())
                        activity.refreshContent();
                }
                break;
        }
    }
}
