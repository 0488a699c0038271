/*
 * Either loads the card list for a FenronorCardPresenter or redraws its view, depending on kind.
 * Kind 0 is the loader. It picks rows from the cached list, the review keys, a sentence order or
 * the book and list, then trims duplicate sentences for "gs" books. Every path of kind 0 ends in
 * postResult, with an empty list and false when input is missing or an exception occurs. Kinds 1,
 * 2 and any other value only call refreshViews when a view is set; DetailSaver posts kind 3 for
 * this.
 */
package app.poem.view;

import com.health.aimanager.iwenyan.data.db.WordListDetail;

import app.exec.AppExecutors;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class WordListLoader implements Runnable {
    public final int kind;
    public final FenronorCardPresenter owner;

    public WordListLoader(FenronorCardPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<WordListDetail> list;
        int job = this.kind;
        FenronorCardPresenter fenronorCardPresenter = this.owner;
        switch (job) {
            case 0:
            try {
                // A set cachedDetails skips every query, but the "gs" sentence trimming and the
                // DispatchTask below still apply to it.
                if (fenronorCardPresenter.cachedDetails != null) {
                    fenronorCardPresenter.cachedDetails.size();
                    list = fenronorCardPresenter.cachedDetails;
                } else {
                    // Review mode needs a book code. Its keys come from selectedKeys or, when that
                    // list is empty, from AppHelper.getWordsForBook, which is stored back so later
                    // loads reuse it.
                    if (fenronorCardPresenter.reviewMode) {
                        if (fenronorCardPresenter.bookCode.isEmpty()) {
                            fenronorCardPresenter.postResult(new ArrayList(), false);
                            return;
                        }
                        if (fenronorCardPresenter.selectedKeys.isEmpty()) {
                            List wordsForBook = AppHelper.getWordsForBook(fenronorCardPresenter.bookCode);
                            if (wordsForBook == null) {
                                wordsForBook = new ArrayList();
                            }
                            fenronorCardPresenter.selectedKeys = wordsForBook;
                            if (fenronorCardPresenter.selectedKeys.isEmpty()) {
                                fenronorCardPresenter.postResult(new ArrayList(), false);
                                return;
                            }
                            fenronorCardPresenter.selectedKeys.size();
                        }
                        // Rows are matched by their decrypted word::meaning key and come out in
                        // the DAO's row order, not key order. Keys with no matching row simply
                        // drop out.
                        List<WordListDetail> bookRows = fenronorCardPresenter.wordDao.getWordsByBookCode(fenronorCardPresenter.bookCode);
                        HashSet wantedKeys = new HashSet(fenronorCardPresenter.selectedKeys);
                        ArrayList matched = new ArrayList();
                        for (WordListDetail detail : bookRows) {
                            if (wantedKeys.contains(AppUiHelper.decryptOrEmpty(detail.word) + "::" + AppUiHelper.decryptOrEmpty(detail.meaning))) {
                                matched.add(detail);
                            }
                        }
                        matched.size();
                        fenronorCardPresenter.selectedKeys.size();
                        list = matched;
                    } else if (fenronorCardPresenter.bookCode.isEmpty() || fenronorCardPresenter.selectedList.isEmpty()) {
                        fenronorCardPresenter.postResult(new ArrayList(), false);
                        return;
                    } else if (fenronorCardPresenter.bookCode.startsWith("gs") && fenronorCardPresenter.sentenceOrder != null && !fenronorCardPresenter.sentenceOrder.isEmpty()) {
                        List<WordListDetail> bookRows = fenronorCardPresenter.wordDao.getWordsByBookCode(fenronorCardPresenter.bookCode);
                        HashMap bySentence = new HashMap();
                        for (WordListDetail detail : bookRows) {
                            String sentence = AppUiHelper.decryptOrEmpty(detail.classicSentence);
                            if (!sentence.isEmpty() && !bySentence.containsKey(sentence)) {
                                bySentence.put(sentence, detail);
                            }
                        }
                        ArrayList ordered = new ArrayList();
                        for (String sentence : fenronorCardPresenter.sentenceOrder) {
                            WordListDetail detail = (WordListDetail) bySentence.get(sentence);
                            if (detail != null) {
                                ordered.add(detail);
                            }
                        }
                        ordered.size();
                        list = ordered;
                    } else {
                        // By default this uses the rows of the selected group.
                        list = fenronorCardPresenter.wordDao.getWordsByBookAndGroup(fenronorCardPresenter.bookCode, fenronorCardPresenter.selectedList);
                    }
                }
                // For "gs" books the first row for each decrypted sentence is kept. Every row with
                // an empty sentence is kept. For example, sentences s1, s1, "", "" give three
                // rows.
                if (fenronorCardPresenter.bookCode.startsWith("gs")) {
                    HashSet seenSentences = new HashSet();
                    list.size();
                    ArrayList unique = new ArrayList();
                    for (WordListDetail detail : list) {
                        String sentence = AppUiHelper.decryptOrEmpty(detail.classicSentence);
                        if (sentence.isEmpty() || seenSentences.add(sentence)) {
                            unique.add(detail);
                        }
                    }
                    unique.size();
                    list = unique;
                }
                if (!fenronorCardPresenter.bookCode.startsWith("gs")) {
                    // The DispatchTask gets its own copy, separate from the list that is posted to
                    // the view.
                    ArrayList copy = new ArrayList(list);
                    AppExecutors.workerPool.execute(new app.host.DispatchTask(fenronorCardPresenter, 10, copy));
                }
                // isLearnedToday runs here before posting, so its plan query happens on the same
                // thread as the load.
                fenronorCardPresenter.postResult(list, fenronorCardPresenter.isLearnedToday());
                return;
            } catch (Exception e) {
                // Any failure above posts the same empty result as missing input.
                fenronorCardPresenter.postResult(new ArrayList(), false);
                return;
            }
            // The view must be a FenronorCardListActivity or the cast throws ClassCastException.
            case 1:
                app.poem.view.PoemSettings poemSettings = fenronorCardPresenter.view;
                if (poemSettings != null) {
                    com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity fenronorCardListActivity = (com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity) poemSettings;
                    fenronorCardListActivity.refreshViews();
                    return;
                }
                return;
            // Kind 2 and every other kind behave exactly like kind 1.
            case 2:
                app.poem.view.PoemSettings poemSettings2 = fenronorCardPresenter.view;
                if (poemSettings2 != null) {
                    com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity fenronorCardListActivity2 = (com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity) poemSettings2;
                    fenronorCardListActivity2.refreshViews();
                    return;
                }
                return;
            default:
                app.poem.view.PoemSettings poemSettings3 = fenronorCardPresenter.view;
                if (poemSettings3 != null) {
                    com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity fenronorCardListActivity3 = (com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity) poemSettings3;
                    fenronorCardListActivity3.refreshViews();
                    return;
                }
                return;
        }
    }
}
