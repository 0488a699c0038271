/*
 * Timeout for one HTTP stream. When it fires, it cancels the stream with CANCEL and schedules a
 * connection ping, unless an earlier ping is still awaiting its pong. Code that entered the
 * timeout calls exitAndThrowIfTimedOut afterwards, which throws a SocketTimeoutException with
 * message "timeout" if the timeout expired.
 */
package app.stream;

import app.concurrent.NamedTask;
import app.io.AsyncTimeout;
import app.poem.text.LayoutHelper;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

// Socket timeout
public final class StreamTimeout extends AsyncTimeout {

    public final HttpStream stream;

    public StreamTimeout(HttpStream stream) {
        this.stream = stream;
    }

    @Override public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override public final void timedOut() {
        stream.closeWith(ErrorCode.CANCEL);

        Connection connection = stream.connection;
        synchronized (connection) {
            // Only one ping is outstanding at a time: with 3 sent and 2 received, no new ping is
            // sent.
            if (connection.pongsReceived < connection.pingsSent) return; // Awaiting a pong.
            connection.pingsSent++;
            // Sets nextPingNanos one second after the current nanoTime.
            connection.nextPingNanos = System.nanoTime() + TimeUnit.SECONDS.toNanos(1);
        }

        // Scheduled outside the connection lock, at zero delay, as a task named after the
        // connection followed by " ping".
        connection.pingQueue.schedule(new NamedTask(2, connection, LayoutHelper.appendTo(new StringBuilder(), connection.connectionName, " ping")), 0L);
    }

    public final void exitAndThrowIfTimedOut() {
        try {
            if(exit()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            // Rethrows the timeout exception unchanged, although it is a checked IOException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
