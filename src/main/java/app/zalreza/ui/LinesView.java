/*
 * Draws thin decorative lines across the view in one of three styles chosen by mode. Mode 0 draws
 * a short dashed rule along the bottom in raw pixels, mode 1 a dashed cross through the centre,
 * and any other mode a dp-scaled dashed rule just above the bottom. The one-argument constructor
 * sets mode 0 with its own paint; the two-argument constructor picks a paint by mode.
 */
package app.zalreza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.poem.util.AppHelper;

public final class LinesView extends View {
	public final Paint paint;
	public final int mode;

	/**
	 * Steps along the unit vector from start to end, drawing 3 dp dashes with 3 dp gaps and
	 * clipping the last dash at len. For len 10 with dash 3 and gap 3, dashes cover 0–3 and 6–9. A
	 * zero-length segment draws nothing, which also avoids dividing by zero.
	 */
	public void drawDashedLine(Canvas canvas, float sx, float sy, float ex, float ey) {
		float dashLen = AppHelper.dpToPxFloat(getContext(), 3), gapLen = AppHelper.dpToPxFloat(getContext(), 3);
		float dx = ex - sx, dy = ey - sy, len = (float) Math.hypot(dx, dy);
		if (len == 0f) return;

		float ux = dx / len, uy = dy / len;

		for (float pos = 0f; pos < len; pos += dashLen + gapLen) {
			float endPos = Math.min(pos + dashLen, len);
			canvas.drawLine(sx + ux * pos, sy + uy * pos, sx + ux * endPos, sy + uy * endPos, paint);
		}
	}

	public LinesView(Context context) {
		super(context);
		mode = 0;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xffb0a08a);
		paint.setStrokeWidth(1.2f);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStyle(Paint.Style.STROKE);
	}

	public LinesView(Context context, int mode) {
		super(context);

		this.mode = mode;

		if (mode == 2) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0xff5a6473);
			paint.setStrokeWidth(AppHelper.dpToPxFloat(context, 1.1f));
			paint.setStrokeCap(Paint.Cap.ROUND);
		} else {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0xffebc9c9);
			paint.setStrokeWidth(AppHelper.dpToPxFloat(context, 1f));
			paint.setStyle(Paint.Style.STROKE);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		float w, h, x, y, dashLen, gapLen, step;
		final Paint paint = this.paint;
		switch (mode) {
			case 0 -> {
				super.onDraw(canvas);

				w = (float) getWidth();
				// Subtracting 1 keeps the line inside the bottom edge. Dashes are 5 px long and
				// start every 9 px, and the last one is clipped at the width.
				h = (float) getHeight() - 1f;
				for (x = 0f; x < w; x += 9f) {
					canvas.drawLine(x, h, Math.min(x + 5f, w), h, paint);
				}
			}
			default -> {
				super.onDraw(canvas);

				dashLen = AppHelper.dpToPxFloat(getContext(), 5);
				gapLen = AppHelper.dpToPxFloat(getContext(), 3.5f);
				step = dashLen + gapLen;

				// Dashes of 5 dp with 3.5 dp gaps, drawn 1 dp above the bottom edge.
				y = (float) getHeight() - AppHelper.dpToPxFloat(getContext(), 1f);

				for (x = 0f; x < getWidth(); x += step)
					canvas.drawLine(x, y, Math.min(x + dashLen, getWidth()), y, paint);
			}
			case 1 -> {
				super.onDraw(canvas);
				w = getWidth();
				h = getHeight();
				drawDashedLine(canvas, 0, h / 2, w, h / 2);
				drawDashedLine(canvas, w / 2, 0, w / 2, h);
			}
		}
	}
}
