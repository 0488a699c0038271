/*
 * Keeps an OkHttp client and a canceled flag for an exchange. messageDone returns the failure it
 * is given.
 */
package okhttp3.internal.connection;

import app.zalreza.ui.FillBlankState;

import java.io.IOException;

import okhttp3.OkHttpClient;

/** OkHttp's RealCall, as its exchange ({@link FillBlankState}) uses it: its client and its canceled flag. */
public final class ExchangeCall {
    public OkHttpClient client;
    /**
     * volatile, so a cancel written on one thread is seen by a thread reading it next.
     */
    public volatile boolean canceled;

    /** Told that the exchange's request and/or response is done; gives back the failure, if any. */
    public final IOException messageDone(FillBlankState exchange, boolean requestDone, boolean responseDone, IOException e) {
        // Returns e as given and changes no state.
        return e;
    }
}
