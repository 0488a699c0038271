/*
 * Dispatches about a dozen unrelated jobs through one Runnable: kind picks the job and target
 * supplies the object it works on. Kinds 4 and 11 keep themselves going by reposting this same
 * instance, through postOnAnimation each frame and postDelayed each second, until their stop
 * condition is met; kind 9 hands each further step to the tracker's settle. Kind 7 takes the
 * database's lock, reads the invalidated table ids through takeInvalidatedTableIds inside one
 * transaction, and notifies the tracker's observers after the lock is released. The default kind
 * reads word rows from SQLite and posts either a ResultRunnable carrying the rows or a kind-12
 * ActionRunnable that clears the cache's loading flag.
 */
package androidx.activity;
import app.poem.view.FenronorCardPresenter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciworddetail.FenronorWordDetailActivity;

import builders.IntList;
import dispatch.ResultRunnable;
import accessibility2.DragHelper;
import drawable.ProgressDrawable;
import app.exec.AppExecutors;
import scroll.FlingRunnable;
import scroll.ScrollHelper;
import scroll.ScrollerState;
import sheet.SettlingTracker;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import widget.SearchBarView;
import wordlist.WordListCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * Runs one of several actions picked by kind, with target as the object it acts on. The cast
 * applied to target depends on kind, so a mismatched pair fails with a ClassCastException at run
 * time. Any value of kind without its own case, including 6, runs the default branch, which casts
 * target to WordListCache.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    /**
     * Held as Object and cast inside each branch, so the constructor accepts any pairing and
     * nothing is checked until run().
     */
    public final Object target;

    public ActionRunnable(int a, Object b) {
        this.kind = a;
        this.target = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String empty = "";
        // kind is fixed at construction, so a reposted instance takes the same branch on every
        // run.
        switch (this.kind) {
            case 0:
                // State-loss errors raised while the activity is being torn down are ignored.
                try {
                    ((ComponentActivity) this.target).onBackPressed();
                } catch (IllegalStateException e) {
                    // Only this exact message is swallowed. Any other IllegalStateException, or a
                    // different wording of this one, is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        // Rethrowing keeps the original exception and its stack trace for anything
                        // other than the known teardown message.
                        throw e;
                    }
                } catch (NullPointerException e) {
                    // The second tolerated case is a NullPointerException with exactly this
                    // message, which names a null FragmentHostCallback; every other
                    // NullPointerException propagates.
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;
            case 1:
                ProgressDrawable progressDrawable = (ProgressDrawable) this.target;
                // The running flag is set before invalidateSelf asks the drawable's callback for a
                // redraw, so the next draw sees it.
                progressDrawable.setRunning(true);
                progressDrawable.invalidateSelf();
                return;
            case 2:
                SearchBarView searchBarView = (SearchBarView) this.target;
                // pendingState is cleared first, so the drawableStateChanged call that follows
                // runs with it already null.
                searchBarView.pendingState = null;
                searchBarView.drawableStateChanged();
                return;
            case 3:
                // Shows the overflow menu through the toolbar's menu view and its presenter.
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 4:
                FlingRunnable flingRunnable = (FlingRunnable) this.target;
                // A frame that arrives after animating was cleared does nothing and does not
                // repost, so the loop ends there.
                if (flingRunnable.animating) {
                    // On the first frame after a restart, the clock is reset to now and stopTime
                    // is set to -1, meaning no stop is pending. deltaTime is seeded with the start
                    // time so the first delta is measured from the start.
                    if (flingRunnable.needsReset) {
                        // The flag is cleared at once, so the reset runs only on the first frame
                        // after it is set.
                        flingRunnable.needsReset = false;
                        ScrollerState scrollerState = flingRunnable.scroller;
                        long startTime = scrollerState.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scrollerState.stopTime = -1L;
                        scrollerState.deltaTime = startTime;
                        scrollerState.stopValue = 0.5f;
                    }
                    // Example: with stopTime 1000 and rampDownDuration 500, frames up to time 1500
                    // go on and the first frame after 1500 stops; a stopTime of -1 never passes
                    // the first test.
                    ScrollerState scrollerState2 = flingRunnable.scroller;
                    // Stops once the ramp-down after a stop has fully elapsed, or when
                    // shouldAnimate() returns false. Clearing animating ends the frame loop.
                    if (scrollerState2.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollerState2.stopTime + scrollerState2.rampDownDuration || !flingRunnable.shouldAnimate()) {
                        flingRunnable.animating = false;
                        return;
                    }
                    // A single ACTION_CANCEL (action 3) goes to the target, so it drops any touch
                    // gesture in progress before scrolling by code. The event is recycled right
                    // after dispatch.
                    if (flingRunnable.needsCancel) {
                        // Cleared before the event is sent, so each request produces at most one
                        // cancel.
                        flingRunnable.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Down time and event time are both now, with coordinates 0, 0 and meta
                        // state 0.
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        flingRunnable.target.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // deltaTime stays 0 only if the reset above never ran, and then there is no
                    // baseline to measure elapsed time from.
                    if (scrollerState2.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float value = scrollerState2.valueAt(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - scrollerState2.deltaTime;
                    // elapsed is measured from the previous frame, and moving deltaTime to now
                    // makes the next frame measure only its own interval; for example, frames at
                    // 1000 and 1016 give 16 ms.
                    scrollerState2.deltaTime = currentAnimationTimeMillis;
                    // The factor 4v - 4v² peaks at v = 0.5. For example, with v = 0.5, 16 ms
                    // elapsed and targetVelocity 0.5, the result is 16 × 1.0 × 0.5 = 8 px. The int
                    // cast truncates toward zero.
                    int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scrollerState2.targetVelocity);
                    // The scroll goes to listTarget, while the cancel event and the next-frame
                    // post use target, so the two fields may name different views.
                    ScrollHelper.scrollBy(flingRunnable.listTarget, delta);
                    View scrollView = flingRunnable.target;
                    // Reposts this same runnable for the next animation frame, until one of the
                    // checks above clears animating.
                    ViewCompat.postOnAnimation(scrollView, this);
                }
                return;
            case 5:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 7:
                // The lock is held for the check, the log read and the reset. The finally at 165
                // releases it on every path, including the early return.
                Lock lock = ((androidx.room.InvalidationTracker) this.target).getDatabase$room_runtime_release().getCloseLock$room_runtime_release();
                // Locked before the try, so the finally below never unlocks a lock that this call
                // did not take.
                lock.lock();
                Set changedIds;
                try {
                    androidx.room.InvalidationTracker tracker = (androidx.room.InvalidationTracker) this.target;
                    // Does nothing when the tracker is not initialized, when the pending-refresh
                    // flag was already cleared, or when the database is already inside a
                    // transaction. The compareAndSet lets only one run proceed each time the flag
                    // is set. An early return notifies no observers.
                    if (!tracker.ensureInitialization$room_runtime_release() || !tracker.getPendingRefresh().compareAndSet(true, false) || tracker.getDatabase$room_runtime_release().getOpenHelper().getWritableDatabase().inTransaction()) {
                        // A return inside the try still runs the finally, so the lock is released
                        // and changedIds is never read on this path.
                        return;
                    }
                    // The transaction below runs on the writable database fetched again here.
                    SupportSQLiteDatabase database = tracker.getDatabase$room_runtime_release().getOpenHelper().getWritableDatabase();
                    // The read and the reset statement in takeInvalidatedTableIds() commit
                    // together. If it throws, setTransactionSuccessful is skipped and the
                    // transaction is rolled back.
                    database.beginTransaction();
                    try {
                        changedIds = takeInvalidatedTableIds();
                        // Reached only when takeInvalidatedTableIds returned normally.
                        database.setTransactionSuccessful();
                    } finally {
                        // endTransaction runs in every case and commits only when
                        // setTransactionSuccessful was reached.
                        database.endTransaction();
                    }
                } catch (IllegalStateException e) {
                    // Both handlers log and fall back to the empty set, so a failed refresh
                    // notifies no observer; the pending flag stays cleared if compareAndSet had
                    // already cleared it.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    changedIds = kotlin.collections.EmptySet.INSTANCE;
                } catch (SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    changedIds = kotlin.collections.EmptySet.INSTANCE;
                } finally {
                    lock.unlock();
                }
                // Observers are called after the lock is released, while the monitor of the
                // observer map is held for the whole iteration.
                if (!changedIds.isEmpty()) {
                    androidx.room.InvalidationTracker invalidationTracker = (androidx.room.InvalidationTracker) this.target;
                    // Holding the map's monitor stops other code that synchronizes on the same map
                    // from changing it mid-iteration; observers are called on this thread while
                    // the monitor is held.
                    synchronized (invalidationTracker.getObserverMap$room_runtime_release()) {
                        Iterator it = invalidationTracker.getObserverMap$room_runtime_release().iterator();
                        while (it.hasNext()) {
                            // Only each entry's value, the wrapper, is used, and every wrapper
                            // receives the same set of changed ids.
                            androidx.room.InvalidationTracker.ObserverWrapper observer = (androidx.room.InvalidationTracker.ObserverWrapper) ((Map.Entry) it.next()).getValue();
                            observer.notifyByTableInvalidStatus$room_runtime_release(changedIds);
                        }
                    }
                }
                return;
            case 8:
                androidx.viewpager2.adapter.GracePeriodStateAdapter adapter = (androidx.viewpager2.adapter.GracePeriodStateAdapter) this.target;
                adapter.endGracePeriod();
                return;
            case 9:
                SettlingTracker settlingTracker = (SettlingTracker) this.target;
                // posted is cleared before the work below, so this tracker can be posted again
                // from within it.
                settlingTracker.posted = false;
                DragHelper dragHelper = settlingTracker.dragHelper;
                // While settling continues, settle is called again with the same target. Once
                // settling ends and the sheet is still settling (2), the target state is applied.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    // behavior must be a BottomSheetBehavior for this cast to succeed.
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settlingTracker.behavior;
                    // A sheet whose state changed to anything other than 2 in the meantime keeps
                    // that state.
                    if (bottomSheetBehavior.getState() == 2) {
                        bottomSheetBehavior.setState(settlingTracker.targetState);
                        return;
                    }
                    return;
                }
                settlingTracker.settle(settlingTracker.targetState);
                return;
            case 10:
                // The layout must contain the end icon view, because findViewById returns null
                // otherwise and performClick then throws a NullPointerException.
                View endIcon = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                // performClick runs the icon's click listener as a tap would.
                endIcon.performClick();
                // Skips the drawable state transition animation that the programmatic click would
                // otherwise show.
                endIcon.jumpDrawablesToCurrentState();
                return;
            case 11: {
                // One second of the pause after a card was rated: the count goes down (not below
                // 0) and the current card is redrawn; at 0 the pending step runs once.
                FenronorCardPresenter presenter = (FenronorCardPresenter) this.target;
                // Example: a stateCode of 3 gives two runs that leave 2 and then 1 and repost, and
                // a third run with remaining 0 that fires the step; a stateCode of 0 or less fires
                // it on the first run.
                int remaining = presenter.stateCode - 1;
                presenter.stateCode = Math.max(remaining, 0);
                // With no view attached the redraw is skipped, but the countdown goes on.
                if (presenter.view != null) {
                    // The presenter's view must be a FenronorCardListActivity for this cast to
                    // succeed.
                    FenronorCardListActivity fenronorCardListActivity = (FenronorCardListActivity) presenter.view;
                    fenronorCardListActivity.adapter.notifyItemChanged(fenronorCardListActivity.pager.getCurrentItem());
                }
                if (remaining <= 0) {
                    // Cleared before the step runs, so the step sees autoAdvanceTask as null.
                    presenter.autoAdvanceTask = null;
                    // The step is cleared before it runs, so it fires at most once.
                    Runnable runnable = presenter.deferredTask;
                    presenter.deferredTask = null;
                    if (runnable != null) {
                        runnable.run();
                    }
                    return;
                }
                // Only a positive remaining reaches this line; the repost reuses this instance,
                // and the presenter's stateCode carries the count between runs.
                presenter.mainHandler.postDelayed(this, 1000L);
                return;
            }
            case 12:
                // Reached only from the failure path at 411, which passes the default-branch
                // runnable itself as target. Its own target holds the WordListCache.
                WordListCache wordListCache = (WordListCache) ((ActionRunnable) this.target).target;
                // Runs on the main thread after a failed load, so the flag is cleared there before
                // any UI update.
                wordListCache.loading = false;
                Object listener = wordListCache.executor;
                // The executor field, when set, must be a FenronorWordDetailActivity.
                if (listener != null) {
                    ((FenronorWordDetailActivity) listener).updateUi();
                    return;
                }
                return;
            default:
                // Loads every stored entry for the word and posts the rows to the main thread.
                Object source = this.target;
                try {
                    StudyPlanManager manager = StudyPlanManager.getInstance();
                    // Flag 1 opens the database read-only, at the app database path named by the
                    // manager.
                    SQLiteDatabase database = SQLiteDatabase.openDatabase(((Context) ((WordListCache) source).context).getDatabasePath(manager.databaseName).getPath(), null, 1);
                    // The table name is concatenated in, while both values are bound as arguments.
                    // The word column is matched against the encoded bookCode field of the cache,
                    // and the bookCode column against its planCode.
                    Cursor cursor = database.rawQuery("SELECT * FROM " + manager.wordDetailKey + " WHERE " + "word" + " = ? AND " + "bookCode" + " = ?", new String[]{AppUiHelper.encryptValue("\0D", ((WordListCache) source).bookCode), ((WordListCache) source).planCode});
                    cursor.getCount();
                    WordListCache.reloadDetails((WordListCache) source);
                    ArrayList rows = new ArrayList();
                    String firstPinyin = "";
                    String firstBookName = firstPinyin;
                    int index = 0;
                    // One pass per matching row; any exception raised inside the loop abandons all
                    // rows and goes to the fallback.
                    while (cursor.moveToNext()) {
                        String meaning = AppUiHelper.decryptOrEmpty(String.valueOf(WordListCache.readColumn(cursor, "meaning")));
                        // Every column below, except meaning, is replaced by an empty string when
                        // null, so decryptOrEmpty never receives null here.
                        String posValue = WordListCache.readColumn(cursor, "pos");
                        if (posValue == null) {
                            posValue = empty;
                        }
                        String pos = AppUiHelper.decryptOrEmpty(posValue);
                        // The columns are read in the same order as the keys put into the map
                        // below, so a new column needs both a read here and a put there.
                        String classicSentenceValue = WordListCache.readColumn(cursor, "classicSentence");
                        if (classicSentenceValue == null) {
                            classicSentenceValue = empty;
                        }
                        String classicSentence = AppUiHelper.decryptOrEmpty(classicSentenceValue);
                        String modernTranslationValue = WordListCache.readColumn(cursor, "modernTranslation");
                        if (modernTranslationValue == null) {
                            modernTranslationValue = empty;
                        }
                        String modernTranslation = AppUiHelper.decryptOrEmpty(modernTranslationValue);
                        String sourceTitleValue = WordListCache.readColumn(cursor, "sourceTitle");
                        if (sourceTitleValue == null) {
                            sourceTitleValue = empty;
                        }
                        String sourceTitle = AppUiHelper.decryptOrEmpty(sourceTitleValue);
                        String sourceAuthorValue = WordListCache.readColumn(cursor, "sourceAuthor");
                        if (sourceAuthorValue == null) {
                            sourceAuthorValue = empty;
                        }
                        String sourceAuthor = AppUiHelper.decryptOrEmpty(sourceAuthorValue);
                        String sourceDynastyValue = WordListCache.readColumn(cursor, "sourceDynasty");
                        if (sourceDynastyValue == null) {
                            sourceDynastyValue = empty;
                        }
                        String sourceDynasty = AppUiHelper.decryptOrEmpty(sourceDynastyValue);
                        String usageOrderValue = WordListCache.readColumn(cursor, "usageOrder");
                        if (usageOrderValue == null) {
                            usageOrderValue = empty;
                        }
                        String usageOrder = AppUiHelper.decryptOrEmpty(usageOrderValue);
                        String usageTotalValue = WordListCache.readColumn(cursor, "usageTotal");
                        if (usageTotalValue == null) {
                            usageTotalValue = empty;
                        }
                        String usageTotal = AppUiHelper.decryptOrEmpty(usageTotalValue);
                        String usageCategoryValue = WordListCache.readColumn(cursor, "usageCategory");
                        if (usageCategoryValue == null) {
                            usageCategoryValue = empty;
                        }
                        String usageCategory = AppUiHelper.decryptOrEmpty(usageCategoryValue);
                        String extraExamplesValue = WordListCache.readColumn(cursor, "extraExamples");
                        if (extraExamplesValue == null) {
                            extraExamplesValue = empty;
                        }
                        String extraExamples = AppUiHelper.decryptOrEmpty(extraExamplesValue);
                        String memoryTipValue = WordListCache.readColumn(cursor, "memoryTip");
                        if (memoryTipValue == null) {
                            memoryTipValue = empty;
                        }
                        String memoryTip = AppUiHelper.decryptOrEmpty(memoryTipValue);
                        String difficultyLevelValue = WordListCache.readColumn(cursor, "difficultyLevel");
                        if (difficultyLevelValue == null) {
                            difficultyLevelValue = empty;
                        }
                        String difficultyLevel = AppUiHelper.decryptOrEmpty(difficultyLevelValue);
                        String frequencyLevelValue = WordListCache.readColumn(cursor, "frequencyLevel");
                        if (frequencyLevelValue == null) {
                            frequencyLevelValue = empty;
                        }
                        String frequencyLevel = AppUiHelper.decryptOrEmpty(frequencyLevelValue);
                        String pinyinValue = WordListCache.readColumn(cursor, "pinyin");
                        if (pinyinValue == null) {
                            pinyinValue = empty;
                        }
                        String pinyin = AppUiHelper.decryptOrEmpty(pinyinValue);
                        String gradeUnitValue = WordListCache.readColumn(cursor, "gradeUnit");
                        if (gradeUnitValue == null) {
                            gradeUnitValue = empty;
                        }
                        String gradeUnit = AppUiHelper.decryptOrEmpty(gradeUnitValue);
                        String usageNameValue = WordListCache.readColumn(cursor, "usageName");
                        if (usageNameValue == null) {
                            usageNameValue = empty;
                        }
                        String usageName = AppUiHelper.decryptOrEmpty(usageNameValue);
                        String detailValue = WordListCache.readColumn(cursor, "detail");
                        if (detailValue == null) {
                            detailValue = empty;
                        }
                        String detail = AppUiHelper.decryptOrEmpty(detailValue);
                        String tagValue = WordListCache.readColumn(cursor, "tag");
                        if (tagValue == null) {
                            tagValue = empty;
                        }
                        String tag = AppUiHelper.decryptOrEmpty(tagValue);
                        String subjectCodeValue = WordListCache.readColumn(cursor, "subjectCode");
                        if (subjectCodeValue == null) {
                            subjectCodeValue = empty;
                        }
                        String subjectCode = AppUiHelper.decryptOrEmpty(subjectCodeValue);
                        String bookGroupNameValue = WordListCache.readColumn(cursor, "bookGroupName");
                        if (bookGroupNameValue == null) {
                            bookGroupNameValue = empty;
                        }
                        String bookGroupName = AppUiHelper.decryptOrEmpty(bookGroupNameValue);
                        String subjectNameValue = WordListCache.readColumn(cursor, "subjectName");
                        if (subjectNameValue == null) {
                            subjectNameValue = empty;
                        }
                        String subjectName = AppUiHelper.decryptOrEmpty(subjectNameValue);
                        String bookNameValue = WordListCache.readColumn(cursor, "bookName");
                        if (bookNameValue == null) {
                            bookNameValue = empty;
                        }
                        String bookName = AppUiHelper.decryptOrEmpty(bookNameValue);
                        // bookCode is stored as read, not decrypted, unlike the other text
                        // columns.
                        String bookCode = WordListCache.readColumn(cursor, "bookCode");
                        if (bookCode == null) {
                            bookCode = empty;
                        }
                        // getColumnIndex returns -1 when the result has no id column.
                        int columnIndex = cursor.getColumnIndex("id");
                        // A missing id column or a NULL id yields 0.
                        int dbId = (columnIndex < 0 || cursor.isNull(columnIndex)) ? 0 : cursor.getInt(columnIndex);
                        // One map per row, keyed by the column names plus index, dbId and word.
                        HashMap hashMap = new HashMap();
                        // index is the 0-based position of the row in cursor order.
                        hashMap.put("index", Integer.valueOf(index));
                        hashMap.put("dbId", Integer.valueOf(dbId));
                        // word is the cache's bookCode field as it is, the same value whose
                        // encrypted form the query matched, not a column of the row.
                        hashMap.put("word", ((WordListCache) source).bookCode);
                        hashMap.put("meaning", meaning);
                        hashMap.put("pos", pos);
                        hashMap.put("classicSentence", classicSentence);
                        hashMap.put("modernTranslation", modernTranslation);
                        hashMap.put("sourceTitle", sourceTitle);
                        hashMap.put("sourceAuthor", sourceAuthor);
                        hashMap.put("sourceDynasty", sourceDynasty);
                        hashMap.put("usageOrder", usageOrder);
                        hashMap.put("usageTotal", usageTotal);
                        hashMap.put("usageCategory", usageCategory);
                        hashMap.put("extraExamples", extraExamples);
                        hashMap.put("memoryTip", memoryTip);
                        hashMap.put("difficultyLevel", difficultyLevel);
                        hashMap.put("frequencyLevel", frequencyLevel);
                        hashMap.put("pinyin", pinyin);
                        hashMap.put("gradeUnit", gradeUnit);
                        hashMap.put("usageName", usageName);
                        hashMap.put("detail", detail);
                        hashMap.put("tag", tag);
                        hashMap.put("subjectCode", subjectCode);
                        hashMap.put("bookGroupName", bookGroupName);
                        hashMap.put("subjectName", subjectName);
                        hashMap.put("bookName", bookName);
                        // This is the row's own bookCode column, distinct from the cache field
                        // stored under word.
                        hashMap.put("bookCode", bookCode);
                        // The query has no ORDER BY, so the row order, and with it each index, is
                        // whatever order SQLite returns.
                        rows.add(hashMap);
                        // The first row provides the book name and pinyin reported with the result.
                        if (index == 0) {
                            // Only row 0 sets firstBookName, and later rows never change it.
                            firstBookName = bookName;
                        } else {
                            // Later rows restore the previous pinyin, so firstPinyin keeps the
                            // first row's value. Each map already holds its own row's pinyin. For
                            // example, rows with pinyin A, B and C still report A.
                            pinyin = firstPinyin;
                        }
                        index++;
                        firstPinyin = pinyin;
                    }
                    // Both are closed before the result is posted, so the posted list holds only
                    // plain values read out of the cursor.
                    cursor.close();
                    database.close();
                    // With no matching rows, this posts two empty strings and an empty list.
                    AppExecutors.mainHandler.post(new ResultRunnable(this, firstPinyin, firstBookName, rows, 2));
                    return;
                } catch (Exception e) {
                    // Any failure, whether opening, querying or decoding, falls back to case 12 on
                    // the main thread, with this runnable as the carrier of the cache.
                    AppExecutors.mainHandler.post(new ActionRunnable(12, this));
                    return;
                }
        }
    }

    /**
     * Returns the ids of every table marked invalidated in the log. When any are found, it runs
     * the tracker's cleanup statement inside the caller's transaction. A null statement throws,
     * which rolls that transaction back.
     */
    public final IntList takeInvalidatedTableIds() {
        // target must be an InvalidationTracker here, as it is in the kind-7 branch that calls
        // this method.
        androidx.room.InvalidationTracker tracker = (androidx.room.InvalidationTracker) this.target;
        IntList intList = new IntList();
        // The query is given a null cancellation signal, so it cannot be cancelled once it has
        // started.
        Cursor cursor = tracker.getDatabase$room_runtime_release().query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                // Only column 0 is read, so the table id must stay the first column of the log
                // table.
                intList.add(cursor.getInt(0));
            }
        } catch (Throwable th) {
            // The cursor is closed on the failure path here and on the normal path at 432.
            try {
                // Rethrowing keeps the original failure, while the finally closes the cursor with
                // that failure passed along.
                throw th;
            } finally {
                AppHelper.closeFinally(cursor, th);
            }
        }
        // Normal path: nothing failed, so null goes in as the exception.
        AppHelper.closeFinally(cursor, null);
        IntList tableIds = intList.build();
        // Example: if tables 2 and 5 are marked, the result holds 2 and 5 and the cleanup
        // statement runs once; with none marked, no statement runs and the empty result makes the
        // caller notify nobody.
        if (!tableIds.isEmpty()) {
            if (((androidx.room.InvalidationTracker) this.target).getCleanupStatement$room_runtime_release() != null) {
                SupportSQLiteStatement statement = ((androidx.room.InvalidationTracker) this.target).getCleanupStatement$room_runtime_release();
                if (statement != null) {
                    // The statement runs inside the transaction that the caller opened, so it
                    // commits or rolls back together with the read above.
                    statement.execute();
                } else {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            } else {
                throw new IllegalStateException("Required value was null.".toString());
            }
        }
        return tableIds;
    }
}
