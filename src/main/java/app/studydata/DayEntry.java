/*
 * Bundles one plan day's new words and its stage-grouped reviews and derives the day's counts:
 * reviews are summed over the groups, the total adds the new words, and pending is the total less
 * what is done. Every alias field holds the same reference or value as its primary field.
 */
package app.studydata;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * One day of a study plan: its new words, its reviews grouped by stage, and how many of them are
 * done. The screens read the same values under several names (day / dayNumber / dayIndex, tasks /
 * newWords / words, reviewGroups / progressByWord, done / completedCount / doneCount).
 */
public final class DayEntry {
    public final int dayIndex;
    public final int day;
    public final int dayNumber;
    public final Date date;
    public final List words;
    public final List newWords;
    public final List tasks;
    /** Review stage (days since learning) to the ProgressInfo items of that stage. */
    public final Map progressByWord;
    public final Map reviewGroups;
    public final int doneCount;
    public final int done;
    public final int completedCount;

    public DayEntry(int dayIndex, Date date, List words, Map progressByWord, int doneCount) {
        this.dayIndex = dayIndex;
        this.day = dayIndex;
        this.dayNumber = dayIndex;
        this.date = date;
        this.words = words;
        this.newWords = words;
        this.tasks = words;
        this.progressByWord = progressByWord;
        this.reviewGroups = progressByWord;
        this.doneCount = doneCount;
        this.done = doneCount;
        this.completedCount = doneCount;
    }

    public final int reviewCount() {
        int n = 0;
        for (Object group : progressByWord.values()) {
            // Each group value must be a List or the cast fails; an empty map gives 0 reviews.
            n += ((List) group).size();
        }
        return n;
    }

    public final int totalCount() {
        return words.size() + reviewCount();
    }

    public final int taskCount() {
        return totalCount();
    }

    public final int pendingCount() {
        // Clamped at zero: 10 new words plus review groups of 3 and 5 give 18 tasks, and 20 done
        // still reports 0 pending.
        return Math.max(0, totalCount() - doneCount);
    }
}
