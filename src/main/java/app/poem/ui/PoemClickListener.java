/*
 * Handles a tap on one key of the imagery screen. Type 0 opens the "/poem-open" route, passing the
 * key in a Bundle under "key". Any other type stores the key as the activity's selectedKey and
 * redraws.
 */
package app.poem.ui;

import android.os.Bundle;
import android.view.View;

import app.poem.util.AppUiHelper;
import com.health.aimanager.iwenyan.modules.poem.PoemImageryActivity;

// Opens the open quiz for a key, or selects the key on the imagery screen.
public final class PoemClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final PoemImageryActivity activity;
    public final String key;

    public PoemClickListener(PoemImageryActivity activity, String key, int type) {
        this.type = type;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0: {


                int i = PoemImageryActivity.DEFAULT_INDEX;
                PoemImageryActivity activity = this.activity;
                activity.getClass();


                Bundle bundle = new Bundle();
                bundle.putString("key", this.key);
                AppUiHelper.routeTo(activity, "/poem-open", bundle);
                break;
            }
            default: {


                PoemClickListener listener = this;
                // selectedKey has to be set before refreshContent, so that the redraw shows the
                // newly chosen key.
                listener.activity.selectedKey = listener.key;
                listener.activity.refreshContent();
                break;
            }
        }
    }
}
