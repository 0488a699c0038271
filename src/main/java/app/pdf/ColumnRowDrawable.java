/*
 * Draws one entry row: a left text wrapped to a fixed width, a right label, and then either a
 * dashed line or an ellipsized trailing text reaching the right edge. getHeight2 and draw2 both
 * rebuild the left layout through the painter and take the larger of its height and 16, so the
 * reported and drawn heights agree. The label and trailing part do not add to that height; they
 * are aligned to its bottom, so a taller label extends above y.
 */
package app.pdf;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;

/** A row with a left text, a right label and after it either a drawn line or a trailing text. */
public final class ColumnRowDrawable implements TextBlock {
        public final WordCardPdfBuilder painter;
        public final CharSequence leftText;
        public final CharSequence rightText;
        /**
         * When true, draw2 draws a dashed line and returns, so the trailing text is never used.
         */
        public final boolean showMarker;
        public final CharSequence trailingText;

        public ColumnRowDrawable(final WordCardPdfBuilder painter, final SpannableStringBuilder left, final SpannableStringBuilder right,
                          final boolean showMarker, final SpannableStringBuilder trailing) {
            this.painter = painter;
            this.leftText = left;
            this.rightText = right;
            this.showMarker = showMarker;
            this.trailingText = trailing;
        }

        @Override
        public float getHeight2() {
            Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
            Layout leftText = painter.buildLayout(this.leftText, 357.11465F, alignment);
            return Math.max(leftText.getHeight(), 16);
        }

        @Override
        public void draw2(Canvas canvas, float y) {
            float textLeft;
            float lineY;
            Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
            Layout leftText = painter.buildLayout(this.leftText, 357.11465F, alignment);
            canvas.save();
            canvas.translate(42.519753F, y);
            leftText.draw(canvas);
            canvas.restore();
            float rowHeight = Math.max(leftText.getHeight(), 16);
            // Common bottom edge to which the right label and the trailing part are aligned.
            float rightBottomY = y + rowHeight;
            Layout rightLayout = painter.buildLayout(this.rightText, 142.84586F, alignment);
            float rightTextWidth = rightLayout.getLineWidth(0);
            textLeft = 409.6344F;
            canvas.save();
            canvas.translate(textLeft, rightBottomY - (float) rightLayout.getHeight());
            rightLayout.draw(canvas);
            canvas.restore();
            // The trailing part starts 3 units after the label's first line, e.g. a 50-wide label
            // gives 409.6344 + 50 + 3 = 462.6344.
            float trailingStart = textLeft + rightTextWidth + 3.0F;
            if (showMarker) {
                lineY = rightBottomY - 1.0F;
                WordCardPdfBuilder.drawDashedLine(canvas, trailingStart, lineY, 552.4802F);
                return;
            }
            TextPaint paint = new TextPaint(1);
            paint.setTypeface(painter.boldTypeface);
            paint.setTextSize(14.5f);
            paint.setColor(-2937041);
            // Space left up to the right edge, never below 1: from 462.6344 it is 552.4802 -
            // 462.6344 = 89.8458. The text is cut with an ellipsis measured with this bold 14.5
            // paint, then laid out by the painter.
            float availTrailingWidth = Math.max(552.4802F - trailingStart, 1.0f);
            float ellipsisWidth = Math.max(availTrailingWidth, 1.0f);
            CharSequence ellipsized = TextUtils.ellipsize(this.trailingText, paint, ellipsisWidth, TextUtils.TruncateAt.END);
            Layout trailingLayout = painter.buildLayout(ellipsized, availTrailingWidth, alignment);
            canvas.save();
            canvas.translate(trailingStart, rightBottomY - (float) trailingLayout.getHeight());
            trailingLayout.draw(canvas);
            canvas.restore();
        }
    }
