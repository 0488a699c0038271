/*
 * Reads poem entries for one book from a local read-only SQLite database and picks one for
 * practice. loadEntries groups rows by usageId in first-seen order and orders each group's
 * sentences. It then drops lines that are only a title and fills a missing dynasty from
 * loadSourceDynasties, which maps titles to dynasties across two fixed book codes. pickPoem sorts
 * those entries and skips any already recited perfectly in the requested mode, according to saved
 * history. It returns the first entry left that fits.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.exec.SyncFieldSets;
import app.baseactivity.BaseActivity;
import app.poem.model.PoemItem;
import app.poem.util.AppUiHelper;
import app.widget2.ViewComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class PoemSelector {
    /** Matches a line that consists only of a bracketed 《title》 reference. */
    public static final Pattern titlePattern = Pattern.compile("^[\\s\\u00A0\\u1680\\u2000-\\u200A\\u2028\\u2029\\u202F\\u205F\\u3000\\uFEFF]*[（(][\\s\\u00A0\\u1680\\u2000-\\u200A\\u2028\\u2029\\u202F\\u205F\\u3000\\uFEFF]*《.*》[\\s\\u00A0\\u1680\\u2000-\\u200A\\u2028\\u2029\\u202F\\u205F\\u3000\\uFEFF]*[)）][\\s\\u00A0\\u1680\\u2000-\\u200A\\u2028\\u2029\\u202F\\u205F\\u3000\\uFEFF]*$");

    /**
     * Builds a title-to-dynasty map from rows of the two listed books, decoding both columns. The
     * caller's connection must still be open. Any Exception ends the read early and returns only
     * what was collected.
     */
    public static HashMap loadSourceDynasties(SQLiteDatabase db) {
        HashMap map = new HashMap();
        try {
            String sql = "SELECT DISTINCT sourceTitle, sourceDynasty\n  FROM WordDetailImyword\n WHERE bookCode IN ('gs_gz_01', 'gs_cz_01')";
            Cursor c = db.rawQuery(sql, null);
            try {
                while (c.moveToNext()) {
                    String t = AppUiHelper.decryptOrEmpty(c.getString(0));
                    String d = AppUiHelper.decryptOrEmpty(c.getString(1));
                    // Rows with an empty title or dynasty are skipped, and only the first dynasty
                    // seen for a title is kept, so a later duplicate title never overwrites it.
                    if (!t.isEmpty() && !d.isEmpty() && !map.containsKey(t)) {
                        map.put(t, d);
                    }
                }
            } catch (Throwable th) {
                // On failure the cursor is closed and any close error is attached as suppressed,
                // so the original failure is the one rethrown.
                try {
                    c.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            c.close();
        } catch (Exception e) {
            // Failures are ignored; whatever was read so far is returned.
            e.toString();
            String tag = SyncFieldSets.versionTag;
        }
        return map;
    }

    /**
     * Returns one PoemItem per usageId that has at least one non-title sentence for the given
     * book. Entries appear in the order their usageId first occurs when rows are read by id. A
     * missing database file yields an empty list.
     */
    public static List loadEntries(BaseActivity activity, String bookCode) {
        File dbFile = activity.getDatabasePath("com.health.aimanager.imyword_decryptor_1010.db");
        if (!dbFile.exists()) {
            dbFile.getAbsolutePath();
            String tag = SyncFieldSets.versionTag;
            return Collections.emptyList();
        }
        ArrayList<String> order =
                new ArrayList<>();
        HashMap<String, List<KeyCount>> byId =
                new HashMap();
        HashMap<String, String[]> meta =
                new HashMap();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor c = db.rawQuery("SELECT word, classicSentence, sourceAuthor, usageId, usageOrder, tag, sourceDynasty\n  FROM WordDetailImyword\n WHERE bookCode = ?\n ORDER BY id", new String[]{bookCode});
            try {
                while (c.moveToNext()) {
                    String usageId = AppUiHelper.decryptOrEmpty(c.getString(3));
                    String sentence = AppUiHelper.decryptOrEmpty(c.getString(1));
                    // Rows with an empty usageId or sentence are ignored entirely; they neither
                    // create a group nor add a line.
                    if (!usageId.isEmpty() && !sentence.isEmpty()) {
                        if (!byId.containsKey(usageId)) {
                            byId.put(usageId, new ArrayList());
                            order.add(usageId);
                            // Metadata comes only from the first row of each usageId: word,
                            // author, raw tag and dynasty. The tag is stored undecoded, and null
                            // becomes empty.
                            meta.put(usageId, new String[]{AppUiHelper.decryptOrEmpty(c.getString(0)), AppUiHelper.decryptOrEmpty(c.getString(2)), c.getString(5) != null ? c.getString(5) : "", AppUiHelper.decryptOrEmpty(c.getString(6))});
                        }
                        // An unparsable or missing usageOrder falls back to 0, so the row still
                        // gets a sort key.
                        int order3 = 0;
                        try {
                            order3 = Integer.parseInt(AppUiHelper.trimText(AppUiHelper.decryptOrEmpty(c.getString(4))));
                        } catch (Exception e) {
                        }
                        byId.get(usageId).add(new KeyCount(sentence, order3));
                    }
                }
            } catch (Throwable throwable) {
                try {
                    c.close();
                } catch (Throwable th2) {
                    throwable.addSuppressed(th2);
                }
                throw throwable;
            }
            c.close();
        } catch (Throwable th3) {
            // On a read failure the database is closed before the failure propagates.
            loadSourceDynasties(db);
            db.close();
            throw th3;
        }
        // Runs before db.close() because it queries through the same connection.
        HashMap srcDyn = loadSourceDynasties(db);
        db.close();
        ArrayList out = new ArrayList();
        for (String usageId2 : order) {
            List<KeyCount> lines = byId.get(usageId2);
            // Each group's sentences are reordered by ViewComparator(6), and this order becomes
            // the PoemItem's line order.
            Collections.sort(lines, new ViewComparator(6));
            String[] m = meta.get(usageId2);
            ArrayList<String> filtered = new ArrayList<>();
            for (KeyCount it2 : lines) {
                // A line that is only a bracketed title, such as "（《静夜思》）", is dropped. A usageId
                // whose lines are all such titles produces no item.
                if (!titlePattern.matcher(it2.key).matches()) {
                    filtered.add(it2.key);
                }
            }
            if (!filtered.isEmpty()) {
                String source = m[0];
                String dyn = m.length > 3 ? m[3] : "";
                String ent = (String) srcDyn.get(source);
                if (ent == null) {
                    ent = "";
                }
                // The row's own dynasty wins. If it is empty, the dynasty recorded for the same
                // title in the two other books is used. For example, an empty dynasty plus a map
                // entry of "Tang" gives "Tang", and with no map entry the result is empty.
                String finalDyn = !dyn.isEmpty() ? dyn : ent;
                out.add(new PoemItem(usageId2, source, m[1], finalDyn, m[2], filtered));
            }
        }
        out.size();
        String tag = SyncFieldSets.versionTag;
        return out;
    }

    /**
     * Returns the first sorted entry that is not excludeKey, has at most five lines and was not
     * recited perfectly in mode. It returns null when nothing qualifies, including when the
     * database file is missing.
     */
    public static PoemItem pickPoem(BaseActivity activity, String bookCode, String mode, String excludeKey) {
        List entries = loadEntries(activity, bookCode);
        ArrayList shuffled = new ArrayList(entries);
        Collections.sort(shuffled, new ViewComparator(7));
        String str = AppUiHelper.joinKeyIfDifferent("poem_recite_history", bookCode, "gs_qw_01");
        HashSet<String> recitePerfect =
                new HashSet();
        for (Map r2 : (List<Map>) JsonUtils.readMapList(str)) {
            Object pid = r2.get("poemId");
            int total = JsonUtils.toInt(r2.get("total"));
            int perfect = JsonUtils.toInt(r2.get("perfect"));
            // A record counts as perfect only when total is positive and perfect reaches it. For
            // example, total 4 with perfect 4 counts, while total 0 is skipped.
            if (pid != null && total > 0 && perfect >= total) {
                Object modeObj = r2.get("mode");
                // A missing or non-string mode is treated as "recite", so old records without a
                // mode still match recite requests.
                String rMode = modeObj instanceof String ? (String) modeObj : "recite";
                if (rMode.equals(mode)) {
                    recitePerfect.add(String.valueOf(pid));
                }
            }
        }
        Iterator it = shuffled.iterator();
        while (it.hasNext()) {
            PoemItem it2 = (PoemItem) it.next();
            if (!it2.id.equals(excludeKey) && it2.lines.size() <= 5 && !recitePerfect.contains(it2.id)) {
                return it2;
            }
        }
        return null;
    }
}
