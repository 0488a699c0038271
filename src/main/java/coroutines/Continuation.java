/*
 * Callback interface exposing a coroutine context and accepting a single resumption value.
 */
package coroutines;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
