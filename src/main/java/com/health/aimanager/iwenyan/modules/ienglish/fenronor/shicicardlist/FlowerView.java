/*
 * Paints a flower scaled to the view: eight oval petals in alternating paints rotated around the
 * center, two concentric center discs, then six small dots. All five paints and the reused oval
 * rectangle are set up once in the constructor. onDraw draws nothing until the view has a positive
 * width and height.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FlowerView extends View {

	public final Paint petalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint petalAltPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint centerDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Reused for every petal so drawing creates no RectF per petal.
	 */
	public final RectF ovalRect = new RectF();

	public FlowerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		petalPaint.setColor(0xE6FF5252);
		petalPaint.setStyle(Paint.Style.FILL);
		petalAltPaint.setColor(0xD9E53935);
		petalAltPaint.setStyle(Paint.Style.FILL);
		centerPaint.setColor(0xFFFFD600);
		centerPaint.setStyle(Paint.Style.FILL);
		centerDotPaint.setColor(0xFFFFB300);
		centerDotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setColor(0xFFFF8F00);
		dotPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (width <= 0 || height <= 0) {
			return;
		}
		float centerX = width / 2f;
		float centerY = height / 2f;
		float petalWidth = width * 0.08f;
		float petalHeight = width * 0.14f;
		// petalOffsetY is an absolute y, not a distance from the center. In a 100x100 view the
		// unrotated petal spans x 42–58 and y 14–42, above the center at 50, and each rotation
		// swings it around that point.
		float petalOffsetY = height * 0.28f;
		// Eight petals rotated around the center, alternating colors
		for (int petal = 0; petal < 8; petal++) {
			float rotation = petal * 45f;
			boolean primaryColor = (petal % 2) == 0;
			// save and restore stop each 45-degree rotation from adding onto the next petal's
			// rotation.
			canvas.save();
			canvas.rotate(rotation, centerX, centerY);
			ovalRect.set(centerX - petalWidth, petalOffsetY - petalHeight,
					centerX + petalWidth, petalOffsetY + petalHeight);
			canvas.drawOval(ovalRect, primaryColor ? petalPaint : petalAltPaint);
			canvas.restore();
		}
		// The discs are drawn after the petals, so they paint over the petals' inner ends.
		canvas.drawCircle(centerX, centerY, width * 0.12f, centerPaint);
		canvas.drawCircle(centerX, centerY, width * 0.08f, centerDotPaint);
		float dotRadius = width * 0.015f;
		float dotDistance = width * 0.06f;
		float[][] dotPositions = new float[][]{
				{centerX, centerY - dotDistance},
				{centerX + width * 0.05f, centerY - width * 0.03f},
				{centerX + dotDistance, centerY + width * 0.03f},
				{centerX, centerY + dotDistance},
				{centerX - dotDistance, centerY + width * 0.03f},
				{centerX - dotDistance, centerY - width * 0.03f}
		};
		for (float[] position : dotPositions) {
			canvas.drawCircle(position[0], position[1], dotRadius, dotPaint);
		}
	}
}
