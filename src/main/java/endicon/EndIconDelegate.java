/*
 * Base for end icons, and subclasses supply the show and hide animation.
 */
package endicon;

/** A text field's end icon that shows and hides with an animation. */
public abstract class EndIconDelegate {
    public abstract void animateIcon(boolean show);
}
