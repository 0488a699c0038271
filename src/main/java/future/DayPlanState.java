package future;

/** A thread waiting on a {@link ResolvableFuture}, one link of its list of waiters. */
public final class DayPlanState {
}
