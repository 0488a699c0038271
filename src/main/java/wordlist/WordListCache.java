/*
 * Serves two roles chosen by constructor, reusing the same fields with different meanings. The
 * Context constructor builds a per-book, per-plan word list: it queues loading work on a worker
 * pool, and reloadDetails fills a map of word details from the database. filterRecords then uses
 * getLearningStatus to keep only the records whose computed status matches filter. The
 * AssetManager constructor instead stores an ItemCallback in records, two profile asset paths in
 * planCode and filter, and version bytes for the running SDK in profile; openAssetStream and
 * dispatchCallback work on that form.
 */
package wordlist;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.os.Build;

import app.exec.AppExecutors;
import app.exec.SyncFieldSets;

import androidx.activity.ActionRunnable;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.WordListDetail;

import executor.ExecutorHolder;

import callback.Listener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class WordListCache {
    public Object records;
    public final Object executor;
    public final Object context;
    public String filter;
    public final String bookCode;
    public final String planCode;
    public boolean loading;
    public Object detailsByKey;
    public final Object profile;
    public Object profileFile;
    public Serializable label;

    /**
     * Null book and plan codes become empty strings; filter starts at "all", so filterRecords
     * returns every record until it is changed.
     */
    public WordListCache(Context context, String str, String str2, Listener listener) {
        this.loading = true;
        this.records = new ArrayList();
        this.filter = "all";
        this.profile = new HashMap();
        this.detailsByKey = new HashMap();
        this.profileFile = "";
        this.label = "";
        this.context = context.getApplicationContext();
        this.executor = listener;
        this.bookCode = str == null ? "" : str;
        this.planCode = str2 == null ? "" : str2;
        this.loading = true;
        // All fields are assigned before the task is queued, so the worker sees a fully built
        // instance; loading stays true here.
        AppExecutors.workerPool.execute(new ActionRunnable(13, this));
    }

    /**
     * Here records holds the callback used by dispatchCallback and openAssetStream, executor holds
     * the ExecutorHolder, and profileFile the given file.
     */
    public WordListCache(AssetManager assetManager, ExecutorHolder executorHolder, ItemCallback itemCallback, String str, File file) {
        this.loading = false;
        this.context = assetManager;
        this.executor = executorHolder;
        this.records = itemCallback;
        this.bookCode = str;
        this.planCode = "dexopt/baseline.prof";
        this.filter = "dexopt/baseline.profm";
        this.profileFile = file;
        int i = Build.VERSION.SDK_INT;
        byte[] bArr = null;
        // Profile version bytes for the running SDK; none above 33 or below 24.
        if (i <= 33) {
            // For example, SDK 29 shares the API_28 bytes and SDK 32 the API_31 bytes, while SDK
            // 23 reaches default and keeps null.
            switch (i) {
                case 24:
                case 25:
                    bArr = ProfileVersions.API_24;
                    break;
                case 26:
                    bArr = ProfileVersions.API_26;
                    break;
                case 27:
                    bArr = ProfileVersions.API_27;
                    break;
                case 28:
                case 29:
                case 30:
                    bArr = ProfileVersions.API_28;
                    break;
                case 31:
                case 32:
                case 33:
                    bArr = ProfileVersions.API_31;
                    break;
                default:
                    bArr = null;
                    break;
            }
        }
        this.profile = bArr;
    }

    /**
     * Replaces detailsByKey with this plan's and book's words from the database, keyed by
     * bookCodeWordId. Entries with a null or empty key are skipped, and a repeated key keeps the
     * last word. Any exception is swallowed, which can leave the map cleared or partly filled.
     */
    public static void reloadDetails(WordListCache wordListCache) {
        wordListCache.getClass();
        try {
            // The query runs before the map is cleared, so a failing query leaves the old entries
            // in place.
            ArrayList wordsByUserAndBook = AppDatabase.getInstance((Context) wordListCache.context).getWordListDetailDao().getWordsByUserAndBook(wordListCache.planCode, wordListCache.bookCode);
            ((Map) wordListCache.detailsByKey).clear();
            Iterator it = wordsByUserAndBook.iterator();
            while (true) {
                while (it.hasNext()) {
                    WordListDetail wordListDetail = (WordListDetail) it.next();
                    String str = wordListDetail.bookCodeWordId;
                    if (str == null) {
                        str = "";
                    }
                    if (!str.isEmpty()) {
                        ((Map) wordListCache.detailsByKey).put(str, wordListDetail);
                    }
                }
                ((Map) wordListCache.detailsByKey).size();
                String str2 = SyncFieldSets.versionTag;
                return;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null both when the column does not exist, where getColumnIndex gives -1, and when
     * the stored value is SQL NULL.
     */
    public static String readColumn(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
            return cursor.getString(columnIndex);
        }
        return null;
    }

    /**
     * With filter "all" the live records list itself is returned, so later changes to it show
     * through. Any other filter builds a new list; for example, filter "fuzzy" keeps only the maps
     * whose status is "fuzzy".
     */
    public final List filterRecords() {
        if ("all".equals(this.filter)) {
            return (List) this.records;
        }
        ArrayList arrayList = new ArrayList();
        for (Map map : (List<Map>) this.records) {
            if (this.filter.equals(getLearningStatus(map))) {
                arrayList.add(map);
            }
        }
        return arrayList;
    }

    /**
     * Looks up the detail under planCode + "_" + dbId, so plan "p1" with dbId 7 gives "p1_7"; a
     * missing or non-Integer dbId counts as 0. Checks run in order: no detail gives "unlearned",
     * wordStudying "2" or answer "known" gives "mastered", and "vague" or "unknown" gives "fuzzy".
     */
    public final String getLearningStatus(Map map) {
        Object obj = map.get("dbId");
        int i = obj instanceof Integer ? ((Integer) obj).intValue() : 0;
        WordListDetail wordListDetail = (WordListDetail) ((Map) this.detailsByKey).get(this.planCode + "_" + i);
        if (wordListDetail == null) {
            return "unlearned";
        }
        if ("2".equals(wordListDetail.wordStudying)) {
            return "mastered";
        }
        String str = wordListDetail.lastAnswerResult;
        if (str == null) {
            str = "";
        }
        if ("known".equals(str)) {
            return "mastered";
        }
        if ("vague".equals(str)) {
            return "fuzzy";
        }
        if ("unknown".equals(str)) {
            return "fuzzy";
        }
        // Example: wordStudying "1" with no last answer reaches here and yields "fuzzy", while
        // null or "0" yields "unlearned".
        String str2 = wordListDetail.wordStudying;
        return (str2 == null || "0".equals(str2)) ? "unlearned" : "fuzzy";
    }

    /**
     * openFd throws FileNotFoundException for a compressed asset; that case and any other missing
     * file return null, while other IOExceptions propagate to the caller.
     */
    public final FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((ItemCallback) this.records).getClass();
            }
            return null;
        }
    }

    /**
     * The call runs on the stored executor and invokes onItemChanged on records. It therefore
     * needs the AssetManager form, where records holds an ItemCallback, and the cast requires
     * executor to be an Executor.
     */
    public final void dispatchCallback(int i, Serializable serializable) {
        ((Executor) this.executor).execute(new CallbackRunnable(i, 0, this, serializable));
    }
}
