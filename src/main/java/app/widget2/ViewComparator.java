/*
 * Comparator whose ordering rule is picked by an integer kind fixed at construction, covering
 * views, pages, poem records and strings; each kind casts both arguments to one expected type and
 * throws ClassCastException for anything else. Kinds 0 and 2 both go through compareViews, kind 3
 * uses natural ordering, and every kind above 9 compares strings.
 */
package app.widget2;

import common.PageItem;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.poem.util.AppHelper;

import com.health.aimanager.iwenyan.modules.poem.services.ItemAnswer;
import com.health.aimanager.iwenyan.modules.poem.services.KeyCount;
import com.health.aimanager.iwenyan.modules.poem.services.PoemSource;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewCard;
import com.health.aimanager.iwenyan.modules.poem.services.ReviewStatus;

import app.poem.model.PoemItem;
import app.poem.model.PoemSentence;

import java.util.Comparator;

public final class ViewComparator implements Comparator {

    public final int kind;

    public ViewComparator(int kind) {
        this.kind = kind;
    }

    public final int compareViews(View a, View b) {
        switch (this.kind) {
            case 0:
                float zA = ViewCompat.getZ(a);
                float zB = ViewCompat.getZ(b);
                // Larger ViewCompat.getZ value first. Every kind other than 0 orders by top edge,
                // ascending.
                return zA > zB ? -1 : zA < zB ? 1 : 0;
            default:
                return a.getTop() - b.getTop();
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return compareViews((View) a, (View) b);
            case 1:
                PageItem pageA = (PageItem) a;
                PageItem pageB = (PageItem) b;
                // Kind 1: pages with a recyclerView come before pages without, then ascending
                // pages before others, then higher priority first, then lower sequence first;
                // priorities 5 and 2 give 2 - 5 = -3, putting the priority-5 page first.
                boolean aNoRecycler = pageA.recyclerView == null;
                if (aNoRecycler != (pageB.recyclerView == null)) {
                    return aNoRecycler ? 1 : -1;
                }
                boolean aAscending = pageA.ascending;
                boolean bAscending = pageB.ascending;
                if (aAscending != bAscending) {
                    return aAscending ? -1 : 1;
                }
                int priorityDiff = pageB.priority - pageA.priority;
                return priorityDiff != 0 ? priorityDiff : pageA.sequence - pageB.sequence;
            case 2:
                return compareViews((View) a, (View) b);
            case 3:
                Comparable comparableA = (Comparable) a;
                Comparable comparableB = (Comparable) b;
                return comparableA.compareTo(comparableB);
            case 4:
                PoemSource sourceA = (PoemSource) a;
                PoemSource sourceB = (PoemSource) b;
                // Kind 4: lower minTier first, ties broken by title.
                int byTier = Integer.compare(sourceA.minTier(), sourceB.minTier());
                return byTier == 0 ? sourceA.title.compareTo(sourceB.title) : byTier;
            case 5:
                ItemAnswer answerA = (ItemAnswer) a;
                ItemAnswer answerB = (ItemAnswer) b;
                // Kind 5 ranks due-today answers 0, mastered answers 2 and every other status 1,
                // so due items sort first and mastered ones last.
                return Integer.compare(answerA.state.status == ReviewStatus.dueToday ? 0 : answerA.state.status == ReviewStatus.mastered ? 2 : 1, answerB.state.status == ReviewStatus.dueToday ? 0 : answerB.state.status == ReviewStatus.mastered ? 2 : 1);
            case 6:
                KeyCount countA = (KeyCount) a;
                KeyCount countB = (KeyCount) b;
                // Kind 6: ascending by count.
                return Integer.compare(countA.count, countB.count);
            case 7:
                PoemItem poemA = (PoemItem) a;
                PoemItem poemB = (PoemItem) b;
                // Kind 7: poems with fewer lines first, then by title.
                int byLines = Integer.compare(poemA.lines.size(), poemB.lines.size());
                return byLines == 0 ? poemA.title.compareTo(poemB.title) : byLines;
            case 8:
                ReviewCard cardA = (ReviewCard) a;
                ReviewCard cardB = (ReviewCard) b;
                // Kind 8: by source title, then by poem id.
                int byTitle = cardA.poem.sourceTitle.compareTo(cardB.poem.sourceTitle);
                return byTitle == 0 ? Integer.compare(cardA.poem.id, cardB.poem.id) : byTitle;
            case 9:
                PoemSentence sentenceA = (PoemSentence) a;
                PoemSentence sentenceB = (PoemSentence) b;
                return Integer.compare(sentenceA.usageOrder, sentenceB.usageOrder);
            default:
                String textA = (String) a;
                String textB = (String) b;
                AppHelper.checkParameterNotNull(textA, "a");
                AppHelper.checkParameterNotNull(textB, "b");
                // When the compared ranges match, the shorter string sorts first: "abcdXY" and
                // "zzzzXY" compare equal, "abcdX" precedes "abcdXY", and strings of four or fewer
                // characters are ordered by length alone.
                int sharedLength = Math.min(textA.length(), textB.length());
                // Compare character by character, skipping the first four characters
                int index = 4;
                while (true) {
                    if (index >= sharedLength) {
                        int lengthA = textA.length();
                        int lengthB = textB.length();
                        if (lengthA == lengthB) {
                            return 0;
                        }
                        return lengthA >= lengthB ? 1 : -1;
                    }
                    char charA = textA.charAt(index);
                    char charB = textB.charAt(index);
                    if (charA != charB) {
                        // The first differing position decides the order, through
                        // AppHelper.compareInts on the two characters.
                        if (AppHelper.compareInts(charA, charB) < 0) {
                            return -1;
                        }
                        return 1;
                    } else {
                        index++;
                    }
                }
        }
    }
}
