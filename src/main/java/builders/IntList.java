package builders;

import java.util.LinkedHashSet;

/** Kotlin's set builder for table ids: add them, then build() gives the set. */
public final class IntList extends LinkedHashSet<Integer> {
    public IntList build() {
        return this;
    }
}
