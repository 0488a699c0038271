/*
 * Hands one prebuilt adapter to Gson whenever the requested raw type is exactly one of two
 * classes.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Serves the delegate for either of two classes: a primitive and its box (kind 0), or a base class
 * and one subclass (kind 1); both kinds match the same way.
 */
public final class PrimitiveAndBoxedFactory implements TypeAdapterFactory {
    public final Class first;
    public final Class second;
    public final TypeAdapter delegate;

    /**
     * kind is accepted but not kept, so matching never depends on it.
     */
    public PrimitiveAndBoxedFactory(Class first, Class second, TypeAdapter delegate, int kind) {
        this.first = first;
        this.second = second;
        this.delegate = delegate;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // This is an identity check, so a subclass of either class gets null and Gson tries its
        // next factory.
        return rawType == first || rawType == second ? delegate : null;
    }
}
