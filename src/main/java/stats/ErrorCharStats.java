/*
 * Holds five review-status counts in final fields set once by the constructor; the class does not
 * check that the parts add up to total.
 */
package stats;

/**
 * Counts of items by review status: all items, mastered, due today, learning (studied, not yet
 * due) and not yet studied.
 */
public final class ErrorCharStats {
    public final int total;
    public final int masteredCount;
    public final int dueCount;
    public final int learningCount;
    public final int unlearnedCount;

    public ErrorCharStats(int total, int masteredCount, int dueCount, int learningCount, int unlearnedCount) {
        this.total = total;
        this.masteredCount = masteredCount;
        this.dueCount = dueCount;
        this.learningCount = learningCount;
        this.unlearnedCount = unlearnedCount;
    }
}
