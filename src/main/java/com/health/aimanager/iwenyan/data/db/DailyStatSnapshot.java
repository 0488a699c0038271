/*
 * Plain data holder for one daily_stat_snapshot row, the table MIGRATION_2_3 creates;
 * DailyStatSnapshotDao_Impl binds these fields by position and sends any null field as SQL NULL.
 */
package com.health.aimanager.iwenyan.data.db;

public class DailyStatSnapshot {
    public String bookCode;
    public String dId;
    public String durability10;
    public String durability30;
    public String durability60;
    public String durability90;
    public Integer id;
    public String knownCount;
    public String masteredCount;
    public String newLearnCount;
    public String openId;
    public String retentionRate;
    public String reviewCount;
    public String statDate;
    public String studyDuration;
    public String totalStudyCount;
    public String totalWordsInPlan;
    public String unknownCount;
    public String vagueCount;
    public String wordType;
}
