/*
 * Sorts word keys by the largest wordMarkCount among each word's rows in the quiz's
 * wordsByMeaning, highest first. A count that does not parse counts as 0.
 */
package app.elrotro;

import com.health.aimanager.iwenyan.data.db.WordListDetail;

import java.util.Comparator;
import java.util.List;

public final class MeaningCountComparator implements Comparator {
    final public ComparisonQuiz _host;
    public MeaningCountComparator(ComparisonQuiz quiz) {
        this._host = quiz;
    }
    @Override
    public final int compare(Object first, Object second) {
        String firstKey = (String)first;
        String secondKey = (String)second;
        int firstMax = 0;

        for(WordListDetail detail : (List<WordListDetail>) this._host.wordsByMeaning.get(firstKey) ) {
            int count = ComparisonQuiz.parseIntSafe(detail.wordMarkCount);
            if(count > firstMax) {
                firstMax = count;
            }
        }

        int secondMax = 0;

        for(WordListDetail detail : (List<WordListDetail>) this._host.wordsByMeaning.get(secondKey) ) {
            int count = ComparisonQuiz.parseIntSafe(detail.wordMarkCount);
            if(count > secondMax) {
                secondMax = count;
            }
        }

        // The arguments are swapped to sort in descending order: maxima 5 and 2 give compare(2, 5)
        // < 0, so the key with 5 sorts first.
        return Integer.compare(secondMax, firstMax);
    }
}
