/*
 * Runnable that passes a stored integer to a DailyCountSheet when it runs.
 */
package app.option;

import androidx.activity.DailyCountSheet;

/** An option chip's action: kind 3 picks value as the daily count of the DailyCountSheet sheet (target). */
public final class IntClickListener implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public IntClickListener(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind is never checked here, and target must be a DailyCountSheet or the cast fails.
     */
    @Override
    public void run() {
        ((DailyCountSheet) target).setCount(value);
    }
}
