package okhttp3.internal.connection;

import java.io.IOException;
import java.net.Proxy;

import okhttp3.Address;
import okhttp3.OkHttpClient;
import okhttp3.Route;
import okhttp3.internal.http2.Http2Connection;

/**
 * OkHttp's RealConnection, as far as an exchange tracks failures on it: b route, g the HTTP/2
 * connection (null when not multiplexed), j no new exchanges, l route failures, m successes, n
 * refused streams.
 */
public final class ExchangeConnection {
    public Route b;
    public Http2Connection g;
    public boolean j;
    public int l;
    public int m;
    public int n;

    /** Records a failed route with the client, and tells the proxy selector when a proxy was used. */
    public static void d(OkHttpClient client, Route failedRoute, IOException failure) {
        if (failedRoute.proxy().type() != Proxy.Type.DIRECT) {
            Address address = failedRoute.address();
            address.proxySelector().connectFailed(address.url().uri(), failedRoute.proxy().address(), failure);
        }
        client.getRouteDatabase().failed(failedRoute);
    }
}
