/*
 * Gathers many unrelated deferred steps into one Runnable, so a single class can be posted to
 * handlers and executors. Each case casts target, does its work and returns. Cases 14, 19 and 20
 * read word rows from the database, filter or convert them, and post the resulting list to
 * AppExecutors.mainHandler in a DispatchTask with a fixed tag. Anything thrown inside run, checked
 * exceptions included, leaves through sneakyThrow unchanged.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ProcessLifecycleCounter;

import cyberel.CybeRelSession;

import app.studydata.BookInfo;

import callbacks.CloseCallback;

import app.poem.view.PoemQuizView;
import app.poem.view.FenronorActionListener;
import app.poem.view.FenronorCardPresenter;
import app.poem.view.FenronorCardViewHolder;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.health.aimanager.iwenyan.App;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.data.db.WordListDetailDao;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorDailyCompleteActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatWordsActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciwrongbook.FenronorWrongBookActivity;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharFilteredActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharLevelsActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemMockHistoryActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemOpenHistoryActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemReciteSkimActivity;
import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;
import com.health.aimanager.iwenyan.services.AppHelpers;

import accessibility2.DragHelper;

import endicon.DropdownIconDelegate;
import endicon.EndIconDelegate;

import app.exec.AppExecutors;

import app.feedback.StudyListAdapter;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.host.DispatchTask;

import messagebar.DismissTarget;
import messagebar.MessageBar;

import recreator.ActivityConstants;
import app.baseactivity.ActivityLifecycleCallback;
import app.baseactivity.ReflectionHelper;

import app.studystats.DayStats;

import sheet.StateSettler;

import app.zalreza.ui.FillBlankState;
import app.zalreza.ui.PoemInfo;

import app.studyplan2.StudyPlanLoader;

import tasks.DelayedTask;

import text.TextHelper;

import app.jaldevio.WordListPresenter;

import norderex.FenronorStatGroup;
import norderex.WordStatistics;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs one of many small tasks chosen by kind, casting target to the type that tag expects. A
 * mismatched pair fails with ClassCastException when run. Tag 9 and any tag not listed fall to the
 * default, which treats target as a Dialog array.
 */
public final class ViewTaskRunnable implements Runnable {
    /**
     * Fixed at construction, so every run of one instance takes the same case.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast of the chosen case. Nothing checks this before the
     * cast.
     */
    public final Object target;

    public ViewTaskRunnable(int a, Object b) {
        this.kind = a;
        this.target = b;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    ((ComponentActivity) this.target).invalidateOptionsMenu();
                    return;
                // The pending runnable runs at most once per assignment: it is cleared after it
                // returns, so a later run finds null and does nothing.
                case 1:
                    NextDrawExecutor runnableHolder = (NextDrawExecutor) this.target;
                    Runnable pendingRunnable = runnableHolder.pendingRunnable;
                    if (pendingRunnable != null) {
                        pendingRunnable.run();
                        runnableHolder.pendingRunnable = null;
                    }
                    return;
                case 2:
                    ((Dialog) this.target).onBackPressed();
                    return;
                case 3:
                    DailyCountSheet reporter = (DailyCountSheet) this.target;
                    AppHelper.checkParameterNotNull(reporter, "this$0");
                    // Both flags are read and written under the lock on f. Full draw is reported
                    // only when count is 0 and closed is false.
                    synchronized (reporter.f) {
                        reporter.b = false;
                        if (reporter.count == 0 && !reporter.closed) {
                            ((CloseCallback) reporter.e).reportFullyDrawn();
                            reporter.markClosed();
                        }
                    }
                    return;
                // A finishing activity is left alone. Otherwise API 28 and above recreate
                // directly, and older levels may take the reflective path below.
                case 4:
                    Activity activity = (Activity) this.target;
                    int constantValue = ActivityConstants.value;
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 28) {
                            Class threadClass = ReflectionHelper.activityThreadClass;
                            activity.recreate();
                        } else {
                            Class threadClass2 = ReflectionHelper.activityThreadClass;
                            // Only on API 26 and 27 is performRestart invoked. The other pre-28
                            // levels use recreate, but still inside the callback registration
                            // below.
                            boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                            Method performRestart = ReflectionHelper.performRestartMethod;
                            // Relaunch through reflection when the needed members are available, else plain recreate
                            if ((!needsRelaunch || performRestart != null) && (ReflectionHelper.primaryField != null || ReflectionHelper.fallbackField != null)) {
                                try {
                                    // If the token or client record read by reflection is null,
                                    // the block falls through to the plain recreate after it.
                                    Object token = ReflectionHelper.tokenField.get(activity);
                                    if (token != null) {
                                        Object clientRecord = ReflectionHelper.clientRecordField.get(activity);
                                        if (clientRecord != null) {
                                            Application application = activity.getApplication();
                                            ActivityLifecycleCallback callback = new ActivityLifecycleCallback(activity);
                                            // The lifecycle callback is registered and a tag-1
                                            // DelayedTask is posted before the relaunch. This puts
                                            // them ahead of the new instance's events.
                                            application.registerActivityLifecycleCallbacks(callback);
                                            Handler handler = ReflectionHelper.mainHandler;
                                            handler.post(new DelayedTask(callback, token, 1));
                                            try {
                                                if (needsRelaunch) {
                                                    // The nine arguments are passed positionally to the
                                                    // reflected method. Their count and order must match
                                                    // that method's signature.
                                                    performRestart.invoke(clientRecord, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                                } else {
                                                    activity.recreate();
                                                }
                                                // Returning inside the try still runs the finally,
                                                // so the tag-2 task with the application and
                                                // callback is posted after both the success and the
                                                // failure path.
                                                return;
                                            } finally {
                                                handler.post(new DelayedTask(application, callback, 2));
                                            }
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                            // Also reached when invoke or recreate throws inside the try. The
                            // finally has already posted its cleanup task, the catch has swallowed
                            // the error, and this recreate runs afterwards.
                            activity.recreate();
                        }
                    }
                    return;
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. Flag 0 requests the
                // keyboard with no extra options.
                case 5:
                    View view = (View) this.target;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                case 6:
                    ProcessLifecycleCounter lifecycleOwner = (ProcessLifecycleCounter) this.target;
                    ProcessLifecycleCounter sharedInstance = ProcessLifecycleCounter.instance;
                    AppHelper.checkParameterNotNull(lifecycleOwner, "this$0");
                    // ON_PAUSE is sent only while no activity is resumed. ON_STOP needs no started
                    // activity and ON_PAUSE sent as well, and stopSent is set after it.
                    if (lifecycleOwner.resumedCount == 0) {
                        lifecycleOwner.pauseSent = true;
                        lifecycleOwner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }
                    if (lifecycleOwner.startedCount == 0 && lifecycleOwner.pauseSent) {
                        lifecycleOwner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                        lifecycleOwner.stopSent = true;
                    }
                    return;
                case 7:
                    androidx.room.InvalidationTracker invalidationTracker = (androidx.room.InvalidationTracker) this.target;
                    // Room's auto-close step. The tracker's lock, its initialized flag and its
                    // observed-table state are private to Room; closing the cleanup statement is
                    // the part reachable from here. An IOException from close() reaches the caller
                    // unwrapped.
                    Closeable closeable = invalidationTracker.getCleanupStatement$room_runtime_release();
                    // A tracker without a cleanup statement is skipped.
                    if (closeable != null) {
                        closeable.close();
                    }
                    return;
                case 8:
                    // Setting the alignment again is the public way to refresh the keyline state.
                    CarouselLayoutManager carousel = (CarouselLayoutManager) this.target;
                    carousel.setCarouselAlignment(carousel.getCarouselAlignment());
                    return;
                case 10:
                    StateSettler settler = (StateSettler) this.target;
                    settler.settling = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settler.behavior;
                    DragHelper viewDragHelper = settler.dragHelper;
                    // While a drag is still active, settling continues toward the same target.
                    // Otherwise the target state is applied only while the sheet is settling (2).
                    if (viewDragHelper != null && viewDragHelper.isDragging()) {
                        settler.continueSettling(settler.targetState);
                    } else if (sideSheetBehavior.getState() == 2) {
                        sideSheetBehavior.setState(settler.targetState);
                    }
                    return;
                case 11:
                    ((EndIconDelegate) this.target).animateIcon(true);
                    return;
                case 12:
                    DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.target;
                    // The checked state and the cached flag both follow whether the popup is
                    // showing at the moment this runs, not when the task was posted.
                    boolean popupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
                    dropdownDelegate.setIconChecked(popupShowing);
                    dropdownDelegate.popupShowing = popupShowing;
                    return;
                case 13:
                    ((TextInputLayout) this.target).getEditText().requestLayout();
                    return;
                case 14:
                    CybeRelSession session = (CybeRelSession) this.target;
                    // If loading or filtering throws, list stays null, so DispatchTask tag 9
                    // receives null. Cases 19 and 20 send an empty list instead.
                    List list = null;
                    try {
                        List<WordListDetail> details = session.dao.getSelectedWords(session.bookKey);
                        // In wrong-only mode, a word is kept only when its wordMarkCount parses to
                        // at least 1. For example, "0" is dropped and "2" is kept.
                        if (!session.wrongOnly) {
                            list = details;
                        } else {
                            List list2 = new ArrayList();
                            for (WordListDetail detail : details) {
                                if (CybeRelSession.parseIntSafe(detail.wordMarkCount) >= 1) {
                                    list2.add(detail);
                                }
                            }
                            list = list2;
                        }
                    } catch (Exception loadError) {
                    }
                    AppExecutors.mainHandler.post(new DispatchTask(session, 9, list));
                    return;
                case 15:
                    PoemQuizView quizView = (PoemQuizView) this.target;
                    int defaultMode = PoemQuizView.defaultMode;
                    ViewParent parent = quizView.getParent();
                    // Walks up through the parents to the nearest ScrollView ancestor. If there is
                    // none, nothing scrolls.
                    while (parent != null && !(parent instanceof ScrollView)) {
                        parent = parent.getParent();
                    }
                    if (parent instanceof ScrollView) {
                        ScrollView scrollView = (ScrollView) parent;
                        int[] location = new int[2];
                        int[] scrollLocation = new int[2];
                        View inputField = quizView.inputField;
                        inputField.getLocationInWindow(location);
                        scrollView.getLocationInWindow(scrollLocation);
                        // top is the input's offset from the scroll view's top edge in window
                        // coordinates, so it stays correct whatever the scroll position or
                        // nesting.
                        int top = location[1] - scrollLocation[1];
                        // Scroll so the input's bottom stays within the upper 80% of the scroll view
                        int overflow = inputField.getHeight() + top - (int) (scrollView.getHeight() * 0.8f);
                        // Example: scroll view height 1000 and input top 750 with height 100 give
                        // overflow 100 + 750 - 800 = 50, so the view scrolls 50 px. A result of 0
                        // or less leaves the view where it is.
                        if (overflow > 0) {
                            scrollView.smoothScrollBy(0, overflow);
                        }
                    }
                    return;
                case 16:
                    ((StudyListAdapter) this.target).notifyDataSetChanged();
                    return;
                case 17:
                    FenronorCardViewHolder holder = (FenronorCardViewHolder) this.target;
                    int viewType = FenronorCardViewHolder.DEFAULT_TYPE;
                    ArrayList pendingCards = FenronorCardListActivity.pendingCards;
                    FenronorCardListActivity activity2 = holder.activity;
                    // A finishing or destroyed activity gets no message bar.
                    if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                        // The bar from an earlier run is dismissed first. The new bar replaces it
                        // in backHandler, so the next run or back handling reaches the current
                        // one.
                        DismissTarget dismissTarget = activity2.backHandler;
                        if (dismissTarget != null) {
                            dismissTarget.dismiss(3);
                        }
                        View decorView = activity2.findViewById(android.R.id.content);
                        int size = activity2.presenter.wordDetails.size();
                        // The unit text counted in the message depends only on whether bookCode
                        // starts with "gs".
                        String str2 = activity2.presenter.bookCode.startsWith("gs") ? "句名句" : "个词义";
                        FenronorCardPresenter cardPresenter = activity2.presenter;
                        // In review mode the message uses the review phrasing. Otherwise the names
                        // from selectedList, joined by a separator, come before the count, but
                        // only when the list is not empty.
                        MessageBar bar = MessageBar.make(decorView,
                                cardPresenter.reviewMode ? "今日 " + size + " " + str2 + "都复习过了"
                                : (cardPresenter.selectedList.isEmpty() ? "" : TextHelper.join(new StringBuilder(), activity2.presenter.selectedList, " 的 ")) + size
                                + " " + str2 + "都看过了", 30000);
                        bar.view.setBackgroundTintList(ColorStateList.valueOf(-8669519));
                        ((SnackbarContentLayout) bar.view.getChildAt(0)).getActionView().setTextColor(-673470);
                        // The action dispatches FenronorActionListener with tag 4 on the same
                        // activity.
                        bar.setAction("完成打卡", new FenronorActionListener(activity2, 4));
                        TextView actionView = (TextView) bar.view.findViewById(R.id.snackbar_action);
                        // The action view is styled only when the layout has one. The bar is shown
                        // either way.
                        if (actionView != null) {
                            actionView.setTypeface(activity2.boldTypeface);
                            // The scaled size is applied as raw pixels.
                            actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity2, 13.0f));
                            actionView.setTextColor(-1);
                        }
                        activity2.backHandler = bar;
                        bar.show();
                    }
                    return;
                case 18:
                    FenronorDailyCompleteActivity activity3 = (FenronorDailyCompleteActivity) this.target;
                    int defaultIndex = FenronorDailyCompleteActivity.DEFAULT_INDEX;
                    activity3.refreshSummary();
                    return;
                case 19:
                    FillBlankState session2 = (FillBlankState) this.target;
                    List list3 = new ArrayList();
                    try {
                        // listener and call must hold a WordListDetailDao and a String book key
                        // for this case. Any other types throw ClassCastException, and the catch
                        // below handles it.
                        List<WordListDetail> details2 = ((WordListDetailDao) session2.listener).getSelectedWords((String) session2.call);
                        for (WordListDetail detail2 : details2) {
                            // Each field is decoded through decryptOrEmpty. A row whose word or
                            // meaning comes out empty is dropped.
                            String content = AppUiHelper.decryptOrEmpty(detail2.word);
                            String meaning = AppUiHelper.decryptOrEmpty(detail2.meaning);
                            String classicSentence = AppUiHelper.decryptOrEmpty(detail2.classicSentence);
                            String sourceTitle = AppUiHelper.decryptOrEmpty(detail2.sourceTitle);
                            String translation = AppUiHelper.decryptOrEmpty(detail2.modernTranslation);
                            if (!content.isEmpty() && !meaning.isEmpty()) {
                                // PoemInfo takes the meaning third, after the classic sentence,
                                // not second.
                                list3.add(new PoemInfo(content, classicSentence, meaning, sourceTitle, translation));
                            }
                        }
                    } catch (Exception e2) {
                        // Any failure discards rows collected so far and sends an empty list,
                        // never null.
                        list3 = new ArrayList<PoemInfo>();
                    }
                    AppExecutors.mainHandler.post(new DispatchTask(session2, 14, list3));
                    return;
                case 20:
                    FenronorStatWordsActivity activity4 = (FenronorStatWordsActivity) this.target;
                    String bookCode = activity4.bookCode;
                    FenronorStatGroup statGroup = activity4.category;
                    ConcurrentHashMap statCache = WordStatistics.statsCache;
                    List list4;
                    try {
                        List<WordListDetail> details3 = AppDatabase.getInstance(App.instance).getWordListDetailDao().getWordsByBookCode(bookCode);
                        List filtered = new ArrayList<WordListDetail>();
                        list4 = filtered;
                        for (WordListDetail detail3 : details3) {
                            // A null wordType counts as empty, so only rows whose type is exactly
                            // "zh" are tested.
                            String wordType = detail3.wordType != null ? detail3.wordType : "";
                            if ("zh".equals(wordType)) {
                                // A row is kept when the category is among its statuses from
                                // WordStatistics.statusesFor.
                                if (WordStatistics.statusesFor(detail3).contains(statGroup)) {
                                    filtered.add(detail3);
                                }
                            }
                        }
                        statGroup.refreshCounts();
                        filtered.size();
                    } catch (Exception e3) {
                        // On failure the partial list is replaced by an immutable empty list, so
                        // DispatchTask tag 16 always gets a list.
                        list4 = Collections.emptyList();
                    }
                    AppExecutors.mainHandler.post(new DispatchTask(activity4, 16, list4));
                    return;
                case 21:
                    WordListPresenter presenter3 = (WordListPresenter) this.target;
                    // An empty query leaves the list as it is, with no refiltering.
                    if (!presenter3.query.isEmpty()) {
                        presenter3.filter(presenter3.query);
                    }
                    return;
                case 22:
                    FenronorWrongBookActivity activity5 = (FenronorWrongBookActivity) this.target;
                    // The blank-filling route opens only when at least one key is selected. The
                    // route gets bookCode and wrongOnly set to true.
                    if (activity5.presenter.selectedKeys.size() > 0) {
                        activity5.presenter.selectedKeys.size();
                        Bundle bundle = new Bundle();
                        bundle.putString("bookCode", activity5.presenter.bookCode);
                        bundle.putBoolean("wrongOnly", true);
                        AppUiHelper.openRoute(activity5, "/fenronor-blank-filling", bundle);
                    }
                    return;
                case 23:
                    StudyPlanListActivity activity6 = (StudyPlanListActivity) this.target;
                    int totalDays;
                    // Runs once. hasLoaded is set on both branches, so later runs skip this block.
                    if (!activity6.hasLoaded && activity6.planModel.plan != null) {
                        StudyPlanLoader model = activity6.planModel;
                        DayStats scheduler = model.scheduler;
                        BookInfo plan = model.plan;
                        // The day count comes from scheduler.currentDay when a scheduler exists,
                        // otherwise from plan.totalDays().
                        totalDays = (scheduler != null) ? scheduler.currentDay : (plan != null) ? plan.totalDays() : 1;
                        // At day 2 or earlier the list is not scrolled and is only marked as
                        // loaded.
                        if (totalDays <= 2) {
                            activity6.hasLoaded = true;
                        } else {
                            boolean hasOverdue = activity6.planModel.countPendingTasks() > 0;
                            float targetOffsetDp = 168.0f;
                            if (hasOverdue) {
                                targetOffsetDp += 56.0f;
                            }
                            // Example: 5 days with overdue tasks give 168 + 56 + 86 × 3 = 482 dp.
                            // heightScale then converts this to pixels, rounded for
                            // smoothScrollBy.
                            targetOffsetDp += 86.0f * (totalDays - 2);
                            float targetPx = AppHelper.heightScale(activity6, targetOffsetDp);
                            activity6.recyclerView.smoothScrollBy(0, Math.round(targetPx));
                            activity6.hasLoaded = true;
                        }
                    }
                    return;
                case 24:
                    PoemErrorCharFilteredActivity poemErrorCharFilteredActivity = (PoemErrorCharFilteredActivity) this.target;
                    poemErrorCharFilteredActivity.finish();
                    return;
                case 25:
                    PoemErrorCharLevelsActivity poemErrorCharLevelsActivity = (PoemErrorCharLevelsActivity) this.target;
                    poemErrorCharLevelsActivity.finish();
                    return;
                case 26:
                    PoemMockHistoryActivity poemMockHistoryActivity = (PoemMockHistoryActivity) this.target;
                    poemMockHistoryActivity.finish();
                    return;
                case 27:
                    PoemOpenHistoryActivity poemOpenHistoryActivity = (PoemOpenHistoryActivity) this.target;
                    poemOpenHistoryActivity.finish();
                    return;
                case 28:
                    PoemReciteSkimActivity skimActivity = (PoemReciteSkimActivity) this.target;
                    // Marks the poem only the first time and only when it has an id, so repeated
                    // runs do not check in again.
                    if (!skimActivity.remembered && !skimActivity.poem.id.isEmpty()) {
                        skimActivity.remembered = true;
                        skimActivity.renderFooter();
                        // Used as the user key when the current session throws.
                        String userId = "gs_qw_01";
                        try {
                            userId = UserSession.current().getTextbook();
                        } catch (Exception ignored) {
                        }
                        String poemId = skimActivity.poem.id;
                        // LinkedHashSet drops duplicates and keeps the stored order. Marking an
                        // already-done id again therefore leaves the saved list the same.
                        Set doneIds = new LinkedHashSet(JsonUtils.readStringList(AppUiHelper.joinKeyIfDifferent("poem_skim_done", userId, "gs_qw_01")));
                        doneIds.add(poemId);
                        String doneKey = AppUiHelper.joinKeyIfDifferent("poem_skim_done", userId, "gs_qw_01");
                        ArrayList doneList = new ArrayList<String>(doneIds);
                        Type listType = JsonUtils.stringListType;
                        // The whole list is written back as JSON under the same key it was read
                        // from.
                        AppUiHelper.saveString(doneKey, JsonUtils.gson.toJson(doneList, listType));
                        AppHelpers.checkInToday();
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(skimActivity, "已记下这一篇 · 今天已打卡", 0).show();
                    }
                    return;
                default:
                    // Only the first array element is used, and a null element is skipped. An
                    // empty array throws ArrayIndexOutOfBoundsException.
                    Dialog dialog = ((Dialog[]) this.target)[0];
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Errors and runtime exceptions pass through unchanged too. The throw here only
            // satisfies the compiler, because sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as the one from Closeable.close() without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site. The erased cast does no check, so
        // the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
