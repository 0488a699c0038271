/*
 * Handles the three-item popup menu built for one in-study word book. Id 1 asks the view to
 * confirm a switch. Id 2 routes to the book-select page with the plan's details for a fresh study
 * plan. Id 3 queues mode 2 of BookActionTask on the worker pool. Unknown ids return false, so the
 * menu handles them itself.
 */
package app.feedback;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.exec.AppExecutors;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.data.db.BookPlan;

public final class BookPlanMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final BookPlanView host;
    /**
     * Position of the plan in the controller's itemsS list, passed unchanged to switchPlan and
     * BookActionTask.
     */
    public final int idx;
    public final BookPlan plan;

    public BookPlanMenuListener(BookPlanView parent, int index, BookPlan book) {
        this.host = parent;
        this.idx = index;
        this.plan = book;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BookPlanView viewRef = this.host;
        int id = item.getItemId();
        if (id == 1) {
            viewRef.switchPlan(this.idx);
            return true;
        }
        if (id == 2) {
            // 重新学习
            Bundle store = new Bundle();
            store.putString("keystitleto", this.plan.bookName);
            // A null bookUser is sent as an empty string, so the page gets a non-null value.
            String user = this.plan.bookUser != null ? this.plan.bookUser : "";
            store.putString("keysbookUserto", user);
            store.putString("keycountto", this.plan.bookCount);
            store.putString("keybookcodeto", this.plan.bookCode);
            store.putString("titleFirstFlag", "newstudyplan");
            store.putBoolean("fenronorFlag", "fenronor".equals(this.plan.bk1));
            AppUiHelper.routeTo(viewRef.activity, "/change-book-select", store);
            return true;
        }
        if (id == 3) {
            // 删除词库
            AppExecutors.workerPool.execute(new BookActionTask(viewRef, idx, 2));
            return true;
        }
        return false;
    }
}
