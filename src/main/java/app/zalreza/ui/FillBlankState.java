/*
 * Holds state for two uses that share untyped fields: a fill-blank screen and a single HTTP
 * exchange. The Context constructor stores a word-list DAO, a text, the screen's listener, an
 * empty list and an empty id set; containsStream and refreshUi read these. The exchange
 * constructor stores the call, event listener, exchange finder and codec, and takes the connection
 * from the codec. The I/O methods cast the fields back to those types, so they work only on
 * instances built by that constructor. Each I/O failure passes through trackFailure before it is
 * rethrown.
 */
package app.zalreza.ui;

import android.content.Context;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicifillblank.ZalreZaBlankActivity;

import okhttp3.Request;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import okio.RealBufferedSource;
import http.HttpCodec;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;
import app.poem.util.AppHelper;

import okhttp3.ExchangeResponseBuilder;
import okhttp3.Response;
import okhttp3.internal.connection.ExchangeFinder;
import okhttp3.internal.http.RealResponseBody;
import okhttp3.internal.connection.ExchangeCall;
import okhttp3.internal.connection.ExchangeConnection;
import okhttp3.EventListener;

public final class FillBlankState {

    /**
     * Holds the EventListener for an exchange, or the word-list detail DAO for the screen.
     */
    public final Object listener;
    /**
     * Holds the ExchangeCall for an exchange, or the screen constructor's text, where null becomes
     * an empty string.
     */
    public final Object call;
    /**
     * Holds the ExchangeFinder, or the StateListener that refreshUi casts to the activity.
     */
    public final Object exchangeFinder;
    /**
     * Holds the HttpCodec for an exchange; the screen constructor stores an empty ArrayList here
     * instead.
     */
    public Object codec;
    public boolean requestDone;
    /**
     * Holds the codec's connection, or the set of ids that containsStream checks.
     */
    public final Object streams;
    /**
     * Set by trackFailure and toggled by ActionClickListener; while it is true, containsStream
     * answers true for every id.
     */
    public boolean canceled;

    public FillBlankState(final Context context, final String call, final StateListener listener) {
        codec = new ArrayList();
        streams = new HashSet();
        this.listener = AppDatabase.getInstance(context).getWordListDetailDao();
        this.call = call != null ? call : "";
        exchangeFinder = listener;
    }

    public FillBlankState(ExchangeCall call, EventListener eventListener, ExchangeFinder exchangeFinder, HttpCodec codec) {
        // eventListener is checked before any field is assigned. codec must also be non-null,
        // because its connection is read below.
        AppHelper.checkParameterNotNull(eventListener, "eventListener");
        this.call = call;
        listener = eventListener;
        this.exchangeFinder = exchangeFinder;
        this.codec = codec;
        streams = codec.connection();
    }

    /**
     * Records any failure first, then passes this exchange and both done flags to the call's
     * messageDone, whose return value becomes the result. The per-flag branches only cast the
     * fields and null-check listener and call.
     */
    public final IOException finishCall(boolean responseDone, boolean requestDone, IOException ioException) throws EOFException {
        if (ioException != null) {
            trackFailure(ioException);
        }
        Object call = this.call;
        Object listener = this.listener;
        if (requestDone) {
            if (ioException != null) {
                EventListener x = (EventListener) listener;
                ExchangeCall realCall = (ExchangeCall) call;
                x.getClass();
                AppHelper.checkParameterNotNull(realCall, "call");
            } else {
                EventListener x = (EventListener) listener;
                ExchangeCall realCall = (ExchangeCall) call;
                x.getClass();
                AppHelper.checkParameterNotNull(realCall, "call");
            }
        }
        if (responseDone) {
            if (ioException != null) {
                EventListener x = (EventListener) listener;
                ExchangeCall realCall = (ExchangeCall) call;
                x.getClass();
                AppHelper.checkParameterNotNull(realCall, "call");
            } else {
                EventListener x = (EventListener) listener;
                ExchangeCall realCall = (ExchangeCall) call;
                x.getClass();
                AppHelper.checkParameterNotNull(realCall, "call");
            }
        }
        return ((ExchangeCall) call).messageDone(this, requestDone, responseDone, ioException);
    }

    public final boolean containsStream(int id) {
        // The int id is boxed to Integer before lookup, so the set must hold Integer values to
        // match.
        return canceled || ((Set) streams).contains(id);
    }

    public final void refreshUi() {
        Object finder;
        finder = this.exchangeFinder;
        if (finder != null) {
            // The stored StateListener is expected to be the activity itself. Rendering is skipped
            // once the activity is finishing or destroyed.
            ZalreZaBlankActivity activity = (ZalreZaBlankActivity) (StateListener) finder;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.renderContent();
            }
        }
    }

    public final RealResponseBody openResponseBody(Response response) throws IOException {
        try {
            // Content-Type may be absent, in which case null is passed on. The codec's body source
            // is wrapped in a ResponseBodySource tied to this exchange and then buffered.
            String header = response.header("Content-Type");
            long contentLength = ((HttpCodec) codec).reportedContentLength(response);
            return new RealResponseBody(header, contentLength, new RealBufferedSource(new okhttp3.internal.connection.ResponseBodySource(this, ((HttpCodec) codec).openResponseBodySource(response), contentLength)));
        } catch (IOException e) {
            EventListener x1 = (EventListener) listener;
            ExchangeCall x2 = (ExchangeCall) call;
            x1.getClass();
            AppHelper.checkParameterNotNull(x2, "call");

            trackFailure(e);
            throw e;
        }
    }

    public final ExchangeResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            ExchangeResponseBuilder f = ((HttpCodec) codec).readResponseHeaders(expectContinue);
            // A null builder is returned unchanged; otherwise the builder is linked back to this
            // exchange.
            if (f != null) {
                f.exchange = this;
            }
            return f;
        } catch (IOException e) {
            EventListener x1 = (EventListener) listener;
            ExchangeCall x2 = (ExchangeCall) call;
            x1.getClass();
            AppHelper.checkParameterNotNull(x2, "call");
            trackFailure(e);
            throw e;
        }
    }

    public final void noNewExchanges() {
        EventListener x = (EventListener) listener;
        ExchangeCall realCall = (ExchangeCall) call;
        x.getClass();
        AppHelper.checkParameterNotNull(realCall, "call");
    }

    /**
     * Marks this state canceled and reports the failure to the finder. It then updates the
     * connection's counters while holding the connection's monitor.
     */
    public final void trackFailure(IOException exception) throws EOFException {
        canceled = true;
        ((ExchangeFinder) exchangeFinder).trackFailure(exception);
        final ExchangeConnection connection = ((HttpCodec) codec).connection();
        ExchangeCall call = (ExchangeCall) this.call;
        synchronized (connection) {
            AppHelper.checkParameterNotNull(call, "call");

            if (exception instanceof StreamResetException) {
                // REFUSED_STREAM always bumps refusedStreamCount, but noNewExchanges and
                // routeFailureCount change only once refusedStreamCount exceeds 1. A single refusal
                // alone leaves them unchanged.
                if (((StreamResetException) exception).errorCode == ErrorCode.REFUSED_STREAM) {
                    int i = connection.refusedStreamCount + 1;
                    connection.refusedStreamCount = i;
                    if (i > 1) {
                        connection.noNewExchanges = true;
                        connection.routeFailureCount++;
                    }
                } else if (((StreamResetException) exception).errorCode != ErrorCode.CANCEL || !call.canceled) {
                    connection.noNewExchanges = true;
                    connection.routeFailureCount++;
                }
            } else if (connection.http2Connection == null || exception instanceof ConnectionShutdownException) {
                connection.noNewExchanges = true;

                if (connection.successCount == 0) {
                    ExchangeConnection.connectFailed(call.client, connection.route, exception);
                    connection.routeFailureCount++;
                }
            }
        }
    }

    /**
     * Writes the headers through the codec. On IOException the failure is tracked and the
     * exception is rethrown, so the caller still sees it.
     */
    public final void writeRequestHeaders(Request request) throws IOException {
        Object call = this.call;
        Object listener = this.listener;
        try {
            EventListener x = (EventListener) listener;
            ExchangeCall l = (ExchangeCall) call;
            x.getClass();
            AppHelper.checkParameterNotNull(l, "call");
            ((HttpCodec) codec).writeRequestHeaders(request);
            EventListener x1 = (EventListener) listener;
            ExchangeCall l1 = (ExchangeCall) call;
            x1.getClass();
            AppHelper.checkParameterNotNull(l1, "call");
        } catch (IOException e) {
            EventListener x2 = (EventListener) listener;
            ExchangeCall realCall = (ExchangeCall) call;
            x2.getClass();
            AppHelper.checkParameterNotNull(realCall, "call");
            trackFailure(e);
            throw e;
        }
    }
}
