/*
 * Parses base-10 integers and returns the fallback for null, empty, space-padded, non-numeric or
 * out-of-int-range text.
 */
package app.util;

/** Number parsing. */
public final class Numbers {
    /** The integer the text spells, or fallback when it spells none. */
    public static int parseOrDefault(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
