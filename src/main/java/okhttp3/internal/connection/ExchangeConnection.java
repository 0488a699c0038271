/*
 * Keeps an OkHttp connection's route, its HTTP/2 link and its exchange counters as public fields.
 * connectFailed records a failed route in two places: first with the proxy selector when the route
 * went through a proxy, then with the client's route database.
 */
package okhttp3.internal.connection;

import java.io.IOException;
import java.net.Proxy;

import okhttp3.Address;
import okhttp3.OkHttpClient;
import okhttp3.Route;
import okhttp3.internal.http2.Http2Connection;

/**
 * OkHttp's RealConnection, as far as an exchange tracks failures on it: its route, the HTTP/2
 * connection (null when not multiplexed), the no-new-exchanges flag, and the counts of route
 * failures, successes and refused streams.
 */
public final class ExchangeConnection {
    public Route route;
    public Http2Connection http2Connection;
    public boolean noNewExchanges;
    public int routeFailureCount;
    public int successCount;
    public int refusedStreamCount;

    /** Records a failed route with the client, and tells the proxy selector when a proxy was used. */
    public static void connectFailed(OkHttpClient client, Route failedRoute, IOException failure) {
        // The proxy selector is told only when a proxy was used. A DIRECT route skips straight to
        // the route database.
        if (failedRoute.proxy().type() != Proxy.Type.DIRECT) {
            Address address = failedRoute.address();
            address.proxySelector().connectFailed(address.url().uri(), failedRoute.proxy().address(), failure);
        }
        // Runs for every route, whether or not it used a proxy.
        client.getRouteDatabase().failed(failedRoute);
    }
}
