/*
 * Holds one plan-table row as final fields. PlanLoadTask builds each row, taking dayIndex from the
 * number in dayNumber, or 0 if there is none.
 */
package plan;

import java.util.HashMap;

/**
 * One row of the plan table: a plan day ("Day3"), its state ("done", "current" or "locked") and,
 * for each list due that day, whether it is studied.
 */
public final class DayPlanItem {
    public final int dayIndex;
    public final String dayNumber;
    public final String status;
    /**
     * Keyed by list name; a day with no lists gets an empty map.
     */
    public final HashMap<String, Boolean> wordStatus;

    public DayPlanItem(int dayIndex, String dayNumber, String status, HashMap<String, Boolean> wordStatus) {
        this.dayIndex = dayIndex;
        this.dayNumber = dayNumber;
        this.status = status;
        this.wordStatus = wordStatus;
    }
}
