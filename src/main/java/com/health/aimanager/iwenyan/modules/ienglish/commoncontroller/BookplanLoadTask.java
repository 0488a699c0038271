/*
 * Runs one of several study-plan loading jobs on a StudyPlanManager, chosen by an action code
 * fixed when the task is built. Each branch reads from the manager's DAOs, its SQLite database or
 * its listener list. It then rewrites the manager's shared lists in place and calls
 * notifyDataChanged so observers redraw. Action 3 prepares the database file and then queues a new
 * task with action 5, which reads the version table and the word-book table. That order means
 * action 5 only opens the file after prepareDatabase has returned. Any code outside 0 to 5 falls
 * through to refreshStudyData.
 */
package com.health.aimanager.iwenyan.modules.ienglish.commoncontroller;

import app.exec.GradientColors;

import app.feedback.ControllerHolder;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.models.JsonUtil;
import com.health.aimanager.iwenyan.models.WordKeyModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BookplanLoadTask implements Runnable {
    /**
     * Selects the branch of run: 0 rebuilds the plan lists, 1 loads words, 2 stores a
     * plan-existence flag, 3 sets up the database, 4 refreshes listener hosts, 5 imports tables,
     * and anything else calls refreshStudyData.
     */
    public final int action;
    public final StudyPlanManager controller;

    /**
     * The int argument becomes the action code; it is not a position in any list.
     */
    public BookplanLoadTask(StudyPlanManager controller, int index) {
        this.action = index;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int i = action;
        StudyPlanManager controller = this.controller;
        switch (i) {
            case 0: {
                ArrayList bookPlans = controller.bookPlanDao.queryAll();
                ArrayList itemsR = controller.itemsR;
                // itemsR is cleared and refilled in place, so any code holding this list reference
                // sees the new plans without being handed a new list.
                itemsR.clear();
                for (int n = 0; n < bookPlans.size(); ++n) {
                    itemsR.add((BookPlan) bookPlans.get(n));
                }
                itemsR.size();
                // At this first notification itemsS still holds its previous contents; it is
                // rebuilt from the fresh itemsR below.
                controller.notifyDataChanged();

                itemsR.size();

                ArrayList itemsS = controller.itemsS;
                itemsS.clear();

                // 先放入已选中的计划，再放入未选中且有书名的计划
                for (int n = 0; n < itemsR.size(); ++n) {
                    String isSelected = ((BookPlan) itemsR.get(n)).isSelected;
                    String bookName = ((BookPlan) itemsR.get(n)).bookName;
                    // A selected plan is kept even when its bookName is null or empty, and a plan
                    // whose isSelected is neither "1" nor "0" never reaches itemsS. Example:
                    // itemsR [A(0,"Book1"), B(1,"Book2"), C(0,"")] gives itemsS [B, A].
                    if ("1".equals(isSelected)) {
                        itemsS.add((BookPlan) itemsR.get(n));
                    }
                }
                for (int n = 0; n < itemsR.size(); ++n) {
                    String bookName = ((BookPlan) itemsR.get(n)).bookName;

                    if ("0".equals(((BookPlan) itemsR.get(n)).isSelected) && bookName != null && !bookName.isEmpty()) {
                        itemsS.add((BookPlan) itemsR.get(n));
                    }
                }
                controller.notifyDataChanged();
                break;
            }
            case 1: {
                // Words come from the book code and list the manager currently has chosen; words
                // with status "2" are dropped, so itemsC holds only the remaining ones.
                ArrayList bookPlans0 = controller.wordListDetailDao.queryWords(controller.currentBookCode, controller.currentSelectedList);
                ArrayList itemsSum = controller.itemsC;
                itemsSum.clear();
                for (int n = 0; n < bookPlans0.size(); ++n) {
                    if (!"2".equals(((WordListDetail) bookPlans0.get(n)).wordStatus)) {
                        itemsSum.add((WordListDetail) bookPlans0.get(n));
                    }
                }
                List itemsD = controller.itemsD;
                itemsD.clear();
                // itemsD gets one new placeholder Object per kept word, so after this branch
                // itemsD.size() equals itemsC.size(); for example, 5 kept words give 5
                // placeholders.
                int itemsCSize = itemsSum.size();
                List placeholders = new ArrayList();
                for (int n = 0; n < itemsCSize; n++) {
                    placeholders.add(new Object());
                }
                itemsD.addAll(placeholders);

                controller.notifyDataChanged();
                controller.notifyDataChanged();
                break;
            }
            case 2:
                // Stores 0 when queryPlans returns no plans and 1 otherwise; observers are
                // notified only in the non-empty case.
                if (controller.bookPlanDao.queryPlans().isEmpty()) {
                    AppUiHelper.saveInt("myFirstMainFlag", 0);
                } else {
                    AppUiHelper.saveInt("myFirstMainFlag", 1);
                    controller.notifyDataChanged();
                }
                break;
            case 3: {
                System.currentTimeMillis();
                // Resolves the database file by name inside the app's database directory.
                File databaseFile = controller.appContext.getDatabasePath(controller.databaseName);

                try {
                    // Creates the parent directory before the database is prepared; any failure
                    // here is swallowed and setup continues.
                    File parent = databaseFile.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                } catch (Exception ignored) {
                }

                databaseFile.toString();
                // Action 5 opens this file read-write, so it is queued on the async executor only
                // after prepareDatabase has returned.
                GradientColors.prepareDatabase(controller.appContext);
                StudyPlanManager.executeAsync(new BookplanLoadTask(controller, 5), "queryDataIenglish");
                break;
            }
            case 4:
                // Each registered holder's host is refreshed in list order; no data is reloaded in
                // this branch.
                for (ControllerHolder listener : controller.listenersA) {
                    listener.host.refreshAll();
                }
                break;
            case 5: {
                System.currentTimeMillis();
                File databaseFile0 = controller.appContext.getDatabasePath(controller.databaseName);

                // Opened read-write with no cursor factory; if the file cannot be opened,
                // openDatabase throws and the rest of this branch, including close, is skipped.
                SQLiteDatabase database = SQLiteDatabase.openDatabase(databaseFile0.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);

                databaseFile0.toString();

                // The table name comes from the manager, and each returned row is handled as a
                // JsonObject keyed by column name.
                ArrayList rowsVer = StudyPlanManager.rawQueryToMaps(database, "SELECT * FROM " + controller.bookVerCodeKey);
                rowsVer.size();

                for (int n = 0; n < rowsVer.size(); ++n) {
                    Objects.toString(rowsVer.get(n));

                    JsonObject jsonObject = AppHelper.parseJson(((JsonObject) rowsVer.get(n)).toString()).getAsJsonObject();
                    jsonObject.toString();
                    Objects.toString(jsonObject.get("verCode"));
                    // The verCode value goes through encryptValue twice with the same key before
                    // it is saved. Every row writes to the same preference key, so with several
                    // rows only the last row's value remains.
                    AppUiHelper.saveString("myVercode_ienglish", AppUiHelper.encryptValue("\0B", AppUiHelper.encryptValue("\0B", jsonObject.get("verCode").getAsString())));
                    AppUiHelper.getString2("myVercode_ienglish", "");
                }

                ArrayList rows = StudyPlanManager.rawQueryToMaps(database, "SELECT * FROM " + controller.wordKey);
                // With an empty word table nothing is collected and no notification is sent, but
                // the database is still closed below.
                if (!rows.isEmpty()) {
                    ArrayList<WordKeyModel> modelArrayList = new ArrayList();
                    Iterator<JsonObject> iterator = rows.iterator();

                    while (iterator.hasNext()) {
                        JsonObject jsonObject = iterator.next();
                        Integer id = null;
                        if (jsonObject != null) {

                            JsonElement v = jsonObject.get("id");
                            if (v != null) {

                                id = v instanceof JsonNull ? null : v.getAsInt();
                            }
                        }

                        // A missing or SQL-null id becomes 0.
                        int newId = id == null ? 0 : id;

                        // The remaining columns are read as strings through JsonUtil and stored in
                        // the model as read; decryption happens only in the grouping loop below.
                        String p0 = JsonUtil.getStringValue(jsonObject, "subjectName");
                        String p1 = JsonUtil.getStringValue(jsonObject, "bookGroupName");
                        String p2 = JsonUtil.getStringValue(jsonObject, "bookName");
                        String p3 = JsonUtil.getStringValue(jsonObject, "bookUser");
                        String p4 = JsonUtil.getStringValue(jsonObject, "bookCode");
                        String p5 = JsonUtil.getStringValue(jsonObject, "bookCount");
                        String p6 = JsonUtil.getStringValue(jsonObject, "isEnabled");
                        modelArrayList.add(new WordKeyModel(newId, p0, p1, p2, p3, p4, p5, p6));
                    }

                    ArrayList<String> pendingItemsA0 = new ArrayList();
                    ArrayList<String> pendingItemsB0 = new ArrayList();
                    ArrayList<String> pendingItemsC0 = new ArrayList();
                    ArrayList<String> pendingItemsD0 = new ArrayList();
                    ArrayList<String> pendingItemsE0 = new ArrayList();
                    ArrayList<String> pendingItemsF0 = new ArrayList();
                    ArrayList<String> pendingItemsG0 = new ArrayList();
                    // Collects each distinct non-empty decrypted subject once, in first-seen
                    // order.
                    Set<String> subjectSet = new LinkedHashSet();

                    // 定义标准科目标签
                    List<String> standardSubjects = Arrays.asList(
                            "大学",
                            "留学",
                            "高中",
                            "初中",
                            "小学",
                            "其他"
                    );

                    // 用HashSet方便快速判断
                    Set<String> standardSubjectSet = new HashSet<>(standardSubjects);

// 遍历所有取出的数据，按照<科目>填入各自的标签列表
                    for (WordKeyModel model : modelArrayList) {
                        // Every model, whatever its subject, is appended to listenersB before any
                        // filtering; running this branch again appends the models again rather
                        // than replacing them.
                        controller.listenersB.add(model);

                        // 解密数据
                        String subjectNameRaw = AppUiHelper.decryptOrEmpty(String.valueOf(model.subjectName));
                        // decryptOrEmpty receives String.valueOf of each field, so a null field
                        // arrives as the text "null".
                        String bookGroupNameRaw = AppUiHelper.decryptOrEmpty(String.valueOf(model.bookGroupName));
                        String bookNameRaw = AppUiHelper.decryptOrEmpty(String.valueOf(model.bookName));

                        // 1. 收集有效科目标签
                        if (!subjectNameRaw.isEmpty()) {
                            subjectSet.add(subjectNameRaw);
                        }

                        // 2. 按标准科目分类填入各自的标签列表
                        if (!subjectNameRaw.isEmpty() && subjectNameRaw.equals("大学")) {
                            pendingItemsA0.add(bookGroupNameRaw); // 填入「大学」列表
                        } else if (!subjectNameRaw.isEmpty() && subjectNameRaw.equals("留学")) {
                            pendingItemsB0.add(bookGroupNameRaw); // 填入「留学」列表
                        } else if (!subjectNameRaw.isEmpty() && subjectNameRaw.equals("高中")) {
                            pendingItemsC0.add(bookGroupNameRaw); // 填入「高中」列表
                        } else if (!subjectNameRaw.isEmpty() && subjectNameRaw.equals("初中")) {
                            pendingItemsD0.add(bookGroupNameRaw); // 填入「初中」列表
                        } else if (!subjectNameRaw.isEmpty() && subjectNameRaw.equals("小学")) {
                            pendingItemsE0.add(bookGroupNameRaw); // 填入「小学」列表
                        } else if (!subjectNameRaw.isEmpty() && subjectNameRaw.equals("其他")) {
                            pendingItemsF0.add(bookGroupNameRaw); // 填入「其他」列表
                        } else if (!subjectNameRaw.isEmpty() && !standardSubjectSet.contains(subjectNameRaw)) {
                            // 3. 非标准科目填入G列表
                            pendingItemsG0.add(bookGroupNameRaw);
                        }
                    }

// 去重所有待处理列表
                    pendingItemsA0 = new ArrayList<>(new LinkedHashSet<>(pendingItemsA0));
                    // LinkedHashSet removes repeats while keeping first-seen order; for example,
                    // [G1, G2, G1] becomes [G1, G2].
                    pendingItemsB0 = new ArrayList<>(new LinkedHashSet<>(pendingItemsB0));
                    pendingItemsC0 = new ArrayList<>(new LinkedHashSet<>(pendingItemsC0));
                    pendingItemsD0 = new ArrayList<>(new LinkedHashSet<>(pendingItemsD0));
                    pendingItemsE0 = new ArrayList<>(new LinkedHashSet<>(pendingItemsE0));
                    pendingItemsF0 = new ArrayList<>(new LinkedHashSet<>(pendingItemsF0));
                    pendingItemsG0 = new ArrayList<>(new LinkedHashSet<>(pendingItemsG0));

                    // Results are appended to the manager's lists without clearing them first, so
                    // duplicates are removed only within this run, not against entries left by an
                    // earlier run.
                    controller.pendingItemsA.addAll(pendingItemsA0);
                    controller.pendingItemsB.addAll(pendingItemsB0);
                    controller.pendingItemsC.addAll(pendingItemsC0);
                    controller.pendingItemsD.addAll(pendingItemsD0);
                    controller.pendingItemsE.addAll(pendingItemsE0);
                    controller.pendingItemsF.addAll(pendingItemsF0);
                    controller.pendingItemsG.addAll(pendingItemsG0);
                    Objects.toString(controller.pendingItemsA);
                    subjectSet.toString();
                    Objects.toString(controller.pendingItemsG);
                    controller.pendingItemsA.size();
                    controller.pendingItemsB.size();
                    controller.pendingItemsC.size();
                    controller.pendingItemsD.size();
                    controller.pendingItemsE.size();
                    controller.pendingItemsF.size();
                    controller.pendingItemsG.size();
                    modelArrayList.size();
                    // Observers are told once, after all seven lists are filled.
                    controller.notifyDataChanged();
                }

                // Reached on both the empty and non-empty paths once reading is done.
                database.close();
                break;
            }
            default:
                // Any action outside 0 to 5 only triggers refreshStudyData.
                controller.refreshStudyData();
                break;
        }
    }
}
