/*
 * Draws confetti. On each onDraw it walks the particle list and paints each particle that is not
 * yet below the view as a filled square of the particle's colour and size, centred on its position
 * and rotated about that centre.
 */
package app.studyplan.words;
import views.Particle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public final class ConfettiView extends View {
    public static final int INITIAL_STATE = 0;
    public ValueAnimator animator;
    /**
     * Raw list whose elements onDraw casts to Particle, so anything else stored here throws
     * ClassCastException while drawing.
     */
    public final ArrayList particles;
    public final Paint paint;
    public final Random random;

    public ConfettiView(Context context) {
        super(context);
        this.particles = new ArrayList();
        this.random = new Random();
        this.paint = new Paint(1);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator iterator = this.particles.iterator();
        while (iterator.hasNext()) {
            Particle particle = (Particle) iterator.next();
            // Particles that have fallen below the bottom edge are not drawn
            if (particle.y <= getHeight() + particle.size) {
                this.paint.setColor(particle.color);
                // The save and restore pair keeps each particle's rotation from adding onto the
                // next one's. Without it the canvas transform would pile up across the loop.
                canvas.save();
                canvas.rotate(particle.rotation, particle.x, particle.y);
                float x = particle.x;
                float half = particle.size / 2.0f;
                float y = particle.y;
                // Square centred on the particle. For example, x = 100 and size = 10 give left 95
                // and right 105.
                canvas.drawRect(x - half, y - half, x + half, y + half, this.paint);
                canvas.restore();
            }
        }
    }
}
