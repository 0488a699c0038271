package androidx.core.view;

import android.view.Window;

/** {@link WindowCompat#setDecorFitsSystemWindows} as the files call it below API 30. */
public final class l0_2 {
    public static void a(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
