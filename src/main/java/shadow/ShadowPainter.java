/*
 * Holds the paints, path and color stops used to draw a shadow. The constructor sets an opaque
 * black shadow color, a transparent erase paint and dithered fill paints for corners and edges.
 * setShadowColor derives three alpha levels of one color and applies the strongest to shadowPaint.
 */
package shadow;

import color.ColorHelper;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    public static final int[] ambientColors;
    public static final float[] ambientStops;
    public static final int[] spotColors;
    public static final float[] spotStops;
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public int alphaHigh;
    public int alphaLow;
    public int alphaMid;
    public final Path path = new Path();
    public final Paint erasePaint = new Paint();
    public final Paint shadowPaint = new Paint();

    static {
        // Each stops array has as many entries as its colors array, three for ambient and four for
        // spot; the color arrays start zero-filled.
        ambientStops = new float[]{0.0f, 0.5f, 1.0f};
        spotStops = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
        ambientColors = new int[3];
        spotColors = new int[4];
    }

    public ShadowPainter() {
        // -16777216 is 0xFF000000, opaque black.
        setShadowColor(-16777216);
        this.erasePaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; the fill style is set before edgePaint copies this paint,
        // so both paints share it.
        Paint paint = new Paint(4);
        this.cornerPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.edgePaint = new Paint(this.cornerPaint);
    }

    public final void setShadowColor(int color) {
        // The three levels come from the same color with 68, 20 and 0 passed to
        // ColorHelper.withAlpha; only alphaHigh reaches shadowPaint here.
        this.alphaHigh = ColorHelper.withAlpha(color, 68);
        this.alphaMid = ColorHelper.withAlpha(color, 20);
        this.alphaLow = ColorHelper.withAlpha(color, 0);
        this.shadowPaint.setColor(this.alphaHigh);
    }
}
