/*
 * Drives the plan card screens end to end under Robolectric: rating cards, switching between
 * recall, reverse and dictation modes, finishing a day or a whole book, review scheduling, the
 * stats practice path, and the calendar. Each test starts from reset() and a new gw_cz_01 plan.
 * The helpers open FenronorCardListActivity, wait for its presenter to load words and its pager to
 * have pages, lay the pager out so view holders exist, and read rows back through the DAO with
 * db(). Ratings and check-ins finish on workers, so assertions poll with waitFor instead of
 * checking right after a click. Started activities are checked with next(), and the screens they
 * lead to are started from those intents.
 */
package com.health.aimanager.iwenyan.modules.ienglish;

import static com.health.aimanager.iwenyan.modules.ienglish.support.PlanTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.iwenyan.data.db.StudyRecord;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicalendar.FenronorCalendarActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorDailyCompleteActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomplete.FenronorCompleteActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciblankfilling.FenronorCybeRelActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomparison.FenronorComparisonActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatsActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatWordsActivity;
import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ComparisonDialog;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.poem.view.FenronorCardPresenter;
import app.poem.view.FenronorCardViewHolder;
import app.studystats.DayStats;
import norderex.FenronorStatGroup;
import norderex.StudyStage;
import sync.SyncManager;

/** A plan day's cards, rated one by one, the day finished, the finished book and the calendar. */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    static final String BOOK = "gw_cz_01";
    /**
     * Compared with the stored date fields, so it uses the same yyyy-MM-dd form, formatted with
     * Locale.US so the digits do not depend on the device locale.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    @Before
    public void fresh() throws Exception {
        // Every test begins from reset() and a fresh gw_cz_01 plan whose List1 holds five cards,
        // as the first test asserts.
        reset();
        createPlan(BOOK, "初中文言实词", "17", 5);
    }

    /**
     * Builds the plain plan-day intent; the review tests pass an empty list and add reviewOnly and
     * reviewKeys extras instead.
     */
    static Intent cards(String list, String day) {
        return new Intent(ctx(), FenronorCardListActivity.class).putExtra("bookCode", BOOK)
                .putExtra("listNumber", list).putExtra("dayNumber", day);
    }

    static FenronorCardListActivity open(Intent intent) throws Exception {
        FenronorCardListActivity activity = start(FenronorCardListActivity.class, intent);
        // The presenter loads words asynchronously, so the wait needs both the loaded words and a
        // non-empty pager adapter; layout and idle then let the first page bind.
        waitFor(() -> activity.presenter.wordDetails.size() > 0 && activity.pager.getAdapter().getItemCount() > 0);
        layout(activity.pager);
        idle();
        return activity;
    }

    static FenronorCardViewHolder card(FenronorCardListActivity activity) {
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child. The current page
        // is found by adapter position, which returns a holder only after layout, hence the layout
        // call first.
        RecyclerView pages = (RecyclerView) activity.pager.getChildAt(0);
        layout(pages);
        return (FenronorCardViewHolder) pages.findViewHolderForAdapterPosition(activity.pager.getCurrentItem());
    }

    static WordListDetail row(String word) {
        // Returns the first row with that word; for a word with several senses this is whichever
        // sense the DAO lists first, and get() throws NoSuchElementException if the word is
        // absent.
        return db(() -> database().getWordListDetailDao().getWordsByBookCode(BOOK)).stream()
                .filter(w -> word.equals(w.word)).findFirst().get();
    }

    static WordListDetail row(Integer id) {
        // Looks a row up by its id, which unlike the word identifies one sense.
        return db(() -> database().getWordListDetailDao().getWordsByBookCode(BOOK)).stream()
                .filter(w -> id.equals(w.id)).findFirst().get();
    }

    static String dayFromToday(int days) {
        // Calendar.add rolls month and year, so minus one on the first of a month gives the last
        // day of the previous month.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** The list's words learned on the given date, not yet reviewed; their review keys. */
    static ArrayList<String> learned(String list, String date) {
        ArrayList<String> keys = new ArrayList<>();
        // Marks every row of the list as learned on that date at review stage "0". The
        // word::meaning key built here is the form the reviewKeys extra carries.
        db(() -> {
            for (WordListDetail w : database().getWordListDetailDao().getWordsByBookCode(BOOK)) {
                if (list.equals(w.listNumber)) {
                    w.wordStudying = "1";
                    w.wordStudyingDate = date;
                    w.reviewCycleIndex = "0";
                    database().getWordListDetailDao().update(w);
                    keys.add(w.word + "::" + w.meaning);
                }
            }
            return null;
        });
        return keys;
    }

    /** Moves past the last card: the run is checked in and the completion screen is opened. */
    static void finish(FenronorCardListActivity activity) throws Exception {
        // Jumps to the last card without animation, so that goToNextCard ends the run instead of
        // only moving one card on.
        activity.pager.setCurrentItem(activity.presenter.wordDetails.size() - 1, false);
        idle();
        activity.goToNextCard();
        // peekNextStartedActivity leaves the intent queued, so the caller can still take it with
        // next() and check its class.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    static List<StudyRecord> records() {
        return db(() -> database().getStudyRecordDao().getRecordsByBookCode(BOOK));
    }

    @Test
    public void cards_rateACard_changesItsRowAndAddsAStudyRecord() throws Exception {
        FenronorCardListActivity activity = open(cards("List1", "Day1"));
        assertEquals(5, activity.presenter.wordDetails.size());
        String word = activity.presenter.wordDetails.get(0).word;
        // The right option is the 认识 rating; the wait covers both the row update and the study
        // record, which are written off the main thread.
        card(activity).optionRight.performClick(); // 认识
        waitFor(() -> "-1".equals(row(word).wordStatus) && records().stream().anyMatch(r -> "known".equals(r.answerResult)));
        // A known rating stores wordStatus "-1" with today as wordStatusDate, and a new_learn
        // record whose dayIndex 1 comes from Day1.
        assertEquals(TODAY, row(word).wordStatusDate);
        StudyRecord record = records().stream().filter(r -> "known".equals(r.answerResult)).findFirst().get();
        assertEquals("new_learn", record.recordType);
        assertEquals(Integer.valueOf(1), record.dayIndex);
    }

    @Test
    public void cards_modes_sensesSheet_resume_andReviewOnly() throws Exception {
        // Taking the list of 鲜, which has two senses, makes sure the sense sheet below can be
        // reached. The day name comes from swapping the prefix, for example List3 gives Day3.
        String list = row("鲜").listNumber; // the list holding a word of two senses
        String day = list.replace("List", "Day");
        FenronorCardListActivity activity = open(cards(list, day));
        // The mode button turns recall on and also saves it as a preference.
        activity.modeButton.performClick();
        assertTrue(activity.presenter.recallMode);
        assertTrue(AppUiHelper.getPreferences().getBoolean("fenronor_recall_mode", false));
        // Recall holds the meaning back until the card is tapped.
        idle();
        assertEquals("点按卡片，回想词义", card(activity).meaningText.getText().toString());
        card(activity).itemView.performClick();
        idle();
        assertEquals(activity.presenter.wordDetails.get(activity.pager.getCurrentItem()).meaning, card(activity).meaningText.getText().toString());
        // The dictation button turns on reverse mode. notifyDataSetChanged and the new layout
        // rebind the page so the holder shows the dictation block.
        activity.dictationButton.performClick();
        assertTrue(activity.presenter.reverseMode);
        // Reverse mode writes the example sentence out in the dictation block and checks it.
        activity.adapter.notifyDataSetChanged();
        layout((View) activity.pager.getChildAt(0));
        app.poem.view.FenronorCardViewHolder holder = card(activity);
        assertEquals(View.VISIBLE, holder.dictationBlock.getVisibility());
        // Typing the shown poem text and pressing check must show the result layout.
        holder.dictationBlock.inputField.setText(holder.dictationBlock.poemText);
        holder.dictationBlock.findViewById(com.health.aimanager.iwenyan.R.id.view_dictation_check).performClick();
        assertEquals(View.VISIBLE, holder.dictationBlock.resultLayout.getVisibility());
        // The answer toggle clears both recall and reverse mode at once.
        activity.answerToggle.performClick();
        assertFalse(activity.presenter.recallMode || activity.presenter.reverseMode);

        // A word with several senses offers the sheet of all its senses, which leads on to 词义对比.
        waitFor(() -> !activity.presenter.cacheByWord.isEmpty());
        int several = -1;
        for (int i = 0; i < activity.presenter.wordDetails.size() && several < 0; i++) {
            List senses = activity.presenter.cacheByWord.get(activity.presenter.wordDetails.get(i).word);
            if (senses != null && senses.size() > 1) several = i;
        }
        assertTrue(several >= 0);
        activity.pager.setCurrentItem(several, false);
        idle();
        card(activity).polysemySection.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ComparisonDialog);
        // The comparison entry in the dialog is found by its click listener type rather than by
        // text, and it opens the comparison screen for the same book.
        View compare = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> shadowOf(v).getOnClickListener() instanceof app.poem.view.ComparisonOpenListener);
        compare.performClick();
        assertEquals(BOOK, next(activity, FenronorComparisonActivity.class).getStringExtra("bookCode"));

        // Leaving keeps the place; the next visit goes on from there.
        int place = activity.presenter.wordDetails.size() - 1;
        assertTrue(place > 0);
        activity.pager.setCurrentItem(place, false);
        idle();
        activity.finish();
        activity.onDestroy();
        FenronorCardListActivity again = open(cards(list, day));
        assertEquals(place, again.pager.getCurrentItem());

        ArrayList<String> keys = new ArrayList<>();
        keys.add(again.presenter.wordDetails.get(0).word + "::" + again.presenter.wordDetails.get(0).meaning);
        // A review-only run with an empty list and one key loads exactly one card, starts in
        // recall mode, and takes reviewDayIndex 2 from Day2.
        FenronorCardListActivity review = open(cards("", "Day2").putExtra("reviewOnly", true).putStringArrayListExtra("reviewKeys", keys));
        assertEquals(1, review.presenter.wordDetails.size());
        assertTrue(review.presenter.recallMode);
        assertEquals(2, review.presenter.reviewDayIndex);
    }

    @Test
    public void finishingTheDay_opensTheDailyCompletion_thenBackToTheTabs() throws Exception {
        createPlan("gw_xc_01", "初中文言虚词", "12", 5); // a second plan, made the session's
        FenronorCardListActivity activity = open(cards("List1", "Day1"));
        int last = activity.presenter.wordDetails.size() - 1;
        activity.pager.setCurrentItem(last, false);
        idle();
        activity.goToNextCard(); // 完成打卡 on the last card
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent done = next(activity, FenronorDailyCompleteActivity.class);
        // The default passed is true, so the check proves the extra is set to false for a
        // new-learn day.
        assertFalse(done.getBooleanExtra("isReview", true));
        // Checking in marks every List1 row as studying "1", and today is then recorded as plan
        // day 1.
        assertTrue(db(() -> database().getWordListDetailDao().getWordsByBookCode(BOOK)).stream()
                .filter(w -> "List1".equals(w.listNumber)).allMatch(w -> "1".equals(w.wordStudying)));
        waitFor(() -> AppHelper.findTodayDayNumber(BOOK) != null);
        assertEquals(Integer.valueOf(1), AppHelper.findTodayDayNumber(BOOK));

        FenronorDailyCompleteActivity complete = start(FenronorDailyCompleteActivity.class, done);
        assertNotNull(text(complete.summaryContainer, "5个")); // 5 新学 of this book, not the other's
        // Finds the clickable view that contains a TextView reading 选择题 and clicks it; it must
        // open FenronorCybeRelActivity for the same book.
        find(complete.getWindow().getDecorView(), v -> shadowOf(v).getOnClickListener() != null
                && find(v, t -> t instanceof android.widget.TextView && "选择题".equals(((android.widget.TextView) t).getText().toString())) != null)
                .performClick();
        assertEquals(BOOK, next(complete, FenronorCybeRelActivity.class).getStringExtra("bookCode"));
        // Back from the daily completion screen leads to TabsActivity.
        complete.onBackPressed();
        next(complete, TabsActivity.class);
        // Leaving recounts the session's book (the other plan) on a worker.
        waitFor(() -> "gw_xc_01".equals(SyncManager.getInstance().bookName));
    }

    @Test
    public void finishedBook_summarySharedAndBackHome() throws Exception {
        createPlan("gw_xc_01", "初中文言虚词", "12", 5); // a second plan, made the session's
        // Every other list is learned already, so finishing List1 finishes the book.
        db(() -> {
            for (WordListDetail w : database().getWordListDetailDao().getWordsByBookCode(BOOK)) {
                if (!"List1".equals(w.listNumber)) {
                    w.wordStudying = "1";
                    w.wordStudyingDate = TODAY;
                    database().getWordListDetailDao().update(w);
                }
            }
            return null;
        });
        FenronorCardListActivity activity = open(cards("List1", "Day1"));
        activity.pager.setCurrentItem(activity.presenter.wordDetails.size() - 1, false);
        idle();
        activity.goToNextCard();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Finishing the last list opens the book-complete screen instead of the daily one,
        // carrying the book code.
        Intent finished = next(activity, FenronorCompleteActivity.class);
        assertEquals(BOOK, finished.getStringExtra("bookCode"));
        FenronorCompleteActivity complete = start(FenronorCompleteActivity.class, finished);
        // The 17 total matches the "17" passed to createPlan for this book.
        assertEquals(17, complete.stats.totalWords);
        assertEquals(4, complete.stats.studyDays); // every day learned, the one just checked in too
        text(complete.bottomBar, "分享成就").performClick();
        // Sharing starts a chooser that wraps the send intent; its text must contain the book
        // name.
        Intent share = shadowOf(complete).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("初中文言实词"));
        ((app.widget.PressableLabel) find(complete.bottomBar, v -> v instanceof app.widget.PressableLabel)).tapAction.run();
        next(complete, TabsActivity.class);
        assertTrue(complete.isFinishing());
    }

    @Test
    public void review_knownRating_movesTheWordToItsNextStage() throws Exception {
        // Day 1's words were learned yesterday; today the tabs open them for review.
        ArrayList<String> keys = learned("List1", dayFromToday(-1));
        FenronorCardListActivity review = open(cards("", "Day2").putExtra("reviewOnly", true).putStringArrayListExtra("reviewKeys", keys));
        Integer known = review.presenter.wordDetails.get(0).id;
        Integer unrated = review.presenter.wordDetails.get(1).id;
        card(review).optionRight.performClick(); // 认识
        waitFor(() -> records().stream().anyMatch(r -> "review".equals(r.recordType) && "known".equals(r.answerResult)));
        review.pager.setCurrentItem(review.presenter.wordDetails.size() - 1, false);
        idle();
        review.goToNextCard();
        // The known word moves from stage "0" to "1" and its studying date becomes today, while an
        // unrated word stays at "0".
        waitFor(() -> "1".equals(row(known).reviewCycleIndex));
        assertEquals(TODAY, row(known).wordStudyingDate);
        assertEquals("0", row(unrated).reviewCycleIndex);
        waitFor(() -> shadowOf(review).peekNextStartedActivity() != null);
        // Ending a review run opens the daily completion screen with isReview true.
        assertTrue(next(review, FenronorDailyCompleteActivity.class).getBooleanExtra("isReview", false));
        // Its next review is two days on, not tomorrow.
        assertEquals(dayFromToday(2), SyncManager.getInstance().nextReviewDate);
    }

    @Test
    public void laterReview_takesTheDayDueNow_movesItsWords_andLeavesTheLearnedDays() throws Exception {
        // Day 1 was learned two days ago, day 2 yesterday, and each day's review is checked in.
        learned("List1", dayFromToday(-2));
        learned("List2", dayFromToday(-1));
        AppUiHelper.saveString(AppHelper.planCompletedKeysKey(BOOK),
                "{\"1\":\"" + dayFromToday(-2) + "\",\"2\":\"" + dayFromToday(-1) + "\"}");
        AppUiHelper.saveString(AppHelper.planReviewCheckinKey(BOOK), "[1,2]");
        AppUiHelper.saveInt("myFlashFlag", 1);
        // Drops the cached SyncManager so the tabs screen does not reuse counts held from earlier
        // in the test.
        SyncManager.instance = null;
        // Remembers the newest dialog so the wait below notices when the tabs screen shows a new
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        TabsActivity tabs = start(TabsActivity.class, new Intent(ctx(), TabsActivity.class));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去复习"));
        waitFor(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        Intent intent = next(tabs, FenronorCardListActivity.class);
        // Days 1 and 2 are done, so the review prompt opens day 3.
        assertEquals("Day3", intent.getStringExtra("dayNumber"));
        FenronorCardListActivity review = open(intent);
        Integer known = review.presenter.wordDetails.get(0).id;
        card(review).optionRight.performClick(); // 认识
        waitFor(() -> records().stream().anyMatch(r -> "review".equals(r.recordType) && "known".equals(r.answerResult)));
        finish(review);
        assertEquals("1", row(known).reviewCycleIndex);
        assertEquals(TODAY, row(known).wordStudyingDate);

        // The learned days keep their dates, so the home still offers day 3; the reviewed word is not 新学.
        assertEquals(null, AppHelper.findTodayDayNumber(BOOK));
        assertEquals(0, SyncManager.getInstance().newCount);
        View home = start(TabsActivity.class, new Intent(ctx(), TabsActivity.class)).getWindow().getDecorView();
        waitFor(() -> text(home, "今日 · Day 3") != null);
        assertNotNull(text(home, "新学 5 个词义"));
    }

    @Test
    public void flashcardReview_fromTheStats_addsNoPlanDay() throws Exception {
        learned("List1", dayFromToday(-1));
        AppUiHelper.saveString(AppHelper.planCompletedKeysKey(BOOK), "{\"1\":\"" + dayFromToday(-1) + "\"}");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("bookCode", BOOK);
        extras.putString("bookName", "初中文言实词");
        // Opens the stats screen through the route, taking its intent from the application, where
        // routeTo started it.
        AppUiHelper.routeTo(ctx(), "/fenronor-stats", extras);
        FenronorStatsActivity stats = start(FenronorStatsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View screen = stats.getWindow().getDecorView();
        waitFor(() -> text(screen, FenronorStatGroup.studied.getLabel()) != null);
        tap(text(screen, FenronorStatGroup.studied.getLabel()));
        FenronorStatWordsActivity words = start(FenronorStatWordsActivity.class, next(stats, FenronorStatWordsActivity.class));
        tap(words.practiceButton);
        FenronorCardListActivity review = open(next(words, FenronorCardListActivity.class));
        finish(review);
        // Practicing from the stats word list leaves the completed day set at {1}; it adds no new
        // day.
        assertEquals(new HashSet<>(List.of(1)), AppHelper.loadCompletedDaySet(BOOK));
    }

    @Test
    public void recall_theCardAfterARating_revealsOnTap() throws Exception {
        ArrayList<String> keys = learned("List1", dayFromToday(-1));
        FenronorCardListActivity review = open(cards("", "Day2").putExtra("reviewOnly", true).putStringArrayListExtra("reviewKeys", keys));
        card(review).optionRight.performClick(); // 认识: the list moves on after a pause
        // After a rating the pager moves on by itself. The wait needs item 1 and stateCode 0
        // before the tap, or the tap would land on the old card.
        waitFor(() -> review.pager.getCurrentItem() == 1 && review.presenter.stateCode == 0);
        card(review).itemView.performClick();
        idle();
        assertEquals(review.presenter.wordDetails.get(1).meaning, card(review).meaningText.getText().toString());
    }

    @Test
    public void poemBook_dictationMode_writesAndChecksTheLine() throws Exception {
        // A poem book opens with its mode button labelled 默写模式; dictation keeps the prompt, hides
        // the example and detail blocks, and shows the input.
        createPlan("gs_cz_01", "初中情境默写诗词", "16", 5);
        FenronorCardListActivity activity = open(new Intent(ctx(), FenronorCardListActivity.class)
                .putExtra("bookCode", "gs_cz_01").putExtra("listNumber", "List1").putExtra("dayNumber", "Day1"));
        assertEquals("默写模式", activity.modeButton.getText().toString());
        activity.modeButton.performClick();
        idle();
        FenronorCardViewHolder holder = card(activity);
        WordListDetail line = activity.presenter.wordDetails.get(activity.pager.getCurrentItem());
        assertEquals(line.meaning, holder.meaningText.getText().toString()); // the prompt stays
        assertEquals(View.GONE, holder.exampleBlock.getVisibility()); // the line waits
        assertEquals(View.GONE, holder.detailBlock.getVisibility()); // no extra examples ([])
        assertEquals(View.VISIBLE, holder.dictationBlock.getVisibility());
        holder.dictationBlock.inputField.setText(line.classicSentence);
        holder.dictationBlock.findViewById(com.health.aimanager.iwenyan.R.id.view_dictation_check).performClick();
        assertEquals(View.VISIBLE, holder.dictationBlock.resultLayout.getVisibility());
        // Typing the line's classicSentence exactly makes the status text contain 全对.
        assertTrue(holder.dictationBlock.statusText.getText().toString().contains("全对"));
    }

    @Test
    public void extraExamples_readAsSentencesAndTranslations() throws Exception {
        // Finds a row whose extraExamples holds that sentence and then its position in the loaded
        // list; the while loop throws IndexOutOfBoundsException if the row was not loaded.
        WordListDetail extra = db(() -> database().getWordListDetailDao().getWordsByBookCode(BOOK)).stream()
                .filter(w -> w.extraExamples != null && w.extraExamples.contains("鲜美异常。")).findFirst().get();
        FenronorCardListActivity activity = open(cards(extra.listNumber, extra.listNumber.replace("List", "Day")));
        int place = 0;
        while (!extra.id.equals(activity.presenter.wordDetails.get(place).id)) place++;
        activity.pager.setCurrentItem(place, false);
        idle();
        assertEquals(View.VISIBLE, card(activity).detailBlock.getVisibility());
        // The detail title shows the example sentence and its translation on two lines, joined by
        // a newline.
        assertEquals("鲜美异常。\n非常鲜美。", card(activity).detailTitle.getText().toString());
    }

    @Test
    public void calendar_showsTodayChecked_movesMonths_andOpensPractice() throws Exception {
        FenronorCardListActivity activity = open(cards("List1", "Day1"));
        activity.pager.setCurrentItem(activity.presenter.wordDetails.size() - 1, false);
        idle();
        activity.goToNextCard();
        waitFor(() -> AppHelper.findTodayDayNumber(BOOK) != null);

        // The calendar reads today's check-in, giving a streak of 1 and one study day this month.
        FenronorCalendarActivity calendar = start(FenronorCalendarActivity.class,
                new Intent(ctx(), FenronorCalendarActivity.class).putExtra("bookCode", BOOK));
        waitFor(() -> calendar.studyTracker.studiedDates.contains(TODAY));
        assertEquals(1, calendar.studyTracker.currentStreak);
        assertEquals(1, calendar.studyTracker.monthCount);
        int month = calendar.studyTracker.month;
        text(calendar.contentContainer, "‹").performClick();
        // The ‹ button moves back a month and wraps January to 12; the previous month has no
        // study, so its count is 0.
        assertEquals(month == 1 ? 12 : month - 1, calendar.studyTracker.month);
        assertEquals(0, calendar.studyTracker.monthCount);
        View choice = text(calendar.contentContainer, "选择题");
        while (!choice.hasOnClickListeners()) choice = (View) choice.getParent();
        choice.performClick();
        assertEquals(BOOK, next(calendar, FenronorCybeRelActivity.class).getStringExtra("bookCode"));
    }

    @Test
    public void ratingAndReviewRules() throws Exception {
        FenronorCardListActivity activity = open(cards("List1", "Day1"));
        FenronorCardPresenter presenter = activity.presenter;
        // Rating codes and the answerResult each must log: "0" unknown, "2" vague, "-1" known,
        // "-2" mastered, applied to cards 0 to 3 in turn.
        String[][] ratings = {{"0", "unknown"}, {"2", "vague"}, {"-1", "known"}, {"-2", "mastered"}};
        for (int i = 0; i < ratings.length; i++) {
            presenter.setWordStatus(ratings[i][0], i);
            String word = presenter.wordDetails.get(i).word;
            String answer = ratings[i][1];
            waitFor(() -> records().stream().anyMatch(r -> word.equals(r.word) && answer.equals(r.answerResult)));
        }
        // Code "9" is still written to wordStatus, but the only record that card may have is
        // viewed.
        presenter.setWordStatus("9", 4); // any other code is saved but logs no history
        String fifth = presenter.wordDetails.get(4).word;
        waitFor(() -> "9".equals(row(fifth).wordStatus));
        assertFalse(records().stream().anyMatch(r -> fifth.equals(r.word) && !"viewed".equals(r.answerResult)));
        // All these ratings on one day leave a single entry in the study usage set.
        assertEquals(1, db(() -> AppHelper.loadStudyUsageSet(BOOK)).size());

        // Review stages: the plan day moves by check-ins; the day checked in today stays due.
        HashSet<Integer> done = new HashSet<>();
        // With no day done, the plan is on day 1 at startNew. With day 1 done and 1 in the fifth
        // argument, a sixth argument of 3 gives goReview, 0 gives doneNoReview, and the final flag
        // true gives doneAll.
        DayStats fresh = DayStats.compute(done, 19, 1, 5, null, null, false);
        assertEquals(1, fresh.day);
        assertEquals(StudyStage.startNew, fresh.stage);
        done.add(1);
        assertEquals(StudyStage.goReview, DayStats.compute(done, 19, 1, 5, 1, 3, false).stage);
        assertEquals(StudyStage.doneNoReview, DayStats.compute(done, 19, 1, 5, 1, 0, false).stage);
        assertEquals(StudyStage.doneAll, DayStats.compute(done, 19, 1, 5, 1, 3, true).stage);
        // With the third argument at 5 instead of 1, the same done set moves the plan to day 2.
        assertEquals(2, DayStats.compute(done, 19, 5, 5, null, null, false).day);

        // A learned word is due again 1, 2, 4, 7 and 15 days after it was learned.
        db(() -> {
            WordListDetail w = database().getWordListDetailDao().getWordsByBookCode(BOOK).get(0);
            w.wordStudying = "1";
            w.wordStudyingDate = TODAY;
            w.reviewCycleIndex = "0";
            database().getWordListDetailDao().update(w);
            SyncManager.getInstance().currentBookCode = BOOK;
            // A word learned today at stage "0" makes flush set nextReviewDate to tomorrow, one
            // day on; at stage 1 the review test above gets two days.
            SyncManager.getInstance().flush();
            return null;
        });
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime()), SyncManager.getInstance().nextReviewDate);
        // cycleIndexOf reads the stored stage text as its number, so "3" gives 3.
        assertEquals(3, SyncManager.cycleIndexOf("3"));
    }
}
