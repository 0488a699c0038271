/*
 * Reacts when a dialog closes, chosen by mode. Mode 0 opens a word book only when a tab index was
 * stored in the one-element array. Every other mode reports a null result only when the boolean
 * flag is still false. Closing without a choice therefore leaves mode 0 silent but makes the other
 * modes call back.
 */
package app.feedback;

import android.content.DialogInterface;

/**
 * 对话框关闭监听，mode 决定执行的操作：
 * <ul>
 *   <li>0 — 若已选择 Tab，则按所选 Tab 打开词库；target=WordListTitleProvider，payload=Integer[]</li>
 *   <li>其他 — 未作出选择时回调空结果；target=boolean[]，payload=RatingResultCallback</li>
 * </ul>
 */
public final class DismissActionListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public DismissActionListener(final Object target, final int mode, final Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        final int theMode = this.mode;
        final Object thePayload = this.payload;
        final Object theTarget = this.target;

        switch (theMode) {
            case 0:
                WordListTitleProvider wlt = (WordListTitleProvider) theTarget;
                Integer[] selectedTab = (Integer[]) thePayload;
                // A null provider skips everything, and a null slot means the dialog closed with
                // no tab chosen, so no book is opened.
                if (wlt != null) {
                    Integer tabIndex = selectedTab[0];
                    // The provider's activity field is cast to BookListAdapter, which carries out
                    // the selection.
                    BookListAdapter dialog1 = (BookListAdapter) wlt.activity;
                    if (tabIndex != null) {
                        String bookName = wlt.bookName;
                        String countText = wlt.countText;
                        dialog1.selectBook(wlt.bookCode, wlt.userName, bookName, countText, tabIndex);
                    }
                }
                break;
            default:
                boolean[] sync = (boolean[]) theTarget;
                RatingResultCallback cb = (RatingResultCallback) thePayload;
                if (!sync[0]) {
                    cb.handleRatingChoice(null);
                }
                break;
        }
    }
}
