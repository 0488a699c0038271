package A;

/** The lock object ContextCompat guards its lazily created values with. */
public final class e_2 {
    public static final Object a = new Object();
}
