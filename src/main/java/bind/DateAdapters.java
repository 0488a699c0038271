/*
 * Exposes Gson's default-style Date factory as a shared constant for building a Gson.
 */
package bind;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

/** Gson's default java.util.Date adapter factory. */
public final class DateAdapters {
    public static final TypeAdapterFactory FACTORY = DefaultDateTypeAdapter.DEFAULT_STYLE_FACTORY;
}
