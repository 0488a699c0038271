package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

import bars.SystemBarsController;

/** {@link WindowInsetsControllerCompat} over the platform controller, from API 30; g is its window. */
public class WindowInsetsControllerImpl30 extends SystemBarsController {
    public final WindowInsetsController f;
    public Window g;

    public WindowInsetsControllerImpl30(WindowInsetsController controller) {
        this.f = controller;
    }

    private WindowInsetsControllerCompat compat() {
        return g != null ? new WindowInsetsControllerCompat(g, g.getDecorView())
                : WindowInsetsControllerCompat.toWindowInsetsControllerCompat(f);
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
