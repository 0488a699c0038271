package androidx.core.view;

import android.view.View;
import android.view.Window;

import bars.SystemBarsController;

/** {@link WindowInsetsControllerCompat} for a window and its decor view, below API 26. */
public class J0_2 extends SystemBarsController {
    public final WindowInsetsControllerCompat c;

    public J0_2(Window window, View view) {
        this.c = new WindowInsetsControllerCompat(window, view);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        c.setAppearanceLightStatusBars(light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        c.setAppearanceLightNavigationBars(light);
    }
}
