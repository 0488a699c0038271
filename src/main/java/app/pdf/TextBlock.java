package app.pdf;

import android.graphics.Canvas;

/** A block that reports its height and draws itself at a given vertical offset. */
public interface TextBlock {
        /**
         * startY is the block's top edge, and drawing proceeds downward from it.
         */
        void draw2(Canvas canvas, float startY);

        float getHeight2();
    }
