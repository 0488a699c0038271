/*
 * Refers to androidx.core's two font styleable arrays under shorter names. They are the same array
 * objects, not copies.
 */
package res;

/** core's font XML attribute sets: FONT_FAMILY for &lt;font-family&gt;, FONT for &lt;font&gt;. */
public final class FontStyleable {
    public static final int[] FONT_FAMILY = androidx.core.R.styleable.FontFamily;
    public static final int[] FONT = androidx.core.R.styleable.FontFamilyFont;
}
