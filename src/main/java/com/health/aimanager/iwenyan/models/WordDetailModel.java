/*
 * Immutable record of one word entry. It carries the book the entry belongs to, the word with its
 * meaning, pinyin, part of speech, example sentence and translation, usage details, source text,
 * and study hints. Every field is final and set once by the single constructor. Apart from the int
 * id, every value is kept as a string, including orders, totals and levels, so any numeric use
 * needs parsing first.
 */
package com.health.aimanager.iwenyan.models;

public class WordDetailModel {

    public final int id;
    /**
     * subjectName through bookCode use the same names as the first book fields of WordKeyModel.
     */
    public final String subjectName;
    public final String bookGroupName;
    public final String bookName;
    public final String bookUser;
    public final String bookCode;
    public final String word;
    public final String meaning;
    public final String classicSentence;
    public final String modernTranslation;
    public final String gradeUnit;
    public final String pos;
    public final String tag;
    public final String detail;
    public final String subjectCode;
    public final String pinyin;
    /**
     * usageOrder and usageTotal are strings, so String comparison orders them as text: "10" sorts
     * before "9" unless they are parsed first.
     */
    public final String usageId;
    public final String usageOrder;
    public final String usageTotal;
    public final String usageCategory;
    public final String usageName;
    public final String sourceTitle;
    public final String sourceAuthor;
    public final String sourceDynasty;
    public final String extraExamples;
    public final String memoryTip;
    public final String difficultyLevel;
    public final String frequencyLevel;

    /**
     * The 27 parameters after id are all String and are taken by position, in the same order as
     * the fields. Swapped arguments therefore still compile and only show up as wrong values.
     * Nulls are stored as given, because nothing is checked.
     */
    public WordDetailModel(int id,
                           String subjectName,
                           String bookGroupName,
                           String bookName,
                           String bookUser,
                           String bookCode,
                           String word,
                           String meaning,
                           String classicSentence,
                           String modernTranslation,
                           String gradeUnit,
                           String pos,
                           String tag,
                           String detail,
                           String subjectCode,
                           String pinyin,
                           String usageId,
                           String usageOrder,
                           String usageTotal,
                           String usageCategory,
                           String usageName,
                           String sourceTitle,
                           String sourceAuthor,
                           String sourceDynasty,
                           String extraExamples,
                           String memoryTip,
                           String difficultyLevel,
                           String frequencyLevel) {
        this.id = id;
        this.subjectName = subjectName;
        this.bookGroupName = bookGroupName;
        this.bookName = bookName;
        this.bookUser = bookUser;
        this.bookCode = bookCode;
        this.word = word;
        this.meaning = meaning;
        this.classicSentence = classicSentence;
        this.modernTranslation = modernTranslation;
        this.gradeUnit = gradeUnit;
        this.pos = pos;
        this.tag = tag;
        this.detail = detail;
        this.subjectCode = subjectCode;
        this.pinyin = pinyin;
        this.usageId = usageId;
        this.usageOrder = usageOrder;
        this.usageTotal = usageTotal;
        this.usageCategory = usageCategory;
        this.usageName = usageName;
        this.sourceTitle = sourceTitle;
        this.sourceAuthor = sourceAuthor;
        this.sourceDynasty = sourceDynasty;
        this.extraExamples = extraExamples;
        this.memoryTip = memoryTip;
        this.difficultyLevel = difficultyLevel;
        this.frequencyLevel = frequencyLevel;
    }
}
