package com.health.aimanager.iwenyan.data.db;

import java.util.ArrayList;

/**
 * Each read returns a new list, which is empty rather than null when nothing matches.
 */
public interface StudyRecordDao {

    /**
     * 插入学习记录
     */
    void insert(StudyRecord record);

    /**
     * 查询某本书中最新状态为已掌握的记录
     * （每个 word+usageId 组合只取最后一条记录，即"最新状态"）
     */
    ArrayList<StudyRecord> getMasteredRecords(String bookCode);

    /**
     * 查询某本书指定 dayIndex 与 recordType 下各词的"最新状态"记录
     * （每个 word+usageId 组合只取最后一条记录）
     */
    ArrayList<StudyRecord> getLatestRecordsByDay(int dayIndex, String bookCode, String recordType);

    /**
     * 查询某本书全部学习记录，按学习时间升序
     */
    ArrayList<StudyRecord> getRecordsByBookCode(String bookCode);
}
