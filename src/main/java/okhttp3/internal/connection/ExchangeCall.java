package okhttp3.internal.connection;

import app.zalreza.ui.FillBlankState;

import java.io.IOException;

import okhttp3.OkHttpClient;

/** OkHttp's RealCall, as its exchange ({@link FillBlankState}) uses it: a is the client, p canceled. */
public final class ExchangeCall {
    public OkHttpClient a;
    public volatile boolean p;

    /** Told that the exchange's request and/or response is done; gives back the failure, if any. */
    public final IOException f(FillBlankState exchange, boolean requestDone, boolean responseDone, IOException e) {
        return e;
    }
}
