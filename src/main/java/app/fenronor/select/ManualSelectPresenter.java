/*
 * Holds the manual-selection screen's state and drives loading and saving. prepareLoad fills
 * savedIds from the user's word list for bookCode, refresh reorders groupTitles from groupedItems
 * and asks the activity to redraw, and execute hands unsaved picks to WordListSaver on a
 * background executor. Each aliased field names the same collection as its original, so clearing
 * or filling any alias changes all of them. presenterCallback must be a
 * FenronorManualSelectActivity, since refresh casts it to that type and showToast uses it as the
 * Context.
 */
package app.fenronor.select;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import app.callback.Callback;
import app.exec.AppExecutors;
import sync.SyncManager;

import com.health.aimanager.iwenyan.App;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicimanualselect.FenronorManualSelectActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * State of the manual-selection screen: the book's senses grouped by word, the picked ids and the
 * ids already in the user's word list. Several names below are the same object, as the screen's
 * classes read them under different names.
 */
public final class ManualSelectPresenter {
    /** Senses per list ("List1", "List2", ...) when picks are saved. */
    public static final int PAGE_SIZE = 12;

    /**
     * Obtained once at construction from the app-wide database; prepareLoad queries it on the
     * loader's thread.
     */
    public final WordListDetailDao wordDao = AppDatabase.getInstance(App.instance).getWordListDetailDao();
    public SelectionCallback selectionCallback;
    public PresenterCallback presenterCallback;
    public String bookCode = "";
    public String bookName = "";
    public boolean loading = false;
    /** 0 orders the groups as loaded, 1 by chapter (the first sense's grade unit). */
    public int sortMode = 0;

    public final ArrayList items = new ArrayList();
    /**
     * The same list object as items, not a copy.
     */
    public final ArrayList allWords = items;
    public final LinkedHashSet<Integer> selectedIds = new LinkedHashSet<>();
    /** Ids whose sense is already in the user's word list. */
    public final LinkedHashSet<Integer> savedIds = new LinkedHashSet<>();
    /**
     * memorizedIds and learnedIds alias savedIds, so all three always hold the same ids.
     */
    public final LinkedHashSet<Integer> memorizedIds = savedIds;
    public final LinkedHashSet<Integer> learnedIds = savedIds;
    public final ArrayList groupTitles = new ArrayList();
    /**
     * Maps a group title to its list of FenronorItem senses; its insertion order is the load order
     * that sortMode 0 keeps. groupedWords and groups name this same map.
     */
    public final LinkedHashMap groupedItems = new LinkedHashMap();
    public final LinkedHashMap groupedWords = groupedItems;
    public final LinkedHashMap groups = groupedItems;
    /**
     * Expanded flag per group title; expandedGroups is the same map.
     */
    public final LinkedHashMap<String, Boolean> groupExpanded = new LinkedHashMap<>();
    public final LinkedHashMap<String, Boolean> expandedGroups = groupExpanded;

    /** Returns null both when the column is absent and when its value is SQL NULL. */
    public static String readColumn(Cursor cursor, String column) {
        // getColumnIndex gives -1 for a missing column, so the index check keeps an absent column
        // from being read.
        int index = cursor.getColumnIndex(column);
        if (index >= 0 && !cursor.isNull(index)) {
            return cursor.getString(index);
        }
        return null;
    }

    /**
     * Runs on the loader's thread before the rows are read: collects the ids already saved for this
     * book (the part after "bookCode_" in bookCodeWordId).
     */
    public final void prepareLoad() {
        // Both sets are cleared first so a reload for another book keeps no ids from the previous
        // one.
        savedIds.clear();
        selectedIds.clear();
        // Saved keys have the form bookCode_id; e.g. bookCode "gk" with key "gk_42" yields 42.
        String prefix = bookCode + "_";
        for (WordListDetail detail : (List<WordListDetail>) wordDao.getWordsByBookCode(bookCode)) {
            String key = detail.bookCodeWordId;
            // Null keys and keys of other books are skipped; a non-numeric suffix, as in "gk_x",
            // is dropped by the catch below.
            if (key != null && key.startsWith(prefix)) {
                try {
                    savedIds.add(Integer.parseInt(key.substring(prefix.length())));
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    /** Orders the group titles for sortMode and redraws the screen. */
    public final void refresh() {
        // Copies the keys so sorting never reorders groupedItems itself.
        ArrayList titles = new ArrayList(groupedItems.keySet());
        if (sortMode == 1) {
            // Collections.sort is stable, so groups in the same chapter keep their load order, and
            // groups whose chapter is "" come first.
            Collections.sort(titles, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return chapterOf(a).compareTo(chapterOf(b));
                }
            });
        }
        groupTitles.clear();
        groupTitles.addAll(titles);
        // A null callback only skips the redraw; a callback of another class makes this cast throw
        // ClassCastException.
        FenronorManualSelectActivity activity = (FenronorManualSelectActivity) presenterCallback;
        // Skips the redraw once the activity is finishing or destroyed, so a late reload does not
        // touch dead views.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.refreshViews();
        }
    }

    /**
     * Sort key for a group: its first sense's gradeUnit, or "" for a missing group, an empty group
     * or a null unit.
     */
    final String chapterOf(String title) {
        List group = (List) groupedItems.get(title);
        if (group == null || group.isEmpty()) {
            return "";
        }
        String unit = ((FenronorItem) group.get(0)).gradeUnit;
        return unit == null ? "" : unit;
    }

    /**
     * Saves the picked senses that are not saved yet into the user's word list (WordListSaver on
     * the background executor). With nothing new, listener completes at once.
     */
    public final void execute(Callback listener) {
        // Keeps the picks not yet saved, in selection order because selectedIds is a
        // LinkedHashSet; e.g. selected {3, 5, 8} with saved {5} gives [3, 8].
        ArrayList ids = new ArrayList();
        for (Integer id : selectedIds) {
            if (!savedIds.contains(id)) {
                ids.add(id);
            }
        }
        // Nothing new: the listener completes at once on the calling thread, with no toast and no
        // refresh.
        if (ids.isEmpty()) {
            if (listener != null) {
                listener.onComplete();
            }
            return;
        }
        // Passes the current saved count and PAGE_SIZE along with the new ids.
        AppExecutors.EXECUTOR.execute(new WordListSaver(this, ids, savedIds.size(), PAGE_SIZE, SyncManager.getInstance(), listener));
    }

    public final void showToast(String message) {
        // presenterCallback doubles as the toast's Context, so it must be the activity.
        Toast.makeText((Context) presenterCallback, message, Toast.LENGTH_SHORT).show();
    }
}
