/*
 * Only the first widgetCount array slots count, and the array starts with four.
 */
package constraint;

/** A constraint widget holding others: the first widgetCount entries of widgets. */
public class ConstraintWidgetGroup extends ConstraintWidget {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount;
}
