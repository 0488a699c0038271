/*
 * Plain data holder for one book_plan row, with public fields read and written directly. Every
 * value except id is a String, including counts, days, order and the isSelected flag, so callers
 * parse any numbers themselves.
 */
package com.health.aimanager.iwenyan.data.db;

public class BookPlan {
    public String aName;
    public String bk1;
    public String bk2;
    public String bk3;
    public String bk4;
    public String bk5;
    public String bookCode;
    public String bookCount;
    public String bookName;
    public String bookUser;
    public String channel;
    public String currentStudyingDay;
    public String dId;
    /**
     * A boxed Integer, so it can be null, and the only field that is not a String.
     */
    public Integer id;
    public String idfa;
    public String idfv;
    public String iosId;
    public String isEnglishOrAmeica;
    public String isSelected;
    public String openId;
    public String pName;
    public String pNumber;
    public String planAddDate;
    public String planCycle;
    public String planEveryCount;
    public String planFinishedDay;
    public String planIsModify;
    public String planOrder;
    public String planResidueDay;
    public String playListCount;
    public String verCode;
    public String verName;
    public String vipid;
    public String wordAllShow;
}
