/*
 * Mutable row holder for study_record: all fields are public object types, so any may be null, and
 * StudyRecordDao_Impl maps each one to a column of the same name.
 */
package com.health.aimanager.iwenyan.data.db;

public class StudyRecord {
    public Integer id;

    public String bookCode;

    public String word;

    public String wordType;

    public String usageId;

    public Integer dayIndex;

    /** 学习日期 yyyy-MM-dd */
    public String studyDate;

    public String studyTime;

    /** 答题结果，如 mastered */
    public String answerResult;

    public String recordType;

    public String reviewCycleIndex;

    public String sessionDuration;

    public String dId;

    public String openId;
}
