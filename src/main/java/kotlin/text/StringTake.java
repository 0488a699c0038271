/*
 * Returns the first count characters of a string, clamping a count that is too large and rejecting
 * a negative one.
 */
package kotlin.text;

import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;

public abstract class StringTake {
    /**
     * 返回字符串中从开头开始、至多包含 [count] 个字符的子字符串。
     */
    public static String take(String str, int count) {
        // A negative count throws rather than being clamped to zero.
        if (count < 0) {
            throw new IllegalArgumentException(
                    LayoutHelper.buildMessage(
                            "Requested character count ", count, " is less than zero."
                    ).toString()
            );
        } else {
            // An oversized count is clamped, so g2("abc", 5) returns "abc".
            int endIndex = count > str.length() ? str.length() : count;
            // endIndex lies between 0 and the length, so a count of 0 gives an empty string and
            // substring cannot throw. A null str with a non-negative count has already thrown
            // NullPointerException on length().
            String substring = str.substring(0, endIndex);
            // Checks that the result is non-null, and AppHelper reports this message if it is not.
            AppHelper.checkNotNullMessage(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            return substring;
        }
    }
}
