/*
 * Plain record holding one word entry, with public mutable fields and the implicit no-argument
 * constructor, so a new instance has every field null. Apart from id, every field is a String,
 * which means counts, flags, dates and scores are kept as text and callers must parse and format
 * them themselves. Alongside the word and its book and list placement, it carries review progress,
 * recording paths and the app and device fields that u_info also holds.
 */
package com.health.aimanager.iwenyan.data.db;

public class WordListDetail {
    /**
     * The only non-String field; as a boxed Integer it can be null.
     */
    public Integer id;
    public String word;
    public String bookCodeWordId;      // 单词编码_词id
    public String planOrder;           // 计划内顺序
    public String listNumber;           // 列表编号
    public String bookName;
    public String subjectName;
    public String bookGroupName;
    public String bookCode;             // 单词编码
    public String iosId;
    public String wordType;             // 词 词组
    public String isModifyMeaning;      // 是否修改过意思
    public String myMeaning;            // 用户修改后的意思
    public String meaningIsShow;        // 是否显示意思
    public String wordIsShow;
    public String isWritePractice;
    public String isAudioPractice;
    public String isSelectPractice;
    public String isSelected;
    public String selectPracticeData;
    /**
     * Counters like this one and wordMarkCount are strings, so an increment needs a parse and a
     * format, for example "3" to 3 to "4", and a null value must be handled before
     * Integer.parseInt.
     */
    public String wordViewCount;        // 单词查看次数
    public String wordMarkCount;        // 标记次数
    public String lastAnswerResult;     // 最后一次答题结果
    public String consecutiveCorrect;   // 连续正确次数
    public String studyDate;            // 学习日期
    public String studyDateCount;       // 学习次数
    public String wordStudying;         // 默写计算次数
    public String wordStudyingDate;     // 默写计算时间
    public String wordStatus;           // 掌握状态
    public String wordStatusDate;       // 掌握设置时间

    public String pinyin;
    public String pos;
    public String meaning;
    public String difficultyLevel;
    public String frequencyLevel;

    public String usageCategory;        // 助记
    public String classicSentence;      // 经典例句
    public String memoryTip;            // 记忆提示
    public String extraExamples;        // 更多例句
    public String usageName;            // 常用
    public String modernTranslation;    // 解释
    public String gradeUnit;

    public String writeBk;              // 默写录音回调
    public String writeLocal;           // 默写录音本地
    public String audioBk;              // 音频回调
    public String audioLocal;           // 音频本地
    public String selecttPracticeBk;    // 选字录音回调
    public String selectPracticeLocal;  // 选字录音本地

    public String firstLearnDate;       // 首次学习日期
    public String lastReviewDate;       // 上次复习日期
    public String nextReviewDate;       // 下次复习日期
    public String reviewCycleIndex;     // 复习周期索引
    public String easeFactor;           // 单词熟悉度
    public String knownCount;           // 认识几遍
    public String unknownCount;         // 不认识几遍
    public String vagueCount;           // 模糊几遍
    public String retentionScore;       // 记忆留存分
    public String sourceTitle;          // 来源标题
    public String bookUser;             // 书籍归属用户

    /**
     * These names match the text columns that UinfoDao_Impl binds for u_info, so values can be
     * copied field by field between the two.
     */
    public String aName;        //应用名
    public String pName;        //包名
    public String verName;      //版本名
    public String verCode;      //版本号
    public String channel;      //渠道
    public String dId;          //AndroidID
    public String idfa;
    public String idfv;
    public String pNumber;      //手机号
    public String openId;
    public String vipid;
    public String bk1;
    public String bk2;
    public String bk3;
    public String bk4;
    public String bk5;
}
