/*
 * Turns selected item ids into WordListDetail rows and inserts them through the presenter's
 * wordDao, then reports back through the main handler. For each id, run looks up the item in the
 * presenter's loaded items and works out a list number from its position counted from startIndex.
 * It fills the row from that item and from GradientColors, with fixed defaults for the other
 * fields. On success it posts a ReviewStepTask with the saved count; any exception posts a
 * DispatchTask with code 15 instead. It reads ctx.items directly, the same list the main-handler
 * code fills.
 */
package app.fenronor.select;

import app.callback.Callback;
import app.host.DispatchTask;
import app.exec.AppExecutors;
import app.exec.GradientColors;
import sync.SyncManager;

import com.health.aimanager.iwenyan.data.db.WordListDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Runnable
public final class WordListSaver implements Runnable {
    public final ManualSelectPresenter state;
    public final List words;
    /**
     * Offset added to the running saved count when each row's list number is worked out.
     */
    public final int startIndex;
    /**
     * Words per list; it divides the running index to give the list number, so it should be
     * positive.
     */
    public final int pageSize;
    public final SyncManager callback;
    public final Callback listener;

    public WordListSaver(ManualSelectPresenter ctx, ArrayList words, int startIndex, int pageSize, SyncManager syncManager, Callback listener) {
        this.state = ctx;
        this.words = words;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
        this.callback = syncManager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        List words = this.words;
        int startIndex = this.startIndex;
        int pageSize = this.pageSize;
        SyncManager callback = this.callback;
        Callback listener = this.listener;
        ManualSelectPresenter ctx = state;
        try {
            int savedCount = 0;
            // Each id is found by a linear scan of ctx.items. An id with no matching item is
            // skipped and does not advance savedCount, so list numbering stays contiguous over the
            // rows actually saved.
            for (Integer id : (List<Integer>) words) {
                FenronorItem item = null;
                Iterator<FenronorItem> it = ctx.items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FenronorItem fenronorItem = it.next();
                    if (fenronorItem.id == id) {
                        item = fenronorItem;
                        break;
                    }
                }
                if (item != null) {
                    int idx = startIndex + savedCount;
                    // With startIndex 18 and pageSize 10, the third saved word has idx 20,
                    // floor(2.0) + 1 = 3, and listNumber "List3". Indexes 0 to 9 fall in List1.
                    int listGroup = ((int) Math.floor((double) idx / pageSize)) + 1;
                    String listNumber = "List" + listGroup;
                    String bookCode = ctx.bookCode;
                    // Joins bookCode and the id with an underscore: bookCode "B1" and id 7 give
                    // "B1_7".
                    String bookCodeWordId = bookCode + "_" + id;
                    WordListDetail detail = new WordListDetail();
                    detail.aName = "13";
                    detail.pName = "2";
                    detail.verName = GradientColors.verName;
                    detail.verCode = GradientColors.verCode;
                    detail.channel = "huawei";
                    String vipId = GradientColors.vipId;
                    // A null vipId from GradientColors is stored as an empty string rather than
                    // null.
                    if (vipId == null) {
                        vipId = "";
                    }
                    detail.vipid = vipId;
                    detail.bookName = ctx.bookName;
                    detail.planOrder = "5";
                    detail.bookCode = bookCode;
                    detail.bookCodeWordId = bookCodeWordId;
                    detail.word = item.word;
                    detail.meaning = item.meaning;
                    // The study and practice fields from here on start at "0", except
                    // meaningIsShow, which is "1", wordType, which is "zh", and the fields copied
                    // from the item.
                    detail.wordIsShow = "0";
                    detail.meaningIsShow = "1";
                    detail.listNumber = listNumber;
                    detail.wordStudying = "0";
                    detail.wordStudyingDate = "0";
                    detail.wordStatus = "0";
                    detail.wordStatusDate = "0";
                    detail.wordMarkCount = "0";
                    detail.isModifyMeaning = "0";
                    detail.isAudioPractice = "0";
                    detail.audioLocal = "0";
                    detail.isWritePractice = "0";
                    detail.writeLocal = "0";
                    detail.isSelectPractice = "0";
                    detail.selectPracticeData = "0";
                    detail.selectPracticeLocal = "0";
                    detail.wordType = "zh";
                    detail.pinyin = item.pinyin;
                    detail.classicSentence = item.classicSentence;
                    detail.modernTranslation = item.modernTranslation;
                    detail.pos = item.pos;
                    detail.gradeUnit = item.gradeUnit;
                    detail.usageCategory = item.usageCategory;
                    detail.usageName = item.usageName;
                    detail.sourceTitle = item.sourceTitle;
                    detail.extraExamples = item.extraExamples;
                    detail.memoryTip = item.memoryTip;
                    detail.reviewCycleIndex = "0";
                    detail.wordViewCount = "0";
                    // Each row is inserted by a separate call. An exception part-way stops the
                    // loop after the earlier insert calls have been made, and control goes to the
                    // catch branch.
                    ctx.wordDao.insert(detail);
                    savedCount++;
                }
            }
            // ReviewStepTask receives the count of rows actually saved, which can be less than
            // words.size().
            AppExecutors.mainHandler.post(new ReviewStepTask(ctx, words, callback, savedCount, listener, 0));
        } catch (Exception exception) {
            // Any exception, from the lookup, the row building or the insert, posts DispatchTask
            // with code 15 and the listener instead of the review step.
            AppExecutors.mainHandler.post(new DispatchTask(ctx, 15, listener));
        }
    }
}
