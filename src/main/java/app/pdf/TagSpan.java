/*
 * Draws a small rounded badge, with its own typeface, size and colours, in place of the spanned
 * characters. getSize reports the badge width so the layout reserves room for it. draw then paints
 * the background rectangle and the label, centred vertically on the surrounding line. Both methods
 * copy the incoming Paint before changing typeface and size, so the paint used for the rest of the
 * line is not altered.
 */
package app.pdf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

public final class TagSpan extends ReplacementSpan {
   public final int backgroundColor;
   public final float cornerRadius;
   public final float horizontalPadding;
   public final float offsetX;
   public final String text;
   public final int textColor;
   public final float textSize;
   public final Typeface typeface;
   public final float verticalPadding;

   public TagSpan(String text, Typeface typeface, float textSize, int textColor, int backgroundColor, float offsetX, float horizontalPadding, float verticalPadding, float cornerRadius) {
      this.text = text;
      this.typeface = typeface;
      this.textSize = textSize;
      this.textColor = textColor;
      this.backgroundColor = backgroundColor;
      this.offsetX = offsetX;
      this.horizontalPadding = horizontalPadding;
      this.verticalPadding = verticalPadding;
      this.cornerRadius = cornerRadius;
   }

   @Override
   public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      Paint textPaint = new Paint(paint);
      textPaint.setTypeface(this.typeface);
      textPaint.setTextSize(this.textSize);
      Paint.FontMetrics tagMetrics = textPaint.getFontMetrics();
      float textHeight = tagMetrics.descent - tagMetrics.ascent;
      // Badge height is the label's own ascent-to-descent span plus padding above and below, so it
      // does not depend on the line's font size.
      float tagHeight = this.verticalPadding * 2.0F + textHeight;
      float horizontalPadding = this.horizontalPadding;
      String text = this.text;
      float tagWidth = textPaint.measureText(text) + horizontalPadding * 2.0F;
      // The badge is centred vertically on the surrounding line's text.
      Paint.FontMetrics lineMetrics = paint.getFontMetrics();
      float centerY = (lineMetrics.ascent + lineMetrics.descent) / 2.0F + (float)y;
      float left = x + this.offsetX;
      float halfHeight = tagHeight / 2.0F;
      // offsetX shifts the badge right of the span's start, leaving a gap that getSize also
      // counts.
      RectF rect = new RectF(left, centerY - halfHeight, tagWidth + left, halfHeight + centerY);
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners.
      Paint backgroundPaint = new Paint(1);
      backgroundPaint.setColor(this.backgroundColor);
      float radius = this.cornerRadius;
      canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
      textPaint.setColor(this.textColor);
      textPaint.setAntiAlias(true);
      // Subtracting half of ascent plus descent from centerY places the baseline so the glyphs sit
      // centred in the rectangle.
      canvas.drawText(text, left + horizontalPadding, centerY - (tagMetrics.ascent + tagMetrics.descent) / 2.0F, textPaint);
   }

   @Override
   public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetrics) {
      Paint textPaint = new Paint(paint);
      textPaint.setTypeface(this.typeface);
      textPaint.setTextSize(this.textSize);
      float extra = this.horizontalPadding * 2.0F + this.offsetX;
      // Width is the label width plus padding on both sides plus offsetX, rounded; for example
      // 20.4 + 2*4 + 3 gives 31. fontMetrics is left unchanged, so the badge never changes the
      // line height.
      return Math.round(textPaint.measureText(this.text) + extra);
   }
}
