/*
 * Fills one closed blob built from six cubic Bézier segments. Every point is a fraction of the
 * view's width or height, so the blob stretches with the view's proportions. The kept path is
 * rebuilt on every draw, and nothing is drawn until the view has a positive size.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class InkBlobView extends View {

	public final Paint blobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Path blobPath = new Path();

	public InkBlobView(Context context, AttributeSet attrs) {
		super(context, attrs);
		blobPaint.setColor(0xFFFFFFFF);
		blobPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getWidth();
		float height = getHeight();
		if (width <= 0 || height <= 0) {
			return;
		}
		// Clearing the kept path first stops each redraw from appending a new blob onto the old
		// segments.
		blobPath.reset();
		// In a 200x100 view the outline starts at (160, 10), and the last segment returns to that
		// same point before close.
		blobPath.moveTo(width * 0.80f, height * 0.10f);
		blobPath.cubicTo(width * 0.925f, height * 0.15f, width * 0.975f, height * 0.275f,
				width * 0.94f, height * 0.40f);
		blobPath.cubicTo(width * 0.90f, height * 0.54f, width * 0.79f, height * 0.610f,
				width * 0.66f, height * 0.64f);
		blobPath.cubicTo(width * 0.525f, height * 0.67f, width * 0.39f, height * 0.625f,
				width * 0.31f, height * 0.525f);
		blobPath.cubicTo(width * 0.22f, height * 0.415f, width * 0.24f, height * 0.26f,
				width * 0.325f, height * 0.17f);
		blobPath.cubicTo(width * 0.41f, height * 0.08f, width * 0.55f, height * 0.04f,
				width * 0.675f, height * 0.06f);
		blobPath.cubicTo(width * 0.74f, height * 0.07f, width * 0.775f, height * 0.085f,
				width * 0.80f, height * 0.10f);
		blobPath.close();
		canvas.drawPath(blobPath, blobPaint);
	}
}
