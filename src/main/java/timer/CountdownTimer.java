package timer;

import android.os.Handler;
import android.os.Looper;

/**
 * A count of seconds, ticked once a second on the main thread by pendingTick; finishCallback runs
 * when it reaches 0.
 */
public final class CountdownTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int remainingSeconds;
    public TickListener listener;
    public Runnable pendingTick;
    public Runnable finishCallback;
}
