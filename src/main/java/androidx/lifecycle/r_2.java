package androidx.lifecycle;

/** The short name the activity base uses for {@link LifecycleOwner}. */
public interface r_2 extends LifecycleOwner {
}
