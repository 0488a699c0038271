package tabs.task;

import app.poem.util.AppUiHelper;

import app.exec.AppExecutors;
import app.exec.SyncFieldSets;
import app.fenronor.select.ListUpdateRunnable;

import sync.SyncManager;

import com.health.aimanager.iwenyan.App;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.tabs.TabsActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Review work for {@link TabsActivity}.
 *
 * <ul>
 *   <li>{@link #REVIEW_TODAY}: at most once per day, and only when the config reports words to
 *       review today, calls {@link TabsActivity#showTodayReviewDialog}.
 *   <li>Any other mode: collects the book's words whose review interval has passed as
 *       {@code word::meaning} strings and posts them in a {@link ListUpdateRunnable}.
 * </ul>
 *
 * <p>Errors are swallowed so a failure does not break the tab UI.
 */
public final class WordReviewTask implements Runnable {
  private static final int REVIEW_TODAY = 0;
  public final TabsActivity activity;
  public final SyncManager config;
  public final int mode;

  public WordReviewTask(final TabsActivity activity, final SyncManager config, final int mode) {
    this.mode = mode;
    this.activity = activity;
    this.config = config;
  }

  @Override
  public void run() {
    switch (mode) {
      case REVIEW_TODAY -> {
        try {
          final var reviewTodayCount = config.reviewTodayCount;
          final var calendar = java.util.Calendar.getInstance();
          // Calendar months are 0-based, hence the + 1. Locale.US keeps ASCII digits whatever the
          // device locale, so the stored key compares reliably.
          final var todayDateStr =
              String.format(
                  Locale.US,
                  "%d-%02d-%02d",
                  calendar.get(java.util.Calendar.YEAR),
                  calendar.get(java.util.Calendar.MONTH) + 1,
                  calendar.get(java.util.Calendar.DAY_OF_MONTH));
          final var lastShownDate = AppUiHelper.getString2("fenronorReviewReminderDate", null);
          // A missing stored date gives null, which never equals today's key, so the check falls
          // through to the review conditions.
          if (todayDateStr.equals(lastShownDate)) {
            // Already shown today.
          } else if (reviewTodayCount > 0 && config.reviewing && !config.reviewed) {
            // The date is saved before the dialog is shown, so the reminder counts as done for
            // today even if showing it throws.
            AppUiHelper.saveString("fenronorReviewReminderDate", todayDateStr);
            activity.showTodayReviewDialog(reviewTodayCount, config);
          }
        } catch (final Exception e) {
          // Ignored.
        }
      }
      default -> computeDetails();
    }
  }

  private void computeDetails() {
    final var detailList = new ArrayList<String>();
    try {
      final var bookName = config.bookName;
      // A null bookName throws here and ends in the outer catch with an empty list, so nothing is
      // posted.
      if (!bookName.isEmpty()) {
        final var wordDetailDao = AppDatabase.getInstance(App.instance).getWordListDetailDao();
        final ArrayList<WordListDetail> allWordDetails = wordDetailDao.findByBook(bookName);
        final var flags = SyncFieldSets.FLAG_VALUES;
        final var sdf = config.dateFormat;
        // Formatting and then parsing today cuts the current time to the format's precision, so
        // both dates in the difference have the same granularity.
        final var todayStr = sdf.format(new java.util.Date());
        final Date todayDate = sdf.parse(todayStr);
        for (final var d : allWordDetails) {
          final var index = SyncManager.cycleIndexOf(d.reviewCycleIndex);
          // Cycle indexes past the end of FLAG_VALUES are skipped, which also keeps the lookup in
          // bounds.
          if (index >= flags.length) continue;
          final var dateStr = d.wordStudyingDate;
          if (dateStr == null || dateStr.isEmpty()) continue;
          try {
            // Milliseconds are divided by 86,400,000 and truncated, so dates 47 hours apart count
            // as 1 day.
            final var daysSince =
                (int) ((todayDate.getTime() - sdf.parse(dateStr).getTime()) / 86400000L);
            if (daysSince >= flags[index]) {
              detailList.add(
                  AppUiHelper.decryptOrEmpty(d.word) + "::" + AppUiHelper.decryptOrEmpty(d.meaning));
            }
          } catch (final Exception e) {
            // Skips words with an unparsable date.
          }
        }
      }
    } catch (final Exception e) {
      // Ignored.
    }
    // When no word is due or the lookup failed, no ListUpdateRunnable is posted.
    if (!detailList.isEmpty()) {
      final var filterStr = config.filter;
      AppExecutors.handler.post(
          new ListUpdateRunnable(activity, config.bookName, filterStr, detailList));
    }
  }
}
