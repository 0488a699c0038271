/*
 * Plain immutable holder whose values are fixed at construction and read directly from the public
 * final fields.
 */
package app.poem.ui;

/**
 * How one feedback tier of the quiz looks: its label and detail text, icon and icon colour, card
 * colours, and whether the result counts toward passing the segment.
 */
public final class FeedbackStyle {
    public final String label;
    public final String detail;
    public final int icon;
    public final int iconColor;
    public final int background;
    public final int border;
    /**
     * The only field that affects scoring; the rest only set how the result looks.
     */
    public final boolean countsForPass;

    /**
     * Arguments map one to one onto the fields, in the same order.
     */
    public FeedbackStyle(String label, String detail, int icon, int iconColor, int background, int border, boolean countsForPass) {
        this.label = label;
        this.detail = detail;
        this.icon = icon;
        this.iconColor = iconColor;
        this.background = background;
        this.border = border;
        this.countsForPass = countsForPass;
    }
}
