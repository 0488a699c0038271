package future;

import androidx.concurrent.futures.AbstractResolvableFuture;

/** androidx's {@link AbstractResolvableFuture}. */
public abstract class ResolvableFuture<V> extends AbstractResolvableFuture<V> {
}
