/*
 * Runnable with two modes chosen at construction. Mode 0 loads the list's rows from the database,
 * groups them by word into the quiz's wordsByMeaning and sorts the usable words so the most-marked
 * come first. It then reads the saved progress, reseeds from the saved round and builds the
 * questions. When questions exist, it posts a DispatchTask carrying the saved JSON to the main
 * handler. Every empty result or failure instead calls postReady, and any other mode marks the
 * quiz ready and redraws it.
 */
package app.elrotro;

import app.exec.AppExecutors;
import app.host.DispatchTask;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.data.db.WordListDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

public final class LoadQuestionsTask implements Runnable {
    public final ComparisonQuiz _host;
    public final int _type;
    public LoadQuestionsTask(ComparisonQuiz quiz, int mode) {
        this._type = mode;
        this._host = quiz;
    }
    @Override
    public final void run() {
        boolean empty;
        ComparisonQuiz state;
        JSONObject saved;
        switch (_type) {
            case 0:
                state = _host;
                try {
                    // Without a list key there is nothing to load, but the screen is still marked
                    // ready.
                    if(state.listKey.isEmpty()) {
                        state.postReady();
                        return;
                    }

                    // A category narrows the query to that book; without one, the list's selected
                    // words are used.
                    empty = state.category.isEmpty();
                    List<WordListDetail> all = !empty ? (List)state.wordDao.getWordsByUserAndBook(state.listKey, state.category)
                            : (List)state.wordDao.getSelectedWords(state.listKey);
                    if(all.isEmpty()) {
                        state.postReady();
                        return;
                    }

                    // Cleared before refilling, so a second load does not duplicate rows.
                    state.wordsByMeaning.clear();

                    for(WordListDetail w : all) {
                        String word = ComparisonQuiz.normalize(w.word);
                        if(!word.isEmpty()) {
                            List<WordListDetail> list = (List)state.wordsByMeaning.get(word);
                            if(list == null) {
                                list = new ArrayList();
                                state.wordsByMeaning.put(word, list);
                            }

                            list.add(w);
                        }
                    }

                    ArrayList<String> keys = new ArrayList();

                    for(Map.Entry e : (Set<Map.Entry>) state.wordsByMeaning.entrySet()) {
                        if(ComparisonQuiz.hasMultipleMeanings((List)e.getValue())) {
                            keys.add((String)e.getKey());
                        }
                    }

                    if(keys.isEmpty()) {
                        state.postReady();
                        return;
                    }

                    // The words with the highest mark count go first, so they are the ones kept
                    // when buildQuestions reaches its 12-question cap.
                    Collections.sort(keys, new MeaningCountComparator(state));
                    saved = null;

                    try {
                        String saved1 = AppUiHelper.getString2(state.progressKey(), (String)null);
                        if(saved1 != null && !saved1.isEmpty()) {
                            saved = new JSONObject(saved1);
                        }
                    } catch (Exception savedEx) {
                        // unreadable saved progress starts a fresh round
                    }

                    // Reusing the saved round gives the same seed as when the progress was saved;
                    // missing or unreadable progress starts from round 0.
                    state.round = saved != null ? saved.optInt("round", 0) : 0;
                    state.random = new Random(state.roundSeed(state.round));
                    state.buildQuestions(keys);
                    if(state.questions.isEmpty()) {
                        state.postReady();
                        return;
                    }

                    // saved may be null here; the built state and the saved progress go to
                    // DispatchTask on the main handler.
                    AppExecutors.mainHandler.post(new DispatchTask(state, 13, saved));
                } catch (Exception e) {
                    // Any error still marks the quiz ready and redraws, instead of leaving the
                    // screen waiting.
                    state.postReady();
                }
                break;
            default:
                state = this._host;
                state.ready = true;
                state.refreshView();
        }
    }
}
