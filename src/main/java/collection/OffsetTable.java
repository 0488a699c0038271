package collection;

import androidx.collection.ArrayMap;

/** androidx.collection's {@link ArrayMap}. */
public class OffsetTable<K, V> extends ArrayMap<K, V> {
}
