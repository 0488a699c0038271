/*
 * Builds and stores a study plan for one book. It copies the book's word rows from an app SQLite
 * database, named through studyController, into WordListDetail records grouped into lists of
 * dailyWordCount words. It lays out a day-by-day review schedule as BookPlanListDay rows and
 * writes one BookPlan summary. setDailyWordCount should run before the import, schedule and save
 * calls, because they all read the shared listCount, dayCount, dailyWordCount and finishedDayLimit
 * fields. Static helpers parse cursor values and numbers and describe pace tiers, and the query
 * methods report whether a book's plan, day rows or words already exist.
 */
package app.bookselect.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.health.aimanager.iwenyan.App;
import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.data.db.BookPlanDao;
import com.health.aimanager.iwenyan.data.db.BookPlanListDay;
import com.health.aimanager.iwenyan.data.db.BookPlanListDayDao;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;
import com.health.aimanager.iwenyan.modules.poem.services.PoemSettings;

import app.exec.GradientColors;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import norderex.BookItem;

import app.bookselect.state.PlanTier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 创建学习计划专用类
 */
public final class StudyPlanManager {
    // 固定配置项
    public final int planOrder = 5;
    /**
     * savePlan writes this into BookPlan.wordAllShow; planOrder above is copied as a string into
     * every plan, day and word record.
     */
    public final int wordsShownCount = 10;
    /**
     * Written unchanged into BookPlan.isEnglishOrAmeica.
     */
    public final String englishOrAmerica = "0";
    public WordListDetailDao wordListDetailDao;
    public BookPlanDao bookPlanDao;
    public BookPlanListDayDao bookPlanListDayDao;
    /**
     * Supplies the database name and table key read by both import methods, and the DAO that
     * syncWordStatus writes through; it must be set before those calls.
     */
    public com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager studyController;
    /**
     * Switches canAddPlan to the per-book rule, forces wordType "zh" in importMeaningWords and
     * sets the bk1 marker in savePlan.
     */
    public boolean isPoetryBook = false;
    public String bookName = "";
    public String bookCode = "";
    /**
     * An empty bookUser is stored as null in every record, not as "".
     */
    public String bookUser = "";
    /**
     * Parsed by resolveWordCount as the last fallback when neither the override nor bookName gives
     * a count.
     */
    public String wordCountText = "";
    public String bookDescription = "";
    public boolean isFlagged = false;
    public boolean hideStartLearnRow = true;
    public boolean startLearnChecked = false;
    public int dailyWordCount = 50;
    public int finishedDayLimit = 20;
    /**
     * Days added after the last list's study day so that its later reviews still fall inside the
     * plan; it is added to both finishedDayLimit and dayCount.
     */
    public int extraDays = 15;
    public int listCount = 0;
    public int dayCount = 0;
    public int totalWords = 217;

    public String planSettingTitle = "学习计划设置";
    public String journeyTitle = "开启实词背诵之旅";
    public int defaultDayCount = 5;
    /**
     * fillPlanDay and savePlan serialize a copy of this list to JSON for planCycle.
     */
    public final ArrayList planCycleList = new ArrayList<>();
    public boolean loading = false;
    public boolean isLoaded = false;
    public final ArrayList entryList = new ArrayList<>();
    public final ArrayList exitList = new ArrayList<>();

    // ===== 方法 =====

    /**
     * 根据档位创建PlanTier对象
     */
    public static PlanTier buildPlanTier(int multiplier) {
        String displayType;
        String emoji;
        String description;
        String usageText;

        // Words per day are always multiplier * 5; an unlisted multiplier such as 10 gets the
        // custom labels, 50 words and an estimate of Math.round(50 * 0.5) = 25 minutes.
        switch (multiplier) {
            case 3:
                displayType = "长线";
                emoji = "🐢";
                description = "4 个月以上充足备考";
                usageText = "约 7 分钟";
                break;
            case 5:
                displayType = "标准";
                emoji = "⭐";
                description = "3 个月备考（推荐）";
                usageText = "约 12 分钟";
                break;
            case 8:
                displayType = "紧凑";
                emoji = "⚡";
                description = "2 个月备考";
                usageText = "约 20 分钟";
                break;
            case 12:
                displayType = "冲刺";
                emoji = "🔥";
                description = "1.5 个月备考";
                usageText = "约 30 分钟";
                break;
            case 18:
                displayType = "火箭";
                emoji = "🚀";
                description = "考前 1 个月救命（不可长期持续）";
                usageText = "约 45 分钟";
                break;
            default:
                int totalWords = multiplier * 5;
                displayType = "自定义";
                emoji = "🌈";
                description = "自定义档位";
                // Only the custom tier computes its time estimate; the named tiers use fixed text.
                usageText = "约 " + Math.round(totalWords * 0.5) + " 分钟";
                break;
        }
        int totalWords = multiplier * 5;
        return new PlanTier(totalWords, displayType, emoji, description, usageText);
    }

    /**
     * Holds the same five multipliers that buildPlanTier names, from 15 to 90 words per day.
     */
    public static final int[] REVIEW_INTERVALS = {3, 5, 8, 12, 18};

    /**
     * 构建各标签所在列表及其位置的索引映射
     */
    public static PoemSettings buildWordIndex(ArrayList entryList) {
        // Each entry has the form "List1-Day1,Day2,..."; the maps send each lower-cased label to
        // the lists that contain it and to its index inside each of those lists.
        Map<String, List<String>> wordToListMapping = new HashMap<>();
        Map<String, List<String>> wordToPositionMapping = new HashMap<>();
        for (int i = 0; i < entryList.size(); i++) {
            String entry = String.valueOf(entryList.get(i));
            String listName = entry.split("-")[0];
            String[] words = entry.split("-")[1].split(",");
            HashSet<String> seen = new HashSet<>();
            for (int j = 0; j < words.length; j++) {
                String word = words[j].toLowerCase(Locale.ROOT);
                // A label repeated within one entry is indexed once, keeping its first position.
                if (!seen.add(word)) continue;
                List<String> listNames = wordToListMapping.get(word);
                if (listNames == null) {
                    listNames = new ArrayList<>();
                    wordToListMapping.put(word, listNames);
                }
                listNames.add(listName);
                List<String> positions = wordToPositionMapping.get(word);
                if (positions == null) {
                    positions = new ArrayList<>();
                    wordToPositionMapping.put(word, positions);
                }
                // The position is the label's index in the entry, so "day3" in
                // "List2-Day2,Day3,..." records position "1".
                positions.add(String.valueOf(j));
            }
        }
        // buildDayPlans reads the two maps back through listIndex and positionIndex.
        return new PoemSettings(wordToListMapping, 14, wordToPositionMapping);
    }

    /**
     * 安全读取Cursor中的字符串列
     */
    public static String getCursorString(Cursor cursor, String columnName) {
        // A missing column and a null value both come back as "", so callers never see null.
        int idx = cursor.getColumnIndex(columnName);
        if (idx < 0) return "";
        String val = cursor.getString(idx);
        return val != null ? val : "";
    }

    /**
     * 填充WordListDetail的扩展字段（从Cursor读取）
     */
    public static void fillDetailFromCursor(WordListDetail detail, Cursor cursor) {
        // These columns are copied as stored, without the decryption applied to word and meaning.
        detail.pinyin = getCursorString(cursor, "pinyin");
        detail.classicSentence = getCursorString(cursor, "classicSentence");
        detail.modernTranslation = getCursorString(cursor, "modernTranslation");
        detail.pos = getCursorString(cursor, "pos");
        detail.gradeUnit = getCursorString(cursor, "gradeUnit");
        detail.usageCategory = getCursorString(cursor, "usageCategory");
        detail.usageName = getCursorString(cursor, "usageName");
        detail.sourceTitle = getCursorString(cursor, "sourceTitle");
        detail.extraExamples = getCursorString(cursor, "extraExamples");
        detail.memoryTip = getCursorString(cursor, "memoryTip");
    }

    public static int ceilDivide(int dividend, int divisor) {
        if (divisor == 0) throw new IllegalArgumentException("除数不能为0");
        int quotient = dividend / divisor;
        // Rounds up for non-negative values: 217 / 50 gives quotient 4 with remainder 17, so the
        // result is 5.
        return (dividend % divisor != 0) ? (quotient + 1) : quotient;
    }

    /**
     * 安全解析整数
     */
    public static int parseIntOr(String s, int defaultVal) {
        try {
            // Trimming lets " 12 " parse as 12; null or non-numeric text returns defaultVal.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * 确定实际的书籍单词总数
     * 优先级：wordCountOverride > 从bookName正则提取 > wordCountText/2.35估算
     */
    public int resolveWordCount() {
        // 1. 显式设置的数量优先
        if (wordCountOverride > 0) return wordCountOverride;
        // 2. 从书名中提取数字
        Matcher matcher = Pattern.compile("\\d+").matcher(bookName);
        // Only the first digit run counts, so a bookName containing "120" and later "3" yields
        // 120.
        if (matcher.find()) {
            try {
                int num = Integer.parseInt(matcher.group());
                // A zero, or a run too long for int (NumberFormatException is caught), falls
                // through to the estimate.
                if (num > 0) return num;
            } catch (Exception ignored) {
            }
        }
        // 3. 根据 wordCountText 估算
        int topicCount = parseIntOr(wordCountText, 0);
        // wordCountText "470" gives Math.round(470 / 2.35) = 200; unparseable text gives 0.
        return (int) Math.round(topicCount / 2.35);
    }

    /**
     * 填充BookPlanListDay的公共字段（用于批量创建时复用）
     */
    public void fillPlanDay(BookPlanListDay dayData) {
        // Every list and day row gets the same book, pace and plan-size fields, so the day loops
        // only set their own fields afterwards.
        dayData.aName = "13";
        dayData.pName = "2";
        dayData.verName = GradientColors.versionName;
        dayData.verCode = GradientColors.versionCode;
        dayData.channel = "huawei";
        dayData.vipid = GradientColors.vipId;
        dayData.bookName = bookName;
        dayData.bookUser = bookUser.isEmpty() ? null : bookUser;
        dayData.bookCode = bookCode;
        // Uses totalWords as it is when called, not resolveWordCount.
        dayData.bookCount = String.valueOf(totalWords);
        dayData.isSelected = "1";
        dayData.planCycle = new Gson().toJson(new ArrayList<>(planCycleList));
        dayData.planEveryCount = String.valueOf(dailyWordCount);
        dayData.planFinishedDay = String.valueOf(finishedDayLimit);
        dayData.planOrder = String.valueOf(planOrder);
        dayData.playListCount = String.valueOf(listCount);
        dayData.planIsModify = "0";
        // Each call takes its own timestamp, so rows in one batch can differ by milliseconds;
        // Locale.US keeps the digits ASCII.
        dayData.planAddDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    /**
     * 填充WordListDetail的公共字段
     */
    public void fillWordDetail(WordListDetail detail, String wordId, String word, String meaning, String listNumber) {
        // A new word starts with every progress and practice field at "0", wordIsShow "0" and
        // meaningIsShow "1".
        detail.aName = "13";
        detail.pName = "2";
        detail.verName = GradientColors.versionName;
        detail.verCode = GradientColors.versionCode;
        detail.channel = "huawei";
        detail.vipid = GradientColors.vipId;
        detail.bookName = bookName;
        detail.bookUser = bookUser.isEmpty() ? null : bookUser;
        detail.planOrder = String.valueOf(planOrder);
        detail.bookCode = bookCode;
        detail.bookCodeWordId = wordId;
        detail.word = word;
        detail.meaning = meaning;
        detail.wordIsShow = "0";
        detail.meaningIsShow = "1";
        detail.listNumber = listNumber;
        detail.wordStudying = "0";
        detail.wordStudyingDate = "0";
        detail.wordMarkCount = "0";
        detail.isModifyMeaning = "0";
        detail.isAudioPractice = "0";
        detail.audioLocal = "0";
        detail.isWritePractice = "0";
        detail.writeLocal = "0";
        detail.isSelectPractice = "0";
        detail.selectPracticeData = "0";
        detail.selectPracticeLocal = "0";
    }

    public void logEndDate() {
        Calendar ca = Calendar.getInstance();
        // Today counts as day one, so the end date is finishedDayLimit - 1 days ahead: 19 days for
        // a limit of 20.
        ca.add(Calendar.DAY_OF_YEAR, finishedDayLimit - 1);
        new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(ca.getTime());
    }

    public void importWordsFromDb(String bookSql) {
        System.currentTimeMillis();
        // The file is resolved under the app's database directory and opened read-only.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                App.instance.getDatabasePath(studyController.databaseName).getAbsolutePath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // The table name comes from wordDetailKey; the book code is bound as a query argument.
        Cursor cursor = db.rawQuery(LayoutHelper.buildString(new StringBuilder("SELECT * FROM "),
                studyController.wordDetailKey, " WHERE bookCode = ?"),
                new String[]{bookSql});
        try {
            int count = 0;
            while (cursor.moveToNext()) {
                String bookCode = getCursorString(cursor, "bookCode");
                String word = getCursorString(cursor, "word");
                // If decryptStoredValue throws, the raw stored text is kept.
                try { word = AppUiHelper.decryptStoredValue(word); } catch (Exception ignored) {}
                String meaning = getCursorString(cursor, "meaning");
                try { meaning = AppUiHelper.decryptStoredValue(meaning); } catch (Exception ignored) {}
                // Rows are grouped in read order; with 50 words per day rows 0–49 form List1 and
                // row 50 starts List2, so dailyWordCount must be non-zero here.
                String listNumber = "List" + (count / dailyWordCount + 1);
                // Ids are the row's bookCode plus a running index, e.g. "xyz_0", "xyz_1".
                String wordId = bookCode + "_" + count;
                WordListDetail detail = new WordListDetail();
                fillWordDetail(detail, wordId, word, meaning, listNumber);
                detail.wordStatus = "0";
                detail.wordStatusDate = "0";
                detail.wordType = getCursorString(cursor, "subjectCode");
                // Runs after fillWordDetail, so the extended columns are added on top of the
                // common defaults.
                fillDetailFromCursor(detail, cursor);
                wordListDetailDao.insert(detail);
                count++;
            }
        } finally {
            // Both cursor and database are closed even when an insert throws.
            cursor.close();
            db.close();
        }
        System.currentTimeMillis();
    }

    public void buildDayPlans() {
        System.currentTimeMillis();
        // 1. 构建 List 级别的复习日索引（列表名 -> Day 标签逗号分隔字符串）
        ArrayList entryList = new ArrayList<>();
        ArrayList listDayList = new ArrayList<>();
        int idx;
        try {
            for (idx = 0; idx < this.listCount; idx++) {
                String listName = "List" + (idx + 1);
                // List N is first studied on Day N and reviewed on Days N+1, N+2, N+4, N+7 and
                // N+15; for List2 that is Day2, Day3, Day4, Day6, Day9 and Day17.
                String dayIndices = "Day" + (idx + 1) + ",Day" + (idx + 2) + ",Day" + (idx + 3)
                        + ",Day" + (idx + 5) + ",Day" + (idx + 8) + ",Day" + (idx + 16);
                entryList.add(listName + "-" + dayIndices);

                BookPlanListDay listPlan = new BookPlanListDay();
                fillPlanDay(listPlan);
                // "0" marks a list row; the day rows below use "1".
                listPlan.isListOrDay = "0";
                listPlan.listNumber = listName;
                listPlan.dayNumberList = dayIndices;
                listPlan.isListFinished = "0";
                listPlan.listFinishedDate = "0";
                listDayList.add(listPlan);
            }
        } catch (Exception err) {
        }
        entryList.size();
        // 2. 建立 Day 标签 -> 列表名 / 位置 的索引，加速Day级别的查找
        PoemSettings allQueryCache = buildWordIndex(entryList);
        try {
            idx = 0;
            // Only labels up to dayCount get day rows; later review labels in a list row have no
            // matching day row.
            while (idx < this.dayCount) {
                String dayLabel = "Day" + (idx + 1);
                String dayLabelLower = dayLabel.toLowerCase(Locale.ROOT);
                List listNames;
                // Keys were lower-cased by buildWordIndex, so the lookup uses the lower-cased
                // label.
                if (((Map) allQueryCache.listIndex).containsKey(dayLabelLower)) {
                    listNames = new ArrayList<>((Collection) ((Map) allQueryCache.listIndex).get(dayLabelLower));
                } else {
                    listNames = new ArrayList<>();
                }
                List listPositionsT;
                if (((Map) allQueryCache.positionIndex).containsKey(dayLabelLower)) {
                    listPositionsT = new ArrayList<>((Collection) ((Map) allQueryCache.positionIndex).get(dayLabelLower));
                } else {
                    listPositionsT = new ArrayList<>();
                }
                // Only Day1 starts selected.
                String isSelected = (idx == 0) ? "1" : "0";
                // A day with no due list gets a bare row with isDataShow "0" and no date.
                if (listNames.isEmpty()) {
                    BookPlanListDay dayPlan = new BookPlanListDay();
                    fillPlanDay(dayPlan);
                    dayPlan.isListOrDay = "1";
                    dayPlan.dayNumber = dayLabel;
                    dayPlan.isSelectedDay = isSelected;
                    dayPlan.isDataShow = "0";
                    dayPlan.listClickInAllOK = "0";
                    listDayList.add(dayPlan);
                } else {
                    // Lists were indexed in ascending order, so reversing puts the newest first;
                    // with three lists Day3 becomes List3, List2, List1 with positions 0, 1, 2.
                    Collections.reverse(listNames);
                    Collections.reverse(listPositionsT);
                    // The newest list due that day is preselected, matching the "1" set for index
                    // 0 below.
                    String selectedList = (String) listNames.get(0);
                    ArrayList clickInOkList = new ArrayList();
                    ArrayList clickInDateList = new ArrayList();
                    ArrayList clickInSelectedList = new ArrayList();
                    // Builds three lists parallel to listNames, one entry per due list.
                    for (int c = 0; c < listNames.size(); c++) {
                        clickInOkList.add("0");
                        clickInDateList.add("0");
                        clickInSelectedList.add(c == 0 ? "1" : "0");
                    }
                    Calendar cal = Calendar.getInstance();
                    // Day N is dated today plus N - 1 days, so Day1 is today.
                    cal.add(Calendar.DAY_OF_YEAR, idx);
                    String dayDateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.getTime());

                    BookPlanListDay dayPlan2 = new BookPlanListDay();
                    fillPlanDay(dayPlan2);
                    dayPlan2.isListOrDay = "1";
                    dayPlan2.dayNumber = dayLabel;
                    dayPlan2.isSelectedDay = isSelected;
                    dayPlan2.selectedList = selectedList;
                    dayPlan2.listNumberList = new Gson().toJson(listNames);
                    // For each due list this stores where the day falls in that list's six-step
                    // schedule, 0 being its first study day.
                    dayPlan2.listStudyingCount = new Gson().toJson(listPositionsT);
                    dayPlan2.listClickInOK = new Gson().toJson(clickInOkList);
                    dayPlan2.listClickInDate = new Gson().toJson(clickInDateList);
                    dayPlan2.listClickInSelected = new Gson().toJson(clickInSelectedList);
                    dayPlan2.listClickInAllOK = "0";
                    dayPlan2.isDataShow = "1";
                    dayPlan2.dayDate = dayDateStr;
                    listDayList.add(dayPlan2);
                }
                idx++;
            }
        } catch (Exception err2) {
        }
        try {
            // Every list and day row goes in with one batch call after both loops.
            this.bookPlanListDayDao.insertListDays(listDayList);
        } catch (Exception err3) {
        }
        listDayList.size();
        System.currentTimeMillis();
    }

    public void savePlan() {
        System.currentTimeMillis();
        // Writes one summary row whose fields match the list and day rows, plus fields only the
        // summary carries.
        BookPlan plan = new BookPlan();
        plan.aName = "13";
        plan.pName = "2";
        plan.verName = GradientColors.versionName;
        plan.verCode = GradientColors.versionCode;
        plan.channel = "huawei";
        plan.vipid = GradientColors.vipId;
        plan.bookName = bookName;
        plan.bookUser = bookUser.isEmpty() ? null : bookUser;
        plan.bookCode = bookCode;
        plan.bookCount = String.valueOf(totalWords);
        plan.isSelected = "1";
        plan.planCycle = new Gson().toJson(new ArrayList<>(planCycleList));
        plan.planEveryCount = String.valueOf(dailyWordCount);
        plan.planFinishedDay = String.valueOf(finishedDayLimit);
        // A new plan starts at study day "0".
        plan.currentStudyingDay = "0";
        plan.wordAllShow = String.valueOf(wordsShownCount);
        plan.isEnglishOrAmeica = englishOrAmerica;
        plan.planOrder = String.valueOf(planOrder);
        plan.playListCount = String.valueOf(listCount);
        plan.planIsModify = "0";
        plan.planAddDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // "fenronor" marks a poetry book. Other books leave bk1 null.
        plan.bk1 = isPoetryBook ? "fenronor" : null;
        bookPlanDao.insertPlan(plan);
        System.currentTimeMillis();
    }

    public void importMeaningWords(String bookSql) {
        System.currentTimeMillis();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                App.instance.getDatabasePath(studyController.databaseName).getAbsolutePath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery(LayoutHelper.buildString(new StringBuilder("SELECT * FROM "),
                studyController.wordDetailKey, " WHERE bookCode = ?"),
                new String[]{bookSql});
        try {
            int wordIdx = 0;
            while (cursor.moveToNext()) {
                String bookCode = getCursorString(cursor, "bookCode");
                String gradeUnit = getCursorString(cursor, "gradeUnit");
                // Rows whose gradeUnit, as returned by decryptOrEmpty, equals "教材巩固练习" are
                // skipped; an empty gradeUnit is kept.
                if (gradeUnit.isEmpty() || !"教材巩固练习".equals(AppUiHelper.decryptOrEmpty(gradeUnit))) {
                    int meaningCol = cursor.getColumnIndex("meaning");
                    // Rows with no meaning column or a null meaning are skipped and use no index.
                    if (meaningCol < 0 || cursor.isNull(meaningCol)) continue;
                    String word = getCursorString(cursor, "word");
                    try { word = AppUiHelper.decryptStoredValue(word); } catch (Exception ignored) {}
                    String meaning = getCursorString(cursor, "meaning");
                    try { meaning = AppUiHelper.decryptStoredValue(meaning); } catch (Exception ignored) {}
                    // wordIdx counts only kept rows, so ids and list numbers have no gaps where
                    // rows were skipped.
                    String listNumber = "List" + (wordIdx / dailyWordCount + 1);
                    String wordId = bookCode + "_" + wordIdx;
                    String wordType = getCursorString(cursor, "subjectCode");
                    if (isPoetryBook) wordType = "zh";
                    WordListDetail detail = new WordListDetail();
                    fillWordDetail(detail, wordId, word, meaning, listNumber);
                    detail.wordStatus = "0";
                    detail.wordStatusDate = "0";
                    detail.wordType = wordType;
                    fillDetailFromCursor(detail, cursor);
                    // Unlike importWordsFromDb, this also starts reviewCycleIndex and
                    // wordViewCount at "0".
                    detail.reviewCycleIndex = "0";
                    detail.wordViewCount = "0";
                    wordListDetailDao.insert(detail);
                    wordIdx++;
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        System.currentTimeMillis();
    }

    public boolean canAddPlan() {
        boolean allowed = true;
        if (isPoetryBook) {
            // Poetry books are counted against the stored plan summaries, not against bookPlanDao.
            ArrayList allPlans = AppHelper.loadAllPlanSummaries();
            int totalPlans = allPlans.size();
            boolean alreadyExists = false;
            for (Object item : allPlans) {
                if (((BookItem) item).bookCode.equals(this.bookCode)) {
                    alreadyExists = true;
                    break;
                }
            }
            // A poetry book already present is always allowed; otherwise fewer than 3 plans are
            // needed, so with 3 plans a new book is refused.
            allowed = alreadyExists || totalPlans < 3;
        } else {
            int activeCount = this.bookPlanDao.getAllPlans().size();
            // Other books are limited to fewer than 3 plans in bookPlanDao, whether or not this
            // book is among them.
            allowed = activeCount < 3;
        }
        return allowed;
    }

    public boolean isBookNotAdded(String bookSql) {
        boolean isNew = true;
        // The DAO result is checked again for an exact bookCode match before the book counts as
        // added.
        ArrayList plans = bookPlanDao.getPlansByBookCode(bookSql);
        plans.size();
        for (int m = 0; m < plans.size(); m++) {
            String existingBookSql = ((BookPlan) plans.get(m)).bookCode;
            if (bookSql.equals(existingBookSql)) {
                isNew = false;
                break;
            }
        }
        return isNew;
    }

    public boolean isPlanDayAbsent(String bookSql) {
        boolean absent = true;
        // Returns false as soon as one day row carries exactly this book code.
        ArrayList listDays = bookPlanListDayDao.getListDaysByBook(bookSql);
        listDays.size();
        for (int i = 0; i < listDays.size(); i++) {
            String code = ((BookPlanListDay) listDays.get(i)).bookCode;
            if (bookSql.equals(code)) {
                absent = false;
                break;
            }
        }
        return absent;
    }

    public boolean isWordAbsent(String bookSql) {
        boolean absent = true;
        // Returns false as soon as one word row carries exactly this book code.
        ArrayList words = wordListDetailDao.getWordsByBookCode(bookSql);
        words.size();
        for (int i = 0; i < words.size(); i++) {
            String code = ((WordListDetail) words.get(i)).bookCode;
            if (bookSql.equals(code)) {
                absent = false;
                break;
            }
        }
        return absent;
    }

    public boolean isGsBook() {
        // Only a code starting with lowercase "gs" matches.
        return bookCode.startsWith("gs");
    }

    public void syncWordStatus(String bookSql, boolean clearExisting) {
        ArrayList list = wordListDetailDao.getWordsByBookCode(bookSql);
        list.size();
        for (int n = 0; n < list.size(); n++) {
            String word = ((WordListDetail) list.get(n)).word;
            try {
                // Looks up stored records for the same word under "my_newOrfamiliar" to carry
                // their status into this book.
                ArrayList statusList = wordListDetailDao.getWordsByUserAndBook("my_newOrfamiliar", word);
                for (int m = 0; m < statusList.size(); m++) {
                    String status = ((WordListDetail) statusList.get(m)).wordStatus;
                    // Status "1" is copied to this book's word with its date.
                    if ("1".equals(status)) {
                        String statusDate = ((WordListDetail) statusList.get(m)).wordStatusDate;
                        studyController.wordListDetailDao.updateLearningFields(bookSql, word, "1", statusDate);
                    } else if ("2".equals(status)) {
                        // Status "2" is either reset to "0" on the "my_newOrfamiliar" record or
                        // copied to this book with its date; any other status is ignored.
                        if (clearExisting) {
                            studyController.wordListDetailDao.updateLearningFields("my_newOrfamiliar", word, "0", "0");
                        } else {
                            String statusDate = ((WordListDetail) statusList.get(m)).wordStatusDate;
                            studyController.wordListDetailDao.updateLearningFields(bookSql, word, "2", statusDate);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public void removeSelectedPlans() {
        ArrayList plans = bookPlanDao.getAllPlans();
        for (int i = 0; i < plans.size(); i++) {
            Integer id = ((BookPlan) plans.get(i)).id;
            String isSelected = ((BookPlan) plans.get(i)).isSelected;
            // Plans written by savePlan carry isSelected "1", so they are matched here; rows with
            // a null id are kept.
            if ("1".equals(isSelected) && id != null) {
                bookPlanDao.deletePlanById(id);
            }
        }
    }

    public void setDailyWordCount(int wordsPerDay) {
        this.dailyWordCount = wordsPerDay;
        // With 217 words at 50 per day and extraDays 15 this gives listCount 5, finishedDayLimit
        // 20 and dayCount 20; a value of 0 throws from ceilDivide after dailyWordCount is already
        // set.
        this.listCount = ceilDivide(totalWords, wordsPerDay);
        this.finishedDayLimit = listCount + extraDays;
        // dailyWordCount equals wordsPerDay here, so dayCount equals listCount + extraDays.
        this.dayCount = ceilDivide(totalWords, dailyWordCount) + extraDays;
    }

    /**
     * volatile makes a write from another thread visible to resolveWordCount; only values above 0
     * take effect.
     */
    public volatile int wordCountOverride = 0;
    public CountDownLatch loadLatch;
}
