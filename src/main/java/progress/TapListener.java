/*
 * Runs one of the two finished-book actions, chosen by kind, and then finishes the activity in
 * both cases. Any kind other than 0 takes the path back to the tabs.
 */
package progress;

import android.content.Intent;

import com.health.aimanager.iwenyan.modules.ienglish.changebook.ChangeBookActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomplete.FenronorCompleteActivity;

import app.poem.util.AppHelper;

/**
 * The buttons of the finished-book screen: kind 0 (换一个词库) opens the book switcher, kind 1
 * (返回首页) goes back to the tabs. Either way the screen closes.
 */
public final class TapListener implements Runnable {
    public final FenronorCompleteActivity activity;
    public final int kind;

    public TapListener(FenronorCompleteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Intent intent = new Intent(activity, ChangeBookActivity.class);
            // Tells the book switcher that it was opened from the finished-book screen.
            intent.putExtra("fenronorFlag", true);
            activity.startActivity(intent);
        } else {
            AppHelper.openTabsActivity(activity);
        }
        // Called only after the next screen has been started, so the finished-book screen closes
        // behind it.
        activity.finish();
    }
}
