/*
 * Runs Robolectric tests against the Room user database and the shipped content database. The
 * tests cover a fresh install that copies the content file and opens at version 6, migration of a
 * hand-built version-1 file, DAO round trips for plans, days and words, and the one-time start-up
 * repair of plan day rows. Every test shares the AppDatabase singleton. The @Before hook waits for
 * the App start-up tasks on AppExecutors.workerPool to drain and then clears the singleton, and
 * the @After hook clears it again by reflection, so each test opens its own instance. All Room
 * calls go through background(), which runs them off the test thread and blocks until they finish.
 */
package com.health.aimanager.iwenyan.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.exec.AppExecutors;
import app.exec.GradientColors;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.App;

import startup.StartupTask;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user database (Room, app_database.db) and the shipped content database. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * The application Robolectric creates for this test; its onCreate has already queued start-up
     * work, which is why waitForStartup polls the worker pool before anything else.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /** Room refuses queries on the main thread, so the database work runs on a worker, as in the app. */
    static <T> T background(Callable<T> work) throws Exception {
        // Each call makes a new single-thread executor, and get() blocks until the work is done.
        // If the work throws, get() rethrows it wrapped in an ExecutionException, so a failing DAO
        // call fails the test instead of being lost on the worker.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Lets App.onCreate's start-up tasks (which open the database and run the repair) finish. */
    @Before
    public void waitForStartup() throws Exception {
        // The cast lets the loop read both the running count and the queue of waiting tasks.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AppExecutors.workerPool;
        // Checking the queue as well as the active count means a task that is queued but not yet
        // picked up still holds the test back; the loop ends only when nothing is running and
        // nothing waits, checking every 5 ms.
        while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
            Thread.sleep(5);
        }
        // an earlier test class may have left the singleton open on its own files
        closeDatabase();
    }

    /**
     * Also called from waitForStartup and at the start of versionOneFile, so it must cope with an
     * empty field: a null instance is skipped and the field is set to null again.
     */
    @After
    public void closeDatabase() throws Exception {
        // Reaches the private static sInstance by reflection so the test can close and drop the
        // cached database between tests.
        Field instance = AppDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        // Clearing the field means the next getInstance call in a later test does not find this
        // closed instance cached.
        instance.set(null, null);
    }

    @Test
    public void freshInstall_opensAtVersion6_andPutsTheContentDatabaseInPlace() throws Exception {
        // The content database path; the test first requires the file to be absent, so the copy is
        // made by prepareDatabase and not by start-up.
        File content = app.getDatabasePath("com.health.aimanager.imyword_decryptor_1010.db");
        assertTrue(!content.exists());
        GradientColors.prepareDatabase(app);
        assertTrue(content.exists());

        // Opens the copied file read-only with plain SQLite, apart from Room, to check the shipped
        // data itself.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(content.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        ArrayList<String> books = new ArrayList<>();
        String count = null;
        // Collects every bookCode in id order and keeps the bookCount text of the gw_cz_01 row;
        // for any other row the ternary keeps the count found so far.
        try (Cursor c = db.rawQuery("SELECT bookCode, bookCount FROM WordKey ORDER BY id", null)) {
            while (c.moveToNext()) {
                books.add(c.getString(0));
                count = "gw_cz_01".equals(c.getString(0)) ? c.getString(1) : count;
            }
        }
        // The exact five book codes in this order; adding, dropping or reordering a book in the
        // shipped file fails here.
        assertEquals(Arrays.asList("gw_cz_01", "gw_xc_01", "gw_gk_02", "gs_cz_01", "gs_gz_01"), books);
        // The senses the plan import takes: a meaning, a sentence, its source and grade each.
        int senses = 0;
        // A row counts as a sense only when its meaning column is non-null. Each counted row must
        // also have a non-empty word, sentence, translation, source title and grade unit, and the
        // column name is the assertion message, so a failure names the empty field.
        try (Cursor c = db.rawQuery("SELECT * FROM WordDetailImyword WHERE bookCode = ?", new String[] {"gw_cz_01"})) {
            while (c.moveToNext()) {
                if (!c.isNull(c.getColumnIndex("meaning"))) {
                    senses++;
                    for (String column : new String[] {"word", "classicSentence", "modernTranslation", "sourceTitle", "gradeUnit"}) {
                        assertTrue(column, !c.getString(c.getColumnIndex(column)).isEmpty());
                    }
                }
            }
        }
        db.close();
        // The number of senses must equal the bookCount stored for gw_cz_01; if that book row were
        // missing, count would stay null and Integer.parseInt would throw a NumberFormatException.
        assertEquals(Integer.parseInt(count), senses);

        // Room must be opened on a worker; reading the SQLite user_version shows the new file was
        // created at schema version 6.
        assertEquals(6, (int) background(() -> AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase().getVersion()));
        // Running the copy again while the file exists must leave it in place.
        GradientColors.prepareDatabase(app); // a second start keeps the file
        assertTrue(content.exists());
    }

    @Test
    public void versionOneFile_isMigratedTo6_keepingItsRows() throws Exception {
        // Closes the singleton first so its file can be deleted and rebuilt by hand below.
        closeDatabase();
        File file = app.getDatabasePath(AppDatabase.DATABASE_NAME);
        // deleteDatabase removes any file left by start-up, and mkdirs restores the folder before
        // the file is opened again.
        app.deleteDatabase(AppDatabase.DATABASE_NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // These column fragments are shared by the hand-written version-1 tables: common holds the
        // device and user columns, words the study columns, and plan the plan columns.
        String common = "`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `vipid` TEXT, `openId` TEXT, `iosId` TEXT, `idfa` TEXT, `idfv` TEXT, `pNumber` TEXT, ";
        String words = "`planOrder` TEXT, `bookCode` TEXT, `bookCodeWordId` TEXT, `word` TEXT, `meaning` TEXT, `wordIsShow` TEXT, `meaningIsShow` TEXT, `listNumber` TEXT, `wordStudying` TEXT, `wordStudyingDate` TEXT, `wordStatus` TEXT, `wordStatusDate` TEXT, `wordMarkCount` TEXT, `isModifyMeaning` TEXT, `myMeaning` TEXT, `studyDate` TEXT, `studyDateCount` TEXT, `isAudioPractice` TEXT, `audioBk` TEXT, `audioLocal` TEXT, `isWritePractice` TEXT, `writeBk` TEXT, `writeLocal` TEXT, `isSelectPractice` TEXT, `selecttPracticeBk` TEXT, `selectPracticeData` TEXT, `selectPracticeLocal` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT";
        String plan = "`bookCode` TEXT, `bookCount` TEXT, `isSelected` TEXT, `planCycle` TEXT, `planEveryCount` TEXT, `planFinishedDay` TEXT, ";
        // The version-1 layout uses the old columns bTitle, sTitle, unitTitle and eSentence; the
        // assertions below check that the migration carries them into subjectName, bookName,
        // gradeUnit and classicSentence.
        old.execSQL("CREATE TABLE `word_list_detail` (" + common + "`bTitle` TEXT, `mTitle` TEXT, `sTitle` TEXT, " + words + ", `isSelected` TEXT, `wordType` TEXT, `pinyin` TEXT, `eSentence` TEXT, `cSentence` TEXT, `pos` TEXT, `unitTitle` TEXT, `usageCategory` TEXT, `usageName` TEXT, `exSource` TEXT, `extraExamples` TEXT, `memoryTip` TEXT)");
        old.execSQL("CREATE TABLE `my_book` (" + common + "`bTitle` TEXT, `mTitle` TEXT, `sTitle` TEXT, " + words + ")");
        old.execSQL("CREATE TABLE `book_plan` (" + common + "`sTitle` TEXT, " + plan + "`currentStudyingDay` TEXT, `wordAllShow` TEXT, `isEnglishOrAmeica` TEXT, `planOrder` TEXT, `playListCount` TEXT, `planIsModify` TEXT, `planResidueDay` TEXT, `planAddDate` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT)");
        old.execSQL("CREATE TABLE `book_plan_list_day` (" + common + "`sTitle` TEXT, " + plan + "`planOrder` TEXT, `playListCount` TEXT, `planIsModify` TEXT, `planResidueDay` TEXT, `planAddDate` TEXT, `isListOrDay` TEXT, `listNumber` TEXT, `dayNumberList` TEXT, `isListFinished` TEXT, `listFinishedDate` TEXT, `dayNumber` TEXT, `isSelectedDay` TEXT, `isDataShow` TEXT, `selectedList` TEXT, `listNumberList` TEXT, `listStudyingCount` TEXT, `listClickInOK` TEXT, `listClickInDate` TEXT, `listClickInSelected` TEXT, `listClickInAllOK` TEXT, `dayDate` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT)");
        old.execSQL("CREATE TABLE `u_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aName` TEXT, `pName` TEXT, `verName` TEXT, `verCode` TEXT, `channel` TEXT, `dId` TEXT, `firstLinkTime` TEXT, `idfa` TEXT, `idfv` TEXT, `uuid` TEXT, `vipid` TEXT, `openId` TEXT, `loginTime` TEXT, `wxios` TEXT, `nickname` TEXT, `iosId` TEXT, `fullName` TEXT, `pNumber` TEXT, `bk1` TEXT, `bk2` TEXT, `bk3` TEXT, `bk4` TEXT, `bk5` TEXT)");
        // A Room bookkeeping table with one row makes the file look like one Room created.
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table (id, identity_hash) VALUES (42, 'version-1')");
        old.execSQL("INSERT INTO word_list_detail (bookCode, word, meaning, bTitle, sTitle, unitTitle, eSentence) VALUES ('gw_cz_01', '鲜', '少', '初中', '初中文言实词', '七下', '陶后鲜有闻。')");
        old.execSQL("INSERT INTO book_plan (bookCode, sTitle, isSelected) VALUES ('gw_cz_01', '初中文言实词', '1')");
        // Setting user_version to 1 makes Room run its migrations up to 6 on this file instead of
        // creating a new one.
        old.setVersion(1);
        old.close();

        AppDatabase db = background(() -> AppDatabase.getInstance(app));
        assertEquals(6, (int) background(() -> db.getOpenHelper().getWritableDatabase().getVersion()));
        // Reads the migrated word back through the DAO to check where each old column ended up.
        WordListDetail word = background(() -> db.getWordListDetailDao().getWordsByBookCode("gw_cz_01")).get(0);
        assertEquals("初中", word.subjectName);
        assertEquals("初中文言实词", word.bookName);
        assertEquals("七下", word.gradeUnit);
        assertEquals("陶后鲜有闻。", word.classicSentence);
        // reviewCycleIndex is a column added by a later version, so the migrated row holds null
        // there.
        assertEquals(null, word.reviewCycleIndex);
        // The book_plan sTitle value must also arrive as bookName.
        assertEquals("初中文言实词", background(() -> db.getBookPlanDao().queryAll()).get(0).bookName);
        // The tables added on the way (study_record with dayIndex) take rows.
        StudyRecord record = new StudyRecord();
        record.bookCode = "gw_cz_01";
        record.word = "鲜";
        record.dayIndex = 1;
        record.studyDate = "2024-05-01";
        // Inserting into study_record with a dayIndex proves the table and that column exist after
        // the migration.
        background(() -> { db.getStudyRecordDao().insert(record); return null; });
        assertEquals(1, (int) background(() -> db.getStudyRecordDao().getRecordsByBookCode("gw_cz_01")).get(0).dayIndex);
    }

    @Test
    public void studyDaos_storeAPlanItsDaysAndWords_andReadThemBackUnderTheCallersNames() throws Exception {
        AppDatabase db = background(() -> AppDatabase.getInstance(app));
        // Getting the DAO objects runs no query, so these calls can stay on the test thread; only
        // the reads and writes below go through background().
        BookPlanDao plans = db.getBookPlanDao();
        BookPlanListDayDao days = db.getBookPlanListDayDao();
        WordListDetailDao words = db.wordListDetailDao();
        background(() -> {
            BookPlan plan = new BookPlan();
            plan.bookCode = "gw_cz_01";
            plan.bookName = "初中文言实词";
            plan.isSelected = "1";
            plans.insertPlan(plan);
            // One list row (isListOrDay "0") and one day row (isListOrDay "1") that selects List1,
            // written together.
            BookPlanListDay list = new BookPlanListDay();
            list.bookCode = "gw_cz_01";
            list.isListOrDay = "0";
            list.listNumber = "List1";
            BookPlanListDay day = new BookPlanListDay();
            day.bookCode = "gw_cz_01";
            day.isListOrDay = "1";
            day.dayNumber = "Day1";
            day.selectedList = "List1";
            days.insertListDays(Arrays.asList(list, day));
            // Two senses of the same word and one sense of another, all in List1, so the
            // book-and-word query below can be told apart from the list query.
            for (String[] sense : new String[][] {{"鲜", "鲜艳，鲜美"}, {"鲜", "少"}, {"绝", "极，非常"}}) {
                WordListDetail word = new WordListDetail();
                word.bookCode = "gw_cz_01";
                word.word = sense[0];
                word.meaning = sense[1];
                word.listNumber = "List1";
                word.wordType = "zh";
                word.wordStatus = "0";
                words.insert(word);
            }
            return null;
        });

        assertEquals("初中文言实词", background(plans::queryAll).get(0).bookName);
        assertEquals(1, background(plans::queryPlans).size());
        assertEquals(2, background(() -> days.getListDaysByBook("gw_cz_01")).size());
        assertEquals(3, background(() -> words.queryWords("gw_cz_01", "List1")).size());
        // Matching on book and word returns both senses of 鲜 and not the third row.
        assertEquals(2, background(() -> words.getWordsByUserAndBook("gw_cz_01", "鲜")).size());
        // Marks 绝 with "1" and a date; getWordsByFlag with "1" then returns it with that date in
        // wordStatusDate.
        background(() -> { words.updateLearningFields("gw_cz_01", "绝", "1", "2024-05-01"); return null; });
        WordListDetail marked = background(() -> words.getWordsByFlag("gw_cz_01", "1")).get(0);
        assertEquals("绝", marked.word);
        assertEquals("2024-05-01", marked.wordStatusDate);

        // Taking a plan off (a new book added) unselects it; removing the book clears all three tables.
        int id = background(plans::queryAll).get(0).id;
        background(() -> { plans.deletePlanById(id); return null; });
        assertEquals(0, background(plans::getPlanList).size());
        // Each DAO deletes only its own table, so all three calls are needed to remove the book
        // completely, as the three empty reads below confirm.
        background(() -> {
            plans.deleteByBookCode("gw_cz_01");
            days.deleteByBookCode("gw_cz_01");
            words.deleteByBookCode("gw_cz_01");
            return null;
        });
        assertEquals(0, background(plans::queryAll).size());
        assertEquals(0, background(() -> days.getListDaysByBook("gw_cz_01")).size());
        assertEquals(0, background(() -> words.getWords("gw_cz_01")).size());
    }

    @Test
    public void startupRepair_addsTheDayRowsAPlanLacks_once() throws Exception {
        // Builds a plan with planFinishedDay 17 and two word lists but no day rows, which is the
        // state the repair is meant to fill.
        AppDatabase db = background(() -> AppDatabase.getInstance(app));
        background(() -> {
            BookPlan plan = new BookPlan();
            plan.bookCode = "gs_cz_01";
            plan.bookName = "初中情境默写诗词";
            plan.isSelected = "1";
            plan.planFinishedDay = "17";
            plan.bk1 = "fenronor";
            db.getBookPlanDao().insertPlan(plan);
            for (String list : new String[] {"List1", "List2"}) {
                WordListDetail word = new WordListDetail();
                word.bookCode = "gs_cz_01";
                word.word = "月";
                word.listNumber = list;
                db.getWordListDetailDao().insert(word);
            }
            return null;
        });
        // Clearing the stored flag forces the repair to run again, even though App start-up
        // already ran it on an empty database.
        AppUiHelper.saveBoolean("plan_day_rows_repair_v1", false);
        // Runs a StartupTask directly on a worker and waits for it.
        background(() -> { new StartupTask((App) app, 1).run(); return null; });

        ArrayList<BookPlanListDay> rows = background(() -> db.getBookPlanListDayDao().getListDaysByBook("gs_cz_01"));
        // Two list rows plus one day row for each of the 17 days in planFinishedDay gives 19 rows.
        assertEquals(2 + 17, rows.size());
        for (BookPlanListDay row : rows) {
            if ("Day2".equals(row.dayNumber)) {
                // The Day2 row lists its lists as a JSON array, newest first: List2 and then
                // List1.
                assertEquals("[\"List2\",\"List1\"]", row.listNumberList);
            }
        }
        // The repair records that it ran by saving the flag as true.
        assertTrue(AppUiHelper.getPreferences().getBoolean("plan_day_rows_repair_v1", false));
        background(() -> { new StartupTask((App) app, 1).run(); return null; });
        // A second run with the flag set adds nothing, so the count stays at 19.
        assertEquals(19, background(() -> db.getBookPlanListDayDao().getListDaysByBook("gs_cz_01")).size());
    }
}
