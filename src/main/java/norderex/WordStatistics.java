/*
 * Counts learning progress for one word book by sorting each zh-type row into one or more groups
 * and tallying them, then caching the result by book code. statusesFor decides the groups for a
 * row, and computeStats loads the rows, filters them, tallies them and stores the total in
 * statsCache.
 */
package norderex;

import com.health.aimanager.iwenyan.App;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.WordListDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 诗词词表统计：从 {@link WordListDetail} 行统计学习进度（按 bookCode 作用域）。
 */
public abstract class WordStatistics {

    /** bookCode → FenronorStatsData 缓存 */
    public static final ConcurrentHashMap<String, FenronorStatsData> statsCache = new ConcurrentHashMap<>();

    // wordStatusDate 非空且非 "0" 时才按 wordStatus 归类
    public static List<FenronorStatGroup> statusesFor(WordListDetail w) {
        // A null study flag counts as "0" and a null status date as "", so rows with no data land
        // in pending.
        String ws  = w.wordStudying != null ? w.wordStudying : "0";
        String wsd = w.wordStatusDate != null ? w.wordStatusDate : "";
        // 未开始学习
        if ("0".equals(ws) && (wsd.isEmpty() || "0".equals(wsd))) {
            return Collections.singletonList(FenronorStatGroup.pending);
        }
        // A started row always counts as studied and may add one status group, so a single word
        // can raise two counters and group sums can exceed the word count.
        List<FenronorStatGroup> s = new ArrayList<>();
        // 已学习
        s.add(FenronorStatGroup.studied);
        if (!wsd.isEmpty() && !"0".equals(wsd)) {
            String status = w.wordStatus != null ? w.wordStatus : "";
            switch (status) {
                case "-1": s.add(FenronorStatGroup.known); break;
                case "-2": s.add(FenronorStatGroup.mastered); break;
                case "2":  s.add(FenronorStatGroup.vague); break;
                // Status codes not listed here add nothing beyond studied.
                case "1": case "0": s.add(FenronorStatGroup.unknown); break;
            }
        }

        return s;
    }

    public static FenronorStatsData computeStats(String bookCode) {
        try {
            AppDatabase db = AppDatabase.getInstance(App.instance);
            List<WordListDetail> all = db.wordListDetailDao().getWordsByBookCode(bookCode);
            // 仅统计 zh 类型的词
            List<WordListDetail> filtered = new ArrayList<>();
            for (WordListDetail w : all) {
                if ("zh".equals(w.wordType != null ? w.wordType : "")) {
                    filtered.add(w);
                }
            }

            int pending = 0, unknown = 0, vague = 0, known = 0, studied = 0, mastered = 0;
            for (WordListDetail w : filtered) {
                for (FenronorStatGroup g : statusesFor(w)) {
                    switch (g) {
                        case pending:  pending++;  break;
                        case unknown:  unknown++;  break;
                        case vague:    vague++;    break;
                        case known:    known++;    break;
                        case studied:  studied++;  break;
                        case mastered: mastered++; break;
                    }
                }
            }
            FenronorStatsData data = new FenronorStatsData(pending, unknown, vague, known, studied, mastered);
            // A null book code is still computed but not cached, since ConcurrentHashMap rejects
            // null keys.
            if (bookCode != null) statsCache.put(bookCode, data);
            return data;
        } catch (Exception e) {
            // Any failure, database errors included, returns all zeros and leaves the cache
            // unchanged.
            return new FenronorStatsData(0, 0, 0, 0,0,0);
        }
    }
}
