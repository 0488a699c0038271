/*
 * Holds the presenter and the card's row, and when run passes the row to the presenter's
 * recordStudy with the fixed type "viewed"; the caller chooses the thread that runs it.
 */
package app.poem.view;

import com.health.aimanager.iwenyan.data.db.WordListDetail;

/** Records, off the main thread, that a card's answer was looked at (a "viewed" study record). */
public final class StudyRecordTask implements Runnable {
    public final FenronorCardPresenter presenter;
    public final WordListDetail detail;
    public final int kind;

    public StudyRecordTask(FenronorCardPresenter presenter, WordListDetail detail, int kind) {
        this.presenter = presenter;
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public void run() {
        presenter.recordStudy(detail, "viewed");
    }
}
