/*
 * An immutable value: every field is final and set once. title, subtitle and summary are the same
 * strings as label, suitableFor and note, so the two names of each pair can never differ.
 */
package app.bookselect.state;

/**
 * One daily-amount tier of a study plan, as StudyPlanManager.buildPlanTier makes it: the cards a
 * day once reviews are running, the tier's name and emoji, whom it suits and the time it takes.
 */
public final class PlanTier {
    /**
     * Stored as given; nothing here checks that it is positive.
     */
    public final int dailyCards;
    /** The tier's name, e.g. "标准"; also read as title. */
    public final String label;
    public final String title;
    public final String emoji;
    /** Whom the tier suits, e.g. "3 个月备考（推荐）"; also read as subtitle. */
    public final String suitableFor;
    public final String subtitle;
    /** The daily time, e.g. "约 12 分钟"; also read as summary. */
    public final String note;
    public final String summary;

    public PlanTier(int dailyCards, String label, String emoji, String suitableFor, String note) {
        this.dailyCards = dailyCards;
        this.label = label;
        this.title = label;
        this.emoji = emoji;
        this.suitableFor = suitableFor;
        this.subtitle = suitableFor;
        this.note = note;
        this.summary = note;
    }
}
