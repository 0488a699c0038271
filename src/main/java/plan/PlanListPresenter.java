/*
 * Holds one book's plan-table state. PlanLoadTask refreshes it on a worker thread, and the view
 * reads it after the redraw. The worker replaces the lists and counters while holding this
 * object's lock, and loaded is volatile, so readers on other threads see the load flag.
 */
package plan;

import android.content.Context;

import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.BookPlanDao;
import com.health.aimanager.iwenyan.data.db.BookPlanListDayDao;

import java.util.ArrayList;

/**
 * State of the plan table (学习计划表) of one book: its lists as columns, its days as rows, and
 * how many days are done. PlanLoadTask fills it from book_plan and book_plan_list_day.
 */
public final class PlanListPresenter {
    public PlanListView view;
    /**
     * Read by PlanLoadTask as the key for both queries, so it must be set before a load starts.
     */
    public String bookCode = "";
    public volatile boolean loaded = false;
    public final ArrayList<DayPlanItem> plans = new ArrayList<>();
    /** The book's lists ("List1", "List2", ...), one column each. */
    public final ArrayList<String> headerWords = new ArrayList<>();
    public String title = "";
    public String subtitle = "";
    public int totalDays = 0;
    public int completedDays = 0;
    public final BookPlanDao planDao;
    public final BookPlanListDayDao dayDao;

    public PlanListPresenter(Context context) {
        // Both DAOs are fetched once from the shared AppDatabase instance and reused for every
        // load.
        AppDatabase db = AppDatabase.getInstance(context.getApplicationContext());
        this.planDao = db.getBookPlanDao();
        this.dayDao = db.getBookPlanListDayDao();
    }
}
