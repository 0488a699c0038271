/*
 * Handles taps on a book card's buttons. Mode 0 opens the study plan for the book, and any other
 * mode builds and shows a ComparisonDialog listing the book tools. Each row comes from the
 * picker's createMenuItem with the dialog and a WordActionTask, so picking a row runs that task's
 * mode. A separate 取消 row gets no task.
 */
package app.feedback;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import app.dialog.ComparisonDialog;
import app.exec.ViewClipUtils;
import app.exec.WordTypeUtils;
import app.poem.util.AppHelper;
import norderex.BookItem;

/** 词库卡片菜单按钮点击监听 */
public final class WordMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final VocabularyPickerView host;
    public final BookItem book;

    public WordMenuClickListener(VocabularyPickerView host, BookItem book, int mode) {
        this.mode = mode;
        this.host = host;
        this.book = book;
    }

    @Override
    public final void onClick(View v) {
        int action = this.mode;
        BookItem bookItem = this.book;
        VocabularyPickerView vocabularyPickerView = this.host;
        switch (action) {
            case 0:
                // Mode 0 skips the menu and goes straight to the picker's study plan for this
                // book.
                vocabularyPickerView.openStudyPlan(bookItem);
                return;
            default:
                vocabularyPickerView.getClass();
                ComparisonDialog dialog = new ComparisonDialog(vocabularyPickerView.activity);
                LinearLayout layout = new LinearLayout(vocabularyPickerView.activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setBackgroundColor(0);
                // The sides use dpToPxScaled and the bottom uses dpToPx, with no top padding.
                layout.setPadding(vocabularyPickerView.dpToPxScaled(8), 0, vocabularyPickerView.dpToPxScaled(8), vocabularyPickerView.dpToPx(8));
                LinearLayout group = new LinearLayout(vocabularyPickerView.activity);
                group.setOrientation(LinearLayout.VERTICAL);
                // The tool group gets a plain fill with no corner radius, while the cancel group
                // below is rounded by 12 design units.
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(-1);
                group.setBackground(bg);
                // The last WordActionTask argument is the case it runs (0 to 5, and 10 to 12 for
                // the book tools), so reordering items must keep these numbers matched to
                // WordActionTask.run.
                group.addView(vocabularyPickerView.createMenuItem(dialog, "回顾学习", -15067888, new WordActionTask(vocabularyPickerView, bookItem, 0)));
                group.addView(vocabularyPickerView.createDivider());
                group.addView(vocabularyPickerView.createMenuItem(dialog, "学习统计", -15067888, new WordActionTask(vocabularyPickerView, bookItem, 1)));
                group.addView(vocabularyPickerView.createDivider());
                // Codes starting with gs are labelled 名句速查. Any other code takes its word type
                // from classifyWordType with 速查 appended, so a type string T gives T速查.
                group.addView(vocabularyPickerView.createMenuItem(dialog, bookItem.bookCode.startsWith("gs") ? "名句速查" : WordTypeUtils.classifyWordType(bookItem.bookCode).concat("速查"), -15067888, new WordActionTask(vocabularyPickerView, bookItem, 2)));
                group.addView(vocabularyPickerView.createDivider());
                group.addView(vocabularyPickerView.createMenuItem(dialog, "手动选词", -15067888, new WordActionTask(vocabularyPickerView, bookItem, 10)));
                group.addView(vocabularyPickerView.createDivider());
                group.addView(vocabularyPickerView.createMenuItem(dialog, "生词本 / 熟词本", -15067888, new WordActionTask(vocabularyPickerView, bookItem, 11)));
                group.addView(vocabularyPickerView.createDivider());
                // 导出 PDF runs mode 12, which routes to the download screen along with the book's
                // daily count.
                group.addView(vocabularyPickerView.createMenuItem(dialog, "导出 PDF", -15067888, new WordActionTask(vocabularyPickerView, bookItem, 12)));
                group.addView(vocabularyPickerView.createDivider());
                group.addView(vocabularyPickerView.createMenuItem(dialog, "修改学习计划", -15067888, new WordActionTask(vocabularyPickerView, bookItem, 3)));
                group.addView(vocabularyPickerView.createDivider());
                group.addView(vocabularyPickerView.createMenuItem(dialog, "重新学习", -15067888, new WordActionTask(vocabularyPickerView, bookItem, 4)));
                group.addView(vocabularyPickerView.createDivider());
                // The delete row is the only one whose text color differs from the other rows.
                group.addView(vocabularyPickerView.createMenuItem(dialog, "删除词库", -2076078, new WordActionTask(vocabularyPickerView, bookItem, 5)));
                layout.addView(group, VocabularyPickerView.createFullWidthParams());
                LinearLayout cancelGroup = new LinearLayout(vocabularyPickerView.activity);
                cancelGroup.setOrientation(LinearLayout.VERTICAL);
                GradientDrawable cancelBg = new GradientDrawable();
                cancelBg.setColor(-1);
                cancelBg.setCornerRadius(AppHelper.dpToPxDesign(vocabularyPickerView.activity, 12));
                cancelGroup.setBackground(cancelBg);
                // The cancel row passes null instead of a task.
                cancelGroup.addView(vocabularyPickerView.createMenuItem(dialog, "取消", -15067888, null));
                LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(-1, -2);
                // The cancel group sits 8 units below the tool group and fills the width.
                cancelParams.topMargin = vocabularyPickerView.dpToPx(8);
                layout.addView(cancelGroup, cancelParams);
                dialog.setContentView(layout);
                // The show listener must be registered before show(), because that call is what
                // fires it for this showing.
                dialog.setOnShowListener(new ShowActionListener(1, dialog));
                dialog.show();
                // Called after show(), so the dialog already has its content view set and is
                // showing.
                ViewClipUtils.attachLayoutListener(dialog);
                return;
        }
    }
}
