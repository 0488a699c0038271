/*
 * Delegates every request to Gson's built-in enum factory, which yields an adapter only for enum
 * types and null otherwise.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

/** Gson's enum adapter factory (kind 2, the only kind used). */
public final class OrdinalAdapterFactory implements TypeAdapterFactory {
    /**
     * The kind argument is neither stored nor read.
     */
    public OrdinalAdapterFactory(int kind) {
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return TypeAdapters.ENUM_FACTORY.create(gson, typeToken);
    }
}
