/*
 * Draws one practice cell and records finger strokes on it. onDraw paints dashed center and
 * diagonal guides, then the owner's character in a translucent ghost color, then every stroke
 * using the owner's current width and color indexes, so changing an option restyles strokes
 * already drawn. onTouchEvent adds a new point list to strokes on finger down, extends it on move
 * and ends it on up or cancel. currentStroke is the list being extended, the same object that was
 * last added to strokes.
 */
package app.handwriting;

import app.exec.FontCache;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class TraceCanvasView extends View {
	public final CharPracticeView owner;
	/**
	 * Side length in pixels; touch coordinates are clamped to the range 0 to cellSize.
	 */
	public final int cellSize;
	public final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint faintGuidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Path strokePath = new Path();
	/**
	 * A move closer than this to the last recorded point is dropped.
	 */
	public final float minPointDistance;
	/**
	 * Each element is a list of PointF. CharPracticeView may replace this reference with the list
	 * from an earlier canvas.
	 */
	public List strokes = new ArrayList();
	public ArrayList currentStroke;

	public TraceCanvasView(final CharPracticeView cpv, final Context context, final int cellSize) {
		super(context);
		this.owner = cpv;
		this.cellSize = cellSize;
		minPointDistance = AppHelper.dpToPxFloat(context, 1.5f);
		final GradientDrawable bg = LayoutHelper.createSolidDrawable(0xfffdfaf4);
		bg.setCornerRadius(AppHelper.dpToPxDesign(context, 8));
		bg.setStroke(Math.max(1, Math.round(AppHelper.dpToPxFloat(context, 2))), 0xff7bb6b1);
		setBackground(bg);
		guidePaint.setStyle(Paint.Style.STROKE);
		guidePaint.setColor(withAlpha(0xff7bb6b1, 0.45f));
		guidePaint.setStrokeWidth(AppHelper.dpToPxFloat(context, 1.2f));
		guidePaint.setPathEffect(new DashPathEffect(
				new float[]{AppHelper.dpToPxFloat(context, 5), AppHelper.dpToPxFloat(context, 5)}, 0));
		faintGuidePaint.setStyle(Paint.Style.STROKE);
		faintGuidePaint.setColor(withAlpha(0xff7bb6b1, 0.28f));
		faintGuidePaint.setStrokeWidth(AppHelper.dpToPxFloat(context, 1));
		faintGuidePaint.setPathEffect(new DashPathEffect(
				new float[]{AppHelper.dpToPxFloat(context, 5), AppHelper.dpToPxFloat(context, 5)}, 0));
		textPaint.setTypeface(FontCache.getRegularTypeface(context));
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		final float width = getWidth();
		final float height = getHeight();
		final float centerY = height / 2f;
		canvas.drawLine(0f, centerY, width, centerY, guidePaint);
		final float centerX = width / 2f;
		canvas.drawLine(centerX, 0f, centerX, height, guidePaint);
		canvas.drawLine(0f, 0f, width, height, faintGuidePaint);
		canvas.drawLine(width, 0f, 0f, height, faintGuidePaint);
		final CharPracticeView owner = this.owner;
		if (!owner.character.isEmpty()) {
			textPaint.setColor(withAlpha(0xff1a1510, CharPracticeView.GHOST_ALPHAS[owner.ghostIndex]));
			textPaint.setTextSize(AppHelper.designWidthScale(getContext(), owner.gridSize * 0.82f));
			// The baseline is centerY plus half of (-ascent - descent), scaled by textSize /
			// (descent - ascent). For example, with an ascent of -80, a descent of 20 and a text
			// size of 100, the ratio is 1 and the baseline lands 30 pixels below centerY.
			final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
			// 底字在格子里垂直居中。
			canvas.drawText(owner.character, centerX, centerY + (textPaint.getTextSize() / (-fontMetrics.ascent + fontMetrics.descent))
					* ((-fontMetrics.ascent - fontMetrics.descent) / 2f), textPaint);
		}
		// The brush width is recomputed on every frame from strokeLevel, so all strokes share the
		// current brush.
		final float brushWidth = AppHelper.dpToPxFloat(getContext(), CharPracticeView.STROKE_WIDTHS[owner.strokeLevel]);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(CharPracticeView.COLORS[owner.colorIndex]);
		strokePaint.setStrokeWidth(brushWidth);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(CharPracticeView.COLORS[owner.colorIndex]);
		for (int i = 0; i < strokes.size(); i++) {
			final List points = (List) strokes.get(i);
			if (points.isEmpty()) {
				continue;
			}
			// A one-point stroke, which comes from a tap without movement, is drawn as a filled
			// circle of half the brush width so that it still shows as a dot. Longer strokes
			// become one polyline path with round caps and joins.
			if (points.size() == 1) {
				canvas.drawCircle(((PointF) points.get(0)).x, ((PointF) points.get(0)).y, brushWidth / 2f, fillPaint);
			} else {
				strokePath.reset();
				strokePath.moveTo(((PointF) points.get(0)).x, ((PointF) points.get(0)).y);
				for (int j = 1; j < points.size(); j++) {
					strokePath.lineTo(((PointF) points.get(j)).x, ((PointF) points.get(j)).y);
				}
				canvas.drawPath(strokePath, strokePaint);
			}
		}
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		switch (event.getActionMasked()) {
		// Actions other than down, move, up and cancel fall back to View's default handling.
		default:
			return super.onTouchEvent(event);
		case 0:
			// Asks the ancestors not to intercept the rest of this gesture once the finger is down
			// on the canvas.
			getParent().requestDisallowInterceptTouchEvent(true);
			// Case 0 is ACTION_DOWN. The new stroke is added to strokes immediately, so even a tap
			// yields a one-point stroke.
			currentStroke = new ArrayList();
			currentStroke.add(new PointF(Math.max(0f, Math.min(event.getX(), cellSize)), Math.max(0f, Math.min(event.getY(), cellSize))));
			strokes.add(currentStroke);
			invalidate();
			return true;
		case 2:
			// Moves that arrive with no active stroke are consumed without drawing, for example
			// after the clear action has reset currentStroke.
			if (currentStroke == null) {
				return true;
			}
			final PointF point = new PointF(Math.max(0f, Math.min(event.getX(), cellSize)), Math.max(0f, Math.min(event.getY(), cellSize)));
			if (!currentStroke.isEmpty()) {
				// 离上一点太近的移动不记录。
				final PointF last = (PointF) currentStroke.get(currentStroke.size() - 1);
				final float dx = last.x - point.x;
				final float dy = last.y - point.y;
				// For example, with a 3-pixel threshold, a move from (10,10) to (11,12) is about
				// 2.24 pixels away and is dropped, and the next point is measured from (10,10)
				// again.
				if (!((float) Math.sqrt(dx * dx + dy * dy) >= minPointDistance)) {
					return true;
				}
			}
			currentStroke.add(point);
			invalidate();
			return true;
		case 1:
		case 3:
			// Cases 1 and 3 are ACTION_UP and ACTION_CANCEL; the finished list stays in strokes.
			currentStroke = null;
			return true;
		}
	}

	/**
	 * Replaces the alpha byte of rgb with round(255 × alpha). For 0.45 that byte is 115 (0x73),
	 * which turns the guide color into 0x737bb6b1.
	 */
	public static int withAlpha(final int rgb, final float alpha) {
		return (rgb & 0xffffff) | (Math.round(255f * alpha) << 24);
	}
}
