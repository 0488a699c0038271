/*
 * Returns the TypedValue type of one typed-array slot, and TypedArray.getType needs API 21 or
 * later.
 */
package font;

import android.content.res.TypedArray;

/** The type of the value at an index of a typed array (TypedValue.TYPE_*). */
public final class TypedArrayCompat {
    public static int getType(TypedArray array, int index) {
        return array.getType(index);
    }
}
