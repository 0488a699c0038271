/*
 * Runs in two stages. Kind 0 runs on a worker: it reads the book's plan and its list/day rows,
 * sorts them, works out each day's state, and writes the result into the presenter while holding
 * its lock. It then posts kind 1 to the main handler, and kind 1 only redraws. Any other kind
 * behaves like kind 1.
 */
package plan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.data.db.BookPlanListDay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.exec.AppExecutors;

/**
 * Kind 0 loads the plan table on a worker and then posts kind 1, which redraws the view if it is
 * still attached. A day is done once its list is studied (or it has none); the first day not
 * done is the current one, later days are locked.
 */
public final class PlanLoadTask implements Runnable {
    public final PlanListPresenter presenter;
    public final int kind;

    public PlanLoadTask(PlanListPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlanListPresenter p = presenter;
        // Checks for null because the view may have been detached between the post and this run.
        if (kind != 0) {
            if (p.view != null) p.view.refreshPlanViews();
            return;
        }
        try {
            // Only the first plan row is used below, for the title and subtitle.
            ArrayList<BookPlan> books = p.planDao.getPlansByBookCode(p.bookCode);
            ArrayList<String> lists = new ArrayList<>();
            ArrayList<BookPlanListDay> days = new ArrayList<>();
            for (BookPlanListDay row : p.dayDao.getListDaysByBook(p.bookCode)) {
                // Rows with "0" are lists and rows with "1" are days; rows with any other value
                // are dropped.
                if ("0".equals(row.isListOrDay)) {
                    lists.add(row.listNumber);
                } else if ("1".equals(row.isListOrDay)) {
                    days.add(row);
                }
            }
            // Sorts by number rather than by text, so "List10" comes after "List2". Names without
            // the prefix count as 0 and sort first.
            Collections.sort(lists, (a, b) -> Integer.compare(number(a, "List"), number(b, "List")));
            Collections.sort(days, (a, b) -> Integer.compare(number(a.dayNumber, "Day"), number(b.dayNumber, "Day")));
            ArrayList<DayPlanItem> items = new ArrayList<>();
            int completed = 0;
            boolean currentFound = false;
            // For example, days that are done, not done, done become done, current, locked, and
            // completed is 1. A finished day after the current one still shows locked and is not
            // counted.
            for (BookPlanListDay day : days) {
                // Studying a day's list clicks the whole day in (listClickInAllOK "1"); a day
                // without lists has nothing left to do.
                List<String> dayLists = parse(day.listNumberList);
                boolean allDone = "1".equals(day.listClickInAllOK) || dayLists.isEmpty();
                HashMap<String, Boolean> status = new HashMap<>();
                for (String list : dayLists) {
                    // Every list of the day gets the day's single flag; progress is not tracked
                    // per list.
                    status.put(list, allDone);
                }
                String state;
                if (currentFound) {
                    state = "locked";
                } else if (allDone) {
                    state = "done";
                    completed++;
                } else {
                    state = "current";
                    currentFound = true;
                }
                items.add(new DayPlanItem(number(day.dayNumber, "Day"), day.dayNumber, state, status));
            }
            // The whole swap happens under the presenter's lock, so a reader holding the same lock
            // never sees headers from one load with rows from another.
            synchronized (p) {
                p.headerWords.clear();
                p.headerWords.addAll(lists);
                p.plans.clear();
                p.plans.addAll(items);
                p.totalDays = items.size();
                p.completedDays = completed;
                // With no plan row, title and subtitle keep their earlier values.
                if (!books.isEmpty()) {
                    BookPlan book = books.get(0);
                    p.title = book.bookName == null ? "" : book.bookName;
                    // For example, planEveryCount 20 with 8 lists gives "每天 20 个词义 · 共 8 个 List".
                    p.subtitle = "每天 " + book.planEveryCount + " 个词义 · 共 " + lists.size() + " 个 List";
                }
            }
        } catch (Exception e) {
        }
        // Reached whether or not the load threw. The redraw is always posted, and the presenter's
        // lists are written only in the locked block above.
        p.loaded = true;
        AppExecutors.mainHandler.post(new PlanLoadTask(p, 1));
    }

    static List<String> parse(String json) {
        // JSON that parses to null also yields an empty list. Malformed JSON throws, and the catch
        // in run stops that whole load.
        if (json == null || json.isEmpty()) return new ArrayList<>();
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** "Day12" with prefix "Day" gives 12; anything else 0. */
    static int number(String text, String prefix) {
        if (text == null || !text.startsWith(prefix)) return 0;
        try {
            // "Day" alone gives parseInt("") and so 0, "Day-2" gives -2, and "DayX" gives 0.
            return Integer.parseInt(text.substring(prefix.length()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
