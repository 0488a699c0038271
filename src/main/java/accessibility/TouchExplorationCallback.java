package accessibility;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

/** AccessibilityManagerCompat.TouchExplorationStateChangeListener under its short name. */
public interface TouchExplorationCallback extends AccessibilityManagerCompat.TouchExplorationStateChangeListener {
}
