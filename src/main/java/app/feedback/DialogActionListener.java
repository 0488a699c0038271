/*
 * Handles the positive button of confirmation dialogs. Each branch dismisses the dialog first. The
 * two word book modes then queue a BookActionTask on the worker pool, so no book work runs inside
 * the click callback. The last branch marks one card through the activity's presenter.
 */
package app.feedback;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.exec.AppExecutors;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

/**
 * 对话框确认按钮监听，mode 决定执行的操作：
 * <ul>
 *   <li>0 — 关闭对话框，后台切换到 index 对应的词库</li>
 *   <li>1 — 关闭对话框，后台删除 index 对应的词库</li>
 *   <li>其他 — 关闭对话框，将 index 对应的卡片标记为 "-2"</li>
 * </ul>
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback because both View and Activity implement it, so the field can
     * hold a BookPlanView or a FenronorCardListActivity.
     */
    public final KeyEvent.Callback target;
    public final int index;

    public DialogActionListener(final KeyEvent.Callback target, final int index, final int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        final int theMode = this.mode;
        final int theIdx = this.index;
        final KeyEvent.Callback theTarget = this.target;

        switch (theMode) {
            case 0:
                BookPlanView bpv = (BookPlanView) theTarget;
                di.dismiss();
                // Switch confirmation maps to task mode 1, and delete below maps to task mode 0;
                // these numbers differ from this listener's own modes.
                AppExecutors.workerPool.execute(new BookActionTask(bpv, theIdx, 1));
                break;
            case 1:
                BookPlanView bpv2 = (BookPlanView) theTarget;
                di.dismiss();
                AppExecutors.workerPool.execute(new BookActionTask(bpv2, theIdx, 0));
                break;
            default:
                // Every mode other than 0 and 1 expects a FenronorCardListActivity target.
                FenronorCardListActivity scla = (FenronorCardListActivity) theTarget;
                di.dismiss();
                scla.presenter.setWordStatus("-2", theIdx);
                break;
        }
    }
}
