/*
 * Adds nothing to the API 20 controller; the constructor only passes the window and its view to
 * the parent.
 */
package androidx.core.view;

import android.view.View;
import android.view.Window;

/** {@link WindowInsetsControllerCompat} for a window and its decor view, API 26 to 29. */
public class WindowInsetsControllerImpl26 extends WindowInsetsControllerImpl20 {
    public WindowInsetsControllerImpl26(Window window, View view) {
        super(window, view);
    }
}
