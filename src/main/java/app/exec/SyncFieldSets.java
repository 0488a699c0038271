package app.exec;

import app.poem.icon.Constants;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 字段名集合与构建版本标识
 */
public abstract class SyncFieldSets {

    // 构建版本标识
    public static final String BUILD_TAG = "vc" + Constants.VERSION_CODE + "-2026-08-17-001500-textbook-into-alllists";

    // 课本相关字段
    private static final Set<String> HIDE_FIELDS;

    // 词条字段
    private static final Set<String> VISIBLE_FIELDS;

    // 全部字段 = 课本相关字段 + 词条字段
    private static final Set<String> BACK_FIELDS;

    // 固定的整数档位表
    public static final int[] FLAG_VALUES =
            {1, 2, 4, 7, 15};

    static {
        Set<String> hideFields = new HashSet<>();
        hideFields.add("subjectName");     // 科目名称
        hideFields.add("bookGroupName");   // 书本组名
        hideFields.add("bookName");        // 书本名称
        hideFields.add("bookUser");        // 书本用户
        // Each set is frozen before the next is built, so nothing can alter it after class
        // initialisation.
        HIDE_FIELDS = Collections.unmodifiableSet(hideFields);

        Set<String> visibleFields = new HashSet<>();
        visibleFields.add("word");         // 字词
        visibleFields.add("meaning");      // 意思
        visibleFields.add("modernTranslation");  // 白话文翻译
        visibleFields.add("detail");       // 详细解释
        visibleFields.add("difficultyLevel");    // 难度等级
        visibleFields.add("classicSentence");    // 经典例句
        visibleFields.add("sourceAuthor");       // 出处作者
        visibleFields.add("sourceDynasty");      // 出处朝代
        visibleFields.add("sourceTitle");        // 出处篇名
        visibleFields.add("extraExamples");      // 额外举例
        visibleFields.add("frequencyLevel");     // 出现频率
        visibleFields.add("memoryTip");          // 记忆技巧
        visibleFields.add("pinyin");             // 拼音
        visibleFields.add("usageCategory");      // 用法分类
        visibleFields.add("usageId");            // 用法 ID
        visibleFields.add("usageName");          // 用法名称
        visibleFields.add("usageOrder");         // 用法顺序
        visibleFields.add("usageTotal");         // 用法总数
        visibleFields.add("subjectCode");        // 科目编码
        visibleFields.add("pos");                // 词性
        visibleFields.add("gradeUnit");          // 单元
        visibleFields.add("wordType");           // 类型
        VISIBLE_FIELDS = Collections.unmodifiableSet(visibleFields);

        // This must run after both assignments above. Being a set union, any name in both sets
        // appears once; today that is 4 + 22 = 26 distinct names.
        Set<String> backFields = new HashSet<>();
        backFields.addAll(HIDE_FIELDS);
        backFields.addAll(VISIBLE_FIELDS);
        BACK_FIELDS = Collections.unmodifiableSet(backFields);
    }

    /** The build tag under the names the log lines read it. */
    public static final String versionTag = BUILD_TAG;
    public static final String version = BUILD_TAG;
    public static final String CONNECTION_TYPE_NONE = BUILD_TAG;
    public static final String DEFAULT = BUILD_TAG;
    public static final String DEFAULT_VALUE = BUILD_TAG;

    /** The review steps in days (the table above), as the review code reads them. */
    public static final int[] reviewIntervals = FLAG_VALUES;
}
