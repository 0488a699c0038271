package kotlin.collections;

import java.util.Set;

/** Kotlin's empty set. */
public final class q_2 {
    public static final Set a = EmptySet.INSTANCE;
}
