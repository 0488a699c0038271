/*
 * Turns off the contrast scrims behind the status and navigation bars, so an edge-to-edge window
 * shows its own content beneath them.
 */
package compat;

import android.view.Window;

/**
 * Edge-to-edge bars from API 29: the system draws no contrast scrim behind the transparent status
 * and navigation bars.
 */
public final class SystemBarCompat {
    private SystemBarCompat() {
    }

    public static void configureSystemBars(Window window) {
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
