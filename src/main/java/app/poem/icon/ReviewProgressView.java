/*
 * Draws a timeline of six labelled stages: a horizontal line grown to the current progress, and
 * dots that fade in as progress passes them. setProgress stores the value and invalidates the
 * view. onDraw rebuilds the stage list and paints everything each time it runs.
 */
package app.poem.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

public final class ReviewProgressView extends View {

    /**
     * Starts at 1, so the full timeline shows until another value is set. Values outside 0..1 are
     * clamped when drawn.
     */
    public float progress = 1f;

    public ReviewProgressView(Context context) {
        super(context);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startProgress = AppUiHelper.clamp01(progress);
        float width = getWidth();
        float centerY = getHeight() / 2f;
        UserSession[] dots = new UserSession[]{
                new UserSession("学习", 17, "0"),
                new UserSession("复习", 17, "1 天"),
                new UserSession("复习", 17, "2 天"),
                new UserSession("复习", 17, "4 天"),
                new UserSession("复习", 17, "7 天"),
                new UserSession("巩固", 17, "15 天")
        };

        float inset = dp(24f);
        // Dots span the width minus 24 units on each side, and step is the gap between neighbours.
        // At one pixel per unit, a width of 348 gives usable 300 and step 60.
        float usable = width - dp(24f) - inset;
        float step = usable / (dots.length - 1);

        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setColor(AppUiHelper.withClampedAlpha(0xFF7BB6B1, 0.4f));
        line.setStrokeWidth(dp(1.5f));
        canvas.drawLine(inset, centerY, inset + usable * startProgress, centerY, line);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < dots.length; i++) {
            // each dot fades in once the overall progress passes its position
            float dotProgress = AppUiHelper.clamp01((startProgress - i / (dots.length - 1f) * 0.82f) / 0.12f);
            if (dotProgress <= 0f) {
                continue;
            }
            float cx = inset + i * step;
            // The first and last dots use the full accent colour, and the middle ones use 70% of
            // it.
            boolean endpoint = i == 0 || i == dots.length - 1;
            int color = endpoint ? 0xFF7BB6B1 : AppUiHelper.withClampedAlpha(0xFF7BB6B1, 0.7f);
            paint.setColor(AppUiHelper.withClampedAlpha(Color.WHITE, dotProgress));
            // Three concentric circles of radius 9, 7 and 3 units form a white ring, a coloured
            // body and a white centre, each faded by dotProgress.
            canvas.drawCircle(cx, centerY, dp(9f), paint);
            paint.setColor(AppUiHelper.withClampedAlpha(color, dotProgress));
            canvas.drawCircle(cx, centerY, dp(7f), paint);
            paint.setColor(AppUiHelper.withClampedAlpha(Color.WHITE, dotProgress));
            canvas.drawCircle(cx, centerY, dp(3f), paint);
            // The label sits 28 units above the line and the detail 14 below it, each in a 48-unit
            // box centred on the dot.
            AppUiHelper.drawAlignedText(getContext(), canvas, (String) dots[i].label, cx - dp(24f), centerY - dp(28f), dp(48f), Paint.Align.CENTER, dp(10f), AppUiHelper.withClampedAlpha(0xFF5A6473, dotProgress), true);
            AppUiHelper.drawAlignedText(getContext(), canvas, (String) dots[i].detail, cx - dp(24f), centerY + dp(14f), dp(48f), Paint.Align.CENTER, dp(10f), AppUiHelper.withClampedAlpha(0xFF5A6473, dotProgress), false);
        }
    }

    public final float dp(float value) {
        return AppHelper.dpToPxFloat(getContext(), value);
    }
}
