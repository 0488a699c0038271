/*
 * Holds a section's id, title, items and footnotes as raw Lists; a null footnote list becomes an
 * immutable empty list, while items is stored as given and may be null.
 */
package app.pdf;

import java.util.Collections;
import java.util.List;

/** A structured section prepared before rendering. */
public final class SectionData {
    public final int sectionId;
    public final String title;
    public final List items;
    public final List footnotes;

    public SectionData(final int sectionId, final String title, final List items,
                final List footnotes) {
        this.sectionId = sectionId;
        this.title = title;
        this.items = items;
        this.footnotes = footnotes != null ? footnotes : Collections.emptyList();
    }
}
