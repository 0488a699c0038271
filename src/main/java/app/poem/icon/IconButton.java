/*
 * Builds a FrameLayout that centers one icon glyph view inside a square minimum touch area and is
 * clickable from construction. The first constructor supplies a fixed default glyph code. The
 * click listener is attached in the constructor, so a later setOnClickListener replaces it.
 */
package app.poem.icon;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.widget.BackClickListener;

/** A clickable view with the icon and sensible 44dp minimum touch target. */
public final class IconButton extends FrameLayout {
    public static final int DEFAULT_STYLE = 0;

    public final IconTextView iconView;

    /* ---------- Construction ---------- */

    public IconButton(float sizeDp, int iconColor, Context context) {
        this(sizeDp, iconColor, 57492, context);
    }

    public IconButton(float sizeDp, int iconColor, int glyph, Context context) {
        super(context);

        final Resources resources = context.getResources();
        final float density = resources.getDisplayMetrics().density;
        final int targetPx = Math.round(density * 44f); // 44dp standard touch target

        setMinimumWidth(targetPx);
        setMinimumHeight(targetPx);
        setClickable(true);

        iconView = IconTextView.createIconView(sizeDp, glyph, iconColor, context);
        final LayoutParams iconParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        // WRAP_CONTENT with CENTER gravity keeps the icon centered when the frame grows beyond its
        // minimum.
        addView(iconView, iconParams);

        setOnClickListener(new BackClickListener(context, 1));
    }

    /* ---------- Utility ---------- */

    public static int iconSizePx(Context context) {
        // Returns the same size the constructor uses for its minimum width and height, e.g. 132px
        // at density 3, not the glyph's text size.
        final Resources resources = context.getResources();
        final float density = resources.getDisplayMetrics().density;
        return Math.round(44f * density); // 44dp
    }

    /* ---------- Helpers ---------- */

    public void setIconColor(int color) {
        iconView.setTextColor(color);
    }
}
