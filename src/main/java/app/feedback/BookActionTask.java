/*
 * Runs one of three book-plan jobs for a BookPlanView, chosen by action. Actions 0 and 1 hand a
 * BookplanUpdateTask for the position to StudyPlanManager.runTask under a label, then post a
 * SessionActionTask to the main handler: mode 0 reloads the plan and refreshes the title, and mode
 * 3 finishes the activity. Any other action counts the studying books and posts a
 * PlanActionRunnable telling it whether exactly one remains.
 */
package app.feedback;

import app.exec.AppExecutors;

import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.BookplanUpdateTask;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager;

/**
 * 后台异步单方法适配器。
 * 根据子类型分发执行：
 * <ul>
 *   <li>case 0 — {@link BookPlanView}：后台删除词书，完成后回主线程刷新
 *   <li>case 1 — {@link BookPlanView}：后台切换词书，完成后回主线程关闭页面
 *   <li>case 2 — {@link BookPlanView}：判断是否只剩一本在学词书，再回主线程处理
 * </ul>
 */
public final class BookActionTask implements Runnable {
    /**
     * 0 deletes, 1 changes the book, and every other value takes the default branch.
     */
    public final int action;
    public final BookPlanView session;
    /**
     * Index handed on unchanged to BookplanUpdateTask or PlanActionRunnable.
     */
    public final int position;

    public BookActionTask(BookPlanView session, int position, int action) {
        this.action = action;
        this.session = session;
        this.position = position;
    }

    @Override
    public final void run() {
        int a = action;
        int pos = position;
        BookPlanView s = session;
        switch (a) {
            case 0: {
                StudyPlanManager manager = s.controller;
                StudyPlanManager.runTask(new BookplanUpdateTask(manager, pos, 0), "deleteBook");
                // Posted as soon as runTask returns.
                AppExecutors.mainHandler.post(new SessionActionTask(s, 0));
                return;
            }
            case 1: {
                StudyPlanManager manager = s.controller;
                StudyPlanManager.runTask(new BookplanUpdateTask(manager, pos, 1), "changeBook");
                AppExecutors.mainHandler.post(new SessionActionTask(s, 3));
                return;
            }
            default:
                // For example, with one studying book the flag is true, and with zero or two it is
                // false.
                int count = 0 + s.controller.studyingBooks.size();
                // 回主线程处理结果
                AppExecutors.mainHandler.post(new PlanActionRunnable(s, count == 1, pos, 0));
        }
    }
}
