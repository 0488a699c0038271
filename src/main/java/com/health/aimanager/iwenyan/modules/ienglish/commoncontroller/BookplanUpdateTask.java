/*
 * Applies a user change to one entry of the manager's itemsS list, picked by its position. Action
 * 0 deletes that book plan along with its day and word records; any other action makes it the only
 * selected plan. Both branches find the entry's bookCode by matching its bookName against a fresh
 * queryAll, then finish with notifyDataChanged.
 */
package com.health.aimanager.iwenyan.modules.ienglish.commoncontroller;


import com.health.aimanager.iwenyan.data.db.BookPlan;

import java.util.ArrayList;

public final class BookplanUpdateTask implements Runnable {
    public final int action;
    public final StudyPlanManager controller;
    public final int index;

    /**
     * The second int is the action and the first is the itemsS position.
     */
    public BookplanUpdateTask(StudyPlanManager controller, int index, int i2) {
        this.action = i2;
        this.controller = controller;
        this.index = index;
    }

    @Override
    public final void run() {
        int i = this.action;
        int index = this.index;
        int num = 0;
        StudyPlanManager controller = this.controller;
        switch (i) {
            case 0: {
                ArrayList bookPlanList = controller.bookPlanDao.queryAll();
                String deleteCode = "";
                ArrayList itemsS = controller.itemsS;
                // index must be a valid position in itemsS; otherwise get throws before anything
                // is deleted.
                String bookName = ((BookPlan) itemsS.get(index)).bookName;
                for (int n = 0; n < bookPlanList.size(); ++n) {
                    BookPlan plan = (BookPlan) bookPlanList.get(n);

                    // If several plans share the name, the last match's bookCode wins; if none
                    // match, deleteCode keeps its initial value.
                    if (bookName != null && bookName.equals(((BookPlan) bookPlanList.get(n)).bookName)) {
                        Integer id = ((BookPlan) bookPlanList.get(n)).id;
                        deleteCode = ((BookPlan) bookPlanList.get(n)).bookCode;
                    }
                }
                // The code is removed from the plan, day and word-detail tables, and the entry is
                // then dropped from itemsS by position rather than re-queried.
                controller.bookPlanDao.deleteByBookCode(deleteCode);
                controller.bookPlanListDayDao.deleteByBookCode(deleteCode);
                controller.wordListDetailDao.deleteByBookCode(deleteCode);
                itemsS.remove(index);

                controller.notifyDataChanged();
                break;
            }
            default: {
                ArrayList bookPlans = controller.bookPlanDao.queryAll();
                String selectedCode = "";
                String bookName = ((BookPlan) controller.itemsS.get(index)).bookName;

                for (int n0 = 0; n0 < bookPlans.size(); ++n0) {
                    BookPlan plan = (BookPlan) bookPlans.get(n0);
                    if (bookName != null && bookName.equals(((BookPlan) bookPlans.get(n0)).bookName)) {
                        Integer id = ((BookPlan) bookPlans.get(n0)).id;
                        selectedCode = ((BookPlan) bookPlans.get(n0)).bookCode;
                    }
                }

                ArrayList s0 = controller.bookPlanDao.queryAll();

                // Every plan is rewritten: plans with the matching bookCode get "1" and all others
                // get "0", so at most one code stays selected.
                for (num = 0; num < s0.size(); ++num) {
                    BookPlan plan = (BookPlan) s0.get(num);
                    String bookCode = ((BookPlan) s0.get(num)).bookCode;
                    if (selectedCode != null && selectedCode.equals(bookCode)) {
                        controller.bookPlanDao.updateSelected(selectedCode, "1");
                    } else {
                        controller.bookPlanDao.updateSelected(bookCode, "0");
                    }
                }

                // Study data and the title are reloaded after the flags change, so they reflect
                // the new selection.
                controller.refreshStudyData();
                controller.loadStudyingTitle();

                controller.notifyDataChanged();
                break;
            }
        }
    }
}
