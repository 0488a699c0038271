/*
 * Computes the auto-scroll ramp from timestamps: callers set the start and stop times and the
 * durations, then sample valueAt on each frame.
 */
package scroll;

/**
 * The ramp of an auto-scroll: it ramps up from startTime over rampUpDuration to half speed, and
 * after stopTime (-1 while running) ramps down over rampDownDuration. deltaTime is the time of
 * the last step, targetVelocity the scroll speed in pixels per millisecond.
 */
public final class ScrollerState {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public float targetVelocity;
    public int rampUpDuration;
    public int rampDownDuration;

    /** The ramp value at time: 0 before the start, up to 0.5 while running, down to 0 after stop. */
    public float valueAt(long time) {
        if (time < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || time < stopTime) {
            // Example: with rampUpDuration 400, 200 ms after the start gives 0.5 × 0.5 = 0.25;
            // from 400 ms on, the clamp holds it at 0.5.
            return 0.5f * clamp((time - startTime) / (float) rampUpDuration);
        }
        // After the stop, the value rises from 1 − stopValue toward 1; with stopValue 0.5, halfway
        // through the ramp-down it is 0.5 + 0.5 × 0.5 = 0.75.
        return (1.0f - stopValue) + stopValue * clamp((time - stopTime) / (float) rampDownDuration);
    }

    /**
     * Keeps the elapsed fraction within 0 to 1, so times past a ramp's end stay at that ramp's
     * final value.
     */
    private static float clamp(float value) {
        return value < 0.0f ? 0.0f : Math.min(value, 1.0f);
    }
}
