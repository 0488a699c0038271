/*
 * Wraps Gson's Map factory, built on the registry's constructors, and forwards create to it.
 */
package bind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import creation.ConstructorRegistry;

/** Gson's Map factory, without complex map key serialization (Gson's default). */
public final class MapAdapterFactory implements TypeAdapterFactory {
    public final MapTypeAdapterFactory delegate;

    public MapAdapterFactory(ConstructorRegistry constructors) {
        // false writes map keys as strings, not as JSON arrays of key-value pairs.
        delegate = new MapTypeAdapterFactory(constructors.constructors, false);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return delegate.create(gson, typeToken);
    }
}
