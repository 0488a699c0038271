/*
 * Continuation base that accepts only a null or empty-context parent and always reports the empty
 * context.
 */
package coroutines.internal;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

public abstract class RestrictedSuspendImpl extends ContinuationImpl {
    public RestrictedSuspendImpl(Continuation continuation) {
        super(continuation);
        // Any other parent context fails construction with IllegalArgumentException, after the
        // superclass constructor has already run.
        if (continuation == null || continuation.getContext() == EmptyCoroutineContext.INSTANCE) {
            return;
        }
        throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
