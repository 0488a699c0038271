package coroutines;

/** Kotlin's {@link kotlin.coroutines.CoroutineContext}. */
public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}
