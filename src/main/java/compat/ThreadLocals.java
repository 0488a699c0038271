/*
 * Keeps one ThreadLocal shared by all callers, and each thread sees its own slot.
 */
package compat;

/** The per-thread scratch value used while resolving theme resources. */
public final class ThreadLocals {
    public static final ThreadLocal holder = new ThreadLocal();

    private ThreadLocals() {
    }
}
