/*
 * Exposes Gson's array type adapter factory as one shared constant.
 */
package bind;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.ArrayTypeAdapter;

/** Gson's array adapter factory. */
public final class ArrayAdapters {
    public static final TypeAdapterFactory FACTORY = ArrayTypeAdapter.FACTORY;
}
