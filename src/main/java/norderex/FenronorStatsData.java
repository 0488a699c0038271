/*
 * Holds a book's six status counts as final fields, and count picks out one of them by
 * FenronorStatGroup.
 */
package norderex;

/** Sense counts per status group of one book, as WordStatistics.computeStats counts them. */
public final class FenronorStatsData {
    public final int pending;
    public final int unknown;
    public final int vague;
    public final int known;
    public final int studied;
    public final int mastered;

    public FenronorStatsData(int pending, int unknown, int vague, int known, int studied, int mastered) {
        this.pending = pending;
        this.unknown = unknown;
        this.vague = vague;
        this.known = known;
        this.studied = studied;
        this.mastered = mastered;
    }

    /**
     * A null group throws NullPointerException at the switch. Any group without its own case,
     * including one added to the enum later, falls to default and reports the mastered count.
     */
    public int count(FenronorStatGroup group) {
        switch (group) {
            case pending:
                return pending;
            case unknown:
                return unknown;
            case vague:
                return vague;
            case known:
                return known;
            case studied:
                return studied;
            default:
                return mastered;
        }
    }
}
