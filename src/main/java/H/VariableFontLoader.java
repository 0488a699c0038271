/*
 * Creates Typeface.Builder instances that read the serif font from the app's assets. prepare()
 * does nothing, so newBuilder can be called at any time.
 */
package H;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/** API 26+ part of FontCache: builds typefaces from the variable serif font (axis 'wght'). */
public final class VariableFontLoader {

    private VariableFontLoader() {
    }

    /** Called before the first API 26 call; the builder needs nothing set up beforehand. */
    public static void prepare() {
    }

    /** A Typeface.Builder over fonts/NotoSerifSC.ttf in the app's assets. */
    public static Typeface.Builder newBuilder(AssetManager assets) {
        // The path is relative to the assets root, and this Typeface.Builder constructor needs API
        // 26.
        return new Typeface.Builder(assets, "fonts/NotoSerifSC.ttf");
    }
}
