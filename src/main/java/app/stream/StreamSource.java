/*
 * Supplies the bytes an HTTP stream has buffered to a reader, waiting through stream.waitForData
 * until data, the end of the stream or an error arrives. read holds the stream's monitor with its
 * timeout entered, drains readBuffer into the sink and counts the bytes read. It queues a window
 * update once enough unacknowledged bytes have built up, and when nothing is buffered it waits and
 * loops. close discards unread bytes, returns their credit to the connection window and wakes
 * waiting threads. Here, bytesRead, bytesAcked and closed change only while the stream's monitor
 * is held.
 */
package app.stream;

import app.io.Buffer;
import app.io.Source;
import app.io.Timeout;
import app.poem.util.AppHelper;
import app.util.Util;
import java.io.EOFException;
import java.io.IOException;

/** A source that reads the data buffered for a single stream. */
public final class StreamSource implements Source {
    /** Buffer to receive data. */
    public final Buffer receiveBuffer;
    /** Buffer with readable data. Guarded by the stream. */
    public final Buffer readBuffer;
    public final long limit;
    /** True when no more data will arrive, so reads do not wait. */
    public boolean readTrailers;
    /**
     * Set by close; every later read throws "stream closed".
     */
    public boolean closed;
    public final HttpStream stream;

    public StreamSource(HttpStream stream, long maxByteCount, boolean finished) {
        this.receiveBuffer = new Buffer();
        this.readBuffer = new Buffer();
        this.stream = stream;
        this.limit = maxByteCount;
        this.readTrailers = finished;
    }

    /**
     * Returns the number of bytes moved into sink, at most byteCount, or -1 at the end of the
     * stream. A pending error is thrown only once no buffered bytes remain.
     */
    @Override public final long read(Buffer sink, long byteCount) {
        try {
            AppHelper.checkNotNullParameter(sink, "sink");
            if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);

            while (true) {
                IOException errorException;
                boolean waitedForData;
                long readBytesDelta;
                synchronized (stream) {
                    stream.timeout.enter();
                    try {
                        ErrorCode errorCode;
                        // Nested synchronized blocks on the same stream re-enter the monitor this
                        // thread already holds, so they take no extra lock.
                        synchronized (stream) {
                            errorCode = stream.errorCode;
                        }
                        // An error code counts only while readTrailers is false. Once the stream
                        // is marked finished, reads drain the buffer and then report -1 even if an
                        // error code is set.
                        if (errorCode != null && !readTrailers) {
                            errorException = stream.errorException;
                            if (errorException == null) {
                                ErrorCode resetCode;
                                synchronized (stream) {
                                    resetCode = stream.errorCode;
                                }
                                AppHelper.checkNotNull(resetCode);
                                // With no stored exception, one is built from the error code
                                // itself.
                                errorException = new WordCounter(resetCode);
                            }
                        } else {
                            errorException = null;
                        }

                        // This check comes before any buffer read, so a closed source throws
                        // rather than returning data or -1.
                        if (closed) throw new IOException("stream closed");

                        long bufferSize = readBuffer.size;
                        waitedForData = false;
                        if (bufferSize > 0) {
                            readBytesDelta = readBuffer.read(sink, Math.min(byteCount, bufferSize));
                            stream.bytesRead += readBytesDelta;

                            long unacknowledgedBytesRead = stream.bytesRead - stream.bytesAcked;
                            // Window credit is returned in batches: with our receive window of
                            // 65536, an update is queued once 32768 unacknowledged bytes have been
                            // read. No update is sent while an error is pending.
                            if (errorException == null && unacknowledgedBytesRead >= (stream.connection.localSettings.initialWindowSize() / 2)) {
                                stream.connection.writeWindowUpdateLater(stream.id, unacknowledgedBytesRead);
                                stream.bytesAcked = stream.bytesRead;
                            }
                        } else {
                            // Waits only when more data can still arrive and no error is pending;
                            // otherwise -1 marks this pass as having nothing to return.
                            if (!readTrailers && errorException == null) {
                                stream.waitForData();
                                waitedForData = true;
                            }
                            readBytesDelta = -1L;
                        }
                    } finally {
                        // Exiting the timeout in finally runs on every path, so an expired timeout
                        // surfaces from read even when the body finished.
                        stream.timeout.exitAndThrowIfTimedOut();
                    }
                }
                // After a wait, the loop starts over with the monitor and timeout taken again, and
                // rechecks the error, closed and the buffer.
                if (waitedForData) continue;

                if (readBytesDelta != -1L) {
                    return readBytesDelta;
                }

                // Reaching here means nothing was read: a pending error is thrown, and otherwise
                // -1 signals the end of the stream.
                if (errorException != null) {
                    throw errorException;
                }

                return -1;
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged, including a checked IOException, since
            // read declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the count to the connection's updateConnectionWindow; close uses it for bytes
     * discarded unread.
     */
    public final void updateWindow(long byteCount) {
        byte[] bytes = Util.BYTES;
        stream.connection.updateConnectionWindow(byteCount);
    }

    @Override public final Timeout timeout() {
        return stream.timeout;
    }

    @Override public final void close() throws EOFException {
        long bytesToUpdate = -1L;
        synchronized (stream) {
            closed = true;
            bytesToUpdate = readBuffer.size;
            // Unread bytes are discarded so their credit can be returned: closing with 1000 bytes
            // buffered skips them and calls updateWindow(1000).
            readBuffer.skip(bytesToUpdate);
            // Wakes threads waiting on the stream's monitor; a reader that waited loops, sees
            // closed and throws.
            stream.notifyAll();
        }
        if(bytesToUpdate > 0) {
            updateWindow(bytesToUpdate);
        }
        // Runs outside the monitor, after any window update.
        stream.onSourceClosed();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
