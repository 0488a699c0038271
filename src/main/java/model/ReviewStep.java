/*
 * Holds the values of one review-cycle step as final fields, set once by the constructor and never
 * changed afterwards.
 */
package model;

/**
 * One step of the review-cycle explainer: the day, its title and emoji, what happens, a tip with
 * its emoji, the share remembered, and whether it is the highlighted first step or the done last
 * one.
 */
public final class ReviewStep {
    public final String day;
    public final String title;
    public final String emoji;
    public final String description;
    public final String tip;
    public final String tipEmoji;
    public final int retention;
    public final boolean highlighted;
    public final boolean done;

    /**
     * Stores every argument as given, with no checks. highlighted and done are separate flags, so
     * a step can have both, one or neither set.
     */
    public ReviewStep(String day, String title, String emoji, String description, String tip, String tipEmoji,
                      int retention, boolean highlighted, boolean done) {
        this.day = day;
        this.title = title;
        this.emoji = emoji;
        this.description = description;
        this.tip = tip;
        this.tipEmoji = tipEmoji;
        this.retention = retention;
        this.highlighted = highlighted;
        this.done = done;
    }
}
