/*
 * Replaces its text range with a rounded, filled tag drawn in its own size, typeface and colours.
 * getSize and draw measure with a copy of the line's paint. The width reported to layout is the
 * text plus three paddings, and the box is drawn inset one padding from x.
 */
package app.poem.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

public final class RoundedTagSpan extends ReplacementSpan {
        public final float cornerRadius;
        public final int backgroundColor;
        public final float padding;
        public final float textSize;
        public final int textColor;
        public final Typeface typeface;

        public RoundedTagSpan(int backgroundColor, int textColor, float textSize,float padding, float cornerRadius,
                       final Typeface typeface) {

            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.textSize = textSize;
            this.padding = padding;
            this.cornerRadius = cornerRadius;
            this.typeface = typeface;
        }

        @Override
        public final int getSize(android.graphics.Paint paint,
                           CharSequence text, int start, int end,
                           android.graphics.Paint.FontMetricsInt fm) {
            // Copying keeps the size and typeface changes out of the paint used for the
            // surrounding text; fm is not modified, so the line keeps its own height.
            android.graphics.Paint p = new android.graphics.Paint(paint);
            p.setTextSize(textSize);
            p.setTypeface(typeface);
            float textWidth = p.measureText(text, start, end);
            // One padding of leading gap plus a box padded on both sides: 30 px of text with 5 px
            // padding reports 45.
            return (int) (textWidth + 2 * padding + padding);
        }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, android.graphics.Paint paint) {


        android.graphics.Paint p = new android.graphics.Paint(paint);
        p.setTextSize(textSize);
        p.setTypeface(typeface);

        float textWidth = p.measureText(text, start, end);
        android.graphics.Paint.FontMetrics fm = p.getFontMetrics();
        float bgHeight = fm.descent - fm.ascent;

        // 背景框比文字高度上下各多出 1 像素，垂直居中于行内
        float centerY = (top + bottom) / 2f;
        float rectTop = centerY - bgHeight / 2f - 1f;
        float rectBottom = centerY + bgHeight / 2f + 1f;

        // The box runs from x+padding to x+3·padding+textWidth, ending exactly at the right edge
        // that getSize reported.
        RectF rectF = new RectF(x + padding, rectTop,
                padding * 2f + (textWidth + (x + padding)), rectBottom);


        p.setColor(backgroundColor);
        p.setStyle(android.graphics.Paint.Style.FILL);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, p);


        p.setColor(textColor);
        // Baseline that centres the glyphs on centerY; ascent is negative, so ascent -20 and
        // descent 5 put the baseline 7.5 px below the centre.
        float crossY = centerY - (fm.ascent + fm.descent) / 2f;
        // The text starts one padding inside the box's left edge.
        canvas.drawText(text, start, end, padding + (x + padding), crossY, p);
    }
}
