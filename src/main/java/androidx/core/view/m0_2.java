package androidx.core.view;

import android.view.Window;

/** {@link WindowCompat#setDecorFitsSystemWindows} as the files call it from API 30. */
public final class m0_2 {
    public static void a(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
