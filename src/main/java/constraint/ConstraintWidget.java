/*
 * A node of the layout solver: six anchors, each created with this widget as owner, plus a
 * horizontal and a vertical group id.
 */
package constraint;

/**
 * A widget of the constraint solver: its anchors and the horizontal and vertical group it was put
 * in (-1 for none yet).
 */
public class ConstraintWidget {
    /**
     * Both ids start at -1 and are set independently, so a widget can be grouped on one axis but
     * not on the other.
     */
    public int horizontalGroupId = -1;
    public int verticalGroupId = -1;
    public final ConstraintAnchor leftAnchor = new ConstraintAnchor(this);
    public final ConstraintAnchor topAnchor = new ConstraintAnchor(this);
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor(this);
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor(this);
    public final ConstraintAnchor baselineAnchor = new ConstraintAnchor(this);
    public final ConstraintAnchor centerAnchor = new ConstraintAnchor(this);
}
