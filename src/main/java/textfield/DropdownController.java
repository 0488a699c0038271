/*
 * Abstract holder with two public mutable fields, each null until a subclass or caller assigns it.
 */
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/** A dropdown text field's parts: its field and its end icon view. */
public abstract class DropdownController {
    public AutoCompleteTextView autoCompleteTextView;
    public View endIconView;
}
