package future;

/** A listener entry of a {@link ResolvableFuture}. */
public final class FutureListener {
}
