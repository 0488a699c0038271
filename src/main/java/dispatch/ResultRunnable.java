/*
 * Copies the loaded sense rows and pinyin into the WordListCache held by the source runnable,
 * clears its loading flag, then asks the detail screen to redraw if one is attached. It touches
 * views, so it must run on the main thread.
 */
package dispatch;

import androidx.activity.ActionRunnable;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciworddetail.FenronorWordDetailActivity;

import java.util.List;

import wordlist.WordListCache;

/**
 * Main-thread result of the word detail load (ActionRunnable default branch): the word's sense rows
 * and the first row's pinyin become the cache's records and label, then the screen redraws.
 */
public final class ResultRunnable implements Runnable {
    public final ActionRunnable source;
    public final String pinyin;
    public final String bookName;
    public final List rows;
    public final int kind;

    public ResultRunnable(ActionRunnable source, String pinyin, String bookName, List rows, int kind) {
        this.source = source;
        this.pinyin = pinyin;
        this.bookName = bookName;
        this.rows = rows;
        this.kind = kind;
    }

    @Override
    public void run() {
        // source.target must be a WordListCache, and any other type throws ClassCastException
        // here.
        WordListCache cache = (WordListCache) source.target;
        cache.records = rows;
        cache.label = pinyin;
        // Cleared before the redraw, so the screen renders the finished state instead of the
        // loading one.
        cache.loading = false;
        // A null executor means no screen is attached: the cache still updates, but nothing
        // redraws.
        if (cache.executor != null) {
            ((FenronorWordDetailActivity) cache.executor).updateUi();
        }
    }
}
