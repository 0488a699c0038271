/*
 * Adjusts a dialog's look once it is shown, when its view tree exists and findViewById can reach
 * the Material bottom sheet container. Mode 0 clears the container background and forces the sheet
 * fully expanded. Mode 1 only clears the background. Every other mode clears the background of the
 * parent of a DailyCountSheet's h field, cast through LinearLayout.
 */
package app.feedback;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.dialog.ComparisonDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.health.aimanager.iwenyan.R;

/**
 * 对话框显示监听，将容器背景设为透明：
 * <ul>
 *   <li>0 — 底部面板容器透明并展开；target=ComparisonDialog</li>
 *   <li>1 — 底部面板容器透明；target=ComparisonDialog</li>
 *   <li>其他 — 内容布局的父视图透明</li>
 * </ul>
 */
public final class ShowActionListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final Object target;

    public ShowActionListener(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        final int theMode = this.mode;
        final Object theTarget = this.target;

        switch (theMode) {
            case 0:
                ComparisonDialog dialog1 = (ComparisonDialog) theTarget;
                // 底部面板容器
                FrameLayout fl1 = (FrameLayout) dialog1.findViewById(R.id.design_bottom_sheet);
                // The lookup returns null when the dialog has no bottom sheet container, and then
                // both the colour change and the expand are skipped.
                if (fl1 != null) {
                    fl1.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    // STATE_EXPANDED shows the whole sheet at once instead of its collapsed peek
                    // height.
                    BottomSheetBehavior.from(fl1).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case 1:
                ComparisonDialog dialog2 = (ComparisonDialog) theTarget;
                int state = VocabularyPickerView.pendingTabIndex;
                // 底部面板容器
                View fl2 = dialog2.findViewById(R.id.design_bottom_sheet);
                if (fl2 != null) {
                    fl2.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                }
                break;
            default:
                androidx.activity.DailyCountSheet dialog3 = (androidx.activity.DailyCountSheet) theTarget;
                View rootView = (View) ((LinearLayout) dialog3.h).getParent();
                // getParent returns null when the view has no parent, and then nothing is changed.
                if (rootView != null) {
                    rootView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                }
                break;
        }
    }
}
