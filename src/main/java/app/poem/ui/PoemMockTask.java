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
    /**
     * Steps: 0 loads questions, 1 finishes, 2 hides loading, 3 submits, 4 returns RESULT_OK and
     * finishes, and any other value resets the answers.
     */
    public final int taskType;
    public final PoemMockExamActivity activity;

    public PoemMockTask(PoemMockExamActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = 0;
        int i2 = this.taskType;
        final PoemMockExamActivity activity = this.activity;
        switch (i2) {
            case 0:
                int i9 = PoemMockExamActivity.INITIAL_STATE;
                activity.getClass();
                UserSession session = UserSession.getInstance();
                String loadUserId = session.getUserId();
                activity.bookId = loadUserId;


                // Sentences are stored with only CJK chars kept, so the open answer can be
                // compared after the same stripping.
                List<PoemSentence> all = ImageryRepository.loadWords(activity, loadUserId);
                for (PoemSentence poemSentence : all) {
                    String keepCjk = AppUiHelper.keepCjkChars(poemSentence.sentence);
                    if (!keepCjk.isEmpty()) {
                        activity.usedKeys.add(keepCjk);
                    }
                }


                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (PoemSentence poemSentence2 : all) {
                    // Sentences in the "主题" category are not grouped by imagery.
                    if (!"主题".equals(poemSentence2.category)) {
                        List list = (List) linkedHashMap.get(poemSentence2.imagery);
                        if (list == null) {
                            list = new ArrayList();
                            linkedHashMap.put(poemSentence2.imagery, list);
                        }
                        list.add(poemSentence2);
                    }
                }


                // Without a chosen key, use the imagery with the most sentences.
                int i10 = -1;
                // Only a strictly larger group replaces the current pick, so ties keep the
                // earliest imagery. With no groups the key is left as is, and the question list
                // below is empty.
                if (!activity.fromKey || !linkedHashMap.containsKey(activity.targetChar)) {
                    Iterator<Map.Entry<String, List<PoemSentence>>> it = linkedHashMap.entrySet().iterator();
                    String str = null;
                    while (it.hasNext()) {
                        Map.Entry<String, List<PoemSentence>> next = it.next();
                        if (next.getValue().size() > i10) {
                            str = next.getKey();
                            i10 = next.getValue().size();
                        }
                    }
                    if (str != null) {
                        activity.targetChar = str;
                    }
                }
                List list2 = linkedHashMap.containsKey(activity.targetChar) ? (List) linkedHashMap.get(activity.targetChar) : new ArrayList();


                HashSet hashSet = new HashSet();
                ArrayList<PoemSentence> arrayList = new ArrayList<>();
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    PoemSentence poemSentence3 = (PoemSentence) it2.next();
                    // Duplicate usageIds keep only their first sentence.
                    if (hashSet.add(poemSentence3.usageId)) {
                        arrayList.add(poemSentence3);
                    }
                }
                Collections.sort(arrayList, new Comparators(6, activity));


                // Restore a saved draft of questions and answers, if any.
                JsonObject jsonObject = AppUiHelper.getJsonObject("poem_mock_draft");
                String makeKey = AppUiHelper.makeKey(activity.bookId, activity.targetChar);
                // Drafts are stored per user and key in one shared JSON object.
                JsonElement jsonElement = jsonObject.get(makeKey);
                UserSession draft = null;
                if (jsonElement != null && (jsonElement instanceof JsonObject)) {
                    JsonObject jsonObject2 = (JsonObject) jsonElement;
                    if (AppUiHelper.hasObject(jsonObject2, "q") && AppUiHelper.hasObject(jsonObject2, "ans")) {
                        ArrayList arrayList2 = new ArrayList();
                        Iterator<JsonElement> it3 = jsonObject2.getAsJsonArray("q").iterator();
                        while (it3.hasNext()) {
                            arrayList2.add(AppUiHelper.jsonToString(it3.next()));
                        }
                        ArrayList arrayList3 = new ArrayList();
                        Iterator<JsonElement> it4 = jsonObject2.getAsJsonArray("ans").iterator();
                        while (it4.hasNext()) {
                            arrayList3.add(AppUiHelper.jsonToString(it4.next()));
                        }
                        draft = new UserSession(arrayList2, arrayList3, 16);
                    }
                }


                List<PoemSentence> arrayList4 = new ArrayList<>();
                if (draft != null && !((List) draft.first).isEmpty()) {
                    HashMap hashMap = new HashMap();
                    for (PoemSentence poemSentence4 : arrayList) {
                        hashMap.put(poemSentence4.usageId, poemSentence4);
                    }
                    ArrayList arrayList5 = new ArrayList();
                    for (String str2 : (List<String>) draft.first) {
                        PoemSentence poemSentence5 = (PoemSentence) hashMap.get(str2);
                        if (poemSentence5 != null) {
                            arrayList5.add(poemSentence5);
                        }
                    }
                    // The draft is used only if every saved question id still resolves; otherwise
                    // a fresh random pick is made.
                    if (arrayList5.size() == ((List) draft.first).size()) {
                        arrayList4 = arrayList5;
                    }
                }


                // Otherwise pick two random sentences from the first six.
                if (arrayList4.isEmpty()) {
                    draft = null;
                    // Example: with 4 sentences all 4 are shuffled and 2 are taken; with 1
                    // sentence there is only one question.
                    int min = Math.min(arrayList.size(), 6);
                    ArrayList arrayList6 = new ArrayList(arrayList.subList(0, min));
                    Collections.shuffle(arrayList6);
                    arrayList4 = new ArrayList(arrayList6.subList(0, Math.min(arrayList6.size(), 2)));
                }


                activity.sentences.clear();
                activity.sentences.addAll(arrayList4);


                HashSet hashSet2 = new HashSet();
                for (PoemSentence poemSentence6 : arrayList4) {
                    hashSet2.add(poemSentence6.usageId);
                }


                activity.examples = new ArrayList();
                Iterator it5 = arrayList.iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        break;
                    }
                    PoemSentence poemSentence7 = (PoemSentence) it5.next();
                    // References exclude the chosen questions, must contain the key, and are
                    // capped at two.
                    if (!hashSet2.contains(poemSentence7.usageId) && poemSentence7.sentence.contains(activity.targetChar)) {
                        activity.examples.add(poemSentence7);
                        if (activity.examples.size() >= 2) {
                            break;
                        }
                    }
                }


                activity.guide = ImageryRepository.describe(activity.targetChar);


                activity.answers.clear();
                List arrayList7 = draft != null ? (List) draft.second : new ArrayList();
                // Pads to getQuestionCount with "" and drops any extra saved answers, so the
                // answer list always matches the question count.
                while (i < activity.questionCount()) {
                    activity.answers.add(arrayList7.size() > i ? (String) arrayList7.get(i) : "");
                    i++;
                }


                activity.saveDraft();


                // Loading is hidden by step 2, posted to the main handler.
                AppExecutors.mainHandler.post(new PoemMockTask(activity, 2));
                return;
            case 1:
                activity.finish();
                return;
            case 2:


                int i11 = PoemMockExamActivity.INITIAL_STATE;
                // Nothing is touched once the screen is closing or gone.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }


                activity.loading = false;
                activity.findViewById(R.id.loadingOverlay).setVisibility(View.GONE);


                activity.refreshContent();
                return;
            case 3:
                int i12 = 0;
                // Bounded by both sizes, so a field count different from the answer count cannot
                // throw.
                while (i12 < activity.inputs.size() && i12 < activity.answers.size()) {
                    activity.answers.set(i12, activity.inputs.get(i12).getText().toString());
                    i12++;
                }
                ArrayList arrayList8 = new ArrayList();
                int i13 = 0;
                for (int i14 = 0; i14 < activity.sentences.size(); i14++) {
                    CharQuiz quiz = AppUiHelper.computeEditDiff(activity.sentences.get(i14).sentence, activity.answers.get(i14));
                    if (quiz.known) {
                        i13++;
                    }
                    arrayList8.add(quiz);
                }
                // The last answer is the open question: a sentence containing the key character.
                String keepCjk2 = AppUiHelper.keepCjkChars(activity.answers.get(activity.sentences.size()));
                String keepCjk3 = AppUiHelper.keepCjkChars(activity.targetChar);
                String keyResult;
                // The open answer scores a point whether the sentence is known ("hit") or not
                // ("open"); an empty answer or one without the key scores nothing.
                if (keepCjk2.isEmpty() || !keepCjk2.contains(keepCjk3)) {
                    keyResult = "noChar";
                } else if (activity.usedKeys.contains(keepCjk2)) {
                    keyResult = "hit";
                    i13++;
                } else {
                    keyResult = "open";
                    i13++;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                View currentFocus = activity.getCurrentFocus();
                if (inputMethodManager != null && currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                activity.quizzes = arrayList8;


                JsonObject jsonObject3 = AppUiHelper.getJsonObject("poem_mock_draft");
                String makeKey2 = AppUiHelper.makeKey(activity.bookId, activity.targetChar);
                // The draft is removed on submit, so reopening this key starts a fresh pick.
                jsonObject3.remove(makeKey2);
                AppUiHelper.saveString("poem_mock_draft", jsonObject3.toString());


                activity.matchMode = keyResult;
                activity.score = i13;
                activity.submitted = true;
                activity.refreshContent();


                final String todayDate = AppUiHelper.todayDate();
                final String nowDateTime = AppUiHelper.nowDateTime();
                // Copies are passed to the worker because the reset step clears the answers and
                // replaces quizResults on this thread.
                final ArrayList arrayList9 = new ArrayList(activity.sentences);
                final ArrayList arrayList10 = new ArrayList(activity.quizzes);
                final ArrayList arrayList11 = new ArrayList(activity.answers);
                Executor executor = AppExecutors.workerPool;
                executor.execute(new PoemSaveTask(activity, arrayList9, arrayList10, arrayList11, nowDateTime, todayDate, 1));


                ArrayList arrayList12 = new ArrayList();
                for (int i15 = 0; i15 < activity.sentences.size(); i15++) {
                    PoemSentence poemSentence8 = activity.sentences.get(i15);
                    CharQuiz quiz2 = i15 < activity.quizzes.size() ? activity.quizzes.get(i15) : null;
                    String keepCjk4 = AppUiHelper.keepCjkChars(poemSentence8.sentence);
                    int length = keepCjk4.length();
                    // Without a quiz the familiarity equals the length, which gives rate 0.
                    // Example: 7 chars and no quiz give 0.
                    int familiarity = quiz2 != null ? quiz2.level : length;


                    int max = Math.max(0, Math.min(familiarity, length));
                    int round = length == 0 ? 0 : Math.round(((length - max) * 100.0f) / length);
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    linkedHashMap2.put("type", "dict");
                    // The first question is tagged "篇内定位" and later ones "情境理解".
                    linkedHashMap2.put("tag", i15 == 0 ? "篇内定位" : "情境理解");
                    linkedHashMap2.put("stem", poemSentence8.situation);
                    linkedHashMap2.put("answer", poemSentence8.sentence);
                    linkedHashMap2.put("source", poemSentence8.getSource());
                    linkedHashMap2.put("user", activity.answers.get(i15));
                    linkedHashMap2.put("rate", Integer.valueOf(round));
                    arrayList12.add(linkedHashMap2);
                }


                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                linkedHashMap3.put("type", "open");
                linkedHashMap3.put("stem", "另写一句含「" + activity.targetChar + "」字的名句");
                linkedHashMap3.put("key", activity.targetChar);
                linkedHashMap3.put("user", activity.answers.get(activity.sentences.size()));
                String str5 = activity.matchMode;
                if (str5 == null) {
                    str5 = "noChar";
                }
                linkedHashMap3.put("result", str5);
                ArrayList arrayList13 = new ArrayList();
                Iterator it6 = activity.examples.iterator();
                while (it6.hasNext()) {
                    PoemSentence poemSentence9 = (PoemSentence) it6.next();
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("sentence", poemSentence9.sentence);
                    hashMap2.put("source", poemSentence9.getSource());
                    arrayList13.add(hashMap2);
                }
                linkedHashMap3.put("refs", arrayList13);
                arrayList12.add(linkedHashMap3);
                final int i16 = activity.score;
                final int questionCount = activity.questionCount();
                executor.execute(new PoemMockSaveTask(activity, i16, questionCount, arrayList12));


                AppHelpers.checkInToday();


                executor.execute(new StudyTask(activity, activity.bookId, activity.targetChar, 17));
                return;
            case 4:
                int i17 = PoemMockExamActivity.INITIAL_STATE;
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1);
                activity.finish();
                return;
            default:
                // Answers are blanked rather than removed, so the list keeps one entry per
                // question.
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
