/*
 * Base for drawables that a host switches between animating and still.
 */
package drawable;

import android.graphics.drawable.Drawable;

/** A progress drawable that can be set running (animating) or still. */
public abstract class ProgressDrawable extends Drawable {
    public abstract void setRunning(boolean running);
}
