/*
 * Handles a click for one word id. Index 0 toggles that id in the presenter's selectedIds and
 * refreshes. Any other index calls the presenter's execute with a null callback when the id is
 * positive, and otherwise does nothing.
 */
package app.fenronor.select;

import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicimanualselect.FenronorManualSelectActivity;

import java.util.Set;

public final class ToggleClickListener implements View.OnClickListener {
    public final FenronorManualSelectActivity activity;
    public final int index;
    public final int wordId;

    public ToggleClickListener(FenronorManualSelectActivity activity, int wordId, int index) {
        this.index = index;
        this.activity = activity;
        this.wordId = wordId;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ManualSelectPresenter manualSelectPresenter = this.activity.presenter;
                int i = this.wordId;
                Set<Integer> set = manualSelectPresenter.selectedIds;
                // A selected id that is also in savedIds cannot be deselected: the method returns
                // with no change and no refresh.
                if (set.contains(Integer.valueOf(i))) {
                    if (manualSelectPresenter.savedIds.contains(Integer.valueOf(i))) {
                        return;
                    } else {
                        set.remove(Integer.valueOf(i));
                    }
                } else {
                    // An unselected id is always added, whether or not it is saved.
                    set.add(Integer.valueOf(i));
                }
                manualSelectPresenter.refresh();
                return;
            default:
                // Only a positive wordId triggers execute; zero or a negative value falls through
                // and returns.
                if (this.wordId > 0) {
                    this.activity.presenter.execute(null);
                    return;
                }
                String[] circledNumbers = FenronorManualSelectActivity.CIRCLED_NUMBERS;
                return;
        }
    }
}
