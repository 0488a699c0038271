/*
 * Exposes Material's text appearance attribute array under one shared name for reading styled
 * attributes.
 */
package res;

/** Attribute sets the files read: TEXT_APPEARANCE is Material's text appearance (line height at 1 and 2). */
public final class Styleables {
    public static final int[] TEXT_APPEARANCE = com.google.android.material.R.styleable.MaterialTextAppearance;
}
