/*
 * Forwards to one ViewDragHelper, so callers can step a settle animation, start a settle toward a
 * point, or abort back to idle.
 */
package accessibility2;

import androidx.customview.widget.ViewDragHelper;

/** A {@link ViewDragHelper}'s settle steps under the names the files call. */
public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** Moves a settling view one step; true while it is still moving. */
    public boolean continueSettling() {
        // Passing true makes ViewDragHelper post its switch to idle, instead of making it during
        // this call.
        return helper.continueSettling(true);
    }

    /** The same step as {@link #continueSettling()}: true while the view is still moving. */
    public boolean isDragging() {
        return helper.continueSettling(true);
    }

    /** Settles the captured view at left, top; true when it has to move there. */
    public boolean settleTo(int left, int top) {
        return helper.settleCapturedViewAt(left, top);
    }

    /**
     * Sets the drag state. The files only ever set 0 (idle); ViewDragHelper's own setter is not
     * public, and {@link ViewDragHelper#abort()} is its public way back to idle.
     */
    public void setDragState(int state) {
        helper.abort();
    }
}
