/*
 * Reports a fixed height and paints nothing, so in a sequence of blocks it only shifts later
 * blocks down by that height.
 */
package app.pdf;

import android.graphics.Canvas;

public final class SpacerBlock implements TextBlock {
        public final float height;

        public SpacerBlock(final float height) {
            this.height = height;
        }

        @Override
        public float getHeight2() {
            return height;
        }

        @Override
        public void draw2(final Canvas canvas, final float startY) {
            // Pure vertical spacing; nothing to paint.
        }
    }
