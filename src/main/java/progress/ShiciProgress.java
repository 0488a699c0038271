/*
 * A plain mutable holder; its fields start as null and zero until they are set.
 */
package progress;

/** The finished-book figures: the book's title, its word senses, days studied and check-in streak. */
public final class ShiciProgress {
    public String text;
    public int totalWords;
    public int studyDays;
    public int streak;
}
