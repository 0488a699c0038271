/*
 * Plain data holder for one sense, with public mutable fields filled by the loader and read by the
 * selection screen; ManualSelectPresenter keys picks and saved ids on id and sorts groups by
 * chapter using gradeUnit.
 */
package app.fenronor.select;

/**
 * One sense of the book as WordLoader reads it from the content database. id is the row's position
 * in the query, as WordLoader assigns it.
 */
public final class FenronorItem {
    public int id;
    public String word;
    public String meaning;
    public String pos;
    public String classicSentence;
    public String modernTranslation;
    public String sourceTitle;
    public String sourceAuthor;
    public String usageOrder;
    public String usageCategory;
    public String extraExamples;
    public String memoryTip;
    public String pinyin;
    public String gradeUnit;
    public String usageName;
    public String tag;
}
