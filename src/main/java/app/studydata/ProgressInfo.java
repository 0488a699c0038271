/*
 * Pairs a word with the review stage it is due at and the plan day it was first learned; it holds
 * no logic.
 */
package app.studydata;

/** A word due for review on a plan day: the word and its review stage (1, 2, 4, 7 or 15 days). */
public final class ProgressInfo {
    public final WordInfo word;
    public final int stage;
    /** The plan day on which the word was first learned. */
    public final int fromDay;

    public ProgressInfo(WordInfo word, int stage, int fromDay) {
        this.word = word;
        this.stage = stage;
        this.fromDay = fromDay;
    }
}
