/*
 * Holds one group of constraint widgets for one axis and can fold itself into another group.
 * Folding copies its widgets across without duplicates and stamps each with the other group's id
 * on the chosen axis.
 */
package analyzer;

import java.util.ArrayList;

/**
 * A group of constraint widgets laid out together on one axis (orientation 0 horizontal, 1
 * vertical). id comes from the running count of groups made; targetId and results belong to the
 * solver's later passes.
 */
public final class WidgetGroup {
    /**
     * Static, so one counter is shared by every group.
     */
    public static int count;
    public int id;
    public ArrayList widgets = new ArrayList();
    public ArrayList results;
    public int targetId = -1;
    public int orientation;

    /** Adds this group's widgets to other and marks them as other's on the given axis. */
    public void mergeInto(int orientation, WidgetGroup other) {
        for (Object widget : widgets) {
            constraint.ConstraintWidget w = (constraint.ConstraintWidget) widget;
            // contains is a linear scan, so merging n widgets into a group of m costs up to n × m
            // comparisons.
            if (!other.widgets.contains(w)) {
                other.widgets.add(w);
            }
            // The parameter, not this group's orientation field, picks the axis; any value other
            // than 0 writes the vertical id.
            if (orientation == 0) {
                w.horizontalGroupId = other.id;
            } else {
                w.verticalGroupId = other.id;
            }
        }
    }
}
