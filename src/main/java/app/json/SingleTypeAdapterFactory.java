/*
 * Registers one adapter for a class with Gson, either for that exact type or for its whole
 * subtree; in the subtree case reads are wrapped to check the runtime type of the decoded value.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Serves the delegate for one class. hierarchy 0: exactly that class; hierarchy 1: the class and
 * its subclasses, and a read value of another type is refused.
 */
public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final Class clazz;
    public final TypeAdapter delegate;
    public final int hierarchy;

    public SingleTypeAdapterFactory(Class clazz, TypeAdapter delegate, int hierarchy) {
        this.clazz = clazz;
        this.delegate = delegate;
        this.hierarchy = hierarchy;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        final Class<? super T> requestedType = typeToken.getRawType();
        if (hierarchy == 0) {
            // In exact mode any other raw type, including a subclass, gets null, so Gson moves on
            // to its next factory.
            return requestedType == clazz ? delegate : null;
        }
        // In hierarchy mode a request for a supertype or an unrelated type is declined here.
        if (!clazz.isAssignableFrom(requestedType)) {
            return null;
        }
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                Object result = delegate.read(in);
                // The delegate may decode any member of the hierarchy; a value that is not an
                // instance of the requested subtype fails with its JSON path, while null passes
                // through.
                if (result != null && !requestedType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + requestedType.getName()
                            + " but was " + result.getClass().getName() + "; at path " + in.getPreviousPath());
                }
                return (T) result;
            }
        };
    }
}
