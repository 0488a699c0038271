/*
 * Runs one of two startup jobs chosen by the task id given at construction. Id 0 initialises
 * GradientColors with the app. Any other id runs a one-time repair that rebuilds plan day rows
 * through AppUiHelper.buildPlanDays for books whose code starts with "gw_" or "gs_". The repair is
 * guarded by a boolean preference that is set only after every plan has been processed, so a run
 * that throws is attempted again on a later start.
 */
package startup;

import app.exec.GradientColors;

import app.poem.util.AppUiHelper;

import result.ResultHolder;

import android.content.Context;

import com.health.aimanager.iwenyan.App;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.data.db.BookPlanListDayDao;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StartupTask implements Runnable {
    public final App app;
    public final int taskId;

    public StartupTask(App savedAppForMain, int i) {
        this.taskId = i;
        this.app = savedAppForMain;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Context savedAppForMain = this.app;
        // Only 0 selects the colour setup; every other value, negatives included, falls to the
        // repair branch.
        switch (taskId) {
            case 0:
                App current = App.instance;
                // Calling getClass dereferences the app, so a null app fails here with
                // NullPointerException before any work starts.
                savedAppForMain.getClass();
                GradientColors.initialize(savedAppForMain);
                return;
            default:
                App current2 = App.instance;
                savedAppForMain.getClass();
                AppDatabase appDatabase = AppDatabase.getInstance(savedAppForMain);
                // One-time repair of the plan day rows of "gw_" and "gs_" books.
                if (!AppUiHelper.getPreferences().getBoolean("plan_day_rows_repair_v1", false)) {
                    try {
                        appDatabase = AppDatabase.getInstance(savedAppForMain.getApplicationContext());
                        ArrayList allPlans = appDatabase.getBookPlanDao().getSelectedFenronorPlans();
                        BookPlanListDayDao bookPlanListDayDao = appDatabase.getBookPlanListDayDao();
                        WordListDetailDao wordListDetailDao = appDatabase.getWordListDetailDao();
                        Iterator it = allPlans.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                BookPlan bookPlan = (BookPlan) it.next();
                                String str = bookPlan.bookCode;
                                if (str == null) {
                                    str = "";
                                }
                                // Only codes with these prefixes are repaired, so "gw_12" is
                                // processed while "ab_12" is not; a null code becomes "" and is
                                // skipped.
                                if (str.startsWith("gw_") || str.startsWith("gs_")) {
                                    // buildPlanDays receives the plan, its current day rows and
                                    // the book's words, with both lists looked up by the same
                                    // code.
                                    ResultHolder buildPlanDays = AppUiHelper.buildPlanDays(bookPlan,
                                            bookPlanListDayDao.getListDaysByBook(str),
                                            wordListDetailDao.getWordsByBookCode(str));
                                    // An empty result has nothing to insert, so the DAO is not
                                    // called.
                                    if (!((List) buildPlanDays.value).isEmpty()) {
                                        bookPlanListDayDao.insertListDays((List) buildPlanDays.value);
                                        ((List) buildPlanDays.value).size();
                                    }
                                }
                            } else {
                                // Reached only after the iterator is exhausted; setting the flag
                                // here keeps the repair from running again.
                                AppUiHelper.saveBoolean("plan_day_rows_repair_v1", true);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Any failure returns without setting the flag, so the whole repair is
                        // attempted again on the next run.
                        return;
                    }
                }
                return;
        }
    }
}
