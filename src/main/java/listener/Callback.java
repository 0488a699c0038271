/*
 * Forwards each touch-exploration state change to a TouchExplorationListener built around this
 * callback.
 */
package listener;

import accessibility.TouchExplorationCallback;
import accessibility.TouchExplorationListener;

/**
 * A dropdown field's touch-exploration listener; target is the field's controller. The platform
 * wrapper, TouchExplorationListener, holds the work for both.
 */
public final class Callback implements TouchExplorationCallback {
    public final Object target;

    public Callback(Object target) {
        this.target = target;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // A fresh wrapper is built for every state change, so nothing is kept between events.
        new TouchExplorationListener(this).onTouchExplorationStateChanged(enabled);
    }
}
