/*
 * Forwards a click to its Runnable, whatever view was clicked.
 */
package study;

import android.view.View;

/** Click listener that runs its action (kind 0: a month navigation button). */
public final class MonthNavListener implements View.OnClickListener {
    public final int kind;
    public final Runnable action;

    public MonthNavListener(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
