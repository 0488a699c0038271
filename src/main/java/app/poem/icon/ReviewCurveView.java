/*
 * Draws a chart comparing a single smooth exponential decay with a stepped review curve of five
 * decaying segments, revealed left to right as progress rises. onDraw clamps progress to 0..1 and
 * clips the canvas at the matching x. Inside that clip it draws the decay curve, the review
 * segments, the dashed boundary lines and the top markers. The legend is drawn after the clip is
 * restored and fades in with its own alpha, so the reveal never cuts it. setProgress invalidates
 * after storing the value; assigning progress directly does not.
 */
package app.poem.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

/**
 * Compares a spaced-review curve with a single-study decay curve.
 */
public final class ReviewCurveView extends View {

  public float progress = 1f;

  public ReviewCurveView(Context context) {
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
    final float leftPad = dp(32f);
    final float rightPad = dp(12f);
    final float topPad = dp(12f);
    final float bottomPad = dp(36f);

    final float plotWidth = width - leftPad - rightPad;
    final float plotHeight = height - topPad - bottomPad;

    final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    axisPaint.setColor(-1712688);
    axisPaint.setStrokeWidth(dp(1f));
    canvas.drawLine(leftPad, topPad, leftPad, height - bottomPad, axisPaint);
    canvas.drawLine(leftPad, height - bottomPad, width - rightPad, height - bottomPad, axisPaint);

    AppUiHelper.drawAlignedText(getContext(), canvas, "100%", leftPad - dp(28f), topPad - dp(4f),
        dp(28f), Paint.Align.LEFT, dp(9f), -10853261, false);
    AppUiHelper.drawAlignedText(getContext(), canvas, "0%", leftPad - dp(28f),
        height - bottomPad - dp(5f), dp(28f), Paint.Align.LEFT, dp(9f), -10853261, false);

    final float currentX = leftPad + plotWidth * value + dp(1.5f);
    canvas.save();
    // The clip starts 8dp above the top inset so the marker halos, centered 4dp below it with a
    // 6.5dp radius, are not cut at the top.
    canvas.clipRect(0f, topPad - dp(8f), currentX, height);

    // Single-study decay curve
    final ArrayList<PointF> qualPoints = new ArrayList<>();
    final int QUALITY_STEPS = 60;
    for (int i = 0; i <= QUALITY_STEPS; i++) {
      final float t = i / (float) QUALITY_STEPS;
      // Retention falls as e^(-3.2t): 100% at t=0, about 20% at t=0.5 and about 4% at the right
      // edge; 61 samples give buildSmoothPath a dense polyline.
      final float y = (float) Math.exp(-3.2 * t);
      qualPoints.add(
          new PointF(leftPad + t * plotWidth, height - bottomPad - y * plotHeight));
    }
    final Path qualityPath = AppUiHelper.buildSmoothPath(qualPoints);
    final Paint qualityPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    qualityPaint.setColor(-5201782);
    qualityPaint.setStyle(Paint.Style.STROKE);
    qualityPaint.setStrokeWidth(dp(1.8f));
    qualityPaint.setStrokeCap(Paint.Cap.ROUND);
    qualityPaint.setStrokeJoin(Paint.Join.ROUND);
    canvas.drawPath(qualityPath, qualityPaint);

    // Spaced-review curve, one decaying segment per interval
    final float[] breakPos = new float[] { 0.00f, 0.18f, 0.34f, 0.52f, 0.72f, 0.95f };
    // levelTop must have one entry fewer than breakPos, since segment i spans breakPos[i] to
    // breakPos[i + 1]; each value is the floor that its segment decays toward.
    final float[] levelTop = new float[] { 0.55f, 0.72f, 0.84f, 0.92f, 0.96f };
    final Paint rPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    rPaint.setColor(-8669519);
    rPaint.setStyle(Paint.Style.STROKE);
    rPaint.setStrokeWidth(dp(2.4f));
    rPaint.setStrokeCap(Paint.Cap.ROUND);
    rPaint.setStrokeJoin(Paint.Join.ROUND);
    for (int i = 0; i < levelTop.length; i++) {
      final float x0 = breakPos[i];
      final float x1 = breakPos[i + 1];
      final float top = levelTop[i];
      final ArrayList<PointF> points = new ArrayList<>();
      final int LEVEL_STEPS = 24;
      for (int step = 0; step <= LEVEL_STEPS; step++) {
        final float ratio = step / (float) LEVEL_STEPS;
        // Each segment starts at 100% and decays toward its floor: with top 0.55 the first ends
        // near 0.55 + 0.45 * e^-2, about 0.61, so each segment begins at the top of the plot.
        final float y = top + (1f - top) * (float) Math.exp(-2.0 * ratio);
        points.add(new PointF(
            leftPad + plotWidth * (x0 + (x1 - x0) * ratio),
            height - bottomPad - y * plotHeight));
      }
      canvas.drawPath(AppUiHelper.buildSmoothPath(points), rPaint);

      // Only the four inner boundaries get a dashed line; the end of the last segment at 0.95 gets
      // none.
      if (i < levelTop.length - 1) {
        final float bx = leftPad + plotWidth * x1;
        // The dash starts at the segment's floor level, not at the point where that segment
        // actually ends, and runs up to the marker height.
        final float uptoY = height - bottomPad - plotHeight * top;
        final float topY = topPad + dp(4f);
        // Level boundary dashed line
        final PointF dashStart = new PointF(bx, uptoY);
        final PointF dashEnd = new PointF(bx, topY);
        final int dashColor = AppUiHelper.withClampedAlpha(-8669519, 0.35f);
        final float dashLength = dp(3f);
        final float dashGap = dp(3f);
        final float dashWidth = dp(1.2f);
        final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(dashColor);
        dashPaint.setStrokeWidth(dashWidth);
        dashPaint.setStrokeCap(Paint.Cap.ROUND);
        final float length = (float) Math.hypot(dashEnd.x - dashStart.x, dashEnd.y - dashStart.y);
        // Guards the division below; a zero-length line draws nothing.
        if (length > 0f) {
          final float dirX = (dashEnd.x - dashStart.x) / length;
          final float dirY = (dashEnd.y - dashStart.y) / length;
          float segmentEnd;
          // Steps along the line by dash plus gap, 6dp, and trims the last dash to the line's end;
          // a 20dp line gives dashes at 0-3, 6-9, 12-15 and 18-20dp.
          for (float offset = 0f; offset < length; offset = segmentEnd + dashGap) {
            final float startX = dashStart.x + dirX * offset;
            final float startY = dashStart.y + dirY * offset;
            segmentEnd = Math.min(offset + dashLength, length);
            canvas.drawLine(startX, startY, dashStart.x + dirX * segmentEnd,
                dashStart.y + dirY * segmentEnd, dashPaint);
          }
        }
      }
    }

    final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Skips the first and last break positions, so the markers sit on the same four inner
    // boundaries as the dashed lines; they are drawn before the restore and are clipped like the
    // curves.
    for (int i = 1; i < breakPos.length - 1; i++) {
      final float bx = leftPad + plotWidth * breakPos[i];
      final float by = topPad + dp(4f);
      pointPaint.setStyle(Paint.Style.FILL);
      pointPaint.setColor(AppUiHelper.withClampedAlpha(-8669519, 0.20f));
      canvas.drawCircle(bx, by, dp(6.5f), pointPaint);
      pointPaint.setColor(-8669519);
      canvas.drawCircle(bx, by, dp(3.5f), pointPaint);
      pointPaint.setColor(Color.WHITE);
      pointPaint.setStyle(Paint.Style.STROKE);
      pointPaint.setStrokeWidth(dp(1.2f));
      canvas.drawCircle(bx, by, dp(3.5f), pointPaint);
    }
    canvas.restore();

    // The legend stays hidden until progress passes 0.55 and reaches full alpha at 1; at 0.775 its
    // alpha is 0.5.
    final float legendAlpha = AppUiHelper.clamp01((value - 0.55f) / 0.45f);
    final float legendY = height - dp(18f);
    final int lineColor = AppUiHelper.withClampedAlpha(-8669519, legendAlpha);
    final Paint lineDot = new Paint(Paint.ANTI_ALIAS_FLAG);

    lineDot.setColor(lineColor);
    canvas.drawCircle(leftPad, legendY, dp(3f), lineDot);

    AppUiHelper.drawAlignedText(getContext(), canvas, "间隔复习", leftPad + dp(12f), legendY - dp(6f),
        dp(110f), Paint.Align.LEFT, dp(10f),
        AppUiHelper.withClampedAlpha(-8669519, legendAlpha), false);

    final int stoneInkColor = AppUiHelper.withClampedAlpha(-5201782, legendAlpha);
    final Paint stoneInkDot = new Paint(Paint.ANTI_ALIAS_FLAG);
    stoneInkDot.setColor(stoneInkColor);
    // The second dot sits 100dp right of the first, and each label starts 12dp past its dot; the
    // two colors match the review and decay curves.
    canvas.drawCircle(leftPad + dp(100f), legendY, dp(3f), stoneInkDot);
    AppUiHelper.drawAlignedText(getContext(), canvas, "单次学习", leftPad + dp(112f), legendY - dp(6f),
        dp(60f), Paint.Align.LEFT, dp(10f),
        AppUiHelper.withClampedAlpha(-5201782, legendAlpha), false);
  }

  /** Converts the dp value to a pixel value. */
  public final float dp(float dp) {
    return AppHelper.dpToPxFloat(getContext(), dp);
  }
}
