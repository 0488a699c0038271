/*
 * Passes maxSize to androidx's SimplePool, which rejects a size below one; kind is accepted but
 * not kept.
 */
package pool;

import androidx.core.util.Pools;

/** androidx.core's simple object pool holding at most maxSize objects. */
public class ObjectPool extends Pools.SimplePool<Object> {
    public ObjectPool(int maxSize, int kind) {
        super(maxSize);
    }
}
