/*
 * Exposes the Object factory; untyped JSON numbers come back as Double, so 3 reads as 3.0.
 */
package bind;

import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ObjectTypeAdapter;

/** Gson's Object adapter factory, numbers read as doubles (Gson's default). */
public final class ObjectAdapters {
    public static final TypeAdapterFactory FACTORY = ObjectTypeAdapter.getFactory(ToNumberPolicy.DOUBLE);
}
