package colors;

/** The blend of two colors at ratio (0 gives from, 1 gives to), {@link androidx.core.graphics.ColorUtils#blendARGB}. */
public final class ColorUtils {
    public static int blend(int from, float ratio, int to) {
        return androidx.core.graphics.ColorUtils.blendARGB(from, to, ratio);
    }
}
