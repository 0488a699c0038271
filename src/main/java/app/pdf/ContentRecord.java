/*
 * Holds four strings in constructor order with no behaviour of its own; the constructor stores
 * them as given, nulls included.
 */
package app.pdf;

/** Four text values of one record. */
public final class ContentRecord {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public ContentRecord(String firstText, String secondText, String thirdText, String fourthText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
