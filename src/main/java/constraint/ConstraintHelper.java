/*
 * Adds one anchor, owned by the helper itself, and an axis value to a plain widget.
 */
package constraint;

/**
 * A helper widget (a barrier or a guideline): anchor is the side it sits on, orientation its axis
 * (0 horizontal, 1 vertical).
 */
public class ConstraintHelper extends ConstraintWidget {
    public int orientation;
    public final ConstraintAnchor anchor = new ConstraintAnchor(this);
}
