/*
 * Carries one word update across two threads. A run with step 0 or 1 writes the detail through the
 * presenter's DAO, then posts a copy of itself with step 2 or 3 to the main handler. The posted
 * copy refreshes list visibility and runs the callback, so the view is touched only after the
 * write has returned. Steps 2 and 3 do the same work, and any step other than 0, 1 or 2 takes the
 * final branch.
 */
package app.jaldevio;

import app.exec.AppExecutors;

import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;

// Steps 0 and 1 update the word in the database, then post steps 2 and 3 to the main thread to refresh the list.
public final class WordListActionRunnable implements Runnable {
    public final WordListPresenter presenter;
    public final WordListDetail detail;
    public final Runnable callback;
    public final int step;

    public WordListActionRunnable(WordListPresenter presenter, WordListDetail detail, Runnable callback, int step) {
        this.step = step;
        this.presenter = presenter;
        this.detail = detail;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int step = this.step;
        Runnable callback = this.callback;
        WordListDetail detail = this.detail;
        WordListPresenter presenter = this.presenter;
        if (step == 0) {
            presenter.dao.update(detail);
            AppExecutors.mainHandler.post(new WordListActionRunnable(presenter, detail, callback, 2));
            return;
        }
        if (step == 1) {
            presenter.dao.update(detail);
            AppExecutors.mainHandler.post(new WordListActionRunnable(presenter, detail, callback, 3));
            return;
        }
        if (step == 2) {
            ((JaldeVioActivity) presenter.view).updateListVisibility();
            String word = detail.word;
            // The callback is optional; when it is null, only the visibility refresh happens.
            if (callback != null) {
                callback.run();
                return;
            }
            return;
        }
        ((JaldeVioActivity) presenter.view).updateListVisibility();
        String word = detail.word;
        if (callback != null) {
            callback.run();
        }
    }
}
