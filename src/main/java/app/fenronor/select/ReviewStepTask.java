/*
 * A Runnable whose job is chosen by kind: kind 1 redraws one line of the poem quiz's open study
 * list, and any other kind finishes a manual-selection save. Each constructor fills only the
 * fields its job reads and leaves the rest null or zero, so run must take the branch that matches
 * the constructor used. Both branches touch views and screen state, which is why this runs on the
 * main thread.
 */
package app.fenronor.select;

import app.callback.Callback;
import app.exec.AppExecutors;
import sync.SyncManager;

import java.util.List;

/**
 * Main-thread step after WordListSaver: the saved ids count as saved, the user is told how many
 * senses went in, the list redraws, the session figures are recounted in the background, then the
 * listener completes.
 */
public final class ReviewStepTask implements Runnable {
    /**
     * The quiz constructor always sets 1; the save constructor takes kind from its caller.
     */
    public final int kind;
    public final ManualSelectPresenter presenter;
    public final List words;
    public final SyncManager syncManager;
    public final int savedCount;
    public final Callback listener;

    /** Kind 1: one line of the poem quiz's open study list, revealed or covered. */
    public com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity quizActivity;
    public int lineIndex;
    public android.widget.FrameLayout indicatorView;
    public android.widget.FrameLayout sentenceView;
    public app.poem.model.PoemSentence line;

    public ReviewStepTask(com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity quizActivity, int lineIndex,
            android.widget.FrameLayout indicatorView, android.widget.FrameLayout sentenceView, app.poem.model.PoemSentence line) {
        this.kind = 1;
        this.presenter = null;
        this.words = null;
        this.syncManager = null;
        this.savedCount = 0;
        this.listener = null;
        this.quizActivity = quizActivity;
        this.lineIndex = lineIndex;
        this.indicatorView = indicatorView;
        this.sentenceView = sentenceView;
        this.line = line;
    }

    /**
     * kind must not be 1 here, because run's kind-1 branch reads the quiz fields that this
     * constructor leaves null.
     */
    public ReviewStepTask(ManualSelectPresenter presenter, List words, SyncManager syncManager, int savedCount, Callback listener, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.words = words;
        this.syncManager = syncManager;
        this.savedCount = savedCount;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The line shows once tapped (its index is in pendingIndexes); until then a cover
                // asks to recall it.
                boolean revealed = quizActivity.pendingIndexes.contains(lineIndex);
                // Each container is cleared before a view is added, so repeated runs replace the
                // icon and the sentence instead of stacking them.
                indicatorView.removeAllViews();
                // Both the icon and its colour follow the state, using the first value when the
                // line is revealed and the second when it is covered.
                indicatorView.addView(app.poem.util.AppUiHelper.createIconView(16.0f, revealed ? 0xE8F4 : 0xE8F5,
                        revealed ? 0xFFB08D4F : 0xFFB0A08A, quizActivity), new android.widget.FrameLayout.LayoutParams(-1, -1));
                sentenceView.removeAllViews();
                android.widget.TextView text = revealed
                        ? app.poem.util.AppUiHelper.createSerifTextView(quizActivity, line.sentence, 17.0f, 0xFF1A1510, false)
                        : app.poem.util.AppUiHelper.createTextView(quizActivity, "（先回忆，再点开看原句）", 13.0f, 0xFFB0A08A);
                sentenceView.addView(text, new android.widget.FrameLayout.LayoutParams(-1, -2));
                break;
            }
            default:
                // Marking the ids as saved first lets the refresh below draw them that way and
                // keeps a later execute from saving them again.
                presenter.savedIds.addAll((List<Integer>) words);
                // The toast shows savedCount as the caller gave it, not words.size().
                presenter.showToast("已加入记忆 " + savedCount + " 个词义");
                presenter.refresh();
                if (syncManager != null) {
                    // flush runs on the worker pool to keep the main thread free, and is skipped
                    // when no SyncManager was given.
                    AppExecutors.workerPool.execute(syncManager::flush);
                }
                if (listener != null) {
                    // The listener completes last, after the state and the screen have been
                    // updated.
                    listener.onComplete();
                }
        }
    }
}
