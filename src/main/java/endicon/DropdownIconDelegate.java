/*
 * Abstract state shared by a dropdown field's end icon. The field and the last popup state are
 * public fields, and subclasses decide how setIconChecked redraws the icon.
 */
package endicon;

import android.widget.AutoCompleteTextView;

/**
 * The end icon of a dropdown text field: autoCompleteView is its field, popupShowing whether its
 * popup was last seen open, setIconChecked turns the arrow icon to match.
 */
public abstract class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public abstract void setIconChecked(boolean checked);
}
