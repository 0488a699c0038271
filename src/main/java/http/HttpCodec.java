/*
 * One HTTP exchange over one connection: writeRequestHeaders sends the request first, and then
 * readResponseHeaders, reportedContentLength and openResponseBodySource read the response, in that
 * order.
 */
package http;

import java.io.IOException;

import okhttp3.ExchangeResponseBuilder;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.ExchangeConnection;
import okio.Source;

/** OkHttp's ExchangeCodec: writes a request and reads its response over one connection. */
public interface HttpCodec {
    ExchangeConnection connection();

    void writeRequestHeaders(Request request) throws IOException;

    /** The response headers; null when expectContinue and the server sent 100 Continue. */
    ExchangeResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(Response response) throws IOException;

    /**
     * The returned Source yields the body bytes, and the response headers must already have been
     * read.
     */
    Source openResponseBodySource(Response response) throws IOException;
}
