/*
 * Keeps the tab bar clear of the navigation bar: on every insets dispatch it sets the view's
 * bottom padding to the navigation bar's height and leaves the other three sides untouched.
 */
package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The window-insets listener of the bottom tab bar (kind 10, target the tabs activity): the
 * window draws edge to edge, so the bar takes the navigation bar's height as bottom padding.
 */
public final class Callback implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public Callback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // Replaces the bottom padding rather than adding to it, so repeated dispatches do not
        // stack up; a 48px navigation bar gives 48px of bottom padding.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
    }
}
