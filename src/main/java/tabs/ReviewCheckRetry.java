/*
 * Runnable that carries a TabsActivity and a retry count, and when run calls that activity's
 * checkTodayReview with a count chosen by mode; all three fields are final, so each posted
 * instance keeps the values it was built with.
 */
package tabs;

import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

/**
 * A delayed retry of the today's-review check. Mode 0 (sync data not ready) retries with the same
 * count; any other mode (waiting for the screen to resume) uses one retry up.
 */
public final class ReviewCheckRetry implements Runnable {
    public final TabsActivity activity;
    public final int retries;
    public final int mode;

    public ReviewCheckRetry(TabsActivity activity, int retries, int mode) {
        this.activity = activity;
        this.retries = retries;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.checkTodayReview(retries);
                return;
            default:
                // Example: retries 3 with mode 1 calls checkTodayReview(2); nothing here keeps the
                // count from reaching zero or going below it.
                activity.checkTodayReview(retries - 1);
                return;
        }
    }
}
