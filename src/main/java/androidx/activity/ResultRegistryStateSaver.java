/*
 * Turns the activity's result registry into a Bundle that can be restored later. It stores request
 * codes and keys as two parallel lists, the launched keys, and a copy of the parked raw results.
 */
package androidx.activity;

import android.os.Bundle;

import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

import state.StateSaver;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResultRegistryStateSaver implements StateSaver {
    public final TabsActivity activity;

    public ResultRegistryStateSaver(TabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bundle saveState() {
        TabsActivity activity2 = this.activity;
        Bundle bundle = new Bundle();
        ResultRegistry resultRegistry = activity2.resultRegistry;
        HashMap<String, Integer> hashMap = resultRegistry.keyToCode;
        // values() and keySet() of the same unmodified HashMap iterate in the same order, so index
        // i of the codes list pairs with index i of the keys list.
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(hashMap.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(hashMap.keySet()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(resultRegistry.launchedKeys));
        // The clone is saved so that later puts and removes on the registry's bundle do not change
        // the saved state.
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) resultRegistry.savedPendingResults.clone());
        return bundle;
    }
}
