/*
 * Exposes CoordinatorLayout's child layout attribute array under one shared name.
 */
package styles;

/** CoordinatorLayout's child layout attributes (gravity, anchor, anchor gravity, behavior, dodge, inset edge, keyline). */
public final class CoordinatorStyleable {
    public static final int[] LAYOUT_PARAMS = androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout;
}
