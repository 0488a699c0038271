/*
 * Drawable that renders one string in a given typeface. The text is sized to the shorter side of
 * its bounds and centred both horizontally and vertically.
 */
package app.poem.icon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class TextIconDrawable extends Drawable {

    public final String text;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextIconDrawable(Typeface typeface, String text) {
        this.text = text;
        paint.setTypeface(typeface);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The text size is the shorter side: bounds of 48 by 32 give a size of 32.
        float textSize = Math.min(bounds.width(), bounds.height());
        paint.setTextSize(textSize);

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent places the middle of the
        // glyph box on centerY.
        float baseline = bounds.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, bounds.centerX(), baseline, paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // Always reports translucent, whatever alpha or color filter is set.
        return PixelFormat.TRANSLUCENT;
    }
}
