/*
 * Closes the word detail screen on any click. kind records which view the listener is attached to,
 * but both kinds do the same thing.
 */
package detail;

import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciworddetail.FenronorWordDetailActivity;

/** Clicks of the word detail screen: the title bar (0) and the bottom back button (1) close it. */
public final class DetailClickListener implements View.OnClickListener {
    public final FenronorWordDetailActivity activity;
    public final int kind;

    public DetailClickListener(FenronorWordDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Runs for every kind value, not only 0 and 1.
        activity.finish();
    }
}
