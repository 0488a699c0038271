package timer;

/** Told on each tick of a {@link CountdownTimer}. */
public interface TickListener {
}
