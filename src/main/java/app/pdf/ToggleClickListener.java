/*
 * Flips the first slot of a shared one-element boolean array on each click, then runs the callback
 * so the owner can react to the new value.
 */
package app.pdf;

import android.view.View;

import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;

public final class ToggleClickListener implements View.OnClickListener {
    /**
     * A one-element array lets the creator see the flipped value; onToggled runs only after the
     * flip, so it always reads the updated state.
     */
    public final boolean[] flag;

    public final int mode;
    public final Runnable onToggled;
    public ToggleClickListener(boolean[] flag, Runnable onToggled, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.onToggled = onToggled;
    }

    @Override
    public final void onClick(View view) {
        int i = WordListTableActivity.NONE;
        switch (mode) {
            case 0:
                flag[0] = !flag[0];
                onToggled.run();
                break;
            case 1:
                flag[0] = !flag[0];
                onToggled.run();
                break;
            default:
                flag[0] = !flag[0];
                onToggled.run();
                break;
        }
    }
}
