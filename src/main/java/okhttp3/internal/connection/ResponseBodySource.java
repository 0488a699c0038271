/*
 * Sits between a response body source and its exchange. It counts the bytes read and checks them
 * against the declared length. It reports to the exchange exactly once, when the body ends, fails
 * or is closed. The completed flag makes that report one-shot, and the closed flag stops reads
 * after close.
 */
package okhttp3.internal.connection;

import app.zalreza.ui.FillBlankState;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * OkHttp's Exchange.ResponseBodySource: counts the body bytes read and tells the exchange once,
 * when the body ends, fails or is closed.
 */
public final class ResponseBodySource extends ForwardingSource {
    public final FillBlankState exchange;
    public final long contentLength;
    public long bytesReceived;
    public boolean completed;
    public boolean closed;

    public ResponseBodySource(FillBlankState exchange, Source delegate, long contentLength) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        // An empty body has nothing to read, so it completes at once.
        if (contentLength == 0L) {
            complete(null);
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // A read after close is a programming error, not an I/O failure, so it is kept out of the
        // catch below.
        if (closed) {
            throw new IllegalStateException("closed");
        }
        try {
            long read = delegate().read(sink, byteCount);
            if (read == -1L) {
                complete(null);
                return -1L;
            }
            long newBytesReceived = bytesReceived + read;
            // A contentLength of -1 means the length is unknown and is never checked. With
            // contentLength 10, reads of 6 and then 5 throw "expected 10 bytes but received 11",
            // and bytesReceived stays at 6.
            if (contentLength != -1L && newBytesReceived > contentLength) {
                throw new ProtocolException("expected " + contentLength + " bytes but received " + newBytesReceived);
            }
            bytesReceived = newBytesReceived;
            // With a known length, the body completes as soon as the last byte arrives, without
            // waiting for -1. An unknown length (-1) can never match here.
            if (newBytesReceived == contentLength) {
                complete(null);
            }
            return read;
        } catch (IOException e) {
            // Every I/O failure, including the ProtocolException above, goes through complete,
            // which may swap it for the exchange's own failure.
            throw complete(e);
        }
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        // Set before closing the delegate, so a repeated close returns early even if this first
        // one fails.
        closed = true;
        try {
            super.close();
            complete(null);
        } catch (IOException e) {
            throw complete(e);
        }
    }

    /**
     * On every call after the first, the failure is returned unchanged and the exchange is not
     * called. The first call asks the exchange to finish and returns what it gives back; if
     * finishCall throws, that failure is returned in its place.
     */
    public final IOException complete(IOException e) {
        if (completed) {
            return e;
        }
        completed = true;
        try {
            return exchange.finishCall(true, false, e);
        } catch (IOException failure) {
            return failure;
        }
    }
}
