package androidx.core.view;

import android.view.View;

/** The {@link ViewCompat} call the files reach under this short name. */
public final class E_2 {

    /** {@link ViewCompat#getLayoutDirection}. */
    public static int d(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
