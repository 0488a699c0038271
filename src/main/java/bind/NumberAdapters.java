/*
 * Exposes the Number factory that reads JSON numbers as lazily parsed values, converted only when
 * used.
 */
package bind;

import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.NumberTypeAdapter;

/** Gson's Number adapter factory, numbers read lazily (Gson's default). */
public final class NumberAdapters {
    public static final TypeAdapterFactory FACTORY = NumberTypeAdapter.getFactory(ToNumberPolicy.LAZILY_PARSED_NUMBER);
}
