/*
 * Shows the daily word-count notice in two steps. Mode 0 reposts itself as mode 1 after 700 ms on
 * the main handler. Any other mode toasts the message with dayCount.
 */
package app.bookselect.tasks;

import app.exec.AppExecutors;
import app.poem.util.AppHelper;

/**
 * 开始学习的提示 Runnable：延迟 700ms 显示每日词义数量提示。
 */
public final class DailyStartNoticeTask implements Runnable {
    public final int mode;
    public final int dayCount;

    public DailyStartNoticeTask(int dayCount, int mode) {
        this.mode = mode;
        this.dayCount = dayCount;
    }

    @Override
    public final void run() {
        int dayCount = this.dayCount;
        switch (mode) {
            case 0:
                AppExecutors.mainHandler.postDelayed(new DailyStartNoticeTask(dayCount, 1), 700);
                break;
            default:
                AppHelper.postToast("已按每天 " + dayCount + " 个词义开始\n可在「修改学习计划」调整");
                break;
        }
    }
}
