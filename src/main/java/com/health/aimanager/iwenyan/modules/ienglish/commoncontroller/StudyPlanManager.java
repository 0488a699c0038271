/*
 * Holds the word-book study plan state as one lazily created shared instance. init fetches the
 * DAOs from AppDatabase and queues BookplanLoadTask runs (modes 3, 0, 1, 2) on
 * AppExecutors.serialExecutor, while notifyDataChanged posts mode 4 to the main handler.
 * refreshStudyData reads the plan and per-day rows and sets the current book, day, selected list,
 * review intervals and list rows, then queues mode 1 again and posts a change notice. Many public
 * fields are second names for the same list objects, so a change made through one name shows under
 * every other name.
 */
package com.health.aimanager.iwenyan.modules.ienglish.commoncontroller;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bookplan.BookplanController;
import app.exec.AppExecutors;
import app.exec.SyncFieldSets;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.data.db.BookPlanDao;
import com.health.aimanager.iwenyan.data.db.BookPlanListDay;
import com.health.aimanager.iwenyan.data.db.BookPlanListDayDao;
import com.health.aimanager.iwenyan.data.db.MyBookDao;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;

import app.host.DispatchTask;
import app.feedback.ControllerHolder;
import com.health.aimanager.iwenyan.models.WordKeyModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StudyPlanManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile StudyPlanManager instance;
    public final boolean enabled = true;
    public final String databaseName = "com.health.aimanager.imyword_decryptor_1010.db";
    public final String bookVerCodeKey = "BookVerCode_ios";
    public final String wordDetailKey = "WordDetailImyword";
    public final String wordKey = "WordKey";

    public BookPlanDao bookPlanDao;
    public BookPlanListDayDao bookPlanListDayDao;
    public WordListDetailDao wordListDetailDao;
    public MyBookDao myBookDao;
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates them,
     * without ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<ControllerHolder> listenersA = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<WordKeyModel> listenersB = new CopyOnWriteArrayList<>();
    /**
     * These seven lists are plain, unsynchronized ArrayLists, and the alias fields below give each
     * one a group name.
     */
    public final ArrayList<String> pendingItemsA = new ArrayList<>();
    public final ArrayList<String> pendingItemsB = new ArrayList<>();
    public final ArrayList<String> pendingItemsC = new ArrayList<>();
    public final ArrayList<String> pendingItemsD = new ArrayList<>();
    public final ArrayList<String> pendingItemsE = new ArrayList<>();
    public final ArrayList<String> pendingItemsF = new ArrayList<>();
    public final ArrayList<String> pendingItemsG = new ArrayList<>();

    public final ArrayList<Object> planItems = new ArrayList<>();
    public final ArrayList<Object> studyItems = new ArrayList<>();

    /**
     * refreshStudyData fills this list with maps that each hold a "title" String and a "checked"
     * Boolean.
     */
    public final ArrayList<Map<String, Object>> listItems = new ArrayList<>();

    public final ArrayList<Object> reviewItems = new ArrayList<>();
    public final ArrayList<Object> wordItems = new ArrayList<>();

    // The same lists under the names the other screens use.
    public final CopyOnWriteArrayList<ControllerHolder> listeners = listenersA;
    /**
     * wordKeys, wordBooks and listenersB are one list object under three names, so no copy is
     * made.
     */
    public final CopyOnWriteArrayList<WordKeyModel> wordKeys = listenersB;
    public final CopyOnWriteArrayList<WordKeyModel> wordBooks = listenersB;
    /**
     * Each group name refers to the same object as one of the pendingItems lists, in order from A
     * to G.
     */
    public final ArrayList<String> universityGroups = pendingItemsA;
    public final ArrayList<String> abroadGroups = pendingItemsB;
    public final ArrayList<String> seniorHighGroups = pendingItemsC;
    public final ArrayList<String> juniorHighGroups = pendingItemsD;
    public final ArrayList<String> primaryGroups = pendingItemsE;
    public final ArrayList<String> otherGroups = pendingItemsF;
    public final ArrayList<String> notionalWordGroups = pendingItemsG;
    /**
     * The letters do not line up: itemsS and studyingBooks both name studyItems, itemsC names
     * wordItems and itemsD names reviewItems.
     */
    public final ArrayList<Object> itemsR = planItems;
    public final ArrayList<Object> itemsS = studyItems;
    public final ArrayList<Object> studyingBooks = studyItems;
    public final ArrayList<Object> itemsC = wordItems;
    public final ArrayList<Object> itemsD = reviewItems;

    public Context appContext;
    /**
     * Empty defaults let the isEmpty checks in refreshStudyData skip the substring steps until a
     * day or list has been set.
     */
    public String currentBookCode = "";
    public String currentDay = "";
    public String currentSelectedList = "";
    /**
     * These default review intervals stay in place until a selected day's planCycle replaces them.
     */
    public final ArrayList<String> reviewIntervals = new ArrayList<>(Arrays.asList("1", "2", "4", "7", "15"));
    public final ArrayList<String> dayNumbers = new ArrayList<>();
    public final ArrayList<String> listNumbers = new ArrayList<>();
    public String bookName = "";

    /**
     * This is a plain boolean, so only the init call that first sees false does the setup.
     */
    public boolean initialized;

    public StudyPlanManager() {
    }

    /**
     * Creates the instance under the class lock and checks again inside it.
     * BookplanController.instance is created the same way under its own lock, and only on the call
     * that first creates this manager.
     */
    public static StudyPlanManager getInstance() {
        if (instance == null) {
            synchronized (StudyPlanManager.class) {
                if (instance == null) {
                    instance = new StudyPlanManager();
                    if (BookplanController.instance == null) {
                        synchronized (BookplanController.class) {
                            if (BookplanController.instance == null) {
                                BookplanController.instance = new BookplanController();
                            }
                        }
                    }
                }
            }
        }
        return instance;
    }


    /**
     * Calls after the first one return at once. The application context is kept so that no
     * caller's Activity is held. The four tasks are submitted in the order copy, title (mode 0),
     * list (mode 1), first main data (mode 2).
     */
    public final void init(Context context) {
        if (initialized) {
            return;
        }
        // The flag is set before any setup work, so a second call made while setup is running also
        // returns early.
        initialized = true;
        this.appContext = context.getApplicationContext();
        AppDatabase db = AppDatabase.getInstance(appContext);
        bookPlanDao = db.getBookPlanDao();
        bookPlanListDayDao = db.getBookPlanListDayDao();
        wordListDetailDao = db.getWordListDetailDao();
        myBookDao = db.getMyBookDao();
        executeAsync(new BookplanLoadTask(this, 3), "copyDbFileToCacheDocumentIenglish");
        loadStudyingTitle();
        executeAsync(new BookplanLoadTask(this, 1), "initList");
        executeAsync(new BookplanLoadTask(this, 2), "initFirstMainData");
    }

    /**
     * The task is posted to the main handler, so this may be called from a worker thread such as
     * the serial executor.
     */
    public final void notifyDataChanged() {
        AppExecutors.mainHandler.post(new BookplanLoadTask(this, 4));
    }


    /**
     * The TypeToken keeps the generic List<String> type for Gson. For example, the text ["1","2"]
     * gives a two-item list.
     */
    public static List<String> parseStringList(String jsonString) {
        Gson gson = new Gson();
        TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {
        };
        List<String> finalList = gson.fromJson(jsonString, typeToken.getType());
        // Reading versionTag has no effect on the value returned.
        String TAG = SyncFieldSets.versionTag;


        return finalList;
    }


    // Reads every row of the query into a JsonObject keyed by column name.
    public static ArrayList<JsonObject> rawQueryToMaps(SQLiteDatabase database, String sql) {
        // An empty query result returns an empty list. INTEGER columns become longs, FLOAT columns
        // become doubles and NULL becomes JsonNull. Strings, BLOBs and any other type are read
        // with getString.
        ArrayList<JsonObject> rows = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                JsonObject row = new JsonObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String name = cursor.getColumnName(i);
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row.add(name, JsonNull.INSTANCE);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row.addProperty(name, cursor.getLong(i));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row.addProperty(name, cursor.getDouble(i));
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                        case Cursor.FIELD_TYPE_BLOB:
                        default:
                            row.addProperty(name, cursor.getString(i));
                            break;
                    }
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }


    /**
     * The action is wrapped in a DispatchTask with the scene name and the value 8. This returns
     * without waiting for the action to run.
     */
    public static void executeAsync(Runnable action, String scene) {
        AppExecutors.serialExecutor.execute(new DispatchTask(action, scene, 8));
    }

    /**
     * Behaves exactly like executeAsync.
     */
    public static void runTask(Runnable action, String scene) {
        executeAsync(action, scene);
    }

    /**
     * Behaves exactly like executeAsync.
     */
    public static void runNamed(Runnable action, String scene) {
        executeAsync(action, scene);
    }


    /**
     * Runs the DAO queries on the calling thread. After this loop, currentBookCode holds the
     * bookCode of the last plan row. A non-numeric wordAllShow makes Integer.parseInt throw
     * NumberFormatException out of this method.
     */
    public final void refreshStudyData() {
        String TAG;
        ArrayList<BookPlan> planList = bookPlanDao.getPlanList();
        for(int j = 0; j < planList.size(); j++) {
            TAG = SyncFieldSets.versionTag;
            currentBookCode = planList.get(j).bookCode;
            Integer.parseInt(planList.get(j).wordAllShow);
        }
        TAG = SyncFieldSets.versionTag;


        // Only rows whose isListOrDay is "1" are kept, in query order, and dayNumbers is rebuilt
        // from those rows.
        ArrayList<BookPlanListDay> planListDays = bookPlanListDayDao.getListDaysByBook(currentBookCode);
        ArrayList<BookPlanListDay> selectedDayList = new ArrayList<>();


        selectedDayList.clear();
        dayNumbers.clear();
        int i2 = 0;
        while (i2 < planListDays.size()) {
            if ("1".equals(planListDays.get(i2).isListOrDay)) {
                selectedDayList.add(planListDays.get(i2));
                dayNumbers.add(planListDays.get(i2).dayNumber);
            }
            i2++;
        }


        // A row matches only when its dayNumber equals "Day" plus its position in the filtered
        // list plus one, and isSelectedDay is "1". For example, the third kept row must read
        // "Day3".
        for (int j = 0; j < selectedDayList.size(); j++) {
            String dayNumer = selectedDayList.get(j).dayNumber;
            String isSelectedDay = selectedDayList.get(j).isSelectedDay;
            if (dayNumer != null && !dayNumer.isEmpty() && dayNumer.equals("Day" + (j + 1)) && isSelectedDay != null && !isSelectedDay.isEmpty() && isSelectedDay.equals("1")) {
                TAG = SyncFieldSets.versionTag;
                currentDay = dayNumer;
                String bookPlanFinishedDay = selectedDayList.get(j).planFinishedDay;
                String listClickInAllOK = selectedDayList.get(j).listClickInAllOK;


                List<String> planCycleTemp = parseStringList(selectedDayList.get(j).planCycle);
                // The intervals are replaced by the selected day's planCycle, which overwrites the
                // 1, 2, 4, 7, 15 default.
                reviewIntervals.clear();
                for (int i = 0; i < planCycleTemp.size(); i++) {
                    reviewIntervals.add(planCycleTemp.get(i));
                }
                TAG = SyncFieldSets.versionTag;
                if (!planCycleTemp.isEmpty()) {
                    String reviewInterval = planCycleTemp.get(planCycleTemp.size() - 1);
                }


                String bookListCount = selectedDayList.get(j).bookCount;
                String planEveryCount = selectedDayList.get(j).planEveryCount;
                String finishedCount = selectedDayList.get(j).planFinishedDay;
                bookName = selectedDayList.get(j).bookName;

                String isDataShow = selectedDayList.get(j).isDataShow;
                // A null or empty isDataShow counts as shown. Only "0" skips to the reset below,
                // which clears the selected list and the list rows and goes on to the next day.
                if (isDataShow == null || isDataShow.isEmpty() || !isDataShow.equals("0")) {
                    List<String> listClickInOK = parseStringList(selectedDayList.get(j).listClickInOK);
                    List<String> listClickInDate = parseStringList(selectedDayList.get(j).listClickInDate);
                    String selectedList = selectedDayList.get(j).selectedList;


                    if(dayNumer.equals("Day" + (j + 1))) {
                        currentSelectedList = selectedList;
                    }



                    List<String> listNumberList = parseStringList(selectedDayList.get(j).listNumberList);
                    listNumbers.clear();
                    listNumbers.addAll(listNumberList);
                    // This is the position of selectedList in listNumberList, and it stays 0 when
                    // no entry matches.
                    int listNumerCorrect = 0;
                    for (int i = 0; i < listNumberList.size(); i++) {
                        if (listNumberList.get(i).equals(selectedList)) {
                            listNumerCorrect = i;
                            break;
                        }
                    }


                    if (listNumerCorrect < listClickInOK.size()) {
                        String clickInOK = listClickInOK.get(listNumerCorrect);
                    }
                    if (listNumerCorrect < listClickInDate.size()) {
                        String clickDate = listClickInDate.get(listNumerCorrect);
                    }
                    String clikcInOK = listClickInOK.get(listNumerCorrect);
                    String clickDate = listClickInDate.get(listNumerCorrect);
                    TAG = SyncFieldSets.versionTag;


                    ArrayList<Map<String, Object>> dataContent = new ArrayList<>();
                    String studyingCount1;
                    List<String> listStudyingCount = parseStringList(selectedDayList.get(j).listStudyingCount);
                    ArrayList<String> title_list = new ArrayList<>();
                    title_list.clear();
                    // Builds each title from the list number, its study stage and its OK flag. A
                    // count of "0" gives "新学" (new), and for example "2" gives "第2次复习" (second
                    // review), so a title reads "<number>-新学-<ok>".
                    for (int i = 0; i < listNumberList.size(); i++) {
                        String studyingCount = listStudyingCount.get(i);
                        if ("0".equals(studyingCount)) {
                            studyingCount1 = "新学";
                        } else {
                            studyingCount1 = "第" + listStudyingCount.get(i) + "次复习";
                        }
                        title_list.add(listNumberList.get(i) + "-" + studyingCount1 + "-" + listClickInOK.get(i));
                    }
                    // Only the row at the selected list's position gets checked set to true.
                    for (int i = 0; i < title_list.size(); i++) {
                        HashMap<String, Object> dataItem = new HashMap<>();
                        dataItem.put("title", title_list.get(i));
                        if (i == listNumerCorrect) {
                            dataItem.put("checked", true);
                        } else {
                            dataItem.put("checked", false);
                        }
                        dataContent.add(dataItem);
                    }
                    dataContent.toString();
                    TAG = SyncFieldSets.versionTag;
                    listItems.clear();
                    listItems.addAll(dataContent);
                    // split("-")[0] recovers the list number from each title so that it can be
                    // compared with currentSelectedList.
                    for (int i = 0; i < listItems.size(); i++) {
                        Object valueName = listItems.get(i).get("title");
                        String valuename = String.valueOf(valueName);
                        String originalNumberString = valuename.split("-")[0];
                        String studyingTimesString = valuename.split("-")[1];
                        if (currentSelectedList.equals(originalNumberString)) {
                            TAG = SyncFieldSets.versionTag;
                            break;
                        }
                    }


                    // The first day that matches and is shown sends a change notice and ends the
                    // day loop.
                    notifyDataChanged();
                    break;
                }
                // Reached only when isDataShow is "0". The day is still recorded, but the list
                // state is emptied.
                currentDay = dayNumer;
                currentSelectedList = "";
                listNumbers.clear();
                listItems.clear();
            }
        }


        String currentDayTemp;
        if (!currentDay.isEmpty()){
            // substring(3) drops the "Day" prefix, so "Day3" gives "3".
            currentDayTemp = currentDay.substring(3);
        }
        String currentSelectedListTemp;
        if (!currentSelectedList.isEmpty()) {
            // This drops the first four characters of the selected list name.
            currentSelectedListTemp = currentSelectedList.substring(4);
        }


        // Loads every word of the current book. A wordMarkCount of "0" marks a word as new.
        ArrayList<WordListDetail> allWords = wordListDetailDao.getWordsByBookCode(currentBookCode);
        for (int i = 0; i < allWords.size(); i++) {
            String countMemString = String.valueOf(allWords.get(i).wordMarkCount);
            boolean isNew = "0".equals(countMemString);
        }


        TAG = SyncFieldSets.versionTag;
        // Queues mode 1 again so that the list data is rebuilt after the refresh. The posted
        // notice below then reaches the main thread.
        executeAsync(new BookplanLoadTask(this, 1), "initList");


        notifyDataChanged();
    }


    /** Rebuilds the plan lists (itemsR, itemsS) on the calling thread. */
    public final void reload() {
        new BookplanLoadTask(this, 0).run();
    }

    /**
     * Unlike reload, this runs mode 0 later on the serial executor under the scene name
     * "getStudyingTitle".
     */
    public final void loadStudyingTitle() {
        executeAsync(new BookplanLoadTask(this, 0), "getStudyingTitle");
    }

}
