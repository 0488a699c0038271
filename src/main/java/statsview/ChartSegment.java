/*
 * Holds one chart slice's label, count and colour in final fields set by the constructor.
 */
package statsview;

/** One slice of the mastery chart: its legend label, sense count and colour. */
public final class ChartSegment {
    public final String label;
    public final int count;
    public final int color;

    public ChartSegment(String label, int count, int color) {
        this.label = label;
        this.count = count;
        this.color = color;
    }
}
