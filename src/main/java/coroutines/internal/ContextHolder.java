/*
 * Holds a shared, reassignable last context entry beside a fixed empty entry.
 */
package coroutines.internal;

import cache.CacheEntry;

public abstract class ContextHolder {
    public static CacheEntry lastContext;
    public static final CacheEntry emptyContext = new CacheEntry(null, null, null);
}
