package T1;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A set builder: add entries, then h gives the finished, read-only set. */
public final class b_2<E> extends LinkedHashSet<E> {
    public final Set<E> h() {
        return Collections.unmodifiableSet(this);
    }
}
