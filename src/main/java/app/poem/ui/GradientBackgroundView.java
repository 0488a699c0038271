/*
 * Custom view that paints its full bounds as a rounded rectangle filled with a left-to-right,
 * three-stop linear gradient on the supplied Paint. The gradient is rebuilt on every draw from the
 * current width, so it follows size changes. The two modes use the same colors and differ only in
 * where the middle and last stops sit.
 */
package app.poem.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

// 绘制横向渐变的圆角背景。
public final class GradientBackgroundView extends View {
   public final Paint paint;
   public final float cornerRadius;
   public final Object target;
   public final int mode;

   public GradientBackgroundView(Object target, Context context, Paint paint, float cornerRadius, int mode) {
      super(context);
      this.mode = mode;
      this.target = target;
      this.paint = paint;
      this.cornerRadius = cornerRadius;
   }

   // 绘制图形。
   @Override
   public final void onDraw(Canvas canvas) {
      Paint paint = this.paint;
      LinearGradient gradient;
      switch(this.mode) {
      case 0:
         float width = (float)this.getWidth();
         float height = (float)this.getHeight();
         // Stops sit at 0, 0.22 and 0.62 of the width; CLAMP holds the last color from there to
         // the right edge, e.g. the final 114 px of a 300 px view.
         gradient = new LinearGradient(0.0F, 0.0F, width, 0.0F, new int[]{-5206705, -2572665, 14204551}, new float[]{0.0F, 0.22F, 0.62F}, Shader.TileMode.CLAMP);
         paint.setShader(gradient);
         float radius = this.cornerRadius;
         canvas.drawRoundRect(0.0F, 0.0F, width, height, radius, radius, this.paint);
         break;
      default:
         float fullWidth = (float)this.getWidth();
         float fullHeight = (float)this.getHeight();
         gradient = new LinearGradient(0.0F, 0.0F, fullWidth, 0.0F, new int[]{-5206705, -2572665, 14204551}, new float[]{0.0F, 0.3F, 0.78F}, Shader.TileMode.CLAMP);
         paint.setShader(gradient);
         float fullRadius = this.cornerRadius;
         canvas.drawRoundRect(0.0F, 0.0F, fullWidth, fullHeight, fullRadius, fullRadius, this.paint);
      }

   }
}
