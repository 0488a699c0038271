/*
 * Registers at most one back callback per helper instance with a view's dispatcher, and removes it
 * again. The callback field doubles as the registration flag that BackAnimationForwarder reads
 * before relaying gesture events.
 */
package app.poem.text;

import com.google.android.material.motion.MaterialBackHandler;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.BackInvokedForwarder;

import java.util.Objects;

public class PredictiveBackHelper {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(MaterialBackHandler callbacks) {
        Objects.requireNonNull(callbacks);
        return new BackInvokedForwarder(3, callbacks);
    }

    public void register(MaterialBackHandler callbacks, View view, boolean priority) {
        // A second register call while a callback is held is ignored, even if it passes a
        // different handler or priority.
        if (callback != null) return;
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // Without a dispatcher, callback stays null, so a later register call can try again.
        if (dispatcher == null) return;
        callback = createCallback(callbacks);
        int priorityFlag = priority ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
        dispatcher.registerOnBackInvokedCallback(priorityFlag, callback);
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) return;
        // Clearing callback afterwards lets register succeed again and makes any forwarder stop
        // relaying progress.
        dispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}
