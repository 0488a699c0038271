/*
 * Mutable holder for study screen state: plan DAOs and a manager, a query starting empty, loading
 * false, visible true, an item list, and a selected index starting at 0.
 */
package app.feedback;

import com.health.aimanager.iwenyan.data.db.BookPlanDao;
import com.health.aimanager.iwenyan.data.db.BookPlanListDayDao;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager;

import java.util.ArrayList;

/** 学习状态容器 */
public final class StudyState {
    public BookPlanDao planDao;
    public BookPlanListDayDao planDayDao;
    public StudyPlanManager controller;
    public String query = "";
    public boolean loading = false;
    public boolean visible = true;
    public final ArrayList items = new ArrayList<>();
    public int selectedIndex = 0;

    public StudyState() {
        new ArrayList<>();
    }
}
