/*
 * Serves as one click listener for four unrelated screens. It picks the behaviour by mode and
 * casts target and payload to the types that mode expects, so a wrong pairing fails with
 * ClassCastException at click time. The four-argument constructor takes the mode explicitly, while
 * the three-argument one fixes it to 2.
 */
package app.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import app.dialog.ComparisonDialog;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.modules.poem.PoemImageryActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击监听，mode 决定执行的操作：
 * <ul>
 *   <li>0 — 弹出词库管理菜单；target=StudyListAdapter，payload=BookPlan，index=position</li>
 *   <li>1 — 记录选择索引并关闭对话框；target=Integer[]，payload=ComparisonDialog，index=which</li>
 *   <li>2 — 打开默写页面；target=PoemImageryActivity，payload=诗句列表，index=行号</li>
 *   <li>其他 — 切换答案行选中状态并刷新；target=PoemQuizActivity，payload=Runnable，index=行号</li>
 * </ul>
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int index;
    public final Object payload;

    public ClickActionListener(final int index, final int mode, final Object target, final Object payload) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        final int theMode = this.mode;
        final int theIdx = this.index;
        final Object thePayload = this.payload;
        final Object theTarget = this.target;

        switch (theMode) {
            case 0:
                StudyListAdapter sla = (StudyListAdapter) theTarget;
                BookPlan bookPlan = (BookPlan) thePayload;
                BookPlanView bpv = (BookPlanView) sla.host;
                PopupMenu popupMenu = new PopupMenu(bpv.activity, v);
                // Item ids 1, 2 and 3 are the ones BookPlanMenuListener tests for, and the order
                // argument keeps them in this sequence.
                popupMenu.getMenu().add(0, 1, 0, "切换此词库");
                popupMenu.getMenu().add(0, 2, 1, "重新学习");
                popupMenu.getMenu().add(0, 3, 2, "删除词库");
                popupMenu.setOnMenuItemClickListener(new BookPlanMenuListener(bpv, theIdx, bookPlan));
                popupMenu.show();
                break;
            case 1:
                Integer[] choose = (Integer[]) theTarget;
                ComparisonDialog de = (ComparisonDialog) thePayload;
                // The one-element array carries the choice out of this listener. It is written
                // before dismiss, so anything run on dismiss that reads the same array already
                // sees it.
                choose[0] = theIdx;
                de.dismiss();
                break;
            case 2:
                PoemImageryActivity pia = (PoemImageryActivity) theTarget;
                List lines = (List) thePayload;
                Bundle bundle = new Bundle();
                // Copying into an ArrayList gives putSerializable a Serializable list, whatever
                // List type was passed in.
                bundle.putSerializable("lines", new ArrayList<>(lines));
                bundle.putInt("index", theIdx);
                AppUiHelper.routeTo(pia, "/poem-dictation", bundle);
                break;
            default:
                PoemQuizActivity pqa = (PoemQuizActivity) theTarget;
                Runnable action = (Runnable) thePayload;
                // If the index is present, remove is called with it; if absent, it is added. The
                // payload then runs to refresh the screen.
                if (pqa.pendingIndexes.contains(theIdx)) {
                    pqa.pendingIndexes.remove(theIdx);
                } else {
                    pqa.pendingIndexes.add(theIdx);
                }
                action.run();
                break;
        }
    }

    /**
     * Shortcut for the dictation case: mode is fixed to 2, so only a PoemImageryActivity target
     * and a list payload fit.
     */
    public ClickActionListener(final PoemImageryActivity target, final List payload, final int index) {
        this.mode = 2;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }
}
