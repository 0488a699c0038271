package app.jaldevio;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;

// Mode 0 marks the word as a new word; any other mode marks it as a familiar word.
public final class MarkWordRunnable implements Runnable {
    public final int mode;
    public final SwipeMarkCallback owner;
    public final String word;

    public MarkWordRunnable(SwipeMarkCallback owner, String word, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.word = word;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String word = this.word;
        SwipeMarkCallback owner = this.owner;
        // Only mode 0 selects the new-word label. Every other value, negatives included, falls
        // through to the familiar-word label.
        if (mode == 0) {
            JaldeVioActivity.markWord(owner.activity, "标记为生词", word);
        } else {
            JaldeVioActivity.markWord(owner.activity, "标记为熟词", word);
        }
    }
}
