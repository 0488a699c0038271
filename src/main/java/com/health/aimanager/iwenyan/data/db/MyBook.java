/*
 * Plain data holder for one word entry of my_book, with public fields read and written directly.
 * Besides identifiers and plan order, it keeps the word, its given and user-edited meanings, and
 * show flags. It also holds practice flags and data for audio, selection and writing, plus study
 * status with dates and counts. All values except id are Strings, so flags and counts are kept as
 * text.
 */
package com.health.aimanager.iwenyan.data.db;

public class MyBook {
    public String aName;
    public String audioBk;
    public String audioLocal;
    public String bk1;
    public String bk2;
    public String bk3;
    public String bk4;
    public String bk5;
    public String bookCode;
    public String bookCodeWordId;
    public String bookGroupName;
    public String bookName;
    public String bookUser;
    public String channel;
    public String dId;
    public Integer id;
    public String idfa;
    public String idfv;
    public String iosId;
    public String isAudioPractice;
    public String isModifyMeaning;
    public String isSelectPractice;
    public String isWritePractice;
    public String listNumber;
    public String meaning;
    public String meaningIsShow;
    public String myMeaning;
    public String openId;
    public String pName;
    public String pNumber;
    public String planOrder;
    public String selectPracticeData;
    public String selectPracticeLocal;
    public String selecttPracticeBk;
    public String studyDate;
    public String studyDateCount;
    public String subjectName;
    public String verCode;
    public String verName;
    public String vipid;
    public String word;
    public String wordIsShow;
    public String wordMarkCount;
    public String wordStatus;
    public String wordStatusDate;
    public String wordStudying;
    public String wordStudyingDate;
    public String writeBk;
    public String writeLocal;
}
