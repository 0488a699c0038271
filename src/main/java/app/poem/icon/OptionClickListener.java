/*
 * Click handler for one LevelSelector option. Index 0 reports true to the selector's listener, and
 * any other index reports false.
 */
package app.poem.icon;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final int index;
    public final LevelSelector owner;

    public OptionClickListener(LevelSelector owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set after construction is still used. With no
        // listener set, the click does nothing.
        int i = this.index;
        LevelSelector selector = this.owner;
        OnOptionSelectedListener listener;
        switch (i) {
            case 0:
                listener = selector.listener;
                if (listener != null) {
                    listener.onSelected(true);
                }
                return;
            default:
                listener = selector.listener;
                if (listener != null) {
                    listener.onSelected(false);
                }
                return;
        }
    }
}
