package graphics;

import androidx.core.graphics.ColorUtils;

/** The color with its alpha replaced, {@link ColorUtils#setAlphaComponent}. */
public final class ColorHelper {
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
