/*
 * Loads every word row for the presenter's bookCode from the study-plan database and hands the
 * result to the presenter; the mode is chosen at construction. Mode 0 does the read. It opens the
 * database file read-only and turns each row into a FenronorItem. It groups the items by word in
 * first-seen order and posts a ListUpdateRunnable with the items, groups and titles to the main
 * handler. Modes 1 and 2 are the follow-ups posted when the file is missing or the read fails, and
 * both only clear loading and refresh. The cursor and database are closed in finally whenever they
 * were opened.
 */
package app.fenronor.select;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.exec.AppExecutors;

import com.health.aimanager.iwenyan.App;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// Runnable
public final class WordLoader implements Runnable {
    public final int mode;
    public final ManualSelectPresenter state;

    public WordLoader(ManualSelectPresenter ctx, int mode) {
        this.mode = mode;
        this.state = ctx;
    }

    @Override
    public final void run() {
        ManualSelectPresenter ctx = state;
        switch (mode) {
            case 0:
                SQLiteDatabase instance = null;
                Cursor cursor = null;
                try {
                    StudyPlanManager manager = StudyPlanManager.getInstance();
                    // The file path comes from StudyPlanManager's databaseName, resolved by the
                    // application's getDatabasePath.
                    File dbFile = App.instance.getDatabasePath(manager.databaseName);
                    // A missing file is not treated as an error: it posts mode 1, which ends
                    // loading and leaves the presenter's lists unchanged.
                    if (!dbFile.exists()) {
                        dbFile.getAbsolutePath();
                        AppExecutors.mainHandler.post(new WordLoader(ctx, 1));
                        return;
                    }
                    instance = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
                    // The table name is built from wordDetailKey by concatenation, while bookCode
                    // is passed as a bound argument.
                    cursor = instance.rawQuery("SELECT * FROM " + manager.wordDetailKey + " WHERE bookCode = ?", new String[]{ctx.bookCode});

                    cursor.getCount();
                    // prepareLoad is called only once the database is open and the query has run,
                    // so the missing-file path never reaches it.
                    ctx.prepareLoad();
                    ArrayList items = new ArrayList();
                    LinkedHashMap<String, List<FenronorItem>> groups = new LinkedHashMap<>();
                    ArrayList<String> list = new ArrayList<>();
                    int idx = 0;
                    while (cursor.moveToNext()) {
                        FenronorItem item = new FenronorItem();
                        int position = idx;
                        // item.id is the row's position in this result: 0 for the first row, 1 for
                        // the second, and so on. savedIds and selectedIds are compared against
                        // these positions.
                        item.id = idx;
                        int ci = cursor.getColumnIndex("id");
                        if (ci >= 0 && !cursor.isNull(ci)) {
                            cursor.getInt(ci);
                        }
                        item.word = ManualSelectPresenter.readColumn(cursor, "word");
                        item.meaning = ManualSelectPresenter.readColumn(cursor, "meaning");
                        item.pos = ManualSelectPresenter.readColumn(cursor, "pos");
                        item.classicSentence = ManualSelectPresenter.readColumn(cursor, "classicSentence");
                        item.modernTranslation = ManualSelectPresenter.readColumn(cursor, "modernTranslation");
                        item.sourceTitle = ManualSelectPresenter.readColumn(cursor, "sourceTitle");
                        item.sourceAuthor = ManualSelectPresenter.readColumn(cursor, "sourceAuthor");
                        ManualSelectPresenter.readColumn(cursor, "sourceDynasty");
                        item.usageOrder = ManualSelectPresenter.readColumn(cursor, "usageOrder");
                        ManualSelectPresenter.readColumn(cursor, "usageTotal");
                        item.usageCategory = ManualSelectPresenter.readColumn(cursor, "usageCategory");
                        item.extraExamples = ManualSelectPresenter.readColumn(cursor, "extraExamples");
                        item.memoryTip = ManualSelectPresenter.readColumn(cursor, "memoryTip");
                        ManualSelectPresenter.readColumn(cursor, "difficultyLevel");
                        ManualSelectPresenter.readColumn(cursor, "frequencyLevel");
                        item.pinyin = ManualSelectPresenter.readColumn(cursor, "pinyin");
                        item.gradeUnit = ManualSelectPresenter.readColumn(cursor, "gradeUnit");
                        item.usageName = ManualSelectPresenter.readColumn(cursor, "usageName");
                        ManualSelectPresenter.readColumn(cursor, "detail");
                        item.tag = ManualSelectPresenter.readColumn(cursor, "tag");
                        ManualSelectPresenter.readColumn(cursor, "subjectCode");
                        ManualSelectPresenter.readColumn(cursor, "bookGroupName");
                        ManualSelectPresenter.readColumn(cursor, "subjectName");
                        ManualSelectPresenter.readColumn(cursor, "bookName");
                        int bi = cursor.getColumnIndex("bookCode");
                        if (bi >= 0 && !cursor.isNull(bi)) {
                            cursor.getString(bi);
                        }
                        items.add(item);
                        // Groups are keyed by word in insertion order, and the title list takes
                        // each word only on its first occurrence. Rows A, B, A give titles [A, B],
                        // with two items in group A.
                        List<FenronorItem> g = groups.get(item.word);
                        if (g == null) {
                            g = new ArrayList<>();
                            groups.put(item.word, g);
                            list.add(item.word);
                        }
                        g.add(item);
                        // idx advances once per row, so ids run densely from 0 to the row count
                        // minus 1.
                        idx = position + 1;
                    }
                    // The three collections are built locally and handed over in a single post, so
                    // ListUpdateRunnable replaces all of the presenter's lists together.
                    AppExecutors.mainHandler.post(new ListUpdateRunnable(ctx, items, groups, list));
                } catch (Exception e) {
                    // Any exception while opening, querying or reading posts mode 2, which clears
                    // loading without replacing the lists.
                    AppExecutors.mainHandler.post(new WordLoader(ctx, 2));
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (instance != null) {
                        instance.close();
                    }
                }
                return;
            // Modes 1 and 2 run the same steps and differ only in which outcome posted them.
            case 1:
                ctx.loading = false;
                ctx.refresh();
                return;
            default:
                ctx.loading = false;
                ctx.refresh();
                return;
        }
    }
}
