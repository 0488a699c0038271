/*
 * Writes one WordListDetail row through the presenter's wordDao. Kind 0 bumps the stored view
 * count first and ignores any failure. Other kinds save the row as it is and then post
 * WordListLoader kind 3 so the card list redraws.
 */
package app.poem.view;

import com.health.aimanager.iwenyan.data.db.WordListDetail;

import app.exec.AppExecutors;

public final class DetailSaver implements Runnable {
    public final int kind;
    public final FenronorCardPresenter owner;
    public final WordListDetail detail;

    public DetailSaver(FenronorCardPresenter owner, WordListDetail wordListDetail, int i) {
        this.kind = i;
        this.owner = owner;
        this.detail = wordListDetail;
    }

    @Override
    public final void run() {
        int i2 = this.kind;
        WordListDetail wordListDetail = this.detail;
        FenronorCardPresenter fenronorCardPresenter = this.owner;
        switch (i2) {
            case 0:
            try {
                // wordViewCount is stored as text. A null, blank or non-numeric value counts as 0,
                // so "7" becomes "8" and "abc" becomes "1".
                wordListDetail.wordViewCount = String.valueOf(FenronorCardPresenter.parseIntOrZero(wordListDetail.wordViewCount) + 1);
                fenronorCardPresenter.wordDao.update(wordListDetail);
                return;
            } catch (Exception e) {
                return;
            }
            default:
                fenronorCardPresenter.wordDao.update(wordListDetail);
                // This is posted only after update returns, so the redraw follows the save.
                AppExecutors.mainHandler.post(new WordListLoader(fenronorCardPresenter, 3));
                return;
        }
    }
}
