/*
 * Aliases WordCategories.CATEGORIES: list is that same object, not a copy.
 */
package app.feedback;

import java.util.List;

/** The group headings of the word library, in display order. */
public final class BookGroups {
    public static final List list = WordCategories.CATEGORIES;

    private BookGroups() {
    }
}
