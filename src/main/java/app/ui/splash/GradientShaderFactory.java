/*
 * Builds a linear-gradient shader from the shared color stops, sized to the drawable's bounds each
 * time they change. The gradient line runs through the center at an angle taken from the bounds'
 * aspect ratio. Both switch branches compute the same line, so the value of direction does not
 * change the output.
 */
package app.ui.splash;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import app.exec.GradientColors;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int direction;

    public GradientShaderFactory(int direction) {
        super();
        this.direction = direction;
    }

    @Override
    public Shader resize(int width, int height) {
        // These arrays go to LinearGradient unchanged, and it rejects them unless colors and
        // positions have the same length.
        float[] positions = GradientColors.positions;
        int[] colors = GradientColors.colors;

        switch (direction) {
            case 0: {
                // The angle of the bounds' diagonal plus 160° sets the gradient direction.
                // Example: 300×100 bounds have a diagonal of about 18.4°, giving 178.4°; the
                // gradient then starts near the right edge and ends near the left.
                double baseAngle = Math.atan2(height, width);
                double dirAngleDeg = 160.0;
                double dirAngle = baseAngle + Math.toRadians(dirAngleDeg);
                final float centerX = width / 2.0f;
                final float centerY = height / 2.0f;
                // Half the diagonal reaches at least as far as any corner along the gradient axis,
                // so the full color range covers the shape.
                final float radius = (float) (Math.hypot(width, height) / 2.0);
                final float dx = (float) (radius * Math.cos(dirAngle));
                final float dy = (float) (radius * Math.sin(dirAngle));
                float startX = centerX - dx;
                float startY = centerY - dy;
                float endX = centerX + dx;
                float endY = centerY + dy;
                return new LinearGradient(startX, startY, endX, endY, colors, positions, Shader.TileMode.CLAMP);
            }
            default: {
                double baseAngle2 = Math.atan2(height, width);
                double dirAngleDeg2 = 160.0;
                double dirAngle2 = baseAngle2 + Math.toRadians(dirAngleDeg2);
                final float centerX = width / 2.0f;
                final float centerY = height / 2.0f;
                final float radius = (float) (Math.hypot(width, height) / 2.0);
                final float dx = (float) (radius * Math.cos(dirAngle2));
                final float dy = (float) (radius * Math.sin(dirAngle2));
                float startX = centerX - dx;
                float startY = centerY - dy;
                float endX = centerX + dx;
                float endY = centerY + dy;
                return new LinearGradient(startX, startY, endX, endY, colors, positions, Shader.TileMode.CLAMP);
            }
        }
    }
}
