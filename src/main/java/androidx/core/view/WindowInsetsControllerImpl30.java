/*
 * Sets light status and navigation bars by building a new WindowInsetsControllerCompat on every
 * call. When a window has been set, the wrapper is built from that window and its decor view;
 * otherwise it wraps the stored platform controller.
 */
package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

import bars.SystemBarsController;

/** {@link WindowInsetsControllerCompat} over the platform controller, from API 30; window is the window it controls. */
public class WindowInsetsControllerImpl30 extends SystemBarsController {
    public final WindowInsetsController insetsController;
    /**
     * The constructor does not set this, so it starts null. A window assigned later takes effect
     * on the next call, because compat() builds a new wrapper each time.
     */
    public Window window;

    public WindowInsetsControllerImpl30(WindowInsetsController controller) {
        this.insetsController = controller;
    }

    private WindowInsetsControllerCompat compat() {
        return window != null ? new WindowInsetsControllerCompat(window, window.getDecorView())
                : WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        compat().setAppearanceLightStatusBars(light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        compat().setAppearanceLightNavigationBars(light);
    }
}
