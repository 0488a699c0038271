package androidx.activity.result;

/**
 * Three values under one short name: the launcher a registry hands out (registry, key, contract)
 * and plain triples tagged with a kind (a).
 */
public final class d_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public d_2(Object first, Object second, Object third, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    public d_2(androidx.activity.ResultRegistry registry, String key, Object contract) {
        this(registry, key, contract, 0);
    }
}
