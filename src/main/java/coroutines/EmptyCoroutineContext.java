/*
 * Forwards every CoroutineContext operation to Kotlin's own empty context: get finds no element
 * for any key, fold returns its initial value untouched, and plus returns the other context
 * unchanged.
 */
package coroutines;

import kotlin.jvm.functions.Function2;

/** Kotlin's empty coroutine context. */
public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public <E extends Element> E get(Key<E> key) {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE.fold(initial, operation);
    }

    @Override
    public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE.plus(context);
    }

    @Override
    public kotlin.coroutines.CoroutineContext minusKey(Key<?> key) {
        // An empty context has no key to remove, so removing any key leaves this same object.
        return this;
    }
}
