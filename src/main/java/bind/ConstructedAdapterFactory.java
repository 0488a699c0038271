/*
 * Wraps one of two Gson factories, chosen once at construction, and forwards every create call to
 * it.
 */
package bind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import creation.ConstructorRegistry;

/** kind 0: Gson's collection factory; kind 1: its @JsonAdapter annotation factory. */
public final class ConstructedAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapterFactory delegate;

    public ConstructedAdapterFactory(ConstructorRegistry constructors, int kind) {
        // Kind 0 picks the collection factory and any other kind the annotation factory; both
        // share the registry's constructors.
        delegate = kind == 0
                ? new CollectionTypeAdapterFactory(constructors.constructors)
                : new JsonAdapterAnnotationTypeAdapterFactory(constructors.constructors);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Under Gson's factory contract, null means the delegate does not handle this type.
        return delegate.create(gson, typeToken);
    }
}
