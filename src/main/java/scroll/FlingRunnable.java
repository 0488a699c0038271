/*
 * Holds the per-list state of an auto-scroll and answers whether it should keep going:
 * shouldAnimate takes the sign of the ramp's velocity as the scroll direction and asks the list
 * whether it can still move that way.
 */
package scroll;

import android.view.View;
import android.widget.ListView;

import androidx.core.widget.ListViewCompat;

/**
 * The state of a list auto-scroll, stepped once per animation frame while animating: target is
 * the view touched, listTarget the list scrolled, scroller its ramp. needsReset restarts the ramp
 * on the next frame, needsCancel sends the list one cancel event first.
 */
public final class FlingRunnable {
    public final View target;
    public final ListView listTarget;
    public final ScrollerState scroller = new ScrollerState();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public FlingRunnable(View target, ListView listTarget) {
        this.target = target;
        this.listTarget = listTarget;
    }

    /** True while the list can still scroll the way the ramp moves it. */
    public boolean shouldAnimate() {
        // signum gives -1, 0 or 1; a zero velocity means no direction, so the check stops without
        // asking the list.
        int direction = (int) Math.signum(scroller.targetVelocity);
        return direction != 0 && ListViewCompat.canScrollList(listTarget, direction);
    }
}
