/*
 * A compile-time constant of zero, which Java copies into every place that reads it.
 */
package recreator;

/** A constant read before an activity is recreated; its value is not used. */
public final class ActivityConstants {
    public static final int value = 0;
}
