/*
 * Forwards to Material's linear interpolation; for example, lerp(0, 10, 0.25) gives 2.5.
 */
package numeric;

import com.google.android.material.math.MathUtils;

/** Material's {@link MathUtils#lerp}. */
public final class LerpUtils {
    public static float lerp(float start, float stop, float amount) {
        return MathUtils.lerp(start, stop, amount);
    }
}
