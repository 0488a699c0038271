/*
 * Context wrapper that applies one theme over its base context and exposes that theme's resource
 * id as a final field.
 */
package h;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** appcompat's ContextThemeWrapper; themeResId is the theme it applies. */
public class ThemeOverlayContext extends ContextThemeWrapper {
    public final int themeResId;

    public ThemeOverlayContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
