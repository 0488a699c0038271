/*
 * Runs the actions of the fill-in-the-blank screen: close (0), save the draft (1), finish with
 * RESULT_OK (2), reset (3) and submit (any other value). All drafts live in one JSON object stored
 * under "poem_fill_draft". Each draft is keyed by joinPair of the poem id and the mode name, so
 * every poem and mode pair has its own entry. Reset and submit both delete that entry. Submit also
 * grades the inputs, records the check-in, queues a StudyTask, and sends a single report per
 * screen instance.
 */
package app.poem.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.exec.AppExecutors;
import app.poem.util.AppUiHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.modules.poem.PoemFillGridActivity;

import java.util.ArrayList;
import java.util.List;

public final class PoemFillRunnable implements Runnable {

    public final int action;
    public final PoemFillGridActivity activity;

    public PoemFillRunnable(PoemFillGridActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 2://返回成功结果
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;

            case 3:{//重置
                JsonObject fillDraft = AppUiHelper.getJsonObject("poem_fill_draft");
                // The draft is deleted before generateBlanks is called, so the regenerated grid
                // cannot pick up the old answers.
                fillDraft.remove(
                        AppUiHelper.joinPair(
                                activity.poem.id,
                                PoemFillGridActivity.modeName(activity.mode)));
                AppUiHelper.saveString("poem_fill_draft", fillDraft.toString());
                activity.generateBlanks(activity.mode, false);
                break;
            }

            case 1:{//保存草稿
                // The draft is stored as three parallel arrays: bl holds row indexes, bc holds
                // column indexes and tx holds the typed text, one entry per blank in grid order.
                final ArrayList<Integer> bl = new ArrayList<>();
                final ArrayList<Integer> bc = new ArrayList<>();
                final ArrayList<String> tx = new ArrayList<>();
                for (int ri = 0; ri < activity.rows.size(); ri++) {
                    List<PoemBlank> r = activity.rows.get(ri);
                    for (int ci = 0; ci < r.size(); ci++) {
                        PoemBlank t = r.get(ci);
                        if (t.blank) {
                            bl.add(ri); bc.add(ci);
                            // A blankIndex beyond the input list records "" so that the three
                            // arrays stay the same length.
                            tx.add(t.blankIndex < activity.inputs.size() ? activity.inputs.get(t.blankIndex).getText().toString() : "");
                        }
                    }
                }
                final String key = PoemFillGridActivity.modeName(activity.mode);
                final JsonObject fillDraft = AppUiHelper.getJsonObject("poem_fill_draft");
                final String draftKey = AppUiHelper.joinPair(activity.poem.id, key);
                boolean hasInput = false;
                for (String s : tx) if (s != null && !AppUiHelper.trimText(s).isEmpty()) {
                    hasInput = true; break;
                }
                // A draft whose inputs are all empty or whitespace is removed rather than saved.
                if (!hasInput) fillDraft.remove(draftKey);
                else {
                    final JsonObject draft = new JsonObject();
                    final JsonArray blJa = new JsonArray(); for (Integer x : bl) blJa.add(x); draft.add("bl", blJa);
                    final JsonArray bcJa = new JsonArray(); for (Integer x : bc) bcJa.add(x); draft.add("bc", bcJa);
                    final JsonArray txJa = new JsonArray(); for (String s : tx) txJa.add(s == null ? "" : s); draft.add("tx", txJa);
                    fillDraft.add(draftKey, draft);
                }
                AppUiHelper.saveString("poem_fill_draft", fillDraft.toString());
                // The title and the bottom bar are redrawn after saving, so they reflect the new
                // draft state.
                activity.updateTitle(); activity.renderBottomBar();
                break;
            }

            default:{//提交
                activity.finishTime = System.currentTimeMillis();
                for (int i = 0; i < activity.answers.size(); i++) {
                    // Each answer is compared with its trimmed input exactly. This assumes that
                    // inputs and correctFlags have at least as many entries as answers.
                    activity.correctFlags.set(i, activity.inputs.get(i).getText().toString().trim().equals(activity.answers.get(i)));
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View focused = activity.getCurrentFocus();
                if (imm != null && focused != null) imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                // The draft is cleared on submit, so reopening the screen starts fresh.
                activity.checked = true;
                final JsonObject fillDraft = AppUiHelper.getJsonObject("poem_fill_draft");
                fillDraft.remove(
                        AppUiHelper.joinPair(
                                activity.poem.id,
                                PoemFillGridActivity.modeName(activity.mode)));
                AppUiHelper.saveString("poem_fill_draft", fillDraft.toString());
                com.health.aimanager.iwenyan.services.AppHelpers.checkInToday();
                final String userId = com.health.aimanager.iwenyan.modules.poem.services.UserSession.getInstance().getTextbook();
                final String poemId = activity.poem.id;
                AppExecutors.workerPool.execute(new androidx.emoji2.text.StudyTask(activity, userId, poemId, 15));
                // The completed flag makes the detailed report go out only on the first submit;
                // later resubmits still regrade the answers and redraw the board.
                if (!activity.completed) {
                    activity.completed = true;
                    final ArrayList<java.util.Map<String, String>> fillItems = new ArrayList<>();
                    int responseCount = 0;
                    for (List<PoemBlank> row : activity.rows) {
                        final StringBuilder lineA = new StringBuilder();
                        final StringBuilder lineU = new StringBuilder();
                        for (PoemBlank t : row) {
                            lineA.append(t.text);
                            // The user's line is the poem line with each blank replaced by its
                            // trimmed input.
                            if (t.blank) lineU.append(activity.inputs.get(t.blankIndex).getText().toString().trim());
                            else lineU.append(t.text);
                        }
                        final String ans = lineA.toString();
                        final String usr = lineU.toString();
                        java.util.Map<String, String> m = new java.util.HashMap<>();
                        m.put("a", ans); m.put("u", usr); fillItems.add(m);
                        final String answerChars = AppUiHelper.keepCjkChars(usr);
                        final String expectedChars = AppUiHelper.keepCjkChars(ans);
                        // A line counts as answered correctly when both strings match after
                        // keepCjkChars.
                        if (answerChars.equals(expectedChars)) responseCount++;
                    }
                    int wrongCount = 0;
                    // Null flags count as wrong as well as false ones.
                    for (Boolean c : activity.correctFlags) if (!Boolean.TRUE.equals(c)) wrongCount++;
                    {
                        final java.text.DateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
                        final String st = df.format(new java.util.Date(activity.startTime));
                        final long finTs = activity.finishTime == null ? System.currentTimeMillis() : activity.finishTime;
                        final String et = df.format(new java.util.Date(finTs));
                        // The duration is in whole seconds and truncates. For example, a start of
                        // 1000 ms and a finish of 62500 ms gives 61.
                        final int dur = (int) ((finTs - activity.startTime) / 1000);
                        // The report goes to the serial executor, so reports are sent one at a
                        // time.
                        AppExecutors.serialExecutor.execute(new PoemReportRunnable(
                                activity.poem.id,
                                activity.poem.title,
                                activity.poem.author,
                                st,
                                et,
                                dur,
                                activity.poem.lines.size(),
                                responseCount,
                                wrongCount,
                                activity.answers.size(),
                                fillItems
                        ));
                    }
                }
                activity.renderBoard();
                // The board is re-rendered first, then scrolled to the top so the graded result is
                // shown from its start.
                activity.scrollView.smoothScrollTo(0, 0);
                break;
            }
        }
    }
}
