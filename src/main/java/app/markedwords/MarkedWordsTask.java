/*
 * Holds the wrong-answer list for one book and the searched view of it. setItems replaces the list
 * and selects every entry; filter then rebuilds the visible subset and asks the screen to redraw.
 * Both methods share query, so a reload keeps the current search. Word and meaning are decoded
 * through AppUiHelper each time they are compared or turned into a key.
 */
package app.markedwords;

import android.content.Context;

import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciwrongbook.FenronorWrongBookActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * State of the wrong-answer book: the book's words marked wrong at least once (loaded by
 * DispatchTask kind 19), the ones matching the search, and the keys the review opens with.
 */
public final class MarkedWordsTask {
    public final WordListDetailDao dao;
    public final MarkedWordsView view;
    public String bookCode = "";
    /**
     * Only setItems sets this, so it tells whether a load has arrived.
     */
    public boolean loaded = false;
    public String query = "";
    public List wrongItems = new ArrayList();
    public List filteredItems = new ArrayList();
    /**
     * Keys have the form word::meaning; the set drops duplicate pairs and keeps load order.
     */
    public final LinkedHashSet selectedKeys = new LinkedHashSet();

    public MarkedWordsTask(Context context, MarkedWordsView view) {
        this.dao = AppDatabase.getInstance(context.getApplicationContext()).getWordListDetailDao();
        this.view = view;
    }

    /** A mark count stored as text; null, empty or non-numeric counts as 0. */
    public static int markCount(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            // Surrounding spaces are tolerated, so " 4 " gives 4, while "4x" gives 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The frequent wrong answers: items marked wrong 3 times or more. */
    public final int countAll() {
        int count = 0;
        for (WordListDetail item : (List<WordListDetail>) wrongItems) {
            // Example: counts "1", "3" and "5" give 2, because only the last two reach 3.
            if (markCount(item.wordMarkCount) >= 3) {
                count++;
            }
        }
        return count;
    }

    /** Takes the loaded wrong items; every one of them is selected for review. */
    public final void setItems(List items) {
        // A null list is replaced by an empty one, so later loops never see null.
        wrongItems = items != null ? items : new ArrayList();
        selectedKeys.clear();
        for (WordListDetail item : (List<WordListDetail>) wrongItems) {
            selectedKeys.add(AppUiHelper.decryptOrEmpty(item.word) + "::" + AppUiHelper.decryptOrEmpty(item.meaning));
        }
        loaded = true;
        // Reapplies the stored query so the filtered list matches the new data.
        filter(query);
    }

    /** Keeps the items whose word or meaning contains the query, ignoring case. */
    public final void filter(String newQuery) {
        // view must be a FenronorWrongBookActivity, because it is cast to one for the refresh once
        // filtering ends; a blank query shows a copy of every item.
        query = newQuery == null ? "" : newQuery.trim();
        if (query.isEmpty()) {
            filteredItems = new ArrayList(wrongItems);
        } else {
            String lower = query.toLowerCase();
            ArrayList matches = new ArrayList();
            for (WordListDetail item : (List<WordListDetail>) wrongItems) {
                String word = AppUiHelper.decryptOrEmpty(item.word);
                String meaning = AppUiHelper.decryptOrEmpty(item.meaning);
                if (word.toLowerCase().contains(lower) || meaning.toLowerCase().contains(lower)) {
                    matches.add(item);
                }
            }
            filteredItems = matches;
        }
        ((FenronorWrongBookActivity) view).refreshContent();
    }
}
