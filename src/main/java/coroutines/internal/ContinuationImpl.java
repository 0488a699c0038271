/*
 * Base continuation that stores, at construction, the continuation to resume when its own work
 * completes.
 */
package coroutines.internal;

import coroutines.Continuation;

/** Kotlin's base continuation: it keeps the continuation to resume when it completes. */
public abstract class ContinuationImpl implements Continuation {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }
}
