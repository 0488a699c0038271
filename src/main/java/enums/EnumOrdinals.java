/*
 * Shifts a one-based state to a zero-based index, so 1 gives 0.
 */
package enums;

/** Position of a plan-day action state (1 to 4) among the action labels (0 to 3). */
public final class EnumOrdinals {
    public static int ordinal(int state) {
        return state - 1;
    }
}
