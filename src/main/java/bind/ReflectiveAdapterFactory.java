/*
 * Wraps Gson's reflective factory, which maps object fields to JSON, and forwards create to it;
 * the excluder decides which fields are skipped and the filters control reflective access.
 */
package bind;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import creation.ConstructorRegistry;

/** Gson's reflective factory, with field names as declared (Gson's default). */
public final class ReflectiveAdapterFactory implements TypeAdapterFactory {
    public final ReflectiveTypeAdapterFactory delegate;

    public ReflectiveAdapterFactory(ConstructorRegistry constructors, Excluder excluder,
            ConstructedAdapterFactory annotationFactory, List filters) {
        // annotationFactory must have been built with a non-zero kind, because only then is its
        // delegate the annotation factory this cast expects.
        delegate = new ReflectiveTypeAdapterFactory(constructors.constructors, FieldNamingPolicy.IDENTITY,
                excluder, (JsonAdapterAnnotationTypeAdapterFactory) annotationFactory.delegate, filters);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return delegate.create(gson, typeToken);
    }
}
