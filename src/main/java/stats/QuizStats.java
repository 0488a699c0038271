/*
 * Holds a quiz summary in final fields set once by the constructor; the rates are boxed so they
 * can be null.
 */
package stats;

/**
 * Summary of one line's quiz records: how many attempts, the newest rate and the best rate (both
 * null when there are no attempts).
 */
public final class QuizStats {
    public final int attempts;
    public final Integer lastRate;
    public final Integer bestRate;

    public QuizStats(int attempts, Integer lastRate, Integer bestRate) {
        this.attempts = attempts;
        this.lastRate = lastRate;
        this.bestRate = bestRate;
    }
}
