/*
 * Builds once, at class load, a Gson adapter that converts Language objects to and from JSON.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.health.aimanager.iwenyan.models.Language;

/** Reads the stored language choice back from its JSON form. */
public final class JsonHolder {
    public static final TypeAdapter<Language> gson = new Gson().getAdapter(Language.class);

    private JsonHolder() {
    }
}
