package app.poem.text;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

/**
 * Adapts platform back-animation events to Action, wrapping each BackEvent in BackEventCompat.
 */
public final class BackAnimationForwarder implements OnBackAnimationCallback  {
    public final Api34BackHelper owner;
    public final Action callbacks;

    public BackAnimationForwarder(Api34BackHelper owner, Action callbacks) {
        this.owner = owner;
        this.callbacks = callbacks;
    }

    @Override
    public void onBackCancelled() {
        // Start, progress and cancel are dropped once the owner no longer holds a callback.
        if (owner.callback != null) {
            callbacks.backCancelled();
        }
    }

    @Override
    public void onBackInvoked() {
        // Invoke is forwarded without checking the owner's callback, unlike the other three
        // events.
        callbacks.backInvoked();
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        if (owner.callback != null) {
            callbacks.backProgressed(new BackEventCompat(backEvent));
        }
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        if (owner.callback != null) {
            callbacks.backStarted(new BackEventCompat(backEvent));
        }
    }
}
