/*
 * Runs one of several screen actions when an item is clicked, using an index that was fixed when
 * the listener was built. kind chooses the branch, and target is cast to the screen, adapter or
 * view the branch expects, so the cast fails only at click time. Depending on the branch, index is
 * a list position, answer choice, mode, filter, character row or tab.
 */
package app.feedback;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.models.Language;
import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciblankfilling.FenronorCybeRelActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomparison.FenronorComparisonActivity;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;
import com.health.aimanager.iwenyan.modules.myuser.mysettinglanguage.MySettingLanguageActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemFillGridActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizListActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemReciteSkimActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemTraceDemoActivity;
import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

import app.host.DispatchTask;
import app.exec.AppExecutors;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.json.GsonHolder;
import app.handwriting.CharPracticeView;
import app.elrotro.ComparisonQuiz;
import app.elrotro.ReviewUpdateTask;
import app.fenronor.select.MultiTypeListAdapter;
import cyberel.CybeRelSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public final class ItemClickDispatcher implements View.OnClickListener {

    public final Object target;
    /**
     * Its meaning depends on kind: an item position, an option, a mode, a filter value or a tab
     * number.
     */
    public final int index;
    public final int kind;

    /**
     * Argument order is index, kind, target.
     */
    public ItemClickDispatcher(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CategoryPickerView categoryPickerView = (CategoryPickerView) target;
                StudyState selectionState = categoryPickerView.state;
                // The selection is stored before the loop because the loop compares each marker
                // against state.selectedIndex.
                selectionState.selectedIndex = index;
                ArrayList markers = categoryPickerView.indicators;
                for (int i = 0; i < markers.size(); i++) {
                    // only the selected item's marker stays visible
                    ((TextView) markers.get(i)).setVisibility(i == selectionState.selectedIndex ? View.VISIBLE : View.INVISIBLE);
                }
                // The bounds check guards only the card lookup. An index of -1 hides every marker
                // and scrolls nowhere.
                if (index >= 0) {
                    ArrayList itemViews = categoryPickerView.categoryCards;
                    if (index < itemViews.size()) {
                        View itemView = (View) itemViews.get(index);
                        // The scroll to the card is posted to the scroll view's message queue, so
                        // it runs later on the UI thread, not inside this click.
                        categoryPickerView.scrollView.post(new DispatchTask(categoryPickerView, 5, itemView));
                    }
                }
                break;
            }
            case 1: {
                StudyListAdapter studyListAdapter = (StudyListAdapter) target;
                ((StudyListOwner) studyListAdapter.host).onItemClick(index);
                break;
            }
            case 2: {
                ChangeBookSelectActivity changeBookSelectActivity = (ChangeBookSelectActivity) target;
                int position = index;
                // The index itself is saved as the daily word count. Then the same three calls as
                // the typed-count dialog run in the same order.
                changeBookSelectActivity.state.setDailyWordCount(position);
                changeBookSelectActivity.state.logEndDate();
                changeBookSelectActivity.refreshUi();
                break;
            }
            case 3: {
                CybeRelSession session = ((FenronorCybeRelActivity) target).mSession;
                // Once the session is answered, later clicks leave the selection unchanged.
                if (!session.hasAnswered) {
                    session.selectedIndex = index;
                    session.refreshActivity();
                }
                break;
            }
            case 4: {
                ComparisonQuiz comparisonQuiz = ((FenronorComparisonActivity) target).state;
                // A second click or an index outside the current options is ignored, so each
                // question is recorded at most once.
                if (!comparisonQuiz.answered && index >= 0 && index < comparisonQuiz.currentOptions.size()) {
                    comparisonQuiz.answerIndex = index;
                    comparisonQuiz.answered = true;
                    // set, not add, is used, so answers must already hold a slot at questionIndex.
                    comparisonQuiz.answers.set(comparisonQuiz.questionIndex, index);
                    comparisonQuiz.answeredCount++;
                    // The progress is saved after the choice is recorded, so it includes the
                    // picked one.
                    comparisonQuiz.saveProgress();
                    boolean correct = index == comparisonQuiz.correctAnswerIndex;
                    if (correct) {
                        comparisonQuiz.correct++;
                    }
                    WordListDetail firstWord = comparisonQuiz.currentFirst;
                    WordListDetail secondWord = comparisonQuiz.currentSecond;
                    // The review update for both words runs on the I/O pool, and an event with the
                    // word, the chooseMeaning kind and the result is then logged.
                    AppExecutors.ioPool.execute(new ReviewUpdateTask(comparisonQuiz, firstWord, secondWord, correct));
                    HashMap map = new HashMap<>();
                    map.put("character", comparisonQuiz.currentWord);
                    map.put("kind", "chooseMeaning");
                    map.put("correct", correct);
                    AppHelper.logEvent(map);
                    // The view refreshes last, after every counter and flag for this answer has
                    // changed.
                    comparisonQuiz.refreshView();
                }
                break;
            }
            case 5: {
                StudyPlanListActivity studyPlanListActivity = (StudyPlanListActivity) ((MultiTypeListAdapter) target).host;
                studyPlanListActivity.openDay(index);
                break;
            }
            case 6: {
                MySettingLanguageActivity mySettingLanguageActivity = (MySettingLanguageActivity) target;
                // Every language is unselected before the clicked one is marked, which keeps the
                // choice single. index must be inside the list.
                Iterator iterator = mySettingLanguageActivity.languages.iterator();
                while (iterator.hasNext()) {
                    ((Language) iterator.next()).isSelect = false;
                }
                ((Language) mySettingLanguageActivity.languages.get(index)).isSelect = true;
                Language language = (Language) mySettingLanguageActivity.languages.get(index);
                // The stored preference is replaced by the selected language serialized with Gson.
                AppUiHelper.removePref("language");
                AppUiHelper.putPref("language", GsonHolder.gson.toJson(language));
                Language selected = (Language) mySettingLanguageActivity.languages.get(index);
                // without both language and country the system locale is used
                Locale.setDefault(!selected.language.isEmpty() && !selected.country.isEmpty()
                        ? new Locale(selected.language, selected.country)
                        : Resources.getSystem().getConfiguration().getLocales().get(0));
                // The settings screen closes once the new default Locale is set.
                mySettingLanguageActivity.finish();
                break;
            }
            case 7: {
                PoemFillGridActivity poemFillGridActivity = (PoemFillGridActivity) target;
                int mode = index;
                // The blanks are rebuilt only when the mode changes or the grid has been checked.
                // For example, tapping the current mode while checked is false does nothing.
                if (mode != poemFillGridActivity.mode || poemFillGridActivity.checked) {
                    poemFillGridActivity.mode = mode;
                    poemFillGridActivity.generateBlanks(mode, true);
                    break;
                }
                break;
            }
            case 8: {
                PoemQuizActivity poemQuizActivity = (PoemQuizActivity) target;
                poemQuizActivity.scrollToIndex(index);
                break;
            }
            case 9: {
                PoemQuizListActivity poemQuizListActivity = (PoemQuizListActivity) target;
                int position = index;
                // The filter value is set before renderFilters and applyFilter, and both read it.
                poemQuizListActivity.filterMode = position;
                poemQuizListActivity.renderFilters();
                poemQuizListActivity.applyFilter();
                break;
            }
            case 10: {
                PoemReciteSkimActivity poemReciteSkimActivity = (PoemReciteSkimActivity) target;
                int position = index;
                poemReciteSkimActivity.filterMode = position;
                // Revealed lines and the all-revealed flag are reset, so the poem is drawn again
                // from a hidden state under the new filter.
                poemReciteSkimActivity.revealedLines.clear();
                poemReciteSkimActivity.allRevealed = false;
                poemReciteSkimActivity.renderPoem();
                break;
            }
            case 11: {
                PoemTraceDemoActivity poemTraceDemoActivity = (PoemTraceDemoActivity) target;
                int position = index;
                poemTraceDemoActivity.selectedIndex = position;
                poemTraceDemoActivity.showHint("");
                CharPracticeView traceView = poemTraceDemoActivity.traceView;
                // Column 1 of each row goes to setPinyin and column 0 to setChar, and the selected
                // index must be a valid row.
                String[][] charPinyinPairs = PoemTraceDemoActivity.charPinyinPairs;
                traceView.setPinyin(charPinyinPairs[poemTraceDemoActivity.selectedIndex][1]);
                poemTraceDemoActivity.traceView.setChar(charPinyinPairs[poemTraceDemoActivity.selectedIndex][0]);
                poemTraceDemoActivity.renderCharButtons();
                break;
            }
            default:
                TabsActivity tabsActivity = (TabsActivity) target;
                // The tab is selected first, and then the pager jumps to the same page with smooth
                // scrolling turned off.
                tabsActivity.selectTab(index, true);
                tabsActivity.viewPager.setCurrentItem(index, false);
                break;
        }
    }
}
