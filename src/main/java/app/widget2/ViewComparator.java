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

/**
 * kind picks the ordering. compare casts to the type that kind expects, and any other type throws
 * ClassCastException.
 */
public final class ViewComparator implements Comparator {

    public final int kind;

    public ViewComparator(int i) {
        this.kind = i;
    }

    public final int compareViews(View view, View view2) {
        switch (this.kind) {
            case 0:
                float z = ViewCompat.getZ(view);
                float z2 = ViewCompat.getZ(view2);
                // Larger ViewCompat.getZ value first. Every kind other than 0 orders by top edge,
                // ascending.
                return z > z2 ? -1 : z < z2 ? 1 : 0;
            default:
                return view.getTop() - view2.getTop();
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return compareViews((View) obj, (View) obj2);
            case 1:
                PageItem pageItem = (PageItem) obj;
                PageItem pageItem2 = (PageItem) obj2;
                // Items with no recyclerView go last, then ascending items come first, then higher
                // priority. Ties go to the lower sequence. Example: priority 5 sorts before
                // priority 3.
                boolean z = pageItem.recyclerView == null;
                if (z != (pageItem2.recyclerView == null)) {
                    return z ? 1 : -1;
                }
                boolean z2 = pageItem.ascending;
                boolean z3 = pageItem2.ascending;
                if (z2 != z3) {
                    return z2 ? -1 : 1;
                }
                int i = pageItem2.priority - pageItem.priority;
                return i != 0 ? i : pageItem.sequence - pageItem2.sequence;
            case 2:
                // kind 2 reaches the default branch of compareViews, so it orders by top edge.
                return compareViews((View) obj, (View) obj2);
            case 3:
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                return comparable.compareTo(comparable2);
            case 4:
                PoemSource poemSource = (PoemSource) obj;
                PoemSource poemSource2 = (PoemSource) obj2;
                // Lower minTier first, then title.
                int i2 = Integer.compare(poemSource.minTier(), poemSource2.minTier());
                return i2 == 0 ? poemSource.title.compareTo(poemSource2.title) : i2;
            case 5:
                ItemAnswer itemAnswer = (ItemAnswer) obj;
                ItemAnswer itemAnswer2 = (ItemAnswer) obj2;
                // Status rank: dueToday 0, mastered 2, anything else 1, so due items come first
                // and mastered items last.
                return Integer.compare(itemAnswer.state.status == ReviewStatus.dueToday ? 0 : itemAnswer.state.status == ReviewStatus.mastered ? 2 : 1, itemAnswer2.state.status == ReviewStatus.dueToday ? 0 : itemAnswer2.state.status == ReviewStatus.mastered ? 2 : 1);
            case 6:
                KeyCount keyCount = (KeyCount) obj;
                KeyCount keyCount2 = (KeyCount) obj2;
                return Integer.compare(keyCount.count, keyCount2.count);
            case 7:
                PoemItem poemItem = (PoemItem) obj;
                PoemItem poemItem2 = (PoemItem) obj2;
                // Fewer lines first, then title.
                int i3 = Integer.compare(poemItem.lines.size(), poemItem2.lines.size());
                return i3 == 0 ? poemItem.title.compareTo(poemItem2.title) : i3;
            case 8:
                ReviewCard reviewCard = (ReviewCard) obj;
                ReviewCard reviewCard2 = (ReviewCard) obj2;
                // Ordered by sourceTitle, then by id.
                int i4 = reviewCard.poem.sourceTitle.compareTo(reviewCard2.poem.sourceTitle);
                return i4 == 0 ? Integer.compare(reviewCard.poem.id, reviewCard2.poem.id) : i4;
            case 9:
                PoemSentence poemSentence = (PoemSentence) obj;
                PoemSentence poemSentence2 = (PoemSentence) obj2;
                return Integer.compare(poemSentence.usageOrder, poemSentence2.usageOrder);
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                AppHelper.checkParameterNotNull(str, "a");
                AppHelper.checkParameterNotNull(str2, "b");
                // The first four characters are never compared. Example: "ab01x" against "cd01y"
                // compares 'x' with 'y' and returns -1. If the shorter string has four or fewer
                // characters, only lengths decide.
                int iMin = Math.min(str.length(), str2.length());
                // Compare character by character, skipping the first four characters
                int iAlphanumericCompare = 4;
                while (true) {
                    if (iAlphanumericCompare >= iMin) {
                        int length = str.length();
                        int length2 = str2.length();
                        if (length == length2) {
                            return 0;
                        }
                        // When the shared part matches, the shorter string sorts first.
                        return length >= length2 ? 1 : -1;
                    }
                    char cCharAt = str.charAt(iAlphanumericCompare);
                    char cCharAt2 = str2.charAt(iAlphanumericCompare);
                    if (cCharAt != cCharAt2) {
                        if (AppHelper.compareInts(cCharAt, cCharAt2) < 0) {
                            return -1;
                        }
                        return 1;
                    } else {
                        iAlphanumericCompare++;
                    }
                }
        }
    }
}
