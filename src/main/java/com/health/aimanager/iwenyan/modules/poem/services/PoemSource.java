/*
 * Groups review cards by source title into PoemSource objects, each split into pages of at most
 * five cards, and answers progress questions over those pages. groupBySource builds sources in
 * first-seen title order, then sorts them with a ViewComparator. rebuildEntries flattens existing
 * sources, refreshes each card's best score from QuizHistory and regroups them. The per-source
 * queries walk pages and their cards. A best score of 100 or more counts as mastered, and a card
 * index above zero counts as started.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import app.widget2.ViewComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final public class PoemSource {

    /**
     * Display labels for every Dynasty value; the static block fills all six entries when the
     * class loads.
     */
    public static final EnumMap<Dynasty, String> dynastyLabels = new EnumMap<Dynasty, String>(Dynasty.class);
    static {  
     
        dynastyLabels.put(Dynasty.preQin, "先秦");
        dynastyLabels.put(Dynasty.hanToSix, "汉魏六朝");
        dynastyLabels.put(Dynasty.tangWudai, "唐五代");
        dynastyLabels.put(Dynasty.song, "宋");
        dynastyLabels.put(Dynasty.yuanMingQing, "元明清");
        dynastyLabels.put(Dynasty.other, "其他");
    }

    public PoemSource(String title, String author, String dynasty, ArrayList pages, boolean favorite) {
        this.title = title;
        this.author = author;
        this.dynasty = dynasty;
        this.pages = pages;
        this.favorite = favorite;
    }

    /**
     * Matching is exact, so any name not in the cases below, and a null name, falls back to other.
     */
    public final Dynasty dynastyEnum() {
        Dynasty result = Dynasty.other;
        String dynastyName = this.dynasty;
        if (dynastyName != null) {
            // The null check comes first because a switch on a null String throws
            // NullPointerException.
            switch (dynastyName) {
                case "汉":
                case "三国":
                case "东晋":
                case "汉末":
                case "西晋":
                case "魏晋":
                case "南北朝":
                case "南朝宋":
                    result = Dynasty.hanToSix;
                    break;
                case "先秦":
                case "秦":
                case "战国":
                    result = Dynasty.preQin;
                    break;
                case "唐":
                case "五代":
                    result = Dynasty.tangWudai;
                    break;
                case "宋":
                    result = Dynasty.song;
                    break;
                case "元":
                case "明":
                case "清":
                    result = Dynasty.yuanMingQing;
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    public final int itemCount() {
        // Builds the whole flattened list only to count it.
        return this.allItems().size();
    }

    public final boolean hasProgress() {
        // A favorite source counts as having progress even when no card has been started.
        if (this.favorite) {
            return true;
        }
        Iterator pageIterator = this.pages.iterator();
        while (pageIterator.hasNext()) {
            for (ReviewCard card : (List<ReviewCard>) ((PoemPage) pageIterator.next()).items) {
                if (card.index > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    public final int minTier() {
        // Starts at 9, so a source with no cards, or whose cards all have tier 9 or more, reports
        // 9.
        int min = 9;
        for (ReviewCard card : (ArrayList<ReviewCard>) this.allItems()) {
            int tier = card.poem.tier;
            if (tier < min) {
                min = tier;
            }
        }

        return min;
    }

    public final ArrayList allItems() {
        ArrayList result = new ArrayList<>();
        for (PoemPage page : (List<PoemPage>) this.pages) {
            // Keeps page order, then card order within each page. The returned list is new, but it
            // holds the same card objects as the pages.
            result.addAll(page.items);
        }

        return result;
    }

    public final boolean containsText(String text) {
        boolean result = true;
        // A null or empty query matches every source. Otherwise the title, author, dynasty or book
        // name must contain it as a substring, so title, author and dynasty must be non-null.
        if (text != null && !text.isEmpty()) {
            String book = this.bookName();
            if (!this.title.contains(text) && !this.author.contains(text) && !this.dynasty.contains(text) && (book == null || !book.contains(text))) {
                result = false;
            }
        }

        return result;
    }

    public final String bookName() {
        ArrayList items = this.allItems();
        // The book name is looked up from the first card's bookCode. A source with no cards yields
        // null, which containsText treats as no match on book.
        return items.isEmpty() ? null : PoemIndex.categoryOf(((ReviewCard) items.get(0)).poem.bookCode, this.title);
    }

    // prefers an unfinished page that already has progress, then any unfinished page
    public final PoemPage firstPendingPage() {
        // Example: pages A (mastered), B (nothing started) and C (one card with index 2, not
        // mastered). The first pass returns C; with no started page the second pass would return
        // B. Null means there are no pages or all are mastered.
        List pageList = this.pages;
        for (PoemPage page : (List<PoemPage>) pageList) {
            if (!page.allMastered()) {
                for (ReviewCard card : (List<ReviewCard>) page.items) {
                    if (card.index > 0) {
                        return page;
                    }
                }
            }
        }

        for (PoemPage page : (List<PoemPage>) pageList) {
            if (!page.allMastered()) {
                return page;
            }
        }

        return null;
    }

    public final int masteredCount() {
        int mastered = 0;
        for (ReviewCard card : (ArrayList<ReviewCard>) this.allItems()) {
            Integer best = card.bestScore;
            // Uses the same 100 threshold as PoemPage.allMastered.
            if (best != null && best.intValue() >= 100) {
                mastered++;
            }
        }

        return mastered;
    }

    public final boolean allPagesMastered() {
        List pageList = this.pages;
        // No pages means not mastered, in line with an empty PoemPage not counting as mastered.
        if (pageList.isEmpty()) {
            return false;
        }
        for (PoemPage page : (List<PoemPage>) pageList) {
            if (!page.allMastered()) {
                return false;
            }
        }

        return true;
    }

    public final static ArrayList groupBySource(List cards, Set favorites) {
        // LinkedHashMap keeps titles in first-seen order until the final sort, and cards keep
        // input order within each group.
        LinkedHashMap bySource = new LinkedHashMap<>();
        for (ReviewCard card : (List<ReviewCard>) cards) {
            List group = (List) bySource.get(card.poem.sourceTitle);
            if (group == null) {
                group = new ArrayList<>();
                bySource.put(card.poem.sourceTitle, group);
            }

            group.add(card);
        }

        ArrayList sources = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) bySource.entrySet()) {
            String sourceTitle = (String) entry.getKey();
            List group = (List) entry.getValue();
            // Author and dynasty come from the group's first card. A group is never empty, because
            // it is created only when a card is added.
            String sourceAuthor = ((ReviewCard) group.get(0)).poem.sourceAuthor;
            String sourceDynasty = ((ReviewCard) group.get(0)).poem.sourceDynasty;
            int size = group.size();
            ArrayList pageList = new ArrayList<>();
            // Up to five cards stay on a single page with pageCount 1.
            if (size <= 5) {
                pageList.add(new PoemPage(sourceTitle, 0, 1, group));
            } else {
                // split into pages of at most five items, the remainder spread over the first pages
                int pageCount = (size + 4) / 5;
                int baseSize = size / pageCount;
                int remainder = size % pageCount;
                int pageIndex = 0;
                int start = 0;
                while (pageIndex < pageCount) {
                    int extra = pageIndex < remainder ? 1 : 0;
                    int end = start + (baseSize + extra);
                    // The subList view is copied, so each page owns a list independent of the
                    // group.
                    pageList.add(new PoemPage(sourceTitle, pageIndex, pageCount, new ArrayList<>(group.subList(start, end))));
                    pageIndex++;
                    start = end;
                }
            }

            // A null favorites set marks no source as favorite.
            sources.add(new PoemSource(sourceTitle, sourceAuthor, sourceDynasty, pageList, favorites != null && favorites.contains(sourceTitle)));
        }

        // Sorting runs after every source is built, so the returned order is the comparator's
        // rather than first-seen order.
        Collections.sort(sources, new ViewComparator(4));
        return sources;
    }

    public final static ArrayList rebuildEntries(List sources) {
        ArrayList cards = new ArrayList<>();
        Iterator sourceIterator = sources.iterator();

        while (sourceIterator.hasNext()) {
            for (ReviewCard card : (ArrayList<ReviewCard>) ((PoemSource) sourceIterator.next()).allItems()) {
                // Only the best score is refreshed from QuizHistory; poem, state, index and
                // lastScore carry over unchanged.
                Integer bestScore = QuizHistory.summarizeQuiz(card.poem.bookCode, card.poem.usageId).bestRate;
                Integer lastScore = card.lastScore;
                ReviewState state = card.state;
                int index = card.index;
                cards.add(new ReviewCard(card.poem, state, index, lastScore, bestScore));
            }
        }

        // Regrouping passes an empty favorites set, so every rebuilt source has favorite false,
        // and pages are recomputed from the new card list.
        return PoemSource.groupBySource(cards, Collections.emptySet());
    }

    final public String title;
    final public String author;
    final public String dynasty;
    /**
     * Each element must be a PoemPage; the methods cast without checking.
     */
    final public List pages;
    final public boolean favorite;
}
