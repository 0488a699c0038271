/*
 * Draws a progress-driven forgetting-curve chart: fixed retention points are mapped into the
 * padded plot area, joined into a smooth curve, and revealed left to right by clipping at the x
 * that progress reaches. setProgress stores the value and invalidates. onDraw clamps progress to
 * 0..1 before drawing, so values outside that range behave like 0 or 1. The curve and its gradient
 * fill sit inside a save/restore clip, while the point markers are drawn after the restore and
 * fade in by their own reveal factor instead of being clipped.
 */
package app.poem.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.view.View;

import java.util.ArrayList;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

/**
 * Forgetting curve view with time-step markers (20min, 1h, 1d, 6d, 1mo).
 */
public final class ForgettingCurveView extends View {

  /**
   * Raw, unclamped fraction of the chart to reveal; it defaults to 1 so a new view shows the whole
   * curve. Assigning the field directly does not trigger a redraw, unlike setProgress.
   */
  public float progress = 1f;

  public ForgettingCurveView(Context context) {
    super(context);
  }

  public void setProgress(float progress) {
    this.progress = progress;
    invalidate();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    final float value = AppUiHelper.clamp01(progress);
    final float width = getWidth();
    final float height = getHeight();

    // Insets in dp converted to pixels; the left one is widest to make room for the percent labels
    // placed 30dp left of the plot.
    final float leftPadding = toPx(32f);
    final float rightPadding = toPx(12f);
    final float topPadding = toPx(22f);
    final float bottomPadding = toPx(28f);

    final float plotWidth = width - leftPadding - rightPadding;
    final float plotHeight = height - topPadding - bottomPadding;
    // This is the bottom-left plot corner; y grows downward on the canvas, so higher percentages
    // map to smaller y.
    final PointF origin = new PointF(leftPadding, height - bottomPadding);

    final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    axisPaint.setColor(-1712688);
    axisPaint.setStrokeWidth(toPx(1f));
    canvas.drawLine(origin.x, origin.y, leftPadding, topPadding, axisPaint);
    canvas.drawLine(origin.x, origin.y, width - rightPadding, height - bottomPadding, axisPaint);

    final int[] percentGrid = new int[] { 0, 25, 50, 75, 100 };
    final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    gridPaint.setColor(AppUiHelper.withClampedAlpha(-1712688, 0.40f));
    gridPaint.setStrokeWidth(toPx(0.5f));
    for (int percent : percentGrid) {
      // Maps a percentage to a y position; with plotHeight 200px, 50% lands 100px above the bottom
      // axis.
      final float y = height - bottomPadding - plotHeight * (percent / 100f);
      canvas.drawLine(leftPadding, y, width - rightPadding, y, gridPaint);
      AppUiHelper.drawAlignedText(getContext(), canvas, percent + "%",
          leftPadding - toPx(30f), y - toPx(6f), toPx(26f), Paint.Align.RIGHT, toPx(9f),
          -10853261, false);
    }

    final ArrayList<ChartLabel> chartLabels = new ArrayList<>();
    // position is the fraction of plot width and percent the retention value; the x-axis labels
    // and the curve points are both derived from this one list, so they stay aligned.
    chartLabels.add(new ChartLabel("0", 0f, 100f));
    chartLabels.add(new ChartLabel("20分", 0.15f, 58f));
    chartLabels.add(new ChartLabel("1时", 0.30f, 44f));
    chartLabels.add(new ChartLabel("1天", 0.50f, 33f));
    chartLabels.add(new ChartLabel("6天", 0.75f, 25f));
    chartLabels.add(new ChartLabel("1月", 1.00f, 21f));

    for (ChartLabel point : chartLabels) {
      final float x = leftPadding + plotWidth * point.position;
      AppUiHelper.drawAlignedText(getContext(), canvas, point.text,
          x - toPx(14f), height - bottomPadding + toPx(4f), toPx(28f),
          Paint.Align.CENTER, toPx(9f), -10853261, false);
    }

    final ArrayList<PointF> rawPoints = new ArrayList<>();
    for (ChartLabel point : chartLabels) {
      final float x = leftPadding + plotWidth * point.position;
      final float y = height - bottomPadding - plotHeight * (point.percent / 100f);
      rawPoints.add(new PointF(x, y));
    }
    // rawPoints keeps the order of chartLabels, which the marker loop relies on when it pairs
    // rawPoints.get(i) with chartLabels.get(i).
    final Path curvePath = AppUiHelper.buildSmoothPath(rawPoints);

    // The fill copies the curve and closes it along the bottom axis, from the right end back to
    // the left.
    final Path areaPath = new Path(curvePath);
    areaPath.lineTo(leftPadding + plotWidth, height - bottomPadding);
    areaPath.lineTo(leftPadding, height - bottomPadding);
    areaPath.close();

    // Clip edge for the reveal; the extra 1.5dp keeps it past the progress x, so at full progress
    // the 1.3dp half-width of the line stroke at the last point still falls inside.
    final float currentX = leftPadding + plotWidth * value + toPx(1.5f);
    canvas.save();
    canvas.clipRect(0f, 0f, currentX, height);

    final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    areaPaint.setShader(new LinearGradient(
        leftPadding,
        topPadding,
        leftPadding,
        topPadding + plotHeight,
        AppUiHelper.withClampedAlpha(-2076078, 0.18f),
        AppUiHelper.withClampedAlpha(-2076078, 0.02f),
        Shader.TileMode.CLAMP));
    canvas.drawPath(areaPath, areaPaint);

    final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    linePaint.setColor(-2076078);
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setStrokeWidth(toPx(2.6f));
    linePaint.setStrokeCap(Paint.Cap.ROUND);
    linePaint.setStrokeJoin(Paint.Join.ROUND);
    canvas.drawPath(curvePath, linePaint);
    canvas.restore();

    final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    for (int i = 0; i < rawPoints.size(); i++) {
      final ChartLabel label = chartLabels.get(i);
      // Each marker fades in over the 0.06 of progress after its position: at value 0.33 the point
      // at 0.30 gets reveal 0.5, and a point not yet reached is skipped.
      final float reveal = AppUiHelper.clamp01((value - label.position) / 0.06f);
      if (reveal <= 0f)
        continue;

      final PointF point = rawPoints.get(i);
      // Draws a faint halo, a solid dot, then a white ring over the dot; the style is reset to
      // FILL on each pass because the ring leaves the paint in STROKE.
      pointPaint.setStyle(Paint.Style.FILL);
      pointPaint.setColor(AppUiHelper.withClampedAlpha(-8669519, 0.18f * reveal));
      canvas.drawCircle(point.x, point.y, toPx(7f), pointPaint);
      pointPaint.setColor(AppUiHelper.withClampedAlpha(-8669519, reveal));
      canvas.drawCircle(point.x, point.y, toPx(4f), pointPaint);
      pointPaint.setColor(AppUiHelper.withClampedAlpha(Color.WHITE, reveal));
      pointPaint.setStyle(Paint.Style.STROKE);
      pointPaint.setStrokeWidth(toPx(1.5f));
      canvas.drawCircle(point.x, point.y, toPx(4f), pointPaint);
    }
  }

  /** Converts the dp value to a pixel value. */
  public final float toPx(float dp) {
    return AppHelper.dpToPxFloat(getContext(), dp);
  }
}
