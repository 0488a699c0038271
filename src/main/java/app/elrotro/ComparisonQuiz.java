/*
 * Holds one comparison-quiz round over a word list: the word rows grouped by word text, the built
 * questions, one answer slot per question, the display fields for the current question and the
 * score counters. buildQuestions turns words that have at least two distinct meanings into at most
 * 12 shuffled questions of two kinds. Type 2 asks which meaning a sentence uses, from a list of
 * options, and type 1 asks whether two sentences use the word the same way. showQuestion copies
 * the question at questionIndex into the display fields and restores its stored answer,
 * saveProgress writes the round as JSON under progressKey, and refreshView asks the activity to
 * redraw. All shuffling uses random, which is seeded from list, category and round, so the same
 * inputs in the same key order rebuild the same questions.
 */
package app.elrotro;

import app.exec.AppExecutors;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.App;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomparison.FenronorComparisonActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import quiz.QuizTypes;

public final class ComparisonQuiz {
    /**
     * An empty category means the whole list; progressKey then uses the suffix ALL and
     * buildQuestions keeps only one pair question per word.
     */
    public String listKey = "";
    public String category = "";
    public final WordListDetailDao wordDao;
    public final SimpleDateFormat dateFormat;
    public Random random;
    public int round = 0;
    public String currentWord;
    public String classicSentence;
    public String otherSentence;
    public String sourceTitle;
    public String otherSourceTitle;
    public String meaning;
    public String otherMeaning;
    public String modernTranslation;
    public String otherTranslation;
    public WordListDetail currentFirst;
    public WordListDetail currentSecond;
    public boolean isSameWord = false;
    /**
     * Stored true/false answer of the current type-1 question, or null when that question is
     * unanswered or is type 2.
     */
    public Boolean pendingAnswer = null;
    public int questionType = 1;
    public final ArrayList<String> currentOptions = new ArrayList<>();
    /**
     * Index of the option chosen for the current type-2 question; -1 when it is unanswered or the
     * question is type 1.
     */
    public int answerIndex = -1;
    public int correctAnswerIndex = -1;
    public boolean answered = false;
    public int correct = 0;
    public int questionIndex = 0;
    public int total = 0;
    public boolean ready = false;
    public boolean finished = false;
    public int answeredCount = 0;
    /**
     * Maps the normalized word text to all of its WordListDetail rows in load order;
     * LoadQuestionsTask fills it, and buildQuestions and restart read it.
     */
    public final LinkedHashMap wordsByMeaning = new LinkedHashMap<>();
    public final ArrayList questions = new ArrayList<>();
    /**
     * Parallel to questions: an Integer option index for type 2, a Boolean for type 1, or null
     * while unanswered.
     */
    public final ArrayList answers = new ArrayList<>();
    /**
     * Must be the FenronorComparisonActivity itself, because refreshView casts it to that class.
     */
    public ComparisonScreen view;

    public ComparisonQuiz() {
        this.wordDao = AppDatabase.getInstance(App.instance).getWordListDetailDao();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.random = new Random();
        this.currentWord = "";
        this.classicSentence = "";
        this.otherSentence = "";
        this.sourceTitle = "";
        this.otherSourceTitle = "";
        this.meaning = "";
        this.otherMeaning = "";
        this.modernTranslation = "";
        this.otherTranslation = "";
    }
    /**
     * Every stored text field is read through this; a null field becomes an empty string.
     */
    public static String normalize(String input) { return input == null ? "" : AppUiHelper.decryptOrEmpty(input); }
    /**
     * Counts distinct non-empty normalized meanings; rows with meanings "A", "A" and "" give 1, so
     * the word is not usable.
     */
    public static boolean hasMultipleMeanings(List<WordListDetail> words) {
        HashSet uniqueMeanings = new HashSet<>();

        for(WordListDetail word : words){
            String meaning = normalize(word.meaning);
            if (!meaning.isEmpty()) uniqueMeanings.add(meaning);
        }
        return uniqueMeanings.size() >= 2;
    }
    /**
     * A missing key or a JSON null gives an empty string, and a non-string value gives its string
     * form.
     */
    public static String optJsonString(JSONObject object, String key) { return object.has(key) && !object.isNull(key) ? String.valueOf(object.opt(key)) : ""; }
    /**
     * A null, empty or non-numeric string gives 0, and surrounding spaces are trimmed, so " 7 "
     * gives 7.
     */
    public static int parseIntSafe(String input) {
        if (input == null || input.isEmpty()) return 0;
        try{return Integer.parseInt(input.trim());}
        catch (NumberFormatException e) {}
        return 0;
    }
    public final void showQuestion() {
        // Past the last question the round is marked finished and the display fields keep their
        // previous values.
        if (this.questionIndex >= this.questions.size()) {
            this.finished = true;
            return;
        }
        //获取做题属性
        QuestionItem question = (QuestionItem)this.questions.get(this.questionIndex);
        this.questionType = question.type;
        this.currentWord = question.key;
        //判断当前是选择题还是判断题
        if (question.type == 2) {
            WordListDetail detail = question.wordDetail;
            this.currentFirst = detail;
            this.currentSecond = null;
            this.classicSentence = normalize(detail.classicSentence);
            this.sourceTitle = normalize(detail.sourceTitle);
            this.meaning = normalize(detail.meaning);
            normalize(detail.pos);
            this.modernTranslation = normalize(detail.modernTranslation);
            this.otherTranslation = "";
            this.otherSentence = "";
            this.otherSourceTitle = "";
            this.otherMeaning = "";
            this.currentOptions.clear();
            this.currentOptions.addAll(question.options);
            this.correctAnswerIndex = question.correctIndex;
            this.isSameWord = false;
        } else {
            WordListDetail first = question.firstDetail;
            WordListDetail second = question.secondDetail;
            this.currentFirst = first;
            this.currentSecond = second;
            this.isSameWord = question.isSameWord;
            this.classicSentence = normalize(first.classicSentence);
            this.sourceTitle = normalize(first.sourceTitle);
            this.meaning = normalize(first.meaning);
            normalize(first.pos);
            this.modernTranslation = normalize(first.modernTranslation);
            // A non-null extra example replaces the second row's sentence, source and translation;
            // for same-word questions both rows are the same, so only the example differs.
            String original = question.exampleOriginal;
            this.otherSentence = original == null ? normalize(second.classicSentence) : original;
            String source = question.exampleSource;
            this.otherSourceTitle = source == null ? normalize(second.sourceTitle) : source;
            this.otherMeaning = normalize(second.meaning);
            normalize(second.pos);
            String trans = question.exampleTrans;
            this.otherTranslation = trans == null ? normalize(second.modernTranslation) : trans;
            this.currentOptions.clear();
            // A pair question has no option list, so no correct index applies.
            this.correctAnswerIndex = -1;
        }

        Object answer = null;
        // A slot beyond the end of answers is treated as unanswered.
        if (this.questionIndex < this.answers.size()) {
            answer = this.answers.get(this.questionIndex);
        }

        int type = question.type;
        if (answer == null) {
            this.pendingAnswer = null;
            this.answerIndex = -1;
            this.answered = false;
        } else if (type == 2) {
            this.pendingAnswer = null;
            this.answerIndex = answer instanceof Integer ? (Integer)answer : -1;
            this.answered = true;
        } else {
            this.pendingAnswer = answer instanceof Boolean ? (Boolean)answer : null;
            this.answerIndex = -1;
            this.answered = true;
        }

        LayoutHelper.typeLabel(type);
    }
    /**
     * Walks the keys in order and stops taking questions at 12, so earlier keys fill the round
     * first. Each key's rows are grouped by meaning, and only the first row of each meaning is
     * used.
     */
    public final void buildQuestions(ArrayList keys) {
        this.questions.clear();
        boolean hasCategory = !this.category.isEmpty();

        for (String key : (ArrayList<String>) keys) {
            if (this.questions.size() >= 12) {
                break;
            }
            List words = (List) this.wordsByMeaning.get(key);
            if (words == null) {
                continue;
            }

            LinkedHashMap byMeaning = new LinkedHashMap();
            for (WordListDetail detail : (List<WordListDetail>) words) {
                String meaningKey = normalize(detail.meaning);
                if (!meaningKey.isEmpty()) {
                    List group = (List) byMeaning.get(meaningKey);
                    if (group == null) {
                        group = new ArrayList();
                        byMeaning.put(meaningKey, group);
                    }
                    group.add(detail);
                }
            }

            ArrayList meanings = new ArrayList(byMeaning.keySet());
            // A comparison needs two different meanings, so such words produce no questions.
            if (meanings.size() < 2) {
                continue;
            }

            ArrayList candidates = new ArrayList();
            // choice questions need at least three meanings
            if (meanings.size() >= 3) {
                for (String target : (ArrayList<String>) meanings) {
                    // A meaning whose first row has no sentence cannot be asked about and is
                    // skipped.
                    WordListDetail detail = (WordListDetail) ((List) byMeaning.get(target)).get(0);
                    if (normalize(detail.classicSentence).isEmpty()) {
                        continue;
                    }
                    ArrayList others = new ArrayList();
                    for (String other : (ArrayList<String>) meanings) {
                        if (!other.equals(target)) {
                            others.add(other);
                        }
                    }
                    Collections.shuffle(others, this.random);
                    // At most 3 distractors are taken, so there are at most 4 options: 5 meanings
                    // give 4 others and 3 are picked, while 3 meanings give only 3 options.
                    int count = others.size() >= 3 ? 3 : others.size();
                    ArrayList options = new ArrayList();
                    options.add(target);
                    options.addAll(others.subList(0, count));
                    Collections.shuffle(options, this.random);
                    // The correct answer's position is found after the option shuffle, since the
                    // shuffle moves it.
                    int correctIndex = options.indexOf(target);
                    QuestionItem item = new QuestionItem(2, key);
                    item.wordDetail = detail;
                    item.options = options;
                    item.correctIndex = correctIndex;
                    candidates.add(item);
                }
            }

            // same-meaning comparisons against an extra example sentence
            for (String target : (ArrayList<String>) meanings) {
                WordListDetail detail = (WordListDetail) ((List) byMeaning.get(target)).get(0);
                String sentence = normalize(detail.classicSentence);
                if (sentence.isEmpty()) {
                    continue;
                }
                // extraExamples is parsed as a JSON array of objects. An entry counts only if its
                // original text is non-empty, differs from the main sentence and contains the key
                // word.
                String extra = normalize(detail.extraExamples);
                ExtraExample example = null;
                if (!extra.trim().isEmpty()) {
                    try {
                        Object parsed = new JSONTokener(extra).nextValue();
                        if (parsed instanceof JSONArray) {
                            JSONArray array = (JSONArray) parsed;
                            ArrayList examples = new ArrayList();
                            for (int i = 0; i < array.length(); i++) {
                                Object element = array.opt(i);
                                if (element instanceof JSONObject) {
                                    JSONObject object = (JSONObject) element;
                                    String original = optJsonString(object, "original").trim();
                                    if (!original.isEmpty() && !original.equals(sentence) && original.contains(key)) {
                                        String source = optJsonString(object, "source").trim();
                                        String trans = optJsonString(object, "trans").trim();
                                        examples.add(new ExtraExample(original, source, trans));
                                    }
                                }
                            }
                            if (!examples.isEmpty()) {
                                Collections.shuffle(examples, this.random);
                                example = (ExtraExample) examples.get(0);
                            }
                        }
                    } catch (Exception e) {
                        // malformed extra examples are skipped
                    }
                }

                // A same-word question pairs the row with itself, and the chosen extra example
                // supplies the second sentence.
                if (example != null) {
                    QuestionItem item = new QuestionItem(1, key);
                    item.firstDetail = detail;
                    item.secondDetail = detail;
                    item.isSameWord = true;
                    item.exampleOriginal = example.original;
                    item.exampleSource = example.source;
                    item.exampleTrans = example.trans;
                    candidates.add(item);
                }
            }

            // different-meaning comparisons between pairs of meanings
            ArrayList pairs = new ArrayList();
            // Builds every unordered pair of meanings: 4 meanings give 6 pairs.
            for (int i = 0; i < meanings.size(); i++) {
                for (int j = i + 1; j < meanings.size(); j++) {
                    pairs.add(new String[]{(String) meanings.get(i), (String) meanings.get(j)});
                }
            }

            Collections.shuffle(pairs, this.random);
            // Without a category, only one random pair per word becomes a candidate; with a
            // category, all pairs do.
            int limit = hasCategory ? pairs.size() : 1;
            for (int i = 0; i < Math.min(limit, pairs.size()); i++) {
                String[] pair = (String[]) pairs.get(i);
                WordListDetail first = (WordListDetail) ((List) byMeaning.get(pair[0])).get(0);
                WordListDetail second = (WordListDetail) ((List) byMeaning.get(pair[1])).get(0);
                // Both sentences must be present, or there is nothing to compare.
                if (!normalize(first.classicSentence).isEmpty() && !normalize(second.classicSentence).isEmpty()) {
                    QuestionItem item = new QuestionItem(1, key);
                    item.firstDetail = first;
                    item.secondDetail = second;
                    item.isSameWord = false;
                    item.exampleOriginal = null;
                    item.exampleSource = null;
                    item.exampleTrans = null;
                    candidates.add(item);
                }
            }

            // Candidates are shuffled before the 12-question cap is applied, so a truncated word
            // contributes a random mix of question kinds.
            Collections.shuffle(candidates, this.random);
            for (QuestionItem item : (ArrayList<QuestionItem>) candidates) {
                if (this.questions.size() >= 12) {
                    break;
                }
                this.questions.add(item);
            }
        }

        // The final shuffle mixes questions across words, and answers is refilled with one null
        // per question so its length matches.
        Collections.shuffle(this.questions, this.random);
        this.answers.clear();
        for (int i = 0; i < this.questions.size(); i++) {
            this.answers.add(null);
        }

        for (QuestionItem item : (ArrayList<QuestionItem>) this.questions) {
            if (item.type == 1) {
                boolean sameWord = item.isSameWord;
            }
        }

        this.questions.size();
        this.questions.size();
    }

    /**
     * On the last question it marks the round finished, saves, logs the correct and answered
     * counts and redraws, without moving the index; otherwise it advances one question.
     */
    public final void nextQuestion() {
        if (this.questionIndex + 1 >= this.questions.size()) {
            this.finished = true;
            this.saveProgress();
            HashMap<String, Integer> stats = new HashMap<>();
            stats.put("correct", this.correct);
            stats.put("total", this.answeredCount);
            AppHelper.logMap(stats);
            this.refreshView();
        } else {
            ++this.questionIndex;
            this.showQuestion();
            this.saveProgress();
            this.refreshView();
        }
    }

    public final void refreshView() {
        ComparisonScreen screen = this.view;
        // Without a view nothing is drawn; the state still changes and can be drawn later.
        if (screen != null) {
            FenronorComparisonActivity activity = (FenronorComparisonActivity)screen;
            // view must be the FenronorComparisonActivity itself, and nothing is drawn once it is
            // finishing or destroyed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.renderState();
            }
        }
    }
    /**
     * Posts a mode-1 LoadQuestionsTask to the main handler, which sets ready and redraws; the
     * loader calls this on each early exit.
     */
    public final void postReady() { AppExecutors.mainHandler.post(new LoadQuestionsTask(this, 1)); }
    /**
     * For listKey "L1" and an empty category, the key is "cmp_progress_L1_ALL"; the category is
     * normalized before it is used.
     */
    public final String progressKey() {
        String normalizedCategory = normalize(this.category);
        StringBuilder builder = new StringBuilder();
        builder.append("cmp_progress_");
        builder.append(this.listKey);
        builder.append("_");
        String suffix;
        if (normalizedCategory.isEmpty()) {
            suffix = "ALL";
        } else {
            suffix = normalizedCategory;
        }

        builder.append(suffix);
        return builder.toString();
    }
    /**
     * Starts a new round: the round number is raised and random is reseeded from it, so the
     * questions differ from the last round. The saved progress is removed and the counters are
     * zeroed. Questions are then rebuilt from every word with multiple meanings, in map order
     * without the loader's sort.
     */
    public final void restart() {
        ++this.round;
        this.random = new Random(this.roundSeed(this.round));
        AppUiHelper.removeKey(this.progressKey());
        this.correct = 0;
        this.answeredCount = 0;
        this.questionIndex = 0;
        this.finished = false;
        ArrayList<String> keys = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) this.wordsByMeaning.entrySet()) {
            if (hasMultipleMeanings((List<WordListDetail>) entry.getValue())) keys.add((String)entry.getKey());
        }
        this.buildQuestions(keys);
        // total is fixed here as the question count of the new round.
        this.total = this.questions.size();
        this.showQuestion();
        this.saveProgress();
        this.questions.size();
        this.refreshView();
    }
    /**
     * Nothing is saved when there are no questions. The JSON holds the round, the question
     * signature, the answers with JSON null for empty slots, the index, both counters and the
     * finished flag, and any failure is ignored.
     */
    public final void saveProgress() {
        if (!this.questions.isEmpty()) {
            try {
                JSONObject state = new JSONObject();
                state.put("round", this.round);
                state.put("sig", this.questionSignature());
                JSONArray answerArr = new JSONArray();
                for (Object answer : this.answers) {
                    if (answer == null) answerArr.put(JSONObject.NULL);
                    else answerArr.put(answer);
                }

                state.put("answers", answerArr);
                state.put("index", this.questionIndex);
                state.put("correct", this.correct);
                state.put("answered", this.answeredCount);
                state.put("finished", this.finished);
                AppUiHelper.saveString(this.progressKey(), state.toString());
            } catch (Exception ex) {
            }

        }
    }
    /**
     * Hashes "listKey|category|round", so the same list, category and round always give the same
     * seed.
     */
    public final long roundSeed(int r) { String input = this.listKey + "|" + normalize(this.category) + "|" + r; return (long)input.hashCode(); }
    /**
     * Joins one entry per question with "|". Each entry is the name QuizTypes.name gives for the
     * type, then ":", the key and ":", with the options joined by "/" added for type 2. The hash
     * of the joined string is returned as decimal text.
     */
    public final String questionSignature() {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while(true) {
            if (i >= this.questions.size()) {
                String joined = builder.toString();
                return String.valueOf(joined.hashCode());
            }
            QuestionItem q = (QuestionItem)this.questions.get(i);
            if (i > 0) builder.append('|');
            String typeName = QuizTypes.name(q.type);
            builder.append(typeName);
            builder.append(':');
            builder.append(q.key);
            builder.append(':');
            if (q.type == 2) {
                List options = q.options;
                StringBuilder optSb = new StringBuilder();
                for (int i2 = 0; i2 < options.size(); ++i2) {
                    if (i2 > 0) optSb.append("/");
                    optSb.append((String)options.get(i2));
                }
                String prefix = optSb.toString();
                builder.append(prefix);
            }
            ++i;
        }
    }
}
