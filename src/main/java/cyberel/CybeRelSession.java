/*
 * Holds the state of one multiple-choice round over a word list: the words, the current position,
 * the answer for each question, running counts, and the decrypted content of the current question.
 * loadQuestion turns the word at index into four meaning options, records which one is correct,
 * and restores any earlier answer. saveProgress writes answers, position and counts as JSON under
 * a key scoped to book and range, and refreshActivity redraws the listener. Callers set the public
 * fields directly and then call these methods in that order.
 */
package cyberel;

import app.exec.SyncFieldSets;
import app.poem.util.AppUiHelper;

import android.content.Context;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciblankfilling.FenronorCybeRelActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

final public class CybeRelSession {

    public final SessionListener listener;

	/**
	 * A day-precision pattern used by isDueForReview for both the stored study date and today, so
	 * their difference comes out in whole days.
	 */
	public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	
    public final WordListDetailDao dao;
    public final String bookKey;
    public boolean wrongOnly = false;

    // 答案存储（索引对应 words 列表），供进度持久化
    public final ArrayList<Integer> answers = new ArrayList<>();

    // 本轮题目与当前进度
    public List<WordListDetail> words = new ArrayList<>();
    public int index = 0;
    public int selectedIndex = -1; // 当前题选中项（提交前）
    public boolean hasAnswered = false; // 当前题是否已提交

    public boolean pendingReview = false;

    /**
     * Position of the correct meaning inside options, set by loadQuestion after shuffling.
     */
    public int correctIndex = 0;
    public ArrayList<String> options = new ArrayList<>();

    /**
     * answeredCount counts submissions and correctCount the ones that matched correctIndex; both
     * are saved and logged when the round ends.
     */
    public int correctCount = 0;
    public int answeredCount = 0;

    public boolean finished = false;

    // 当前题目的各项内容
    public String memoryTip = "";
    public String currentWord = "";
    public String currentMeaning = "";
    public String classicSentence = "";
    public String sourceTitle = "";
    public String modernTranslation = "";

	public CybeRelSession(Context context, String bookCode, boolean wrongOnly, SessionListener listener) {
		dao = AppDatabase.getInstance(context).wordListDetailDao();
		// 进度按"词表 × 范围"隔离
		this.bookKey = bookCode != null ? bookCode : "";
		this.wrongOnly = wrongOnly;
		this.listener = listener;
	}

	// ── 工具 ─────────────────────────────────────────────────────────

    public static int parseIntSafe(String s) {
        // Null, empty or unparseable text all give 0, and surrounding spaces are trimmed, so " 2 "
        // parses to 2.
        if (s == null || s.isEmpty()) return 0;
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    public int sessionSeed() {
        // Depends only on bookKey and wrongOnly, and String.hashCode is deterministic, so the same
        // book and range always shuffle options the same way.
        return ("bfq|" + bookKey + "|" + wrongOnly).hashCode();
    }

    public void loadQuestion() {
        // Past the last word the round is marked finished and saved instead of reading out of
        // range; the question fields keep their previous values.
        if (index >= words.size()) { finished = true; saveProgress(); return; }
        WordListDetail w = words.get(index);

		currentWord = AppUiHelper.decryptOrEmpty(w.word);
		currentMeaning = AppUiHelper.decryptOrEmpty(w.meaning);
		classicSentence = AppUiHelper.decryptOrEmpty(w.classicSentence);
		String pos = AppUiHelper.decryptOrEmpty(w.pos);
		sourceTitle = AppUiHelper.decryptOrEmpty(w.sourceTitle);
		modernTranslation = AppUiHelper.decryptOrEmpty(w.modernTranslation);
		memoryTip = AppUiHelper.decryptOrEmpty(w.memoryTip);

        // ── 分层抽干扰项（必须 3 个，抽不够就降级补齐，保证每题都有完整选项）
        //    1) 优先：同一个词的其他词义
        //    2) 次选：其他词的词义，按种子打乱后补齐
        //    3) 兜底：用"（无其他词义）"占位
        final String meaning = currentMeaning;
        final String target = AppUiHelper.decryptOrEmpty(w.word);
        final List<String> distractors = new ArrayList<>();
        final java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        // Putting the correct meaning in seen first keeps it out of the distractors, and later
        // additions also prevent duplicate distractors.
        seen.add(meaning);

        // 第 1 层：同一个词的其他词义
        for (WordListDetail o : words) {
            if (distractors.size() >= 3) break;
            final String oWord = AppUiHelper.decryptOrEmpty(o.word);
			final String om = AppUiHelper.decryptOrEmpty(o.meaning);
			// Tier 1 takes other rows with the same word string; for example, a character listed
			// with three senses first supplies its other two senses.
			if (!oWord.equals(target)) continue;
			if (om.isEmpty() || seen.contains(om)) continue;
			distractors.add(om);
			seen.add(om);
            
        }
        // 第 2 层：其他词随机补齐（避免与正确答案同义）
        if (distractors.size() < 3) {
            List<WordListDetail> others = new ArrayList<>();
            for (WordListDetail o : words) {
                // 排除目标词本身和已用过的词义，避免重复抽
                final String oWord = AppUiHelper.decryptOrEmpty(o.word);
                final String om = AppUiHelper.decryptOrEmpty(o.meaning);
                if (oWord.equals(target)) continue;
                if (om.isEmpty() || seen.contains(om)) continue;
                others.add(o);
            }
            // The shuffle seed mixes sessionSeed with index times 104729, a different multiplier
            // from the option shuffle, so the distractor pick can be repeated for each question
            // but varies between questions.
            java.util.Collections.shuffle(others, new Random(sessionSeed() ^ (index * 104729)));
            for (WordListDetail o : others) {
                if (distractors.size() >= 3) break;
                String om = AppUiHelper.decryptOrEmpty(o.meaning);
                // Checked again because two other words can share one meaning.
                if (!seen.contains(om)) { distractors.add(om); seen.add(om); }
            }
        }
        // 第 3 层：极端兜底，保证 options 长度稳定为 4
        while (distractors.size() < 3) distractors.add("（无其他词义）");

        // 打乱 4 个选项
        Random qr = new Random(sessionSeed() ^ (index * 7919));
        ArrayList<String> allOpts = new ArrayList<>();
        allOpts.add(meaning);
        allOpts.addAll(distractors);
        Collections.shuffle(allOpts, qr);
        options = allOpts;
        // indexOf returns the position of the first option equal to the correct meaning after the
        // shuffle.
        correctIndex = allOpts.indexOf(meaning);

        // 恢复作答（幂等）
		Integer saved = index < answers.size() ? answers.get(index) : null;
		selectedIndex = saved != null ? saved : -1;
		hasAnswered = saved != null;
    }

    /**
     * reviewCycleIndex picks a day interval from SyncFieldSets.FLAG_VALUES. A word studied
     * yesterday with an interval of 1 gives days 1, so it is due. A cycle past the table end, a
     * missing date, a parse error or a bad index all return false.
     */
    public boolean isDueForReview(WordListDetail w) {
        int[] intervals = SyncFieldSets.FLAG_VALUES;
        int cycle = parseIntSafe(w.reviewCycleIndex);
        if (cycle >= intervals.length) return false; // 已全部复习完成
        String sd = w.wordStudyingDate;
        if (sd == null || sd.isEmpty()) return false;
		boolean due = false;
		DateFormat fmt = dateFormat;
		try {
			Date start = fmt.parse(sd);
			Date now = fmt.parse(fmt.format(new Date()));
			if (start != null && now != null) {
				long days = (now.getTime() - start.getTime()) / (1000L * 60 * 60 * 24); due = days >= intervals[cycle];
			}
		} catch (Exception e) { }
		return due;
    }

    public void refreshActivity() {
		if (listener != null) {
			// The listener must be a FenronorCybeRelActivity. A finishing or destroyed activity
			// is not refreshed.
			FenronorCybeRelActivity activity = (FenronorCybeRelActivity) listener;
			if (!activity.isFinishing() && !activity.isDestroyed())
				activity.refreshViews();
		}
    }

	public String progressKey() {
        // Book "B1" with wrongOnly gives "bfq_progress_B1_WRONG", so each book and range keeps its
        // own progress.
        return "bfq_progress_" + bookKey + "_" + (wrongOnly ? "WRONG" : "ALL");
    }

    /**
     * Hashes the word::meaning pairs joined by '|' in list order; any change to the words or their
     * order changes the value, which saveProgress stores as sig.
     */
    public String answersSignature() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.size(); i++) {
            WordListDetail w = words.get(i);
            if (i > 0) sb.append('|');
            sb.append(AppUiHelper.decryptOrEmpty(w.word)).append("::").append(AppUiHelper.decryptOrEmpty(w.meaning));
        }
        return String.valueOf(sb.toString().hashCode());
    }

    public void saveProgress() {
        // An empty round writes nothing.
        if (words.isEmpty()) return;
        try {
            org.json.JSONObject o = new org.json.JSONObject();
            o.put("sig", answersSignature());
            org.json.JSONArray arr = new org.json.JSONArray();
            // Unanswered slots are written as JSON null so positions stay aligned with words.
            for (Integer v : answers) arr.put(v == null ? org.json.JSONObject.NULL : v);
            o.put("answers", arr);
            o.put("index", index);
            o.put("correct", correctCount);
            o.put("answered", answeredCount);
            o.put("finished", finished);
            AppUiHelper.saveString(progressKey(), o.toString());
        } catch (Exception e) { e.toString(); }
    }

}
