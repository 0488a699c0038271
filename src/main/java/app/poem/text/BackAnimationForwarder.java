/*
 * Relays the platform's predictive-back events to a MaterialBackHandler, wrapping each BackEvent
 * in BackEventCompat. Start, progress and cancel events pass on only while the owning helper still
 * holds a callback; the back action itself always passes on.
 */
package app.poem.text;

import com.google.android.material.motion.MaterialBackHandler;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

/**
 * Adapts platform back-animation events to MaterialBackHandler, wrapping each BackEvent in BackEventCompat.
 */
public final class BackAnimationForwarder implements OnBackAnimationCallback  {
    /**
     * Only read for its callback field, which tells whether this forwarder is still registered.
     */
    public final Api34BackHelper owner;
    public final MaterialBackHandler callbacks;

    public BackAnimationForwarder(Api34BackHelper owner, MaterialBackHandler callbacks) {
        this.owner = owner;
        this.callbacks = callbacks;
    }

    @Override
    public void onBackCancelled() {
        // unregister in PredictiveBackHelper clears owner.callback, so gesture events arriving
        // after unregistration are dropped before they reach the sheet.
        if (owner.callback != null) {
            callbacks.cancelBackProgress();
        }
    }

    @Override
    public void onBackInvoked() {
        callbacks.handleBackInvoked();
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        if (owner.callback != null) {
            callbacks.updateBackProgress(new BackEventCompat(backEvent));
        }
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        if (owner.callback != null) {
            callbacks.startBackProgress(new BackEventCompat(backEvent));
        }
    }
}
