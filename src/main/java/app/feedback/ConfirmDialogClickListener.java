/*
 * Confirm-button handler for the book reset and delete dialogs: it dismisses the dialog, then
 * queues a WordActionTask on the worker pool carrying the same picker and book.
 */
package app.feedback;

import android.content.DialogInterface;

import app.exec.AppExecutors;
import norderex.BookItem;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final VocabularyPickerView host;
    public final BookItem book;

    public ConfirmDialogClickListener(VocabularyPickerView host, BookItem bookItem, int action) {
        this.action = action;
        this.host = host;
        this.book = bookItem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BookItem bookItem = this.book;
        VocabularyPickerView vocabularyPickerView = this.host;
        vocabularyPickerView.getClass();
        // Action 0, which the delete dialog sets, queues mode 6 to remove the book's plan data.
        // Any other value, such as the reset dialog's 1, queues mode 7.
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                AppExecutors.workerPool.execute(new WordActionTask(vocabularyPickerView, bookItem, 6));
                return;
            default:
                dialogInterface.dismiss();
                AppExecutors.workerPool.execute(new WordActionTask(vocabularyPickerView, bookItem, 7));
                return;
        }
    }
}
