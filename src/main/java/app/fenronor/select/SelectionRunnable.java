/*
 * Runs one of four selection actions on the activity's presenter, chosen by mode. Modes 0 and 1
 * set sortMode to 0 or 1. Mode 2 adds up to five unselected items in list order. Any other mode
 * adds up to five unselected items chosen at random. Each action that changes state mutates the
 * shared selectedIds set or sortMode and then calls refresh; the adding branches never remove ids.
 */
package app.fenronor.select;


import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicimanualselect.FenronorManualSelectActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Set;

public final class SelectionRunnable implements Runnable {
    public final FenronorManualSelectActivity activity;
    public final int mode;

    public SelectionRunnable(FenronorManualSelectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                ManualSelectPresenter manualSelectPresenter = activity.presenter;
                Set<Integer> set = manualSelectPresenter.selectedIds;
                // Collects the candidates that are not yet selected; item.id is boxed for the
                // lookup in the Integer set.
                ArrayList arrayList = new ArrayList();
                for (FenronorItem item : (ArrayList<FenronorItem>) manualSelectPresenter.items) {
                    if (!set.contains(item.id)) {
                        arrayList.add(item);
                    }
                }
                // When every item is already selected, nothing changes and refresh is skipped.
                if (!arrayList.isEmpty()) {
                    Random random = new Random();
                    // At most five ids are picked: 3 unselected items give min 3, and 12 give 5.
                    // Shuffling first makes the first min entries a random sample.
                    int min = Math.min(5, arrayList.size());
                    Collections.shuffle(arrayList, random);
                    for (int i = 0; i < min; i++) {
                        set.add(((FenronorItem) arrayList.get(i)).id);
                    }
                    manualSelectPresenter.refresh();
                    return;
                }
                return;
            case 1:
                FenronorManualSelectActivity fenronorManualSelectActivity = activity;
                fenronorManualSelectActivity.presenter.sortMode = 1;
                fenronorManualSelectActivity.presenter.refresh();
                return;
            case 2:
                ManualSelectPresenter quickPresenter = activity.presenter;
                int selectedCount = 0;
                for (FenronorItem candidate : (ArrayList<FenronorItem>) quickPresenter.items) {
                    // The loop stops after five new additions, and items already selected are
                    // skipped without counting. With ids 1 to 10 in order and 2 and 4 already
                    // selected, it adds 1, 3, 5, 6 and 7.
                    if (selectedCount >= 5) {
                        break;
                    }
                    int itemId = candidate.id;
                    Set<Integer> selectedIds = quickPresenter.selectedIds;
                    if (!selectedIds.contains(Integer.valueOf(itemId))) {
                        selectedIds.add(Integer.valueOf(itemId));
                        selectedCount++;
                    }
                }
                quickPresenter.refresh();
                return;
            case 0:
                FenronorManualSelectActivity selectActivity = activity;
                selectActivity.presenter.sortMode = 0;
                selectActivity.presenter.refresh();
                return;
        }
    }
}
