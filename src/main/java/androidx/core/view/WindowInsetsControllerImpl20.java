/*
 * Adapts SystemBarsController to a WindowInsetsControllerCompat built once for the given window
 * and view, passing light status-bar and navigation-bar requests to it unchanged.
 */
package androidx.core.view;

import android.view.View;
import android.view.Window;

import bars.SystemBarsController;

/** {@link WindowInsetsControllerCompat} for a window and its decor view, below API 26. */
public class WindowInsetsControllerImpl20 extends SystemBarsController {
    public final WindowInsetsControllerCompat compat;

    /**
     * Created once and kept, so every later call acts on the same window and view.
     */
    public WindowInsetsControllerImpl20(Window window, View view) {
        this.compat = new WindowInsetsControllerCompat(window, view);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        compat.setAppearanceLightStatusBars(light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        compat.setAppearanceLightNavigationBars(light);
    }
}
