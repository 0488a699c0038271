/*
 * Static helpers that cast an untyped object to OnBackInvokedCallback and register a forwarder
 * with a dispatcher at a fixed priority.
 */
package app.poem.text;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.BackInvokedForwarder;

public abstract class BackCallbacks {
    public static OnBackInvokedCallback toBackCallback(Object backCallback) {
        // Throws ClassCastException when the object is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) backCallback;
    }
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokedForwarder callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
