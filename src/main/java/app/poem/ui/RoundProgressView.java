/*
 * Draws a pill-shaped bar: a full-width track in color, then a fill in a fixed color covering the
 * progress fraction of the width. The paint object is supplied from outside and recoloured on
 * every draw.
 */
package app.poem.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class RoundProgressView extends View {
    public final Paint paint;
    public final int color;
    public final float progress;
    public final int progressColor;

    public RoundProgressView(Context context, Paint paint, int color, float progress) {
        super(context);
        this.paint = paint;
        final int PROGRESS_COLOR = -5206705;
        progressColor = PROGRESS_COLOR;
        this.color = color;
        this.progress = progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Using half the height as the corner radius makes both ends fully round.
        float r = h / 2.0f;
        paint.setColor(color);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        // A progress of 0 or less draws only the track.
        if (progress > 0) {
            paint.setColor(progressColor);
            // The fill is at least as wide as it is tall, so small values still show a round dot.
            // For example, w=200, h=10, progress 0.02 gives 4, which rises to 10.
            canvas.drawRoundRect(0, 0, Math.max(h, w * progress), h, r, r, paint);
        }
    }
}
