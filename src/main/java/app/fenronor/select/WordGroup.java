/*
 * Mutable holder for a titled group of items with a current item and an index.
 */
package app.fenronor.select;

import java.util.List;

public final class WordGroup {
    public FenronorItem current;
    public int index;
    public List items;
    public String title;
}
