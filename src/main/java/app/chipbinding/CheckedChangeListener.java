package app.chipbinding;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;

/**
 * Checked-change listener shared by two hosts:
 *   action 0 (Chip): the chip's own stored listener is private to Material's Chip, so nothing is
 *   forwarded.
 *   other (ChangeBookSelectActivity): store the checked flag in the activity's state.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /** Which host the change event updates. */
    public final int action;
    public final KeyEvent.Callback view;

    /**
     * view must be a Chip for action 0 and a ChangeBookSelectActivity for any other action.
     */
    public CheckedChangeListener(KeyEvent.Callback view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.action) {
            case 0: {
                // The listener a Chip is given is private to Material's Chip, which forwards the
                // change to it itself; it cannot be reached from here, so nothing is handed on.
                break;
            }
            default: {
                ChangeBookSelectActivity activity = (ChangeBookSelectActivity) this.view;
                // Only records the flag. Nothing is redrawn here.
                activity.state.startLearnChecked = isChecked;
                break;
            }
        }
    }
}
