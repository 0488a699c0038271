/*
 * One Gson with default settings, shared process-wide through a static field.
 */
package app.json;

import com.google.gson.Gson;

/** The app's shared Gson instance. */
public final class GsonHolder {
    public static final Gson gson = new Gson();

    private GsonHolder() {
    }
}
