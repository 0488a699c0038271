/*
 * Applies word data loaded for one book code to the picker's caches, keyed by that code, and
 * re-renders when the picker is in tab mode 0.
 */
package app.feedback;

import java.util.HashSet;
import java.util.Set;

/** 进度缓存更新 */
public final class ProgressCacheUpdater implements Runnable {
    public final VocabularyPickerView host;
    public final String code;
    public final Set<String> words;
    public final Integer count;
    public final int[] positions;

    public ProgressCacheUpdater(VocabularyPickerView host, String code, HashSet words, Integer count, int[] positions) {
        this.host = host;
        this.code = code;
        this.words = words;
        this.count = count;
        this.positions = positions;
    }

    @Override
    public final void run() {
        VocabularyPickerView vocabularyPickerView = this.host;
        vocabularyPickerView.requestedWords.remove(this.code);
        vocabularyPickerView.wordSets.put(this.code, this.words);
        // A null count clears any earlier score, while null positions leave the previous array in
        // place.
        if (this.count != null) {
            vocabularyPickerView.wordScores.put(this.code, this.count);
        } else {
            vocabularyPickerView.wordScores.remove(this.code);
        }
        int[] iArr = this.positions;
        if (iArr != null) {
            vocabularyPickerView.wordProgress.put(this.code, iArr);
        }
        // In other tab modes the caches still change, but the visible content is not redrawn here.
        if (vocabularyPickerView.tabMode == 0) {
            vocabularyPickerView.renderContent();
        }
    }
}
