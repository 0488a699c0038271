package androidx.core.view;

import android.view.View;
import android.view.Window;

/** {@link WindowInsetsControllerCompat} for a window and its decor view, API 26 to 29. */
public class K0_2 extends J0_2 {
    public K0_2(Window window, View view) {
        super(window, view);
    }
}
