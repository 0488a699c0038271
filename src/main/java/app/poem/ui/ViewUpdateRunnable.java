/*
 * Hands a finished load of review data back to a DictationProgressView. If the view is still
 * attached, it stores the wrong count, the review sentences and the dismissed flag, clears loading
 * and rebuilds the card.
 */
package app.poem.ui;

import java.util.ArrayList;
import java.util.List;

public final class ViewUpdateRunnable implements Runnable {

    public final DictationProgressView card;
    public final int count;
    public final List lines;
    public final boolean visible;

    public ViewUpdateRunnable(DictationProgressView card, int count, ArrayList lines, boolean visible) {
        this.card = card;
        this.count = count;
        this.lines = lines;
        this.visible = visible;
    }

    @Override
    public final void run() {
        // A detached card is skipped, so late results never rebuild a view that is off screen.
        if (!card.isAttachedToWindow()) return;
        card.wrongCount = count;
        card.reviewSentences = lines;
        // The constructor's visible argument is stored as reviewDismissed.
        card.reviewDismissed = visible;
        card.loading = false;
        card.rebuildContent();
    }
}
