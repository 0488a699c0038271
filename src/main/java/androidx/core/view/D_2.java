package androidx.core.view;

import android.os.Bundle;
import android.view.View;

/** The {@link ViewCompat} calls the files reach under this short name. */
public final class D_2 {

    /** {@link ViewCompat#performAccessibilityAction}. */
    public static boolean j(View view, int action, Bundle arguments) {
        return ViewCompat.performAccessibilityAction(view, action, arguments);
    }

    /** {@link ViewCompat#postOnAnimation}. */
    public static void m(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }

    /** {@link ViewCompat#setImportantForAccessibility}. */
    public static void s(View view, int mode) {
        ViewCompat.setImportantForAccessibility(view, mode);
    }
}
