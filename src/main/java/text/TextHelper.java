/*
 * Appends in place, so earlier builder text stays first: a builder holding "a" joined with "b" and
 * "c" returns "abc".
 */
package text;

/** Appends two strings to a builder and returns its text. */
public final class TextHelper {
    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
