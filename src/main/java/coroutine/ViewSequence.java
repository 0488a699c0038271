/*
 * Base for a restricted suspend lambda of arity two, the sequence scope plus the completion
 * continuation, as Kotlin's sequence builder expects.
 */
package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;

/**
 * Kotlin's restricted suspend lambda behind a sequence { } block: create(scope, completion) gives
 * the first step of the block run on that scope.
 */
public abstract class ViewSequence extends RestrictedSuspendLambda {
    public ViewSequence(Continuation<Object> completion) {
        super(2, completion);
    }
}
