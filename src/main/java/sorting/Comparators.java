package sorting;

import app.markedwords.MarkedWordsTask;

import com.health.aimanager.iwenyan.data.db.WordListDetail;

import java.util.Comparator;

/**
 * kind 3 (the only kind used): the wrong-answer book's words, most often marked wrong first;
 * equal counts keep their order.
 */
public final class Comparators implements Comparator {
    public Comparators(int kind, Object owner) {
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(MarkedWordsTask.markCount(((WordListDetail) b).wordMarkCount),
                MarkedWordsTask.markCount(((WordListDetail) a).wordMarkCount));
    }
}
