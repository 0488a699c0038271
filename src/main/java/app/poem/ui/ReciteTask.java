/*
 * Runnable whose mode runs one step of line-by-line recitation on the activity's shared state:
 * line index, answer, drafts, per-line answers, correct set, diff and flags. Drafts persist as a
 * JSON object keyed by poem id, where each entry maps line-index keys to text. Grading compares
 * the expected line with the typed answer through computeEditDiff. Advancing past the last line
 * submits once, queues a history record and a sync, and clears the poem's stored draft. The reset
 * mode returns every field to a fresh start.
 */
package app.poem.ui;

import android.widget.EditText;

import androidx.emoji2.text.StudyTask;
import app.exec.AppExecutors;
import app.poem.util.AppUiHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.modules.poem.PoemReciteActivity;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;
import com.health.aimanager.iwenyan.services.AppHelpers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

// 逐句默写页面的各项操作：保存草稿、批改、下一句、提交与重来。
public final class ReciteTask implements Runnable {
   /**
    * Branch in run: 0 save draft, 1 check, 2 and 4 previous line, 3 reveal and check, 5 next or
    * finish, 6 close with an OK result, others restart.
    */
   public final int mode;
   public final PoemReciteActivity activity;

   public ReciteTask(PoemReciteActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      PoemReciteActivity activity = this.activity;
      String draftKey = "";
      switch(this.mode) {
      case 0:
         activity.answer = activity.answerInput.getText().toString();
         activity.draftAnswers.put(activity.lineIndex, activity.answer);
         String poemId = activity.poem.id;
         int lineIndex = activity.lineIndex;
         String answer = activity.answer;
         JsonObject drafts = AppUiHelper.getJsonObject("poem_recite_draft");
         if (poemId != null) {
            draftKey = poemId;
         }

         JsonElement entry = drafts.get(draftKey);
         JsonObject lineDrafts;
         // A missing or non-object entry is replaced by an empty object, so a malformed stored
         // value is dropped rather than read.
         if (entry != null && entry instanceof JsonObject) {
            lineDrafts = entry.getAsJsonObject();
         } else {
            lineDrafts = new JsonObject();
         }

         String lineKey = String.valueOf(lineIndex);
         // An empty answer deletes the line key instead of storing blank text.
         if (answer != null && !answer.isEmpty()) {
            lineDrafts.addProperty(lineKey, answer);
         } else {
            lineDrafts.remove(lineKey);
         }

         // Once no line holds text, the whole poem entry is removed, so this write never leaves an
         // empty poem object behind.
         if (lineDrafts.size() == 0) {
            drafts.remove(draftKey);
         } else {
            drafts.add(draftKey, lineDrafts);
         }

         AppUiHelper.saveString("poem_recite_draft", drafts.toString());
         break;
      case 1:
         int lineIndexDefault = PoemReciteActivity.DEFAULT_LINE_INDEX;
         EditText input = activity.answerInput;
         // When no input view is set, the previously held answer is the one graded.
         if (input != null) {
            activity.answer = input.getText().toString();
         }

         activity.currentDiff = AppUiHelper.computeEditDiff(activity.poem.lines.get(activity.lineIndex), activity.answer);
         activity.render();
         break;
      case 2:
      case 4:
         PoemReciteActivity.previousLine(activity);
         break;
      case 3:
         // Same as checking, but it also forces the answer to be visible.
         activity.revealed = true;
         EditText revealInput = activity.answerInput;
         if (revealInput != null) {
            activity.answer = revealInput.getText().toString();
         }

         activity.currentDiff = AppUiHelper.computeEditDiff(activity.poem.lines.get(activity.lineIndex), activity.answer);
         activity.render();
         break;
      case 5:
         CharQuiz diff = activity.currentDiff;
         // Only a graded line is recorded; a line that was never checked keeps no answer and
         // leaves the correct set unchanged.
         if (diff != null) {
            activity.lineAnswers.put(activity.lineIndex, activity.answer);
            if (activity.currentDiff.known) {
               activity.correctLines.add(activity.lineIndex);
            } else {
               activity.correctLines.remove(activity.lineIndex);
            }
         }

         // On the last line, e.g. index 7 of 8 lines, this branch finishes the session instead of
         // advancing.
         if (activity.lineIndex >= activity.poem.lines.size() - 1) {
            // The submitted flag makes the history record be built and queued just once, even if
            // this step runs again.
            if (!activity.submitted) {
               activity.submitted = true;
               Date finishTime = new Date();
               activity.finishTime = finishTime;
               ArrayList rows = new ArrayList<>();
               int wrongChars = 0;
               int totalChars = 0;

               for(int line = 0; line < activity.poem.lines.size(); line++) {
                  String expected = activity.poem.lines.get(line);
                  String written;
                  // Lines that were never answered are graded against an empty string, so they
                  // still count toward the totals.
                  if (activity.lineAnswers.get(line) != null) {
                     written = (String)activity.lineAnswers.get(line);
                  } else {
                     written = "";
                  }

                  CharQuiz lineDiff = AppUiHelper.computeEditDiff(expected, written);
                  String text = lineDiff.text;
                  totalChars = text.length() + totalChars;
                  // The level is clamped to the range 0 to text length before adding; e.g. level 5
                  // on a 3-character text adds 3, and a negative level adds 0.
                  wrongChars += Math.max(0, Math.min(lineDiff.level, text.length()));
                  Map row = new LinkedHashMap<>();
                  row.put("a", expected);
                  row.put("u", written);
                  rows.add(row);
               }

               DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
               String startText = format.format(activity.startTime);
               String finishText = format.format(finishTime);
               // Whole seconds, truncated, so 95,400 ms becomes 95.
               int seconds = (int)((finishTime.getTime() - activity.startTime.getTime()) / 1000L);
               String userId = UserSession.getInstance().getTextbook();
               int correctCount = activity.correctLines.size();
               AppExecutors.serialExecutor.execute(new ReciteHistoryTask(activity, userId, startText, finishText, seconds, correctCount, wrongChars, totalChars, rows));
            }

            String finishedPoemId = activity.poem.id;
            JsonObject finishedDrafts = AppUiHelper.getJsonObject("poem_recite_draft");
            if (finishedPoemId != null) {
               draftKey = finishedPoemId;
            }

            // The finished poem's draft is deleted so that the next session starts empty.
            finishedDrafts.remove(draftKey);
            AppUiHelper.saveString("poem_recite_draft", finishedDrafts.toString());
            activity.finished = true;
            AppHelpers.checkInToday();
            activity.render();
            String syncUserId = UserSession.getInstance().getTextbook();
            String syncPoemId = activity.poem.id;
            AppExecutors.workerPool.execute(new StudyTask(activity, syncUserId, syncPoemId, 21));
         } else {
            // Pre-increment moves to the next line, and that new index is used to restore its
            // saved draft or else an empty answer.
            int nextLine = ++activity.lineIndex;
            activity.currentDiff = null;
            activity.revealed = false;
            String draft = (String)activity.draftAnswers.get(nextLine);
            if (draft == null) {
               draft = "";
            }

            activity.answer = draft;
            // Stores the new line index against the poem id.
            AppUiHelper.saveReciteCursor(activity.poem.id, activity.lineIndex);
            activity.render();
         }
         break;
      case 6:
         int closeLineIndexDefault = PoemReciteActivity.DEFAULT_LINE_INDEX;
         // -1 is Android's RESULT_OK, returned to the caller before closing.
         activity.setResult(-1);
         activity.finish();
         break;
      default:
         String resetPoemId = activity.poem.id;
         JsonObject resetDrafts = AppUiHelper.getJsonObject("poem_recite_draft");
         if (resetPoemId != null) {
            draftKey = resetPoemId;
         }

         // Reset wipes the persisted draft and then every in-memory field, restarting the timer so
         // the duration counts from now.
         resetDrafts.remove(draftKey);
         AppUiHelper.saveString("poem_recite_draft", resetDrafts.toString());
         activity.draftAnswers.clear();
         activity.lineIndex = 0;
         activity.correctLines.clear();
         activity.lineAnswers.clear();
         activity.currentDiff = null;
         activity.revealed = false;
         activity.finished = false;
         activity.submitted = false;
         activity.finishTime = null;
         activity.startTime = new Date();
         activity.answer = "";
         activity.render();
      }
   }
}
