/*
 * Static shortcuts to DrawableCompat that set a drawable's tint as one color, as a state-based
 * color list, or as a blending mode.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** {@link DrawableCompat}'s tint setters. */
public final class TintHelper {
    public static void setTint(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }

    /**
     * A ColorStateList tint picks its color from the drawable's current state, for example pressed
     * versus normal.
     */
    public static void setTintList(Drawable drawable, ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(drawable, mode);
    }
}
