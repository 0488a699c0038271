/*
 * A single shared instance with plain public fields that callers update directly. The counts start
 * at zero and both sent flags start true; nothing here guards against concurrent changes.
 */
package androidx.lifecycle;

/**
 * The process lifecycle owner: it counts started and resumed activities, records that ON_PAUSE
 * and ON_STOP were sent, and holds its registry and the shared instance.
 */
public final class ProcessLifecycleCounter implements LifecycleOwner {
    public static final ProcessLifecycleCounter instance = new ProcessLifecycleCounter();
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
