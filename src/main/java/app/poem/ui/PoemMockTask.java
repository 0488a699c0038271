/*
 * Drives a mock exam screen through steps chosen by taskType. Type 0 loads the user's sentences
 * and picks a target imagery. It then builds the questions, from a saved draft or at random, along
 * with example sentences and blank or restored answers. It saves a draft and posts type 2 to the
 * main handler, which hides the loading overlay and redraws. Type 3 grades the answers, clears the
 * draft, redraws, and hands the saving of study records, history and a StudyTask to the worker
 * pool. Type 1 closes the screen, type 4 closes it with a result, and any other type clears the
 * answers and grading for a retry.
 */
package app.poem.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.emoji2.text.StudyTask;
import app.exec.AppExecutors;
import app.poem.model.PoemSentence;
import app.poem.util.AppUiHelper;
import app.sort.Comparators;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.modules.poem.PoemMockExamActivity;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;
import com.health.aimanager.iwenyan.modules.poem.services.ImageryRepository;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;
import com.health.aimanager.iwenyan.services.AppHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

// Runs one mock-exam step chosen by taskType: load questions, close, hide loading, submit, return a result or reset.
public final class PoemMockTask implements Runnable {
    public final int taskType;
    public final PoemMockExamActivity activity;

    public PoemMockTask(PoemMockExamActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = 0;
        int step = this.taskType;
        final PoemMockExamActivity activity = this.activity;
        switch (step) {
            case 0:
                int i9 = PoemMockExamActivity.INITIAL_STATE;
                activity.getClass();
                UserSession session = UserSession.getInstance();
                String loadUserId = session.getUserId();
                // The session's user id becomes bookId, which later forms the draft key together
                // with targetChar.
                activity.bookId = loadUserId;


                List<PoemSentence> all = ImageryRepository.loadWords(activity, loadUserId);
                // usedKeys collects every loaded sentence reduced to its CJK characters, skipping
                // any that reduce to empty. Grading of the open answer matches against this set.
                for (PoemSentence poemSentence : all) {
                    String keepCjk = AppUiHelper.keepCjkChars(poemSentence.sentence);
                    if (!keepCjk.isEmpty()) {
                        activity.usedKeys.add(keepCjk);
                    }
                }


                // Groups sentences by imagery in load order and leaves out category "主题".
                // Insertion order decides ties in the size search below.
                LinkedHashMap byImagery = new LinkedHashMap();
                for (PoemSentence poemSentence : all) {
                    if (!"主题".equals(poemSentence.category)) {
                        List group = (List) byImagery.get(poemSentence.imagery);
                        if (group == null) {
                            group = new ArrayList();
                            byImagery.put(poemSentence.imagery, group);
                        }
                        group.add(poemSentence);
                    }
                }


                // Without a chosen key, use the imagery with the most sentences.
                int largestSize = -1;
                // This also applies when fromKey is set but targetChar has no group. The strict >
                // keeps the first of equal-sized groups, so sizes 3, 5, 5 choose the second. With
                // no groups at all, targetChar is left unchanged.
                if (!activity.fromKey || !byImagery.containsKey(activity.targetChar)) {
                    Iterator<Map.Entry<String, List<PoemSentence>>> it = byImagery.entrySet().iterator();
                    String largestImagery = null;
                    while (it.hasNext()) {
                        Map.Entry<String, List<PoemSentence>> next = it.next();
                        if (next.getValue().size() > largestSize) {
                            largestImagery = next.getKey();
                            largestSize = next.getValue().size();
                        }
                    }
                    if (largestImagery != null) {
                        activity.targetChar = largestImagery;
                    }
                }
                // An unmatched targetChar yields an empty group, so the later steps produce no
                // questions and no examples.
                List keyGroup = byImagery.containsKey(activity.targetChar) ? (List) byImagery.get(activity.targetChar) : new ArrayList();


                // Deduplicates by usageId, keeping the first sentence seen for each id, then sorts
                // with Comparators mode 6.
                HashSet seenUsageIds = new HashSet();
                ArrayList<PoemSentence> keySentences = new ArrayList<>();
                Iterator keyGroupIt = keyGroup.iterator();
                while (keyGroupIt.hasNext()) {
                    PoemSentence poemSentence = (PoemSentence) keyGroupIt.next();
                    if (seenUsageIds.add(poemSentence.usageId)) {
                        keySentences.add(poemSentence);
                    }
                }
                Collections.sort(keySentences, new Comparators(6, activity));


                // Restore a saved draft of questions and answers, if any.
                JsonObject drafts = AppUiHelper.getJsonObject("poem_mock_draft");
                // All drafts live in one JSON object under "poem_mock_draft", keyed by the bookId
                // and targetChar pair.
                String draftKey = AppUiHelper.makeKey(activity.bookId, activity.targetChar);
                JsonElement savedDraft = drafts.get(draftKey);
                UserSession draft = null;
                // A draft is used only when it is a JSON object holding both "q", the question
                // usage ids, and "ans", the answer strings. The pair's first holds the ids and its
                // second holds the answers.
                if (savedDraft != null && (savedDraft instanceof JsonObject)) {
                    JsonObject draftJson = (JsonObject) savedDraft;
                    if (AppUiHelper.hasObject(draftJson, "q") && AppUiHelper.hasObject(draftJson, "ans")) {
                        ArrayList draftQuestionIds = new ArrayList();
                        Iterator<JsonElement> questionIt = draftJson.getAsJsonArray("q").iterator();
                        while (questionIt.hasNext()) {
                            draftQuestionIds.add(AppUiHelper.jsonToString(questionIt.next()));
                        }
                        ArrayList draftAnswers = new ArrayList();
                        Iterator<JsonElement> answerIt = draftJson.getAsJsonArray("ans").iterator();
                        while (answerIt.hasNext()) {
                            draftAnswers.add(AppUiHelper.jsonToString(answerIt.next()));
                        }
                        draft = new UserSession(draftQuestionIds, draftAnswers, 16);
                    }
                }


                List<PoemSentence> questions = new ArrayList<>();
                // The draft is accepted only if every saved id still maps to a current sentence.
                // For example, if 2 ids are saved but only 1 is found, questions stays empty and a
                // random pick follows.
                if (draft != null && !((List) draft.first).isEmpty()) {
                    HashMap byUsageId = new HashMap();
                    for (PoemSentence poemSentence : keySentences) {
                        byUsageId.put(poemSentence.usageId, poemSentence);
                    }
                    ArrayList restoredQuestions = new ArrayList();
                    for (String usageId : (List<String>) draft.first) {
                        PoemSentence restoredSentence = (PoemSentence) byUsageId.get(usageId);
                        if (restoredSentence != null) {
                            restoredQuestions.add(restoredSentence);
                        }
                    }
                    if (restoredQuestions.size() == ((List) draft.first).size()) {
                        questions = restoredQuestions;
                    }
                }


                // Otherwise pick two random sentences from the first six.
                if (questions.isEmpty()) {
                    // Clearing the draft here stops its answers from being restored onto a
                    // different question set.
                    draft = null;
                    // The bounds shrink with fewer sentences. For example, 1 sentence gives one
                    // question and 0 gives none.
                    int min = Math.min(keySentences.size(), 6);
                    ArrayList firstSix = new ArrayList(keySentences.subList(0, min));
                    Collections.shuffle(firstSix);
                    questions = new ArrayList(firstSix.subList(0, Math.min(firstSix.size(), 2)));
                }


                // The activity's list is cleared and refilled in place rather than replaced.
                activity.sentences.clear();
                activity.sentences.addAll(questions);


                HashSet questionIds = new HashSet();
                for (PoemSentence question : questions) {
                    questionIds.add(question.usageId);
                }


                // The examples are up to two sorted sentences that are not questions and that
                // contain targetChar. Type 3 records them as references for the open question.
                activity.examples = new ArrayList();
                Iterator sentenceIt = keySentences.iterator();
                while (true) {
                    if (!sentenceIt.hasNext()) {
                        break;
                    }
                    PoemSentence poemSentence = (PoemSentence) sentenceIt.next();
                    if (!questionIds.contains(poemSentence.usageId) && poemSentence.sentence.contains(activity.targetChar)) {
                        activity.examples.add(poemSentence);
                        if (activity.examples.size() >= 2) {
                            break;
                        }
                    }
                }


                activity.guide = ImageryRepository.describe(activity.targetChar);


                // There is one answer slot per questionCount(). Restored answers fill the slots by
                // position, and any missing ones become empty strings.
                activity.answers.clear();
                List restoredAnswers = draft != null ? (List) draft.second : new ArrayList();
                while (i < activity.questionCount()) {
                    activity.answers.add(restoredAnswers.size() > i ? (String) restoredAnswers.get(i) : "");
                    i++;
                }


                activity.saveDraft();


                // The UI update is posted as type 2 to the main handler, because it touches views.
                AppExecutors.mainHandler.post(new PoemMockTask(activity, 2));
                return;
            case 1:
                activity.finish();
                return;
            case 2:


                int i11 = PoemMockExamActivity.INITIAL_STATE;
                // Skips the update if the screen closed during loading, so no views of a finishing
                // or destroyed activity are changed.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }


                activity.loading = false;
                activity.findViewById(R.id.loadingOverlay).setVisibility(View.GONE);


                activity.refreshContent();
                return;
            case 3:
                // Copies each input field's text into answers, stopping at the shorter of the two
                // lists.
                int inputIndex = 0;
                while (inputIndex < activity.inputs.size() && inputIndex < activity.answers.size()) {
                    activity.answers.set(inputIndex, activity.inputs.get(inputIndex).getText().toString());
                    inputIndex++;
                }
                ArrayList quizzes = new ArrayList();
                int points = 0;
                // Each question is graded by computeEditDiff against its reference sentence, and a
                // quiz marked known earns one point. answers must hold at least sentences.size() +
                // 1 entries, because the open answer is read at index sentences.size().
                for (int questionIndex = 0; questionIndex < activity.sentences.size(); questionIndex++) {
                    CharQuiz quiz = AppUiHelper.computeEditDiff(activity.sentences.get(questionIndex).sentence, activity.answers.get(questionIndex));
                    if (quiz.known) {
                        points++;
                    }
                    quizzes.add(quiz);
                }
                // The last answer is the open question: a sentence containing the key character.
                String openAnswer = AppUiHelper.keepCjkChars(activity.answers.get(activity.sentences.size()));
                String keyChars = AppUiHelper.keepCjkChars(activity.targetChar);
                String keyResult;
                // The result is "noChar" when the CJK-only answer is empty or lacks the key's CJK
                // characters. It is "hit" when the answer equals a loaded sentence in usedKeys,
                // and "open" otherwise. Both "hit" and "open" earn a point, so with two questions
                // the top score is 3.
                if (openAnswer.isEmpty() || !openAnswer.contains(keyChars)) {
                    keyResult = "noChar";
                } else if (activity.usedKeys.contains(openAnswer)) {
                    keyResult = "hit";
                    points++;
                } else {
                    keyResult = "open";
                    points++;
                }
                // Hides the soft keyboard from whichever view has focus.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                View currentFocus = activity.getCurrentFocus();
                if (inputMethodManager != null && currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                activity.quizzes = quizzes;


                // Submitting removes this exam's draft, so a later load no longer finds these
                // questions and answers under the key.
                JsonObject savedDrafts = AppUiHelper.getJsonObject("poem_mock_draft");
                String submittedDraftKey = AppUiHelper.makeKey(activity.bookId, activity.targetChar);
                savedDrafts.remove(submittedDraftKey);
                AppUiHelper.saveString("poem_mock_draft", savedDrafts.toString());


                // The result state is set before refreshContent so that the redraw shows the
                // graded view.
                activity.matchMode = keyResult;
                activity.score = points;
                activity.submitted = true;
                activity.refreshContent();


                final String todayDate = AppUiHelper.todayDate();
                final String nowDateTime = AppUiHelper.nowDateTime();
                // The worker gets copies, so later in-place edits to the activity's lists, such as
                // a reset blanking answers, do not change what is saved.
                final ArrayList sentencesCopy = new ArrayList(activity.sentences);
                final ArrayList quizzesCopy = new ArrayList(activity.quizzes);
                final ArrayList answersCopy = new ArrayList(activity.answers);
                Executor executor = AppExecutors.workerPool;
                // PoemSaveTask type 1 writes the per-question quiz history and study records.
                // nowDateTime is passed as the time and todayDate as the date.
                executor.execute(new PoemSaveTask(activity, sentencesCopy, quizzesCopy, answersCopy, nowDateTime, todayDate, 1));


                ArrayList questionRecords = new ArrayList();
                for (int questionIndex = 0; questionIndex < activity.sentences.size(); questionIndex++) {
                    PoemSentence question = activity.sentences.get(questionIndex);
                    CharQuiz quiz = questionIndex < activity.quizzes.size() ? activity.quizzes.get(questionIndex) : null;
                    String cjkSentence = AppUiHelper.keepCjkChars(question.sentence);
                    int length = cjkSentence.length();
                    // Without a quiz, the level defaults to the full length, which gives a rate of
                    // 0.
                    int familiarity = quiz != null ? quiz.level : length;


                    int max = Math.max(0, Math.min(familiarity, length));
                    // The rate is the share of CJK characters not covered by level, with level
                    // clamped to 0..length. For example, length 7 and level 2 give round(500 / 7)
                    // = 71.
                    int rate = length == 0 ? 0 : Math.round(((length - max) * 100.0f) / length);
                    LinkedHashMap item = new LinkedHashMap();
                    item.put("type", "dict");
                    // The first question is tagged "篇内定位" and every later one "情境理解".
                    item.put("tag", questionIndex == 0 ? "篇内定位" : "情境理解");
                    item.put("stem", question.situation);
                    item.put("answer", question.sentence);
                    item.put("source", question.getSource());
                    item.put("user", activity.answers.get(questionIndex));
                    item.put("rate", Integer.valueOf(rate));
                    questionRecords.add(item);
                }


                // The open question is recorded last. Its result defaults to "noChar", and its
                // refs are taken from the examples.
                LinkedHashMap openItem = new LinkedHashMap();
                openItem.put("type", "open");
                openItem.put("stem", "另写一句含「" + activity.targetChar + "」字的名句");
                openItem.put("key", activity.targetChar);
                openItem.put("user", activity.answers.get(activity.sentences.size()));
                String result = activity.matchMode;
                if (result == null) {
                    result = "noChar";
                }
                openItem.put("result", result);
                ArrayList refs = new ArrayList();
                Iterator exampleIt = activity.examples.iterator();
                while (exampleIt.hasNext()) {
                    PoemSentence example = (PoemSentence) exampleIt.next();
                    HashMap ref = new HashMap();
                    ref.put("sentence", example.sentence);
                    ref.put("source", example.getSource());
                    refs.add(ref);
                }
                openItem.put("refs", refs);
                questionRecords.add(openItem);
                // The score and questionCount() are read here, before the history save runs on the
                // worker pool.
                final int score = activity.score;
                final int questionCount = activity.questionCount();
                executor.execute(new PoemMockSaveTask(activity, score, questionCount, questionRecords));


                AppHelpers.checkInToday();


                // StudyTask, built with bookId and targetChar, runs on the worker pool after the
                // check-in.
                executor.execute(new StudyTask(activity, activity.bookId, activity.targetChar, 17));
                return;
            case 4:
                int i17 = PoemMockExamActivity.INITIAL_STATE;
                // -1 is Activity.RESULT_OK, so the caller receives a successful result.
                activity.setResult(-1);
                activity.finish();
                return;
            default:
                // Resets for another attempt. Answers are blanked in place so their count stays
                // the same, grading state is cleared, and sentences and examples are kept.
                while (i < activity.answers.size()) {
                    activity.answers.set(i, "");
                    i++;
                }
                activity.submitted = false;
                activity.quizzes = new ArrayList();
                activity.matchMode = null;
                activity.score = 0;
                activity.refreshContent();
                return;
        }
    }
}
