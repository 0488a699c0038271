/*
 * Reads a colour resource through ContextCompat; resolveColor and getColor return the same value.
 */
package res;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A colour resource resolved against the context's theme. */
public final class ColorRes {
    private ColorRes() {
    }

    public static int getColor(Context context, int id) {
        // An id that does not exist throws Resources.NotFoundException.
        return ContextCompat.getColor(context, id);
    }

    public static int resolveColor(Context context, int id) {
        return getColor(context, id);
    }
}
