/*
 * Click handler that sends a back press to its context when that context is an Activity. Both mode
 * branches end in the same onBackPressed call, so the mode value does not change what happens.
 */
package app.widget;

import app.poem.icon.IconButton;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;

    public BackClickListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // When the context is not an Activity, such as an application context, the click
                // does nothing.
                if (this.context instanceof Activity) {
                    ((Activity) this.context).onBackPressed();
                }
                break;
            default: {
                // The style value is read but not used
                int style = IconButton.DEFAULT_STYLE;
                if (this.context instanceof Activity) {
                    ((Activity) this.context).onBackPressed();
                }
                break;
            }
        }
    }
}
