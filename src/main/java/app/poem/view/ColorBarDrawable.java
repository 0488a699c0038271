/*
 * Paints a solid rectangle along the left edge of the drawable's bounds, spanning their full
 * height and a width fixed at construction. The paint colour is a constant set in the constructor,
 * so the constructor's argument controls only the width.
 */
package app.poem.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a filled bar of fixed width along the left edge of its bounds.
 */
public final class ColorBarDrawable extends Drawable {
    public final Paint paint = new Paint();
    public final int width;

    /**
     * The int argument becomes the bar width in pixels, not the colour.
     */
    public ColorBarDrawable(int color) {
        paint.setColor(-5206705);
        this.width = color;
    }

    @Override

    public final void draw(final Canvas canvas) {
        final Rect bounds = getBounds();
        canvas.drawRect(
                bounds.left,
                bounds.top,
                bounds.left + width,
                bounds.bottom,
                paint
        );
    }

    @Override
    public final void setAlpha(final int p0) {
    }

    @Override
    public final void setColorFilter(final ColorFilter p0) {
    }

    @Override
    public final int getOpacity() {
        return -3;
    }
}
