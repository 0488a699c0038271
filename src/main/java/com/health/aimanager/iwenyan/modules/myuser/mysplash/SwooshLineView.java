/*
 * Draws a filled crescent-shaped band across the view's full width, shaded by a left-to-right
 * gradient. The paint and path are fields reused on every draw: the path is reset before each
 * rebuild so that shapes do not pile up, while the shader is created anew from the current size.
 */
package com.health.aimanager.iwenyan.modules.myuser.mysplash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class SwooshLineView extends View {

    public final Paint fillPaint = new Paint();

    public final Path swooshPath = new Path();

    public SwooshLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Skips drawing while the view has no size, since the gradient and path would collapse to
        // nothing.
        if (w <= 0 || h <= 0) return;

        RectF fillRect = new RectF(0f, 0f, w, h);

        int alpha = 14925946;
        int opaque = -1851270;

        // Both y coordinates are the top edge, so colour varies only across the width: the outer
        // colour blends into the inner one over the first and last 10%, and the inner colour holds
        // between them.
        LinearGradient shader = new LinearGradient(fillRect.left, fillRect.top, fillRect.right, fillRect.top, new int[]{alpha, opaque, opaque, alpha}, new float[]{0f, 0.1f, 0.9f, 1f}, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);

        // Build crescent swoosh path: both ends meet at the same height
        swooshPath.reset();
        float baseY = 0.62f * h;
        swooshPath.moveTo(0f, baseY);
        float nearX = 0.32f * w;
        float topY = 0.08f * h;
        float farX = 0.68f * w;
        // Upper edge arcs high over the middle
        swooshPath.cubicTo(nearX, topY, farX, topY, w, baseY);
        float innerY = 0.34f * h;
        // Lower edge returns along a flatter arc
        swooshPath.cubicTo(farX, innerY, nearX, innerY, 0f, baseY);
        swooshPath.close();

        canvas.drawPath(swooshPath, fillPaint);
    }
}
