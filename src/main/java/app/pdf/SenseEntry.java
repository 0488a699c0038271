/*
 * Immutable value for one word sense, in which several fields are filled from the same constructor
 * argument so screens can read that value under either name.
 */
package app.pdf;

import java.util.List;

/**
 * One sense of a word as WordBookState builds it from the content database. The screens read
 * some values under two names: index is usageOrder, level is tag; author holds the grade note and
 * note the modern translation. records are the extra examples (ContentRecord).
 */
public final class SenseEntry {
    public final String word;
    public final int usageOrder;
    public final int index;
    public final String pos;
    public final String meaning;
    public final String example;
    public final String note;
    public final String source;
    public final String author;
    public final String tag;
    public final String level;
    public final List records;

    public SenseEntry(String word, int usageOrder, String pos, String meaning, String classicSentence,
                      String modernTranslation, String sourceTitle, String grade, String tag, List examples) {
        this.word = word;
        this.usageOrder = usageOrder;
        // index always equals usageOrder.
        this.index = usageOrder;
        this.pos = pos;
        this.meaning = meaning;
        // The classical sentence goes into example and the modern translation into note.
        this.example = classicSentence;
        this.note = modernTranslation;
        this.source = sourceTitle;
        // The grade argument is stored in author.
        this.author = grade;
        this.tag = tag;
        this.level = tag;
        // The examples list is kept as passed, so later changes to it show through.
        this.records = examples;
    }
}
