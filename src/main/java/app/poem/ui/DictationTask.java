/*
 * Drives PoemDictationActivity through one dictation line at a time by running the step that its
 * action code picks. The steps read and write the activity's stage, userInput, dictationResult,
 * selectedLevel and currentIndex, and each screen change ends with renderStep() so the view shows
 * the new state. The usual order per line is stage 0, then stage 1 while typing, with drafts
 * saved, then a diff (action 4) showing stage 2, then a study record (action 5), then the default
 * action moves on. Progress is kept under the "poem_step_pos" preference so the screen can resume
 * later.
 */
package app.poem.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.exec.AppExecutors;
import app.poem.model.PoemSentence;
import app.poem.util.AppUiHelper;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.modules.poem.PoemDictationActivity;
import com.health.aimanager.iwenyan.services.AppHelpers;

public final class DictationTask implements Runnable {
    public final PoemDictationActivity activity;
    public final int action;

    public DictationTask(PoemDictationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // Sets stage 1 and redraws before anything else, then focuses answerInput and asks
                // for the soft keyboard. If answerInput is null, only the redraw happens.
                activity.stage = 1;
                activity.renderStep();
                if (activity.answerInput != null) {
                    activity.answerInput.requestFocus();
                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE, and flag 1 is
                    // InputMethodManager.SHOW_IMPLICIT.
                    InputMethodManager imm3 = (InputMethodManager) activity.getSystemService("input_method");
                    if (imm3 != null)
                        imm3.showSoftInput(activity.answerInput, 1);
                }
                break;
            case 2:
                // Clears any earlier diff and level so stage 2 renders without a result. The
                // keyboard is hidden only when both the manager and a focused view exist.
                activity.dictationResult = null;
                activity.selectedLevel = null;
                activity.stage = 2;
                InputMethodManager imm2 = (InputMethodManager) activity.getSystemService("input_method");
                View focused2 = activity.getCurrentFocus();
                if (imm2 != null && focused2 != null)
                    imm2.hideSoftInputFromWindow(focused2.getWindowToken(), 0);
                activity.renderStep();
                break;
            case 3:
                // answerInput is read without a null check, so it must exist when action 3 runs.
                // The draft is keyed by the current line's bookCode and usageId.
                activity.userInput = activity.answerInput.getText().toString();
                AppUiHelper.saveDraft(activity.currentLine().bookCode, activity.currentLine().usageId, activity.userInput);
                break;
            case 4:
                // Compares the line's sentence with userInput. The diff's familiarity becomes the
                // starting selectedLevel, which action 5 submits unless it is changed first.
                activity.dictationResult = AppUiHelper.computeEditDiff(activity.currentLine().sentence, activity.userInput);
                activity.selectedLevel = activity.dictationResult.familiarity();
                activity.stage = 2;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                View focused = activity.getCurrentFocus();
                if (imm != null && focused != null)
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                activity.renderStep();
                break;
            case 5:
                PoemSentence current = activity.currentLine();
                // Falls back to "viewed" when no level is set, for example after action 2 has
                // cleared it.
                String level = activity.selectedLevel != null ? activity.selectedLevel : "viewed";
                // The study record is built and sent on the worker pool, off the main thread.
                AppExecutors.workerPool.execute(new androidx.emoji2.text.StudyTask(activity, current, level, 12));
                break;
            default:
                // The unbraced if covers the whole if/else below, so nothing happens once the
                // activity is finishing or destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed())
                    // "poem_step_pos" keeps the line to resume from for each step key
                    if (activity.currentIndex >= activity.lines.size() - 1) {
                        AppHelpers.checkInToday();
                        String key = activity.buildStepKey();
                        JsonObject root = AppUiHelper.getJsonObject("poem_step_pos");
                        root.remove(key);
                        AppUiHelper.saveString("poem_step_pos", root.toString());
                        activity.setResult(-1);
                        activity.finish();
                    } else {
                        // The index must move first so that every currentLine() call below refers
                        // to the new line. Its draft is loaded, and its usageId is stored as the
                        // resume point before the redraw.
                        activity.currentIndex++;
                        activity.stage = 0;
                        activity.userInput = AppUiHelper.loadPoemDraft(activity.currentLine().bookCode, activity.currentLine().usageId);
                        String key = activity.buildStepKey();
                        String usageId = activity.currentLine().usageId;
                        JsonObject root = AppUiHelper.getJsonObject("poem_step_pos");
                        root.addProperty(key, usageId);
                        AppUiHelper.saveString("poem_step_pos", root.toString());
                        activity.dictationResult = null;
                        activity.selectedLevel = null;
                        activity.renderStep();
                    }
                break;
        }
    }
}
