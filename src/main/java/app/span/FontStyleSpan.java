/*
 * Applies a typeface, a pixel text size and, for drawing only, a colour to the spanned text; as a
 * MetricAffectingSpan it gives layout the same typeface and size for measuring as for drawing.
 */
package app.span;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Sets typeface, text size (px) and colour on the covered text, for drawing and measuring alike.
 * Kinds other than 0 also turn off fake bold.
 */
public class FontStyleSpan extends MetricAffectingSpan {
    public final Typeface typeface;
    public final float textSize;
    public final int color;
    public final int kind;

    public FontStyleSpan(Typeface typeface, float textSize, int color, int kind) {
        this.typeface = typeface;
        this.textSize = textSize;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Drawing runs the measuring steps first so the drawn glyphs match the measured widths;
        // colour is added only here because it does not change size.
        updateMeasureState(paint);
        paint.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // A null typeface leaves the paint's existing typeface in place.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setTextSize(textSize);
        if (kind != 0) {
            paint.setFakeBoldText(false);
        }
    }
}
