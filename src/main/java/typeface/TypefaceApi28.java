/*
 * Callers must be on API 28 or later, since this three-argument Typeface.create does not exist
 * below it.
 */
package typeface;

import android.graphics.Typeface;

/** Typeface.create(family, weight, italic), which exists from API 28. */
public final class TypefaceApi28 {
    /** The given family at medium weight (500), upright. */
    public static Typeface create(Typeface family) {
        return Typeface.create(family, 500, false);
    }
}
