/*
 * Draws a filled band across the view's full width from two cubic curves that meet at both side
 * edges, shaded with a horizontal gradient that fades toward the left and right.
 */
package app.feedback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

/** 波浪视图 */
public final class WaveView extends View {
    public final Paint fillPaint;
    public final Path wavePath;

    public WaveView(Context context) {
        super(context);
        this.fillPaint = new Paint(1);
        this.wavePath = new Path();
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = (float) getWidth();
        float h = (float) getHeight();
        // Nothing is drawn until the view has a positive width and height.
        if (w <= 0.0f || h <= 0.0f) return;

        Paint paint = this.fillPaint;
        paint.setShader(new LinearGradient(0.0f, 0.0f, w, 0.0f, new int[]{0xE3C07A, 0xFFE3C07A, 0xFFE3C07A, 0xE3C07A}, new float[]{0.0f, 0.1f, 0.9f, 1.0f}, Shader.TileMode.CLAMP));
        Path path = this.wavePath;
        path.reset();
        // For h = 100, both ends sit at y 62, the upper curve's control points at y 8 and the
        // lower curve's at y 34. The band is therefore thickest mid-width and tapers to a point at
        // each side.
        float mid = 0.62f * h;
        path.moveTo(0.0f, mid);
        path.cubicTo(0.32f * w, 0.08f * h, 0.68f * w, 0.08f * h, w, mid);
        path.cubicTo(0.68f * w, 0.34f * h, 0.32f * w, 0.34f * h, 0.0f, mid);
        path.close();
        canvas.drawPath(path, paint);
    }
}
