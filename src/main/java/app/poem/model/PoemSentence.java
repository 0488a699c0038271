/*
 * Serializable record of one poem line with its study details; four accessors all produce the same
 * source label from author and title.
 */
package app.poem.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One line of a poem book row in the content database: the line itself with its imagery word,
 * situation prompt, source and usage position.
 */
public final class PoemSentence implements Serializable {
    public final int id;
    public final String bookCode;
    public final String imagery;
    public final String situation;
    public final String sentence;
    public final String sourceTitle;
    public final String sourceAuthor;
    public final String sourceDynasty;
    /**
     * themes is the list passed in, not a copy.
     */
    public final List<String> themes;
    public final String usageId;
    public final int usageOrder;
    public final String memoryTip;
    public final int tier;
    public final String category;

    public PoemSentence(int id, String bookCode, String imagery, String situation, String sentence,
            String sourceTitle, String sourceAuthor, String sourceDynasty, ArrayList themes,
            String usageId, int usageOrder, String memoryTip, int tier, String category) {
        this.id = id;
        this.bookCode = bookCode;
        this.imagery = imagery;
        this.situation = situation;
        this.sentence = sentence;
        this.sourceTitle = sourceTitle;
        this.sourceAuthor = sourceAuthor;
        this.sourceDynasty = sourceDynasty;
        this.themes = themes;
        this.usageId = usageId;
        this.usageOrder = usageOrder;
        this.memoryTip = memoryTip;
        this.tier = tier;
        this.category = category;
    }

    /** "作者《篇名》", or just "《篇名》" when the author is empty. */
    public final String sourceLabel() {
        // Example: author A and title T give A《T》, and an empty author gives 《T》; the dynasty is
        // never included.
        return (sourceAuthor.isEmpty() ? "" : sourceAuthor) + "《" + sourceTitle + "》";
    }

    /**
     * Alias of sourceLabel.
     */
    public final String getSource() {
        return sourceLabel();
    }

    /**
     * Alias of sourceLabel.
     */
    public final String source() {
        return sourceLabel();
    }

    /**
     * Returns the author-and-title label, not sourceTitle alone.
     */
    public final String title() {
        return sourceLabel();
    }
}
