/*
 * Replaces a span of text with a pill-shaped badge that shows its own text. getSize and draw both
 * use a bold copy of the paint at textSize, so the reserved width matches the drawn width: text
 * width plus twice horizontalPadding plus leftMargin.
 */
package app.poem.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

// Draws a rounded-rectangle badge inline in a text span.
public final class RoundBadgeSpan extends ReplacementSpan {
    public final float textSize;
    public final int leftMargin;
    public final String text;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final int backgroundColor;
    public final int textColor;

    public RoundBadgeSpan(float textSize, int leftMargin, String text, int horizontalPadding, int verticalPadding, int backgroundColor, int textColor) {
        this.textSize = textSize;
        this.leftMargin = leftMargin;
        this.text = text;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // A copy is modified so that the caller's paint keeps its size, weight and color.
        Paint paint2 = new Paint(paint);
        paint2.setTextSize(this.textSize);
        paint2.setFakeBoldText(true);
        Paint.FontMetrics fontMetrics = paint2.getFontMetrics();
        // The height is the font's ascent-to-descent span plus vertical padding on both sides. The
        // corner radius is half the height, which gives fully rounded ends.
        float f2 = (fontMetrics.descent - fontMetrics.ascent) + (this.verticalPadding * 2);
        float measureText = paint2.measureText(this.text);
        float f3 = f + this.leftMargin;
        // Centers the badge between the line's top and bottom rather than on the baseline.
        float f4 = ((i3 + i5) / 2.0f) - (f2 / 2.0f);
        int i6 = this.backgroundColor;
        int color = paint2.getColor();
        paint2.setColor(i6);
        canvas.drawRoundRect(f3, f4, measureText + (this.horizontalPadding * 2) + f3, f4 + f2, f2 / 2.0f, f2 / 2.0f, paint2);
        paint2.setColor(this.textColor);
        // The baseline sits verticalPadding below the badge top, shifted down by the ascent, which
        // is negative.
        canvas.drawText(this.text, f3 + this.horizontalPadding, (f4 + this.verticalPadding) - fontMetrics.ascent, paint2);
        paint2.setColor(color);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Paint paint2 = new Paint(paint);
        paint2.setTextSize(this.textSize);
        paint2.setFakeBoldText(true);
        return Math.round(paint2.measureText(this.text)) + this.leftMargin + (this.horizontalPadding * 2);
    }
}
