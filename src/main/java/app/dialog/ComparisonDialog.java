/*
 * BottomSheetDialog subclass that adds no behaviour; its one constructor passes the context
 * straight to the superclass.
 */
package app.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The app's bottom sheet dialog (menus, pickers and detail sheets slide up from the bottom). */
public class ComparisonDialog extends BottomSheetDialog {
    public ComparisonDialog(Context context) {
        super(context);
    }
}
