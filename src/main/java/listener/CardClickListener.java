/*
 * Dispatches taps from many screens through one class. kind selects a case, target is cast to the
 * screen type that case expects, and value is cast to what that case carries. The case then starts
 * an activity with extras, routes through AppUiHelper with a Bundle, or updates the screen in
 * place. kind, target and value must match: a mismatch throws ClassCastException on the tap.
 */
package listener;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatWordsActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatsActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciworddetail.FenronorWordDetailActivity;
import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;
import norderex.FenronorStatGroup;

import android.content.Intent;
import android.view.View;

import com.health.aimanager.iwenyan.modules.myuser.mydetailbook.MyDetailBookActivity;
import com.health.aimanager.iwenyan.modules.myuser.myfocus.MyFocusActivity;

/**
 * One click listener shared by many screens; kind picks the branch, target is the screen and value
 * what the tapped card carries.
 */
public final class CardClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    /**
     * Its type depends on kind: a String, a poem or line, a stat group, a page, a day entry, an
     * item or a word.
     */
    public final Object value;

    public CardClickListener(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 12: {
                // A topic tag: opens the scene and word-count choice for that name.
                MyFocusActivity activity = (MyFocusActivity) target;
                Intent intent = new Intent(activity, MyDetailBookActivity.class);
                // The topic name travels under the "keynameto" extra.
                intent.putExtra("keynameto", (String) value);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                // A status row of the statistics screen: lists that group's senses.
                FenronorStatsActivity activity = (FenronorStatsActivity) target;
                Intent intent = new Intent(activity, FenronorStatWordsActivity.class);
                // Book code and name come from the statistics screen itself, so the word list
                // covers the same book.
                intent.putExtra("bookCode", activity.bookCode);
                intent.putExtra("bookName", activity.bookName);
                // Passes the group's ordinal, not the enum, so reordering FenronorStatGroup
                // changes the numbers the receiver gets.
                intent.putExtra("category", ((FenronorStatGroup) value).ordinal());
                activity.startActivity(intent);
                break;
            }
            case 5: {
                // A status tab of the word detail screen: shows the senses with that status.
                FenronorWordDetailActivity activity = (FenronorWordDetailActivity) target;
                // The filter is set before updateUi, so the redraw runs with the new status
                // already in place.
                activity.model.filter = (String) value;
                activity.updateUi();
                break;
            }
            case 28:
                // A word chip of the quick-lookup list: searches that word.
                ((WordListTableActivity) target).setSearchText((String) value);
                break;
            case 14: {
                // A self-grade of the dictation page: the chosen level replaces the preset one.
                com.health.aimanager.iwenyan.modules.poem.PoemDictationActivity activity =
                        (com.health.aimanager.iwenyan.modules.poem.PoemDictationActivity) target;
                // Assigned before renderStep, so the redrawn step shows the chosen level.
                activity.selectedLevel = (String) value;
                activity.renderStep();
                break;
            }
            case 16: {
                // "接着拿下" on the fill grid: the same grid for the next poem.
                android.app.Activity activity = (android.app.Activity) target;
                android.os.Bundle args = new android.os.Bundle();
                // value must implement Serializable, or this cast throws.
                args.putSerializable("poem", (java.io.Serializable) value);
                app.poem.util.AppUiHelper.routeTo(activity, "/poem-fill-grid", args);
                // The current grid is closed once the next one is requested.
                activity.finish();
                break;
            }
            case 17: {
                // A poem of the full-text list: choose how to recite it.
                android.app.Activity activity = (android.app.Activity) target;
                Intent intent = new Intent(activity, com.health.aimanager.iwenyan.modules.poem.PoemReciteModeActivity.class);
                // The recite-mode screen opens on top, and the full-text list stays open below it.
                intent.putExtra("poem", (java.io.Serializable) value);
                activity.startActivity(intent);
                break;
            }
            case 18: {
                // The next theme after a mock exam.
                android.app.Activity activity = (android.app.Activity) target;
                Intent intent = new Intent(activity, com.health.aimanager.iwenyan.modules.poem.PoemMockExamActivity.class);
                intent.putExtra("key", (String) value);
                activity.startActivity(intent);
                // Finishing here replaces the last exam screen with the next theme instead of
                // stacking exam screens.
                activity.finish();
                break;
            }
            case 21: {
                // The next character of the feihua game.
                android.app.Activity activity = (android.app.Activity) target;
                Intent intent = new Intent(activity, com.health.aimanager.iwenyan.modules.poem.PoemOpenActivity.class);
                intent.putExtra("key", (String) value);
                activity.startActivity(intent);
                // Follows the same replace-rather-than-stack order as the next mock exam theme.
                activity.finish();
                break;
            }
            case 22: {
                // A poem segment: quiz its lines as one set keyed by the segment.
                android.app.Activity activity = (android.app.Activity) target;
                com.health.aimanager.iwenyan.modules.poem.services.PoemPage page =
                        (com.health.aimanager.iwenyan.modules.poem.services.PoemPage) value;
                // An ArrayList is used because putSerializable needs a Serializable, and each
                // card's poem is added in page order.
                java.util.ArrayList lines = new java.util.ArrayList();
                for (Object card : page.items) {
                    lines.add(((com.health.aimanager.iwenyan.modules.poem.services.ReviewCard) card).poem);
                }
                android.os.Bundle args = new android.os.Bundle();
                args.putSerializable("lines", lines);
                args.putString("title", page.displayTitle());
                args.putString("segSig", page.key());
                app.poem.util.AppUiHelper.routeTo(activity, "/poem-quiz", args);
                // Only a quiz screen is closed, so a segment list stays open while a follow-on
                // quiz replaces the previous quiz.
                if (activity instanceof com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity) {
                    activity.finish();
                }
                break;
            }
            case 23: {
                // The record card of a quiz line: every record of that line.
                android.app.Activity activity = (android.app.Activity) target;
                Intent intent = new Intent(activity, com.health.aimanager.iwenyan.modules.poem.PoemQuizDetailActivity.class);
                // The whole line is passed as a Serializable under "line".
                intent.putExtra("line", (java.io.Serializable) value);
                activity.startActivity(intent);
                break;
            }
            case 25: {
                // "接着拿下" after a recitation: recite the next poem.
                android.app.Activity activity = (android.app.Activity) target;
                android.os.Bundle args = new android.os.Bundle();
                args.putSerializable("poem", (java.io.Serializable) value);
                app.poem.util.AppUiHelper.routeTo(activity, "/poem-recite", args);
                activity.finish();
                break;
            }
            case 27: {
                // A line of the wrong-answer book: quiz it again on its own.
                android.app.Activity activity = (android.app.Activity) target;
                app.poem.model.PoemSentence line = (app.poem.model.PoemSentence) value;
                java.util.ArrayList lines = new java.util.ArrayList();
                // A one-item list gives the quiz the same "lines" input shape as a segment quiz.
                lines.add(line);
                android.os.Bundle args = new android.os.Bundle();
                args.putSerializable("lines", lines);
                args.putString("title", line.sourceTitle);
                // single marks a one-line run. No segSig is sent, and unlike case 22 the calling
                // screen is never finished.
                args.putBoolean("single", true);
                app.poem.util.AppUiHelper.routeTo(activity, "/poem-quiz", args);
                break;
            }
            case 2: {
                // A practice entry of the check-in calendar's 今日回顾 panel.
                com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicalendar.FenronorCalendarActivity activity =
                        (com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicalendar.FenronorCalendarActivity) target;
                android.os.Bundle args = new android.os.Bundle();
                // The calendar's own book code is passed on, so the practice page opens for the
                // same book.
                args.putString("bookCode", activity.bookCode);
                // The route comes from the tapped item's data, so one case serves every practice
                // entry.
                app.poem.util.AppUiHelper.routeTo(activity, ((study.ItemData) value).route, args);
                break;
            }
            // target here is the calendar view, not an activity, and its day listener's target
            // must be the plan list screen.
            case 11: {
                // A day of the study plan's month calendar: opens that day.
                app.studyplan.ui.StudyCalendarView calendar = (app.studyplan.ui.StudyCalendarView) target;
                ((com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity) calendar.dayListener.target)
                        .openDay(((app.studydata.DayEntry) value).day);
                break;
            }
            case 30: {
                // A word card of the plan day's lists: opens the day's cards at that word.
                com.health.aimanager.iwenyan.modules.ienglish.studyplanday.StudyPlanDayActivity activity =
                        (com.health.aimanager.iwenyan.modules.ienglish.studyplanday.StudyPlanDayActivity) target;
                // Hands the word and the activity to the screen's planState object.
                activity.planState.openCardFor(activity, (app.studydata.WordInfo) value);
                break;
            }
            // Any other kind does nothing and throws nothing.
            default:
                break;
        }
    }
}

