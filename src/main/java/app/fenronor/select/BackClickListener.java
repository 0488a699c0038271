/*
 * Routes a click on the manual-select screen to one of two actions, chosen by the index given at
 * construction. Index 0 finishes the activity. Any other index hands a Callback, built with code 4
 * and the activity, to the presenter's execute method.
 */
package app.fenronor.select;

import android.view.View;

import app.callback.Callback;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicimanualselect.FenronorManualSelectActivity;

public final class BackClickListener implements View.OnClickListener {
    public final FenronorManualSelectActivity activity;
    public final int index;

    public BackClickListener(FenronorManualSelectActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special-cased, so every other index, including a negative one, takes the
        // default branch.
        switch (index) {
            case 0:
                FenronorManualSelectActivity selectActivity = activity;
                String[] circledNumbers = FenronorManualSelectActivity.CIRCLED_NUMBERS;
                selectActivity.finish();
                return;
            default:
                FenronorManualSelectActivity fenronorManualSelectActivity = activity;
                fenronorManualSelectActivity.presenter.execute(new Callback(4, fenronorManualSelectActivity));
                return;
        }
    }
}
