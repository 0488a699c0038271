/*
 * Carries three untyped final values plus an int kind; the three-argument constructor fills the
 * slots with a registry, a key and a contract and always sets kind to 0.
 */
package androidx.activity.result;

/**
 * Three values: the launcher a registry hands out (registry, key, contract) and plain triples
 * tagged with a kind.
 */
public final class ValueTriple {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueTriple(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ValueTriple(androidx.activity.ResultRegistry registry, String key, Object contract) {
        this(registry, key, contract, 0);
    }
}
