/*
 * Carries out one of three follow-up steps chosen by taskType. Its payload sits in five untyped
 * fields whose names do not match what each case casts them to. Type 0 copies loaded maps and key
 * sets into a PoemImageryActivity and redraws it. Type 1 walks graded mock-exam questions and
 * appends a quiz-history entry and a study record for each. Type 2, built by the six-argument
 * constructor, merges open-quiz data into a PoemOpenActivity and rebuilds its footer. The
 * seven-argument constructor takes taskType explicitly, so callers must order their arguments as
 * run's casts expect.
 */
package app.poem.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.baseactivity.BaseActivity;
import app.poem.model.PoemSentence;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.data.db.StudyRecordDao;
import com.health.aimanager.iwenyan.modules.poem.PoemImageryActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemMockExamActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemOpenActivity;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;
import com.health.aimanager.iwenyan.modules.poem.services.QuizHistory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Applies loaded imagery data, saves mock-exam study records, or shows the open-quiz footer, depending on taskType.
public final class PoemSaveTask implements Runnable {
    public final int taskType;
    public final BaseActivity activity;
    public final Object context;
    public final Object changedSet;
    public final Object sentences;
    public final Object activeChar;
    public final Object currentUserInputs;

    /**
     * Always builds a type 2 task. contextKey is the key the data was loaded for, set holds the
     * hit sentences, arrayList the reference sentences, str the next character and arrayList2 any
     * saved user inputs.
     */
    public PoemSaveTask(PoemOpenActivity activity, String contextKey, HashSet set, ArrayList arrayList, String str, ArrayList arrayList2) {
        this.taskType = 2;
        this.activity = activity;
        this.context = contextKey;
        this.changedSet = set;
        this.sentences = arrayList;
        this.activeChar = str;
        this.currentUserInputs = arrayList2;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                PoemImageryActivity activity = (PoemImageryActivity) this.activity;
                Map map = (Map) this.context;
                Map map1 = (Map) this.sentences;
                Map map2 = (Map) this.activeChar;
                Set set = (Set) this.changedSet;
                Set set1 = (Set) this.currentUserInputs;
                int i = PoemImageryActivity.DEFAULT_INDEX;
                // A finishing activity is left untouched. Otherwise all five fields are assigned
                // before loading is cleared and the screen redraws.
                if (!activity.isFinishing()) {
                    activity.primaryData = map;
                    activity.secondaryData = map1;
                    activity.extraData = map2;
                    activity.primaryKeys = set;
                    activity.secondaryKeys = set1;
                    activity.loading = false;
                    activity.refreshContent();
                }
                return;
            }
            case 1: {
                PoemMockExamActivity activity = (PoemMockExamActivity) this.activity;
                // The payload comes from PoemMockTask type 3. context holds the question
                // sentences, sentences the CharQuiz results and activeChar the answers. changedSet
                // holds the time stamp and currentUserInputs the date.
                List list = (List) this.context;
                List results = (List) this.sentences;
                List answers = (List) this.activeChar;
                String studyTime = (String) this.changedSet;
                String studyDate = (String) this.currentUserInputs;
                int i = PoemMockExamActivity.INITIAL_STATE;
                activity.getClass();
                // If opening the database throws, dao stays null and only the quiz history is
                // written.
                StudyRecordDao dao = null;
                try {
                    dao = AppDatabase.getInstance(activity).getStudyRecordDao();
                } catch (Exception e) {
                }
                for (int i1 = 0; i1 < list.size(); i1++) {
                    PoemSentence poemSentence = (PoemSentence) list.get(i1);
                    CharQuiz quiz;
                    // A question beyond the results list has no quiz and is skipped entirely.
                    if (i1 < results.size()) {
                        quiz = (CharQuiz) results.get(i1);
                    } else {
                        quiz = null;
                    }
                    if (quiz != null) {
                        try {
                            int length = AppUiHelper.keepCjkChars(poemSentence.sentence).length();
                            int max = Math.max(0, Math.min(quiz.level, length));
                            // Uses the same clamp and rate as the exam history. For example, 10
                            // CJK characters with level 3 give 70.
                            int rate = length == 0 ? 0 : Math.round((length - max) * 100.0F / length);
                            // Each write is wrapped on its own. A failing history entry does not
                            // stop the study record, and a failing record does not stop the next
                            // question.
                            QuizHistory.appendQuizRecord(poemSentence.bookCode, poemSentence.usageId,
                                    poemSentence.getSource(), poemSentence.sentence, (String) answers.get(i1), rate, max, length, studyTime);
                        } catch (Exception e) {
                        }
                        if (dao != null) {
                            try {
                                // Earlier records for this usageId are found by filtering all of
                                // the book's records, treating a null record id as empty.
                                ArrayList records = dao.getRecordsByBookCode(poemSentence.bookCode);
                                ArrayList matched = new ArrayList<>();
                                for (StudyRecord record : (ArrayList<StudyRecord>) records) {
                                    String usageId = poemSentence.usageId;
                                    String recordUsageId = record.usageId;
                                    if (recordUsageId == null) {
                                        recordUsageId = "";
                                    }
                                    if (usageId.equals(recordUsageId)) {
                                        matched.add(record);
                                    }
                                }
                                // The cycle index comes from computeReviewState over the matched
                                // records at the current time. With no match the record counts as
                                // "new_learn", otherwise as "review".
                                int cycleIndex = AppHelper.computeReviewState(matched, Calendar.getInstance()).cycleIndex;
                                StudyRecord record = new StudyRecord();
                                record.bookCode = poemSentence.bookCode;
                                record.word = poemSentence.imagery;
                                record.wordType = "poem";
                                record.usageId = poemSentence.usageId;
                                record.studyDate = studyDate;
                                record.studyTime = studyTime;
                                record.answerResult = quiz.familiarity();
                                record.recordType = matched.isEmpty() ? "new_learn" : "review";
                                record.reviewCycleIndex = String.valueOf(cycleIndex);
                                dao.insert(record);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                return;
            }
            default: {
                PoemOpenActivity activity = (PoemOpenActivity) this.activity;


                int i = PoemOpenActivity.INITIAL_VALUE;
                // Nothing is applied if the activity is finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    PoemOpenActivity activity2 = activity;
                    String str = (String) this.context;
                    // Data loaded for a key other than the current keyChar is dropped, so a late
                    // result after the key changed does not mix into the screen.
                    if (str.equals(activity2.keyChar)) {
                        activity2.hitSentences.addAll((Set) this.changedSet);
                        activity2.referenceSentences.addAll((List) this.sentences);
                        activity2.nextChar = (String) this.activeChar;
                        List list = (List) this.currentUserInputs;
                        // Saved inputs replace the current ones only when present. statuses is
                        // reset to one null per input so that the two lists stay the same length.
                        if (!list.isEmpty()) {
                            activity2.userInputs.clear();
                            activity2.userInputs.addAll(list);
                            activity2.statuses.clear();
                            for (int i2 = 0; i2 < list.size(); i2++) {
                                activity2.statuses.add((Object) null);
                            }
                        }
                        activity2.showingInput = false;


                        // Hides the add-sentence button and rebuilds the footer from scratch. The
                        // new footer has a top divider, then a column with the reference-check tag
                        // (PoemOpenActionTask type 1) and a back button (type 2).
                        activity2.findViewById(R.id.btnAddSentence).setVisibility(View.GONE);


                        activity2.footerContainer.setVisibility(View.VISIBLE);
                        activity2.footerContainer.removeAllViews();
                        View view = new View(activity2);
                        view.setBackgroundColor(-1712688);
                        activity2.footerContainer.addView(view, new FrameLayout.LayoutParams(-1, AppUiHelper.minLineWidth(activity2), Gravity.TOP));


                        LinearLayout linearLayout2 = new LinearLayout(activity2);
                        linearLayout2.setOrientation(LinearLayout.VERTICAL);
                        linearLayout2.setPadding(activity2.dpToPxHorizontal(14.0f), activity2.dpToPxVertical(10.0f), activity2.dpToPxHorizontal(14.0f), activity2.dpToPxVertical(10.0f));


                        PoemOpenActionTask poemOpenActionTask = new PoemOpenActionTask(activity2, 1);
                        linearLayout2.addView(AppUiHelper.createTagView(activity2, "参考答案检查", poemOpenActionTask), AppUiHelper.matchWidthLayoutParams(activity2));
                        linearLayout2.addView(AppUiHelper.createSpacer(activity2, 9.0f));


                        PoemOpenActionTask poemOpenActionTask2 = new PoemOpenActionTask(activity2, 2);
                        linearLayout2.addView(AppUiHelper.createOutlinedButton(activity2, "返回", poemOpenActionTask2), AppUiHelper.matchWidth40LayoutParams(activity2));


                        activity2.footerContainer.addView(linearLayout2, new FrameLayout.LayoutParams(-1, -2));


                        // renderPanel runs only after the lists and the footer are updated.
                        activity2.renderPanel();
                    }
                }
                return;
            }
        }
    }

    public PoemSaveTask(BaseActivity activity, Object context, Object sentences, Object activeChar, Serializable changedSet, Serializable currentUserInputs, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
        this.context = context;
        this.sentences = sentences;
        this.activeChar = activeChar;
        this.changedSet = changedSet;
        this.currentUserInputs = currentUserInputs;
    }
}
