/*
 * Draws a decorative backdrop: a vertical gradient fill, three blurred curved strokes near the
 * top, and a blurred circular glow at the upper left. Positions are fractions of the current width
 * and height, and offsets and sizes are in dp, so the drawing rescales on every pass. One stroke
 * paint and one path are reused for all three strokes.
 */
package com.health.aimanager.iwenyan.modules.give;

import app.poem.util.AppHelper;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class GiveTopTextureView extends View {

    public final Paint gradientPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final Paint glowPaint = new Paint();
    public final Path strokePath = new Path();

    public GiveTopTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // BlurMaskFilter is not drawn on a hardware-accelerated canvas, so the view uses a
        // software layer; without it the strokes and glow lose their blur.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
        glowPaint.setAntiAlias(true);
    }

    public final float dp(float value) {
        return AppHelper.dpToPxFloat(getContext(), value);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        if (width <= 0f || height <= 0f) return;

        // The shader is rebuilt on each draw from the current height, so it spans the whole view
        // after a resize. Its last stop has zero alpha, which fades the fill out at the bottom.
        gradientPaint.setShader(new LinearGradient(
                0f, 0f, 0f, height,
                new int[]{0xFFEAD199, 0x8CF0E2BF, 0x00F4F0E8},
                new float[]{0f, 0.4f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0f, 0f, width, height, gradientPaint);

        strokePaint.setMaskFilter(new BlurMaskFilter(dp(26f), BlurMaskFilter.Blur.NORMAL));
        strokePaint.setColor(0x42C79A48);
        strokePaint.setStrokeWidth(dp(54f));
        strokePath.reset();
        // The curve starts dp(24) above the top edge and ends at 1.06 of the width. With a width
        // of 400 it runs from (200, -24dp) to (424, half height), and the part outside the view is
        // clipped.
        strokePath.moveTo(width * 0.50f, -dp(24f));
        strokePath.quadTo(width * 0.98f, height * 0.15f, width * 1.06f, height * 0.50f);
        canvas.drawPath(strokePath, strokePaint);

        strokePaint.setColor(0x2EB08636);
        strokePaint.setStrokeWidth(dp(34f));
        strokePath.reset();
        strokePath.moveTo(width * 0.72f, -dp(30f));
        strokePath.quadTo(width * 1.04f, height * 0.22f, width * 0.88f, height * 0.58f);
        canvas.drawPath(strokePath, strokePaint);

        strokePaint.setColor(0x24CBA55E);
        strokePaint.setStrokeWidth(dp(22f));
        strokePath.reset();
        strokePath.moveTo(width * 0.28f, -dp(20f));
        strokePath.quadTo(width * 0.05f, height * 0.20f, width * 0.16f, height * 0.50f);
        canvas.drawPath(strokePath, strokePaint);

        glowPaint.setColor(0x47E7CE8E);
        glowPaint.setMaskFilter(new BlurMaskFilter(dp(60f), BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(width * 0.16f, height * 0.12f, dp(96f), glowPaint);
    }
}
