/*
 * Reports a failed book operation on the main thread. It clears the loading flag and refreshes the
 * activity, then toasts the error with a message that depends on mode.
 */
package app.bookselect.tasks;

import com.health.aimanager.iwenyan.modules.ienglish.changebookselect.ChangeBookSelectActivity;
import app.poem.util.AppHelper;

/**
 * 通用失败提示 Runnable：重置状态、刷新界面并显示错误。
 */
public final class ShowFailureTask implements Runnable {
    public final int mode;
    public final ChangeBookSelectActivity activity;
    public final Exception error;

    /** @param mode 0=启动失败，1=重新学习失败 */
    public ShowFailureTask(ChangeBookSelectActivity activity, Exception error, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        // Any mode other than 0 gets the relearn message. The exception is appended via string
        // concatenation, which prints its toString().
        switch (mode) {
            case 0:
                activity.state.loading = false;
                activity.refreshUi();
                AppHelper.postToast("启动失败：" + error);
                break;
            default:
                activity.state.loading = false;
                activity.refreshUi();
                AppHelper.postToast("重新学习失败：" + error);
                break;
        }
    }
}
