/*
 * Draws a table row spanning 509.9605 from x 42.519753, where each weight's share of the total
 * sets a cell's width and the tallest padded cell sets the row height. draw2 fills an optional
 * background, centres each cell's text, adds an optional dashed line, then strokes each cell
 * border. draw2 calls getHeight2, so every cell is laid out twice per draw.
 */
package app.pdf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.StaticLayout;

/** A bordered row of cells whose widths are proportional to their weights. */
public final class WeightedRowBlock implements TextBlock {
        public final float[] weights;
        public final int backgroundColor;
        public final float strokeWidth;
        /**
         * Read by index alongside the widths, so there must be at least as many weights as cells.
         */
        public final SegmentSpec[] cells;

        public WeightedRowBlock(final float[] weights, final int backgroundColor, final float strokeWidth, final SegmentSpec[] cells) {
            this.weights = weights;
            this.backgroundColor = backgroundColor;
            this.strokeWidth = strokeWidth;
            this.cells = cells;
        }

        @Override
        public float getHeight2() {
            float[] widths = computeWidths();
            int i = 0;
            float height = 0f;
            while (i < cells.length) {
                SegmentSpec cell = cells[i];
                // Content width excludes padding on both sides and is kept at least 1, e.g. a
                // 127.49 cell with padding 6 gives 115.49.
                float maxWidth = Math.max(widths[i] - cell.horizontalPadding * 2f, 1f);
                StaticLayout layout = cell.painter.buildLayout(cell.text, maxWidth, cell.alignment);
                float cellHeight = layout.getHeight();
                if (cell.underlined) {
                    cellHeight = Math.max(cellHeight, 14.0F);
                }
                // Vertical padding counts above and below; with no cells the height stays 0.
                float targetHeight = cellHeight + cell.verticalPadding * 2f;
                height = Math.max(height, targetHeight);
                i++;
            }
            return height;
        }

        @Override
        public void draw2(final Canvas canvas, final float y) {
            float[] widths = computeWidths();
            float targetHeight = this.getHeight2();
            float x = 42.519753F;
            // Optional background fill.
            if ((this.backgroundColor != 0)) {
                Paint bg = new Paint();
                bg.setStyle(Paint.Style.FILL);
                bg.setColor(this.backgroundColor);
                // Right edge 552.4803 matches where the cells end, 42.519753 + 509.9605.
                canvas.drawRect(42.519753F, y, 552.4803F, y + targetHeight, bg);
            }
            // Border paint.
            Paint borderPaint = new Paint(1);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(-16777216);
            borderPaint.setStrokeWidth(this.strokeWidth);
            int i = 0;
            while (i < cells.length) {
                SegmentSpec cell = cells[i];
                float cellWidth = widths[i];
                float maxContentWidth = Math.max((cellWidth) - cell.horizontalPadding * 2f, 1f);
                StaticLayout layout = cell.painter.buildLayout(cell.text, maxContentWidth, cell.alignment);
                // Centres the text in the row: a 40-high row and a 20-high layout start it at y +
                // 10.
                float startY = y + (targetHeight - (float) layout.getHeight()) / 2f;
                canvas.save();
                float originX = x + cell.horizontalPadding;
                canvas.translate((originX), (startY));
                layout.draw(canvas);
                canvas.restore();
                if (cell.underlined) {
                    // The dashed line starts 6 past the first line's end and covers two thirds of
                    // the space to the content edge, only when that space exceeds 4; 100 to 160
                    // gives a line from 100 to 140, placed 2 above the layout's own bottom rather
                    // than the 14 minimum.
                    float lineLeft = originX + (layout.getLineCount() > 0 ? layout.getLineWidth(0) : 0f) + 6f;
                    float lineRight = x + cellWidth - cell.horizontalPadding;
                    if (lineRight - lineLeft > 4f) {
                        float lineWidth = (lineRight - lineLeft) * 2.0F / 3.0F;
                        WordCardPdfBuilder.drawDashedLine(canvas, lineLeft, startY + layout.getHeight() - 2f, lineLeft + lineWidth);
                    }
                }
                // Border of this cell.
                canvas.drawRect(x, y, x + widths[i], y + targetHeight, borderPaint);
                x += widths[i];
                ++i;
            }
        }

        public float[] computeWidths() {
            float sum = 0f;
            for (float weight : weights) {
                sum += weight;
            }
            float[] widths = new float[weights.length];
            for (int i = 0; i < weights.length; i++) {
                // Each width is the weight's share of 509.9605: weights {1, 3} give 127.49 and
                // 382.47, and a zero total makes the division yield NaN or infinite widths.
                widths[i] = 509.9605F * (weights[i]) / sum;
            }
            return widths;
        }
    }
