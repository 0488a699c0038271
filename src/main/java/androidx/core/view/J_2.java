package androidx.core.view;

import android.view.View;

/** The {@link ViewCompat} calls the files reach under this short name. */
public final class J_2 {

    /** {@link ViewCompat#getElevation}. */
    public static float i(View view) {
        return ViewCompat.getElevation(view);
    }

    /** {@link ViewCompat#getZ}. */
    public static float m(View view) {
        return ViewCompat.getZ(view);
    }

    /** {@link ViewCompat#setElevation}. */
    public static void s(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    /** {@link ViewCompat#setOnApplyWindowInsetsListener}. */
    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
