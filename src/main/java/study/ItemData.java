/*
 * Holds one review-panel entry's icon code, title, route and highlight flag in final fields set
 * only by the constructor.
 */
package study;

/** A practice entry of the calendar's 今日回顾 panel: icon, title, route, and a flag. */
public final class ItemData {
    public final int iconCode;
    public final String title;
    public final String route;
    public final boolean highlighted;

    public ItemData(int iconCode, String title, String route, boolean highlighted) {
        this.iconCode = iconCode;
        this.title = title;
        this.route = route;
        this.highlighted = highlighted;
    }
}
