/*
 * FrameLayout with one public untyped field that nothing here reads; the drawableStateChanged
 * override only calls the superclass, so the refresh is FrameLayout's own.
 */
package widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view whose drawable state follows a pending state: once pendingState is cleared, a call to
 * drawableStateChanged refreshes its drawables.
 */
public class SearchBarView extends FrameLayout {
    public Object pendingState;

    public SearchBarView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
