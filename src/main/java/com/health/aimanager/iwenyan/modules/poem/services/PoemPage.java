/*
 * One page of review cards taken from a single source poem, with its 0-based position among the
 * source's pages. items must hold ReviewCard objects, because allMastered casts them.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import java.util.List;

final public class PoemPage {
    public PoemPage(String sourceTitle, int pageIndex, int pageCount, List items) {
        this.sourceTitle = sourceTitle;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.items = items;
    }

    public final String displayTitle() {
        String result;
        // Only multi-page sources get a 1-based segment suffix; pageIndex 0 of 3 shows the title
        // followed by segment 1.
        if (this.pageCount > 1) {
            result = this.sourceTitle + " · 第 " + (this.pageIndex + 1) + " 段";
        } else {
            result = this.sourceTitle;
        }

        return result;
    }

    // true when every item on the page has a best score of at least 100
    public final boolean allMastered() {
        boolean result = false;
        // An empty page never counts as mastered, even though no item fails the threshold.
        if (!this.items.isEmpty()) {
            int mastered = 0;
            for (ReviewCard card : (List<ReviewCard>) this.items) {
                Integer best = card.bestScore;
                if (best != null && best.intValue() >= 100) {
                    mastered++;
                }
            }

            if (mastered == this.items.size()) {
                result = true;
            }
        }

        return result;
    }

    final public String key() {
        // Joins title and 0-based index, e.g. page 2 of a source gives its title, then "#2".
        return this.sourceTitle + "#" + this.pageIndex;
    }

    public final String sourceTitle;
    public final int pageIndex;
    public final int pageCount;
    public final List items;
}
