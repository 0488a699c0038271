/*
 * Holds one book's plan summary as final fields, filled once by the constructor. The constructor
 * takes each distinct value a single time and copies it into every field that shares it.
 */
package norderex;

/**
 * A study plan as the home library and the plan settings list it (AppHelper.loadPlanSummary):
 * the book, its daily amount, its length and the check-in streak. Several names hold the same
 * value (bookCode / code, bookName / name, dailyNew / dailyCount / dailyWordCount).
 */
public final class BookItem {
    public final String bookCode;
    public final String code;
    public final String bookName;
    public final String name;
    public final String bookUser;
    /** Word senses in the book. */
    public final int bookCount;
    public final int totalWords;
    public final int dailyNew;
    public final int dailyCount;
    public final int dailyWordCount;
    public final int totalDays;
    public final int streakDays;

    /**
     * bookCount and totalWords both receive totalWords, and dailyNew, dailyCount and
     * dailyWordCount all receive dailyNew. For example, totalWords 1200 and dailyNew 20 give
     * bookCount 1200 and dailyCount 20.
     */
    public BookItem(String bookCode, String bookName, String bookUser, int totalWords, int dailyNew,
                    int totalDays, int streakDays) {
        this.bookCode = bookCode;
        this.code = bookCode;
        this.bookName = bookName;
        this.name = bookName;
        this.bookUser = bookUser;
        this.bookCount = totalWords;
        this.totalWords = totalWords;
        this.dailyNew = dailyNew;
        this.dailyCount = dailyNew;
        this.dailyWordCount = dailyNew;
        this.totalDays = totalDays;
        this.streakDays = streakDays;
    }
}
