/*
 * A Runnable with two modes, each set by its own constructor. Mode 0, built from a presenter,
 * installs freshly loaded items, groups and group titles into that presenter. Mode 1, built from a
 * TabsActivity, opens the card-list route in review-only mode with the given keys. WordLoader
 * posts the mode 0 form to the main handler after reading the database. The four fields are
 * untyped and reused per mode, so the constructor that built the object decides every cast in run.
 */
package app.fenronor.select;

import android.app.Activity;
import android.os.Bundle;

import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ListUpdateRunnable implements Runnable {
    public final Object state;
    public final int mode;
    public final Object data;
    public final Object extra;
    public final List items;

    /**
     * Groups are stored in extra and titles in data, and run casts extra to the map and data to
     * the title list, so the two must not be swapped.
     */
    public ListUpdateRunnable(ManualSelectPresenter presenter, ArrayList items, LinkedHashMap groups, ArrayList titles) {
        mode = 0;
        this.state = presenter;
        this.items = items;
        this.extra = groups;
        this.data = titles;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                Activity activity = (TabsActivity) state;
                String bookCode = (String) data;
                String dayNumber = (String) extra;
                int[] pageIndexes = TabsActivity.tabPageIndexes;
                // Routing is skipped when the activity is finishing or destroyed, so a post that
                // arrives after the tab screen closes does nothing.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bookCode", bookCode);
                    bundle.putString("dayNumber", dayNumber);
                    bundle.putBoolean("reviewOnly", true);
                    // The keys are copied into a new ArrayList of String because
                    // putStringArrayList takes that type.
                    bundle.putStringArrayList("reviewKeys", new ArrayList<String>(items));
                    AppUiHelper.routeTo(activity, "/fenronor-card-list", bundle);
                    return;
                }
                return;
            default:
                ManualSelectPresenter manualSelectPresenter = (ManualSelectPresenter) state;
                Map<String, List<FenronorItem>> map = (Map<String, List<FenronorItem>>) extra;
                List<String> groupTitles = (List<String>) data;
                // Each presenter collection is cleared before it is refilled, so a reload replaces
                // the old contents rather than appending to them.
                manualSelectPresenter.items.clear();
                manualSelectPresenter.items.addAll(items);
                manualSelectPresenter.groupedItems.clear();
                manualSelectPresenter.groupedItems.putAll(map);
                manualSelectPresenter.groupTitles.clear();
                manualSelectPresenter.groupTitles.addAll(groupTitles);
                manualSelectPresenter.groupExpanded.clear();
                // Only the first three groups start expanded. With five titles, indexes 0 to 2 map
                // to true and 3 and 4 map to false.
                for (int i = 0; i < groupTitles.size(); i++) {
                    manualSelectPresenter.groupExpanded.put(groupTitles.get(i), i < 3);
                }
                Iterator<FenronorItem> iter = manualSelectPresenter.items.iterator();
                while (iter.hasNext()) {
                    FenronorItem item = iter.next();
                    // Items whose id is in savedIds are added to the selection, so saved words
                    // show as selected after every load.
                    if (manualSelectPresenter.savedIds.contains(Integer.valueOf(item.id))) {
                        manualSelectPresenter.selectedIds.add(Integer.valueOf(item.id));
                    }
                }
                // Loading is cleared before refresh is called, so refresh sees the finished state.
                manualSelectPresenter.loading = false;
                items.size();
                map.size();
                manualSelectPresenter.refresh();
                return;
        }
    }

    public ListUpdateRunnable(TabsActivity activity, String bookCode, String dayNumber, ArrayList reviewKeys) {
        mode = 1;
        this.state = activity;
        this.data = bookCode;
        this.extra = dayNumber;
        this.items = reviewKeys;
    }
}
