package app.pdf;

import android.graphics.Canvas;

/**
 * Wraps a column row and reports 13 more than its height while drawing it at the same y, so the
 * extra 13 becomes blank space below the row.
 */
public final class PaddedBlock implements TextBlock {
        public final TextBlock inner;
        public final float padding;

        public PaddedBlock(final ColumnRowDrawable inner) {
            this.inner = inner;
            this.padding = 13.0F;
        }

        @Override
        public float getHeight2() {
            return inner.getHeight2() + padding;
        }

        @Override
        public void draw2(Canvas canvas, float y) {
            inner.draw2(canvas, y);
        }
    }
