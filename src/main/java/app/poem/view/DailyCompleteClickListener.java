/*
 * Forwards a tap on the daily-complete screen to the activity's exitSession, which owns whatever
 * leaving the session involves. The listener keeps only the activity and the kind it was built
 * with, and every kind value reaches exitSession.
 */
package app.poem.view;

import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorDailyCompleteActivity;

public final class DailyCompleteClickListener implements View.OnClickListener {
    public final int kind;
    public final FenronorDailyCompleteActivity activity;

    public DailyCompleteClickListener(FenronorDailyCompleteActivity fenronorDailyCompleteActivity, int i) {
        this.kind = i;
        this.activity = fenronorDailyCompleteActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        FenronorDailyCompleteActivity fenronorDailyCompleteActivity = this.activity;
        switch (i) {
            case 0:
                int i1 = FenronorDailyCompleteActivity.DEFAULT_INDEX;
                fenronorDailyCompleteActivity.exitSession();
                return;
            default:
                int i2 = FenronorDailyCompleteActivity.DEFAULT_INDEX;
                fenronorDailyCompleteActivity.exitSession();
                return;
        }
    }
}
