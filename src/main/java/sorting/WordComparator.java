/*
 * Orders list items by a fixed rule chosen at construction: kind 1 by WordKeyModel id, kind 4 by
 * SenseEntry usage order, and any other kind by natural ordering.
 */
package sorting;
import app.pdf.SenseEntry;

import com.health.aimanager.iwenyan.models.WordKeyModel;

import java.util.Comparator;

/** kind picks the ordering; compare casts to the type that kind expects. */
public final class WordComparator implements Comparator {
    public final int kind;

    public WordComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 1:
                // Books of one category in the content database's order.
                return Integer.compare(((WordKeyModel) a).id, ((WordKeyModel) b).id);
            case 4:
                // Senses of one word in their usage order (WordBookState).
                return Integer.compare(((SenseEntry) a).usageOrder, ((SenseEntry) b).usageOrder);
            default:
                // Other kinds need items that implement Comparable; any other type throws
                // ClassCastException here.
                return ((Comparable) a).compareTo(b);
        }
    }
}
