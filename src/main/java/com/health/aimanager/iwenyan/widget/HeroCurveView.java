/*
 * Draws a fixed decorative curve that falls toward the lower right across the view's full size.
 * Six points, placed at fractions of the width and height, are turned into a path by
 * AppUiHelper.createCurvePath. The area under the path is filled with a vertical gradient, then
 * the curve is stroked and each point gets a layered marker. Every tint comes from lineColor, so
 * setLineColor changes the whole drawing and asks for a redraw.
 */
package com.health.aimanager.iwenyan.widget;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class HeroCurveView extends View {
    public int lineColor = Color.WHITE;

    public HeroCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The points scale with the current size; for a 1000x400 view the third point is (220,
        // 168) and the last is (1000, 368).
        ArrayList<PointF> points = new ArrayList<>();
        points.add(new PointF(width * 0.0f, height * 0.05f));
        points.add(new PointF(width * 0.10f, height * 0.18f));
        points.add(new PointF(width * 0.22f, height * 0.42f));
        points.add(new PointF(width * 0.45f, height * 0.70f));
        points.add(new PointF(width * 0.70f, height * 0.86f));
        points.add(new PointF(width * 1.0f, height * 0.92f));
        
        Path path = AppUiHelper.createCurvePath(points);
        
        // 填充渐变区域
        Path fillPath = new Path(path);
        fillPath.lineTo(width, height);
        fillPath.lineTo(0, height);
        fillPath.close();
        
        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setShader(new LinearGradient(0, 0, 0, height,
            AppUiHelper.withAlpha(lineColor, 0.18f),
            AppUiHelper.withAlpha(lineColor, 0.02f), Shader.TileMode.CLAMP));
        canvas.drawPath(fillPath, fillPaint);
        
        // 绘制曲线
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(AppUiHelper.withAlpha(lineColor, 0.92f));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(AppHelper.dpToPxFloat(getContext(), 2.4f));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(path, linePaint);
        
        // 绘制数据点
        Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (PointF point : points) {
            // The style is reset on each pass because the white ring at the end of the loop leaves
            // the paint in STROKE mode.
            pointPaint.setStyle(Paint.Style.FILL);
            pointPaint.setColor(AppUiHelper.withAlpha(lineColor, 0.25f));
            canvas.drawCircle(point.x, point.y, 
                AppHelper.dpToPxFloat(getContext(), 5), pointPaint);
            pointPaint.setColor(0xFFE05252);
            canvas.drawCircle(point.x, point.y, 
                AppHelper.dpToPxFloat(getContext(), 3), pointPaint);
            pointPaint.setColor(Color.WHITE);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setStrokeWidth(AppHelper.dpToPxFloat(getContext(), 1));
            canvas.drawCircle(point.x, point.y, 
                AppHelper.dpToPxFloat(getContext(), 3), pointPaint);
        }
    }

    public void setLineColor(int color) {
        this.lineColor = color;
        // Triggers onDraw again, since every color is read from lineColor at draw time.
        invalidate();
    }
}
