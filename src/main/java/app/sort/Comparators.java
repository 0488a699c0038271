/*
 * Sorts several list types with one Comparator; kind picks the case, and each case casts both
 * elements to its own type, so using the wrong kind throws ClassCastException. An unknown kind
 * compares everything as equal, which leaves a stable sort's order unchanged. Grade ranks are
 * looked up in PoemIndex for the user's current textbook.
 */
package app.sort;

import app.poem.model.PoemItem;
import app.poem.model.PoemSentence;
import app.poem.ui.ImageryCount;

import com.health.aimanager.iwenyan.modules.poem.services.PoemIndex;
import com.health.aimanager.iwenyan.modules.poem.services.PoemSource;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import java.util.Comparator;

/**
 * One comparator for several lists; kind picks the ordering and the element type, owner is the
 * screen the list belongs to.
 */
public final class Comparators implements Comparator {
    public final int kind;
    public final Object owner;

    public Comparators(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Position of a poem's grade in 七上 … 九下; poems without a grade go last. */
    public static int gradeRank(String title) {
        // The textbook is read on every call, so a textbook change mid-session can change the
        // ranks; a title with no category, or one absent from categoryNames, gets
        // Integer.MAX_VALUE.
        String category = PoemIndex.categoryOf(UserSession.getInstance().getTextbook(), title);
        int rank = category == null ? -1 : PoemIndex.categoryNames.indexOf(category);
        return rank < 0 ? Integer.MAX_VALUE : rank;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 3:
                // The wrong-answer book's words: most often marked wrong first; equal counts keep
                // their order.
                return Integer.compare(app.markedwords.MarkedWordsTask.markCount(((com.health.aimanager.iwenyan.data.db.WordListDetail) b).wordMarkCount),
                        app.markedwords.MarkedWordsTask.markCount(((com.health.aimanager.iwenyan.data.db.WordListDetail) a).wordMarkCount));
            case 4: {

                // Chapters: by era, then easiest first, then title.
                PoemSource x = (PoemSource) a;
                PoemSource y = (PoemSource) b;
                // Eras follow the declaration order of the dynasty enum.
                int c = Integer.compare(x.dynastyEnum().ordinal(), y.dynastyEnum().ordinal());
                if (c != 0) return c;
                c = Integer.compare(x.minTier(), y.minTier());
                // String.compareTo orders titles by UTF-16 code units, not by pinyin or stroke
                // count.
                return c != 0 ? c : x.title.compareTo(y.title);
            }
            case 5: {
                // Full-text poems: by grade; equal grades keep the book's order.
                PoemItem x = (PoemItem) a;
                PoemItem y = (PoemItem) b;
                // Integer.compare keeps two Integer.MAX_VALUE ranks equal without the overflow
                // that subtraction would cause.
                return Integer.compare(gradeRank(x.title), gradeRank(y.title));
            }
            case 6: {
                // Exam candidates: easiest first, then by their order in the poem.
                PoemSentence x = (PoemSentence) a;
                PoemSentence y = (PoemSentence) b;
                int c = Integer.compare(x.tier, y.tier);
                return c != 0 ? c : Integer.compare(x.usageOrder, y.usageOrder);
            }
            case 7: {
                // Themes: the most used imagery first.
                ImageryCount x = (ImageryCount) a;
                ImageryCount y = (ImageryCount) b;
                // Comparing y before x puts higher counts first.
                return Integer.compare(y.usageCount, x.usageCount);
            }
            case 8: {
                // Next source to offer: one already started first, then easiest, then title.
                PoemSource x = (PoemSource) a;
                PoemSource y = (PoemSource) b;
                // A started source beats an unstarted one whatever their tiers.
                if (x.hasProgress() != y.hasProgress()) return x.hasProgress() ? -1 : 1;
                int c = Integer.compare(x.minTier(), y.minTier());
                return c != 0 ? c : x.title.compareTo(y.title);
            }
            default:
                return 0;
        }
    }
}
