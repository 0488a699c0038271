/*
 * Reacts when touch exploration is switched on or off by changing whether a dropdown's end icon is
 * exposed to accessibility, but only when the dropdown's text field exists and is not editable.
 */
package accessibility;

import listener.Callback;
import textfield.DropdownController;
import app.poem.util.AppUiHelper;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import androidx.core.view.ViewCompat;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final TouchExplorationCallback callback;

    public TouchExplorationListener(TouchExplorationCallback callback) {
        this.callback = callback;
    }

    /**
     * Two listeners are equal when their callbacks are equal, so a new wrapper around the same
     * callback compares equal to an existing one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.callback.equals(((TouchExplorationListener) obj).callback);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Requires the callback to be a Callback whose target is a DropdownController; any other
        // type throws ClassCastException here.
        DropdownController textInputLayout = (DropdownController) ((Callback) this.callback).target;
        AutoCompleteTextView autoCompleteTextView = textInputLayout.autoCompleteTextView;
        // A missing or editable field leaves the end icon's accessibility setting untouched.
        if (autoCompleteTextView == null || AppUiHelper.isEditable(autoCompleteTextView)) {
            return;
        }
        // 2 hides the end icon from accessibility while touch exploration is on, 1 shows it
        int importance = enabled ? 2 : 1;
        ViewCompat.setImportantForAccessibility(textInputLayout.endIconView, importance);
    }
}
