package app.poem.text;

import android.window.OnBackInvokedCallback;

/**
 * On API 34 and up, the registered callback also gets start, progress and cancel events, not just
 * invoke.
 */
public final class Api34BackHelper extends PredictiveBackHelper {
    @Override
    public final OnBackInvokedCallback createCallback(Action callbacks) {
        return new BackAnimationForwarder(this, callbacks);
    }
}
