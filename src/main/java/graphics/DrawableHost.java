package graphics;

import android.graphics.drawable.Drawable;

/** A drawable that hosts another: its callback calls go back to it. */
public abstract class DrawableHost extends Drawable {
}
