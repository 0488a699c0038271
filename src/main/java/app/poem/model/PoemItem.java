/*
 * Serializable value for one full poem, whose lines keep the order they were given in.
 */
package app.poem.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A whole poem of a full-text book: its usage id, title, author, dynasty, category tag and lines
 * in order.
 */
public final class PoemItem implements Serializable {
    public final String id;
    public final String title;
    public final String author;
    public final String dynasty;
    public final String category;
    public final List<String> lines;

    /**
     * The list is kept as passed, not copied.
     */
    public PoemItem(String id, String title, String author, String dynasty, String category, ArrayList lines) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.dynasty = dynasty;
        this.category = category;
        this.lines = lines;
    }

    /** A poem with no lines, shown as the empty state. */
    public static PoemItem createEmpty() {
        // Every text field is empty and there are no lines; each call returns a new instance with
        // its own list.
        return new PoemItem("", "", "", "", "", new ArrayList());
    }

    /**
     * Another name for createEmpty.
     */
    public static PoemItem empty() {
        return createEmpty();
    }
}
