/*
 * Always passes 30 in the caller's unit to Util.checkDuration and returns its int result, naming
 * it "timeout" in any error.
 */
package time;

import okhttp3.internal.Util;

import java.util.concurrent.TimeUnit;

/** OkHttp's duration check for the client's timeouts, all 30 in the given unit. */
public final class Durations {
    public static int toTimeout(TimeUnit unit) {
        return Util.checkDuration("timeout", 30L, unit);
    }
}
