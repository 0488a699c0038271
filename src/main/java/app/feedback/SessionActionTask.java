package app.feedback;

import app.exec.AppExecutors;

/**
 * 匿名 Runnable 通用类型实现。
 * 用于 BookPlanView 中的异步/主线程延迟操作：
 * <ul>
 *   <li>case 0 — 转到后台线程执行 case 1
 *   <li>case 1 — 后台重新加载计划数据，再回主线程执行 case 2
 *   <li>case 2 — 调用 refreshTitle 刷新视图
 *   <li>case 3 — finish 当前 Activity
 * </ul>
 */
public final class SessionActionTask implements Runnable {
    public final int action;
    public final BookPlanView session;

    public SessionActionTask(BookPlanView session, int action) {
        this.action = action;
        this.session = session;
    }

    @Override
    public final void run() {
        int a = action;
        BookPlanView s = session;
        switch (a) {
            case 0:
                // The chain runs 0, then 1 on the background executor, then 2 on the main handler,
                // so reload stays off the calling thread.
                AppExecutors.backgroundExecutor.execute(new SessionActionTask(s, 1));
                return;
            case 1:
                s.controller.reload();
                AppExecutors.mainHandler.post(new SessionActionTask(s, 2));
                return;
            case 2:
                s.refreshTitle();
                return;
            default:
                // Handles 3 and any other unlisted value.
                s.activity.finish();
        }
    }
}
