/*
 * Click handler keyed by a word string, with three behaviours chosen by index. Index 0 flips that
 * word's flag in the presenter's groupExpanded map. Index 1 toggles the selection of every item in
 * the word's group. Any other index routes to the word-detail screen with the word and the
 * presenter's bookCode. The first two change presenter state that ListUpdateRunnable fills on load
 * and then call refresh; the third only builds a Bundle.
 */
package app.fenronor.select;

import android.os.Bundle;
import android.view.View;

import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicimanualselect.FenronorManualSelectActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

// View.OnClickListener
public final class WordClickListener implements View.OnClickListener {
    public final FenronorManualSelectActivity activity;
    public final int index;
    public final String word;

    public WordClickListener(FenronorManualSelectActivity activity, String word, int index) {
        this.index = index;
        this.activity = activity;
        this.word = word;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ManualSelectPresenter manualSelectPresenter = activity.presenter;
                LinkedHashMap<String, Boolean> linkedHashMap = manualSelectPresenter.groupExpanded;
                Boolean boolValue = linkedHashMap.get(word);
                // A missing entry counts as collapsed, so the first click on a word without an
                // entry stores true; otherwise true becomes false and false becomes true.
                linkedHashMap.put(word, Boolean.valueOf(boolValue == null || !boolValue.booleanValue()));
                manualSelectPresenter.refresh();
                return;
            case 1:
                ManualSelectPresenter groupPresenter = activity.presenter;
                // A word with no group leaves the selection unchanged and skips refresh.
                List<FenronorItem> list = (List<FenronorItem>) groupPresenter.groupedItems.get(word);
                if (list != null) {
                    boolean allSelected = true;
                    ArrayList arrayList = new ArrayList();
                    Iterator<FenronorItem> iter = list.iterator();
                    while (iter.hasNext()) {
                        arrayList.add(iter.next().id);
                    }
                    Iterator idIterator = arrayList.iterator();
                    // Scans the ids until one is found unselected. If all are selected, the click
                    // clears the group; otherwise it selects the whole group. An empty group
                    // counts as all selected, and its removal loop then does nothing.
                    while (true) {
                        if (!idIterator.hasNext()) {
                            break;
                        } else if (!groupPresenter.selectedIds.contains(Integer.valueOf(((Integer) idIterator.next()).intValue()))) {
                            allSelected = false;
                            break;
                        }
                    }
                    if (allSelected) {
                        Iterator removeIterator = arrayList.iterator();
                        while (removeIterator.hasNext()) {
                            Integer id = (Integer) removeIterator.next();
                            // Saved ids stay selected when the group is cleared, the same rule the
                            // single toggle keeps. With group ids 4, 5 and 6 all selected and 5
                            // saved, only 5 remains selected.
                            if (!groupPresenter.savedIds.contains(id)) {
                                groupPresenter.selectedIds.remove(id);
                            }
                        }
                    } else {
                        // Adding to the set ignores ids that are already selected, so a partly
                        // selected group becomes fully selected.
                        groupPresenter.selectedIds.addAll(arrayList);
                    }
                    groupPresenter.refresh();
                    return;
                }
                return;
            default:
                FenronorManualSelectActivity fenronorManualSelectActivity = activity;
                String[] circledNumbers = FenronorManualSelectActivity.CIRCLED_NUMBERS;
                Bundle bundle = new Bundle();
                bundle.putString("word", word);
                bundle.putString("bookCode", fenronorManualSelectActivity.presenter.bookCode);
                AppUiHelper.routeTo(fenronorManualSelectActivity, "/fenronor-word-detail", bundle);
                return;
        }
    }
}
