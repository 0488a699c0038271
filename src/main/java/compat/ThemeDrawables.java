/*
 * Loads a drawable resource with a given theme applied, going through ResourcesCompat so themed
 * attributes also resolve on older platform versions.
 */
package compat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** A drawable resource resolved against a theme. */
public final class ThemeDrawables {
    private ThemeDrawables() {
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
