/*
 * Single shared entry to appcompat's drawable loading: get hands out the one INSTANCE, and
 * getDrawable passes each context and resource id straight to AppCompatDrawableManager's own
 * singleton.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

/** appcompat's drawable manager: getDrawable loads a drawable resource with appcompat's tinting and vector support. */
public final class DrawableManager {
    public static final DrawableManager INSTANCE = new DrawableManager();

    public static DrawableManager get() {
        return INSTANCE;
    }

    public Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
