/*
 * An anchor keeps the set of anchors connected to it. findDependents walks that set and hands each
 * connected anchor's owning widget, together with the axis, the group list and the current group,
 * to AppHelpers.resolveWidgetGroup, so grouping spreads along the connections.
 */
package constraint;

import analyzer.WidgetGroup;

import com.health.aimanager.iwenyan.services.AppHelpers;

import java.util.ArrayList;
import java.util.HashSet;

/** One side (or centre, or baseline) of a constraint widget; dependents are the anchors connected to it. */
public final class ConstraintAnchor {
    public final ConstraintWidget owner;
    public final HashSet<ConstraintAnchor> dependents = new HashSet<>();

    public ConstraintAnchor(ConstraintWidget owner) {
        this.owner = owner;
    }

    /** Puts the widgets of every connected anchor into group (or the group they lead to) on the given axis. */
    public void findDependents(int orientation, WidgetGroup group, ArrayList groups) {
        // HashSet order is unspecified, so widgets are visited in no fixed order. A duplicate
        // connection is stored only once, and an empty set changes nothing.
        for (ConstraintAnchor dependent : dependents) {
            AppHelpers.resolveWidgetGroup(dependent.owner, orientation, groups, group);
        }
    }
}
