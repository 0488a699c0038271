/*
 * Runs the next step of one of two flows, chosen by mode. Mode 0 shows a word book delete dialog
 * on a BookPlanView. With flag set it only explains that at least one book must stay; otherwise it
 * asks to confirm deleting the book at index. Every other mode drives a PoemQuizActivity, either
 * calling prefetchAll or scrolling to the next index.
 */
package app.feedback;

import android.app.Activity;
import android.view.KeyEvent;

import app.alert.AlertBuilder;

import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity;

/**
 * mode 0：在 BookPlanView 上弹出删除词库的提示（flag 为 true 时提示无法删除）；
 * 其他：在 PoemQuizActivity 上结束测验（flag 为 true）或进入下一题。
 */
public final class PlanActionRunnable implements Runnable {
    public final int mode;
    public final KeyEvent.Callback target;
    public final boolean flag;
    public final int index;

    public PlanActionRunnable(final KeyEvent.Callback target, final boolean flag, final int index, final int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.index = index;
    }

    @Override
    public void run() {
        final int theMode = this.mode;
        final int theIdx = this.index;
        final boolean theFlag = this.flag;
        final KeyEvent.Callback theTarget = this.target;

        switch (theMode) {
            case 0:
                BookPlanView bpv = (BookPlanView) theTarget;
                Activity activity = bpv.activity;
                if (theFlag) {
                    AlertBuilder builder = new AlertBuilder(activity);
                    builder.setTitle("删除失败");
                    builder.setMessage("【在学】中至少要有一个词库");
                    // Both buttons here only dismiss; their different modes change nothing in
                    // behaviour.
                    builder.setNegativeButton("取消", new DismissDialogListener(1));
                    builder.setPositiveButton("我知道了", new DismissDialogListener(2));
                    builder.show();
                } else {
                    // index must still be a valid position in itemsS when this runs, since the
                    // book name is read for the message.
                    BookPlan bookPlan = (BookPlan) bpv.controller.itemsS.get(theIdx);
                    AlertBuilder builder = new AlertBuilder(activity);
                    builder.setTitle("删除词库");
                    builder.setMessage("确定要删除这个《" + bookPlan.bookName + "》词库吗？删除后，该词库的打卡记录将被清除，生词及熟词将会保留");
                    builder.setNegativeButton("取消", new DismissDialogListener(3));
                    // Confirming hands off to DialogActionListener mode 1, which dismisses the
                    // dialog and queues BookActionTask mode 0.
                    builder.setPositiveButton("删除", new DialogActionListener(bpv, theIdx, 1));
                    builder.show();
                }
                break;
            default:
                PoemQuizActivity pqa = (PoemQuizActivity) theTarget;
                if (theFlag) {
                    pqa.prefetchAll();
                } else {
                    // Moves one past the given question: for index 3 the quiz scrolls to 4.
                    pqa.scrollToIndex(theIdx + 1);
                }
                break;
        }
    }
}
