/*
 * Draws a horizontal dashed line along the bottom of the view. Stroke width, dash length and gap
 * length are fixed in dp when the view is constructed. setLineColor changes only the paint color
 * and asks for a redraw.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist;

import app.poem.util.AppHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DashedLineView extends View {

	public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final float dashLength;
	public final float gapLength;

	public DashedLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(0xFFB0A08A);
		linePaint.setStrokeWidth(AppHelper.dpToPxFloat(context, 1.0f));
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		dashLength = AppHelper.dpToPxFloat(context, 4.0f);
		gapLength = AppHelper.dpToPxFloat(context, 3.0f);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Dashes sit on the bottom edge, inset by half the stroke width
		float y = getHeight() - (linePaint.getStrokeWidth() / 2f);
		// Each dash starts one dash-plus-gap period after the previous one. With width 20px, dash
		// 4 and gap 3, the dashes cover 0–4, 7–11 and 14–18, and Math.min trims a final dash so it
		// stops at the right edge.
		for (float x = 0f; x < getWidth(); x += dashLength + gapLength) {
			canvas.drawLine(x, y, Math.min(x + dashLength, getWidth()), y, linePaint);
		}
	}

	public void setLineColor(int color) {
		linePaint.setColor(color);
		invalidate();
	}
}
