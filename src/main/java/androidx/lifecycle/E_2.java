package androidx.lifecycle;

/**
 * The process lifecycle owner under its short name: a counts started activities, b resumed ones,
 * c and d record that ON_PAUSE and ON_STOP were sent, f is its registry, i the shared instance.
 */
public final class E_2 implements LifecycleOwner {
    public static final E_2 i = new E_2();
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
