/*
 * Plain data holder for one day or list entry of a study plan. It repeats the plan's own fields,
 * such as bookCode, planCycle and planEveryCount, and adds per-day and per-list fields such as
 * dayNumber, listNumber, the finished dates and the click-in flags. All values except id are kept
 * as text.
 */
package com.health.aimanager.iwenyan.data.db;

public class BookPlanListDay {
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
    public String dId;
    public String dayDate;
    public String dayNumber;
    public String dayNumberList;
    public Integer id;
    public String idfa;
    public String idfv;
    public String iosId;
    public String isDataShow;
    public String isListFinished;
    public String isListOrDay;
    public String isSelected;
    /**
     * Together with dayNumber, bookCode and listNumber, this is the value
     * BookPlanListDayDao.updateDayStatus takes as its arguments.
     */
    public String isSelectedDay;
    public String listClickInAllOK;
    public String listClickInDate;
    public String listClickInOK;
    public String listClickInSelected;
    public String listFinishedDate;
    public String listNumber;
    public String listNumberList;
    public String listStudyingCount;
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
    public String selectedList;
    public String verCode;
    public String verName;
    public String vipid;
}
