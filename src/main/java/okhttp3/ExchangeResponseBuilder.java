/*
 * Adds a public exchange field to OkHttp's response builder; nothing in this class sets it.
 */
package okhttp3;

import app.zalreza.ui.FillBlankState;

/** OkHttp's {@link Response.Builder}; exchange is the exchange the response is read through. */
public class ExchangeResponseBuilder extends Response.Builder {
    public FillBlankState exchange;
}
