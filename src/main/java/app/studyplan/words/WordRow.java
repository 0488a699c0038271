/*
 * Holds, in final fields set once by the constructor, a ProgressInfo entry with its rank, level
 * and count.
 */
package app.studyplan.words;

import app.studydata.ProgressInfo;

public final class WordRow {
    public final int count;
    public final ProgressInfo entry;
    public final int level;
    public final int rank;

    public WordRow(int rank, int level, int count, ProgressInfo entry) {
        this.rank = rank;
        this.level = level;
        this.count = count;
        this.entry = entry;
    }
}
