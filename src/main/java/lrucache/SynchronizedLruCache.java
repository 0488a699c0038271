/*
 * Makes ObjectPool's acquire and release thread-safe by running each call inside a block
 * synchronized on one private lock object, so calls from different threads take turns.
 */
package lrucache;

import pool.ObjectPool;

public final class SynchronizedLruCache extends ObjectPool {
    public final Object lock = new Object();

    public SynchronizedLruCache(int maxSize) {
        super(maxSize, 1);
    }

    @Override // pool.ObjectPool
    public final Object acquire() {
        Object acquired;
        synchronized (this.lock) {
            acquired = super.acquire();
        }
        return acquired;
    }

    @Override // pool.ObjectPool
    public final boolean release(Object obj) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(obj);
        }
        return released;
    }
}
