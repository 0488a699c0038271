package app.poem.ui;

/**
 * 填空网格中的一个字词。
 * blank=true: 需要填空, blankIndex 为对应输入框的索引
 * blank=false: 直接显示 text
 */
public final class PoemBlank {

    public final String text;
    public final boolean blank;
    public final int blankIndex;

    /**
     * Constructor takes blankIndex first and the blank flag last, unlike the field order.
     */
    public PoemBlank(int blankIndex, String text, boolean blank) {
        this.text = text;
        this.blank = blank;
        this.blankIndex = blankIndex;
    }
}
