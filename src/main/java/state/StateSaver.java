package state;

import androidx.savedstate.SavedStateRegistry;

/** SavedStateRegistry.SavedStateProvider under its short name: saveState gives the Bundle to keep. */
public interface StateSaver extends SavedStateRegistry.SavedStateProvider {
}
