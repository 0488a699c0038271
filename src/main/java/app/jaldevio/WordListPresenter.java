/*
 * Holds the screen's word data and search state. allWords is the full set, and filteredWords is
 * what the list shows and what swipe handling indexes by position. filter rebuilds filteredWords
 * from allWords. Both filter and flushPending end by asking the view, cast to JaldeVioActivity, to
 * update list visibility. The undo action clears the ready flag and flushPending sets it again.
 */
package app.jaldevio;

import android.content.Context;

import app.exec.AppExecutors;
import app.host.DispatchTask;
import app.poem.util.AppUiHelper;

import androidx.activity.ViewTaskRunnable;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;

import java.util.ArrayList;
import java.util.List;

public final class WordListPresenter {
    public final WordListDetailDao dao;
    public final WordListView view;
    public String keyword = "";
    public String filterStatus = "studied";
    public List allWords = new ArrayList();
    public ArrayList filteredWords = new ArrayList();
    public String query = "";
    public boolean ready = false;

    public WordListPresenter(Context context, WordListView view) {
        this.dao = AppDatabase.getInstance(context.getApplicationContext()).getWordListDetailDao();
        this.view = view;
    }

    // Without a keyword the list is ready at once; otherwise the work runs on the worker pool.
    public final void flushPending(ViewTaskRunnable runnable) {
        // keyword starts empty, so unless something sets it, this path marks the list ready and
        // runs the callback on the calling thread.
        if (this.keyword.isEmpty()) {
            this.ready = true;
            ((JaldeVioActivity) this.view).updateListVisibility();
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        AppExecutors.workerPool.execute(new DispatchTask(this, 18, runnable));
    }

    // Keeps the words whose text or meaning contains the query, ignoring case.
    public final void filter(String newQuery) {
        // A null query is treated as empty, which shows every word.
        if (newQuery == null) {
            newQuery = "";
        }
        this.query = newQuery;
        if (this.query.isEmpty()) {
            // The copy means later changes to filteredWords leave allWords untouched.
            this.filteredWords = new ArrayList(this.allWords);
        } else {
            // Lowercasing both sides, with the default locale, makes the match ignore case: the
            // query "Ab" becomes "ab" and matches a word whose decrypted text is "CAB".
            String lowerQuery = this.query.toLowerCase();
            ArrayList matches = new ArrayList();
            for (WordListDetail detail : (List<WordListDetail>) this.allWords) {
                // Word and meaning go through decryptOrEmpty before comparing; a null result
                // becomes empty text, which cannot contain the non-empty query.
                String word = AppUiHelper.decryptOrEmpty(detail.word);
                if (word == null) {
                    word = "";
                }
                String lowerWord = word.toLowerCase();
                String meaning = AppUiHelper.decryptOrEmpty(detail.meaning);
                if (meaning == null) {
                    meaning = "";
                }
                if (lowerWord.contains(lowerQuery) || meaning.toLowerCase().contains(lowerQuery)) {
                    matches.add(detail);
                }
            }
            // The list is replaced rather than cleared in place, so a reference taken earlier
            // keeps the old contents.
            this.filteredWords = matches;
        }
        this.filteredWords.size();
        ((JaldeVioActivity) this.view).updateListVisibility();
    }
}
