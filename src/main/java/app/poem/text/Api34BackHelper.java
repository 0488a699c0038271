/*
 * On API 34 and later, returns a callback that also forwards back-gesture progress to the handler,
 * not only the final back action.
 */
package app.poem.text;

import com.google.android.material.motion.MaterialBackHandler;

import android.window.OnBackInvokedCallback;

public final class Api34BackHelper extends PredictiveBackHelper {
    @Override
    public final OnBackInvokedCallback createCallback(MaterialBackHandler callbacks) {
        return new BackAnimationForwarder(this, callbacks);
    }
}
