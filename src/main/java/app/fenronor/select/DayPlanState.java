/*
 * Plain mutable row model for the manual-selection list; which fields are meaningful depends on
 * type, as the class comment lists.
 */
package app.fenronor.select;

import java.util.List;

/**
 * One row of the manual-selection list. type 0 is a group header (group, items), 1 a sense (item),
 * 2 the gap after a group.
 */
public final class DayPlanState {
    public int type;
    public String group;
    public List items;
    public FenronorItem item;
}
