/*
 * Subtracts one from the status, so status 1 maps to 0.
 */
package app.util;

/** Position of a plan-list day status (1 to 6) among the day styles (0 to 5). */
public final class StatusOrdinal {
    public static int ordinal(int status) {
        return status - 1;
    }
}
