package app.exec;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.util.SparseArray;

import H.VariableFontLoader;

/**
 * 字体缓存 —— 常规 / 加粗字体单例，以及按字重缓存的 Typeface
 *
 * 加载策略：
 *   API 26+  → Typeface.Builder，设置 'wght' 轴与 setWeight
 *   API 26 以下或构建结果为 null → Typeface.createFromAsset("fonts/NotoSerifSC.ttf")
 *
 * 线程安全：非线程安全
 */
public abstract class FontCache {

    // 常规字体单例（LXGWWenKai-Regular.ttf）
    public static Typeface regularTypeface;

    // 加粗字体单例（LXGWWenKai-Bold.ttf）
    public static Typeface boldTypeface;

    // 按 weight 整数缓存的字体实例
    public static final SparseArray<Typeface> weightCache = new SparseArray<>();

    /**
     * 获取常规字体（LXGWWenKai-Regular.ttf）
     * 首次调用时创建并缓存，后续直接返回缓存实例
     */
    public static Typeface getRegularTypeface(Context context) {
        // Lazy init has no lock, so two threads racing on the first call may each create a
        // Typeface. The last write wins, and earlier instances are dropped.
        if (regularTypeface == null) {
            AssetManager am = context.getApplicationContext().getAssets();
            regularTypeface = Typeface.createFromAsset(am, "fonts/LXGWWenKai-Regular.ttf");
        }
        return regularTypeface;
    }

    /**
     * 获取加粗字体（LXGWWenKai-Bold.ttf）
     * 首次调用时创建并缓存，后续直接返回缓存实例
     */
    public static Typeface getBoldTypeface(Context context) {
        if (boldTypeface == null) {
            AssetManager am = context.getApplicationContext().getAssets();
            boldTypeface = Typeface.createFromAsset(am, "fonts/LXGWWenKai-Bold.ttf");
        }
        return boldTypeface;
    }

    /**
     * 按 weight 整数获取字体（带缓存，避免重复构建）
     */
    public static Typeface getWeightedTypeface(Context context, int weight) {
        // The key is the exact int, so weights 400 and 401 are built and cached separately.
        Typeface cached = weightCache.get(weight);
        if (cached != null) return cached;

        Typeface result = null;

        // API 26+: 通过 Builder 设置 wght 轴和字重
        if (Build.VERSION.SDK_INT >= 26) {
            VariableFontLoader.prepare();
            AssetManager am = context.getApplicationContext().getAssets();
            Typeface.Builder builder = VariableFontLoader.newBuilder(am)
                .setFontVariationSettings("'wght' " + weight);
            result = builder.setWeight(weight).build();
        }

        // 低版本或构建结果为 null: 使用完整 TTF
        if (result == null) {
            AssetManager am = context.getApplicationContext().getAssets();
            result = Typeface.createFromAsset(am, "fonts/NotoSerifSC.ttf");
        }
        // The fallback is cached too, so a failed build is not retried for that weight.
        weightCache.put(weight, result);
        return result;
    }

    /** The weighted face (see getWeightedTypeface). */
    public static Typeface getTypeface(Context context, int weight) {
        return getWeightedTypeface(context, weight);
    }

    /** The title face: the bold family. */
    public static Typeface title(Context context) {
        return getBoldTypeface(context);
    }

    /** The medium face: weight 500. */
    public static Typeface medium(Context context) {
        return getWeightedTypeface(context, 500);
    }

    /** The weighted face (see getWeightedTypeface). */
    public static Typeface getFont(Context context, int weight) {
        return getWeightedTypeface(context, weight);
    }
}
