/*
 * Returns a ThemeOverlayContext when the view's attributes or default style name an overlay theme,
 * otherwise the given context unchanged. The overlay id comes from CONTEXT_ATTRS; a style read
 * from THEME_ATTRS is then applied on top of the wrapper's theme.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import h.ThemeOverlayContext;

/**
 * 按视图属性中声明的主题覆盖来包装上下文。
 */

public abstract class ThemeContextUtils {

    /**
     * 用于从样式中获取主题属性值的属性。
     */
    public static final int[] THEME_ATTRS = new int[] {
            android.R.attr.theme,
            2130904194
    };

    /**
     * 用于从视图属性中获取主题覆盖资源的属性。
     */
    public static final int[] CONTEXT_ATTRS = new int[] {2130903826};

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, CONTEXT_ATTRS, defStyleAttr, defStyleRes);
        // getResourceId yields 0 when the attribute is absent, which means no overlay and the
        // original context is returned.
        int themeResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // A context already wrapped with the same overlay id is reused, so identical wrappers are
        // not stacked.
        final boolean alreadyWrapped = context instanceof ThemeOverlayContext
                && ((ThemeOverlayContext) context).themeResId == themeResId;
        if (themeResId != 0 && !alreadyWrapped) {
            final ThemeOverlayContext wrappedContext = new ThemeOverlayContext(context, themeResId);

            // This lookup passes no default style, so only attributes set on the view count; index
            // 0 wins and index 1 is used only when index 0 is 0, and applyStyle with force true
            // overwrites values the overlay set.
            typedArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int resId = typedArray.getResourceId(0, 0);
            int resIdV21 = typedArray.getResourceId(1, 0);
            typedArray.recycle();

            if (resId == 0) {
                resId = resIdV21;
            }

            if (resId != 0) {
                wrappedContext.getTheme().applyStyle(resId, true);
            }
            return wrappedContext;
        }
        return context;
    }
}
