/*
 * Stores and summarises per-poem quiz attempts and imagery visits as JSON lists under string keys,
 * using JsonUtils for parsing and AppUiHelper.save for persistence. appendQuizRecord inserts each
 * new attempt at the front of the list, so loadQuizRecords returns matches newest first.
 * summarizeQuiz relies on that order to report the latest score alongside the best.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import stats.QuizStats;
import app.poem.util.AppUiHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class QuizHistory {
    /** Matches a trailing " · 第 N 段" section suffix. */
    public static final Pattern sectionSuffixPattern = Pattern.compile(" · 第 \\d+ 段$");

    /**
     * Reads the existing list, prepends this attempt and writes the whole list back under the same
     * key derived from poemId.
     */
    public static void appendQuizRecord(String poemId, String usageId, String source, String sentence, String userText, int accuracy, int wrong, int total, String time) {
        String str = AppUiHelper.joinKeyIfDifferent("poem_quiz_history", poemId, "gs_gz_01");
        List recs = JsonUtils.readMapList(str);
        Map map2 = new LinkedHashMap();
        map2.put("usageId", usageId);
        map2.put("source", source);
        map2.put("sentence", sentence);
        map2.put("userText", userText);
        map2.put("rate", Integer.valueOf(accuracy));
        map2.put("wrongChars", Integer.valueOf(wrong));
        map2.put("totalChars", Integer.valueOf(total));
        map2.put("time", time);
        recs.add(0, map2);
        // The list is capped at 2000 records, and the oldest ones at the end are discarded. For
        // example, 2001 records become 2000.
        if (recs.size() > 2000) {
            recs.subList(2000, recs.size()).clear();
        }
        String json = JsonUtils.gson.toJson(recs);
        AppUiHelper.save(AppUiHelper.joinKeyIfDifferent("poem_quiz_history", poemId, "gs_gz_01"), json);
    }


    /**
     * Filters the stored list to records whose usageId equals the argument, keeping stored order.
     * A null usageId matches nothing.
     */
    public static ArrayList loadQuizRecords(String poemId, String usageId) {
        ArrayList result = new ArrayList();
        String str = AppUiHelper.joinKeyIfDifferent("poem_quiz_history", poemId, "gs_gz_01");
        Iterator it = JsonUtils.readMapList(str).iterator();
        while (it.hasNext()) {
            Map r = (Map) it.next();
            if (usageId != null && usageId.equals(r.get("usageId"))) {
                result.add(r);
            }
        }
        return result;
    }

    /**
     * Records "poemId|imageryTitle" once. The list is rewritten only when the pair is new, and
     * insertion order is kept. Null or empty titles are ignored.
     */
    public static void markImageryVisited(String poemId, String imageryTitle) {
        if (imageryTitle != null && !imageryTitle.isEmpty()) {
            LinkedHashSet<String> set = new LinkedHashSet(JsonUtils.readStringList("poem_imagery_visited"));
            if (set.add(poemId + "|" + imageryTitle)) {
                List list = new ArrayList(set);
                Type type = JsonUtils.stringListType;
                String json = JsonUtils.gson.toJson(list, type);
                AppUiHelper.save("poem_imagery_visited", json);
            }
        }
    }

    /**
     * Reports the attempt count, the rate of the first record (the newest) and the highest rate.
     * For rates 60, 90, 75 this gives 3, 60, 90. With no records it gives 0 and two nulls.
     */
    public static QuizStats summarizeQuiz(String poemId, String usageId) {
        ArrayList recs = loadQuizRecords(poemId, usageId);
        if (recs.isEmpty()) {
            return new QuizStats(0, null, null);
        }
        int first = JsonUtils.toInt(((Map) recs.get(0)).get("rate"));
        Iterator it = recs.iterator();
        int best = first;
        while (it.hasNext()) {
            Map r = (Map) it.next();
            int rate = JsonUtils.toInt(r.get("rate"));
            if (rate > best) {
                best = rate;
            }
        }
        return new QuizStats(recs.size(), Integer.valueOf(first), Integer.valueOf(best));
    }
}
