/*
 * Runs the quiz screen's actions, chosen by the kind number passed at construction. Each kind
 * reads and updates fields shared on PoemQuizActivity, then calls that activity's render methods.
 * The kinds cover capturing typed text, grading or skipping the current line, entering and leaving
 * study mode, stepping forward or back, retrying, opening the list screen, finishing, and
 * completing a session. When kind 5 is on the last line, it chains into kind 16 through
 * PoemQuizSafeRunnable on the serial executor, so completion runs on the main thread only while
 * the activity is alive.
 */
package app.poem.ui;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizListActivity;

import app.exec.AppExecutors;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.poem.services.PoemSource;

import java.util.ArrayList;

public final class PoemQuizActionTask implements Runnable {
    public final int kind;
    public final PoemQuizActivity activity;

    public PoemQuizActionTask(PoemQuizActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public final void run() {
        switch (kind) {
            case 0: {
        // Kind 0 only stores the field's text, and kind 1 grades whatever was stored last. Kind 0
        // must therefore run first for the latest text to be graded.
        activity.typedAnswer = activity.inputField.getText().toString();
            } break;
            case 1: {
                int who = PoemQuizActivity.UNSET_STATE;
        // The diff of the expected sentence against the typed answer becomes the current result
        // and is also stored in resultsByIndex under the current index.
        activity.currentResult = AppUiHelper.computeEditDiff(
            activity.currentItem().sentence, activity.typedAnswer);
        activity.currentAnswered = true;
        activity.resultsByIndex.put(activity.index, activity.currentResult);
        activity.hideKeyboard();
        // The position argument is the index only in open mode; otherwise -1 is passed.
        activity.recordAttempt(activity.currentItem(), activity.currentResult, activity.typedAnswer,
                activity.openMode ? activity.index : -1);
        activity.trackVisit();
        activity.prepareSession();
        activity.renderBody();
            } break;
            case 2: {
        // Skipping stores a null result for this index and records an empty answer, which marks
        // the line answered without grading it.
        activity.currentResult = null; activity.currentAnswered = true;
        activity.resultsByIndex.put(activity.index, null);
        activity.hideKeyboard();
        activity.recordAttempt(activity.currentItem(), null, "", activity.openMode ? activity.index : -1);
        activity.trackVisit(); activity.prepareSession(); activity.renderBody();
            } break;
            case 3: {
        // Entering study mode clears any answer in progress; the guard makes a repeated call do
        // nothing.
        if (!activity.studyMode) {
            activity.studyMode = true;
            activity.currentAnswered = false;
            activity.currentResult = null;
            activity.typedAnswer = "";
            activity.hideKeyboard();
            activity.prepareSession();
            activity.renderBody();
        }
            } break;
            case 4: {
        if (activity.studyMode) {
            activity.studyMode = false;
            activity.currentAnswered = false;
            activity.currentResult = null;
            // Leaving study mode restarts from index 0 and redraws without calling prepareSession.
            activity.index = 0;
            activity.typedAnswer = "";
            activity.renderBody();
        }
            } break;
            case 5: {
        // On the last line, for example index 9 of 10 lines, prefetchLoad runs and completion
        // (kind 16) is queued. Otherwise the index advances, the position is saved, and the
        // keyboard is reopened on the input field.
        if (activity.index >= activity.lines.size() - 1) {
            activity.prefetchLoad();
            AppExecutors.serialExecutor.execute(new PoemQuizSafeRunnable(activity, new PoemQuizActionTask(activity, 16), 0));
        } else {
            activity.index++; activity.currentAnswered = false; activity.currentResult = null;
            activity.typedAnswer = "";
            activity.saveStepPosition();
            activity.renderBody();
            if (null != activity.inputField) {
                activity.inputField.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                if (null != imm) imm.showSoftInput(activity.inputField, 1);
            }
        }
            } break;
            case 6: {
                // Retrying removes the stored result for this index, so the line shows as
                // unanswered again.
                activity.resultsByIndex.remove(activity.index);
                activity.currentAnswered = false; activity.currentResult = null; activity.typedAnswer = "";
                activity.renderBody();
                if (null != activity.inputField) {
                    activity.inputField.requestFocus();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                    if (null != imm) imm.showSoftInput(activity.inputField, 1);
                }
            } break;
            case 7: {
                int who = PoemQuizActivity.UNSET_STATE;
        // The usage list loads on whatever thread runs this kind, and the result is posted to the
        // main handler as BackgroundTask kind 4.
        ArrayList<Object[]> books = AppUiHelper.loadWordUsageList(activity);
        AppExecutors.mainHandler.post(new BackgroundTask(activity, 4, books));
            } break;
            case 8: {
                int who = PoemQuizActivity.UNSET_STATE;
        activity.startActivityForResult(new Intent(activity, PoemQuizListActivity.class), 1);
            } break;
            case 9: {
                int who = PoemQuizActivity.UNSET_STATE;
        activity.submitRecords();
        // Records are submitted before finishing with result code -1, which is Activity.RESULT_OK.
        activity.setResult(-1); activity.finish();
            } break;
            case 10: {
        // When advancing in study mode, the last line ends the plan: study mode turns off and the
        // session resets. On any other line, the next line is prepared and drawn.
        if (activity.index >= activity.lines.size() - 1) {
            // 计划结束
            activity.studyMode = false;
            activity.resetSession();
            activity.renderBody();
        } else {
            activity.index++;
            activity.saveStepPosition();
            activity.prepareSession(); activity.renderBody();
        }
            } break;
            case 11: {
        // Steps back one line and saves the position. Unlike stepping forward, this does not call
        // prepareSession.
        activity.index--;
        activity.saveStepPosition();
        activity.renderBody();
            } break;
            case 12: {
        PoemQuizActivity activity = this.activity;
                int who = PoemQuizActivity.UNSET_STATE;
                activity.resetSession();
                activity.renderBody();
            } break;
            case 13: {
        PoemQuizActivity activity = this.activity;
                int who = PoemQuizActivity.UNSET_STATE;
                // Kinds 13 to 15 all finish with RESULT_OK without submitting records.
                activity.setResult(-1);
                activity.finish();
            } break;
            case 14: {
        PoemQuizActivity activity = this.activity;
                int who = PoemQuizActivity.UNSET_STATE;
                activity.setResult(-1);
                activity.finish();
            } break;
            case 15: {
        PoemQuizActivity activity = this.activity;
                int who = PoemQuizActivity.UNSET_STATE;
                activity.setResult(-1); activity.finish();
            } break;
            case 16: {
                final PoemQuizActivity activity = this.activity;
        // Completion does nothing unless the current line has been answered.
        if (!activity.currentAnswered) break;
        if (!activity.singleMode) activity.groups = PoemSource.rebuildEntries(activity.groups);
        // fully is true only when allCorrect was false beforehand and isAllCorrect now returns
        // true. A section that was already all-correct therefore gives false.
        boolean fully = !activity.allCorrect && activity.isAllCorrect();
        activity.completed = true;
        activity.sectionPassed = fully;
        // Save progress before submitting records
        if (!activity.singleMode) {
            // In group mode, this session's entry is removed from the poem_step_pos JSON before
            // records are submitted, which clears its saved resume point.
            String key = activity.buildStorageKey();
            com.google.gson.JsonObject pos = AppUiHelper.getJsonObject("poem_step_pos");
            pos.remove(key);
            AppUiHelper.saveString("poem_step_pos", pos.toString());
        }
        activity.submitRecords();
        activity.renderBody();
        // Group mode reloads data after the completion view is rendered.
        if (!activity.singleMode) activity.loadData();
            } break;
            case 17: {
        PoemQuizActivity activity = this.activity;
                int who = PoemQuizActivity.UNSET_STATE;
                activity.prefetchAll();
            } break;
            case 18: {
        PoemQuizActivity activity = this.activity;
                int who = PoemQuizActivity.UNSET_STATE;
        activity.submitRecords();
        // Kind 18 submits the records and ends the session as completed but not passed.
        activity.completed = true; activity.sectionPassed = false;
        activity.renderBody();
            } break;
            default: {
                final PoemQuizActivity activity = this.activity;
        // The default kind completes like kind 16, but without the answered check and without
        // removing the step position. It also renders before submitting the records.
        activity.groups = PoemSource.rebuildEntries(activity.groups);
        boolean fully = !activity.allCorrect && activity.isAllCorrect();
        activity.completed = true; activity.sectionPassed = fully;
        activity.renderBody();
        activity.submitRecords();
        activity.loadData();
            } break;
        }
    }
}
