/*
 * Carries one job whose target and payload are untyped. run casts them according to action, so a
 * caller must pair each action with the matching target and payload types, or run throws
 * ClassCastException. Branches 0, 2, 3 and 5 touch views or start navigation. Branch 1 writes one
 * word's review record through the session's dao. Branch 4 builds a quiz batch and posts a new
 * instance with action 5 to the main handler to deliver it. flag means something different in each
 * branch.
 */
package app.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharQuizActivity;
import com.health.aimanager.iwenyan.modules.poem.services.ErrorCharBank;
import com.health.aimanager.iwenyan.modules.poem.services.ErrorChar;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import cyberel.CybeRelSession;
import messagebar.DismissTarget;
import app.exec.AppExecutors;
import exec.BookTitles;
import app.exec.SyncFieldSets;
import sync.SyncManager;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import app.poem.view.CardListCallback;
import app.poem.view.FenronorCardPresenter;

/**
 * 延迟或异步执行的通用 Runnable。
 * 统一持有交互参数，根据 action 分发执行：
 * <ul>
 *   <li>case 0 — {@link CategoryPickerView}：跳转到换书页，或提示重复添加
 *   <li>case 1 — {@link CybeRelSession}：按作答结果更新复习数据并写入数据库
 *   <li>case 2 — {@link FenronorCardPresenter}：载入卡片列表、恢复保存的进度并刷新界面
 *   <li>case 3 — {@link FenronorCardPresenter}：加载结束后的处理（进入完成页或继续）
 *   <li>case 4 — {@link PoemErrorCharQuizActivity}：获取下一批错字题
 *   <li>case 5 — {@link PoemErrorCharQuizActivity}：主线程更新 UI（进入测验或关闭）
 * </ul>
 */
public final class DeferredAction implements Runnable {
    /**
     * Values 0 to 4 pick their own branch, and any other value runs the quiz screen update.
     */
    public final int action;
    public final Object target;
    /**
     * It means no duplicate for 0, answer known for 1, loaded for 2, run completion for 3, force a
     * fresh batch for 4, and close the screen for the default branch.
     */
    public final boolean flag;
    public final Object payload;

    /**
     * This constructor and the Object one below differ only in parameter order and in how strictly
     * target and payload are typed.
     */
    public DeferredAction(KeyEvent.Callback target, boolean flag, Serializable payload, int action) {
        this.action = action;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int a = action;
        boolean f = flag;
        Object pl = payload;
        Object t = target;
        switch (a) {
            case 0: {
                CategoryPickerView picker = (CategoryPickerView) t;
                // Holds title, count, book code and (when not empty) the book's user line in that
                // order, so the array needs at least three elements.
                String[] parts = (String[]) pl;
                // When flag is false the book is not opened, and only a toast is shown.
                if (f) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keystitleto", parts[0]);
                    bundle.putString("keycountto", parts[1]);
                    bundle.putString("keybookcodeto", parts[2]);
                    // The user line is optional, so index 3 is read only when it is present.
                    if (parts.length > 3) bundle.putString("keysbookUserto", parts[3]);
                    StudyState state = picker.state;
                    bundle.putString("titleFirstFlag", state.query);
                    // Every shipped book is a poem/word book, set up as 首页 → 词库 sets it up.
                    bundle.putBoolean("fenronorFlag", true);
                    AppUiHelper.navigate(picker.activity, "/change-book-select", bundle);
                } else {
                    AppHelper.showToast("重复添加：《" + parts[0] + "》已加入学习");
                }
                return;
            }
            case 1: {
                CybeRelSession session = (CybeRelSession) t;
                WordListDetail detail = (WordListDetail) pl;
                DateFormat dateFormat = session.dateFormat;
                try {
                    // Dates are written in the session's own DateFormat, so they are stored in the
                    // same form that isDueForReview reads.
                    String today = dateFormat.format(new Date());
                    if (!f) {
                        // Counts are stored as strings, so each one is parsed with parseIntSafe,
                        // incremented and written back as text.
                        detail.wordMarkCount = String.valueOf(CybeRelSession.parseIntSafe(detail.wordMarkCount) + 1);
                        detail.unknownCount = String.valueOf(CybeRelSession.parseIntSafe(detail.unknownCount) + 1);
                        detail.consecutiveCorrect = "0";
                        // 答错的词次日再复习
                        detail.nextReviewDate = dateFormat.format(new Date(System.currentTimeMillis() + 86400000L));
                        detail.lastReviewDate = today;
                        detail.lastAnswerResult = "unknown";
                    } else {
                        detail.knownCount = String.valueOf(CybeRelSession.parseIntSafe(detail.knownCount) + 1);
                        detail.consecutiveCorrect = String.valueOf(CybeRelSession.parseIntSafe(detail.consecutiveCorrect) + 1);
                        detail.lastReviewDate = today;
                        detail.lastAnswerResult = "known";
                        // A correct answer moves the review cycle only when isDueForReview agrees.
                        // Otherwise only the counts and the streak change.
                        if (session.isDueForReview(detail)) {
                            int cycle = CybeRelSession.parseIntSafe(detail.reviewCycleIndex) + 1;
                            detail.reviewCycleIndex = String.valueOf(cycle);
                            detail.wordStudyingDate = today;
                            // 走完全部复习周期即视为已掌握
                            if (cycle >= SyncFieldSets.reviewIntervals.length) {
                                detail.wordStudying = "2";
                            }
                        }
                    }
                    // Both branches end here. An exception from formatting, parsing or the update
                    // is swallowed, and any fields already changed on detail stay changed in
                    // memory.
                    session.dao.update(detail);
                } catch (Exception e) {
                }
                return;
            }
            case 2: {
                FenronorCardPresenter presenter = (FenronorCardPresenter) t;
                List cards = (List) pl;
                presenter.wordDetails = cards;
                presenter.loaded = f;
                // Every index starts hidden, because the map is rebuilt from scratch for the new
                // list.
                LinkedHashMap revealed = presenter.answerStates;
                revealed.clear();
                for (int i = 0; i < cards.size(); i++) {
                    revealed.put(i, Boolean.FALSE);
                }
                if (!cards.isEmpty()) {
                    // The position is clamped into the list. For example, position 12 with 10
                    // cards gives 9.
                    int start = presenter.position;
                    int last = cards.size() - 1;
                    if (start < 0) {
                        start = 0;
                    } else if (start > last) {
                        start = last;
                    }
                    presenter.selectedPositions.add(Integer.valueOf(start));
                }
                // A loaded list shows every answer and leaves recall mode, and saved progress is
                // not read.
                if (presenter.loaded) {
                    presenter.recallMode = false;
                    for (int i = 0; i < cards.size(); i++) {
                        revealed.put(i, Boolean.TRUE);
                    }
                } else if (!presenter.pendingLoad && presenter.cachedDetails == null) {
                    // 恢复上次保存的阅读进度
                    String saved = AppUiHelper.getPrefString("fenronor_resume_" + presenter.bookCode + "_" + presenter.selectedList, null);
                    if (saved != null) {
                        try {
                            JsonObject json = AppHelper.parseJson(saved).getAsJsonObject();
                            int savedIndex;
                            if (json.has("currentIndex")) {
                                savedIndex = json.get("currentIndex").getAsInt();
                            } else {
                                savedIndex = 0;
                            }
                            JsonElement indices = json.get("revealedIndices");
                            if (indices != null && indices instanceof JsonArray) {
                                for (JsonElement element : indices.getAsJsonArray()) {
                                    int index = element.getAsInt();
                                    // Saved indices outside the new list are ignored. For example,
                                    // index 15 is dropped for a 10-card list.
                                    if (index >= 0 && index < presenter.wordDetails.size()) {
                                        revealed.put(index, Boolean.TRUE);
                                    }
                                }
                            }
                            // An out-of-range saved index leaves reviewCount unchanged.
                            if (savedIndex >= 0 && savedIndex < presenter.wordDetails.size()) {
                                presenter.reviewCount = savedIndex;
                            }
                            if (presenter.view != null) ((FenronorCardListActivity) presenter.view).updateProgress();
                            presenter.wordDetails.size();
                        } catch (Exception e) {
                        }
                    }
                }
                // A positive position overrides any reviewCount restored from preferences, clamped
                // the same way.
                if (presenter.position > 0 && !cards.isEmpty()) {
                    int start = presenter.position;
                    int last = cards.size() - 1;
                    if (start < 0) {
                        start = 0;
                    } else if (start > last) {
                        start = last;
                    }
                    presenter.reviewCount = start;
                }
                cards.size();
                // The callback is cast to FenronorCardListActivity. Everything below touches views,
                // so it needs the main thread.
                CardListCallback callback = (CardListCallback) presenter.view;
                if (callback != null) {
                    FenronorCardListActivity activity = (FenronorCardListActivity) callback;
                    activity.headerRow.setVisibility(View.GONE);
                    // An empty list shows the header with a "none in this list" subtitle and hides
                    // the pager.
                    if (activity.presenter.wordDetails.size() == 0) {
                        activity.headerRow.setVisibility(View.VISIBLE);
                        activity.pager.setVisibility(View.GONE);
                        activity.subtitleView.setText("本 List 暂无".concat(BookTitles.titleOf(activity.presenter.bookCode)));
                    } else {
                        activity.headerRow.setVisibility(View.GONE);
                        activity.pager.setVisibility(View.VISIBLE);
                        activity.adapter.notifyDataSetChanged();
                        // false moves the pager to the page without the smooth-scroll animation.
                        activity.pager.setCurrentItem(activity.presenter.reviewCount, false);
                        activity.updateTitle();
                        activity.updateButtons();
                        activity.updateProgress();
                    }
                }
                return;
            }
            case 3: {
                FenronorCardPresenter presenter = (FenronorCardPresenter) t;
                app.callback.Callback callback = (app.callback.Callback) pl;
                // finished is cleared even when there is no callback.
                presenter.finished = false;
                if (callback != null) {
                    // The callback's target must be the card list activity.
                    FenronorCardListActivity host = (FenronorCardListActivity) callback.target;
                    // Only a true flag goes on. A false one just leaves finished cleared.
                    if (f) {
                        // The post can run after the activity has started to close, so nothing is
                        // navigated or dismissed then.
                        if (!host.isFinishing() && !host.isDestroyed()) {
                            DismissTarget dismissTarget = host.backHandler;
                            if (dismissTarget != null) {
                                dismissTarget.dismiss(3);
                            }
                            try {
                                // If sync has finished, the code opens the completion page,
                                // finishes the host and returns before openCompletePage. An
                                // exception from this check falls through to openCompletePage.
                                if (SyncManager.getInstance().isFinished(host.presenter.bookCode)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("bookCode", host.presenter.bookCode);
                                    AppUiHelper.navigate(host, "/fenronor-complete", bundle);
                                    host.finish();
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            host.openCompletePage();
                        }
                    }
                }
                return;
            }
            case 4: {
                PoemErrorCharQuizActivity activity = (PoemErrorCharQuizActivity) t;
                String key = (String) pl;
                ArrayList batch;
                try {
                    // A true flag picks a fresh batch even when a frozen one exists.
                    if (f) {
                        batch = AppHelper.pickQuizBatch(ErrorCharBank.get(), activity, key);
                    } else {
                        ArrayList frozen = AppHelper.loadFrozenBatch();
                        if (!frozen.isEmpty()) {
                            // The frozen batch is resolved against the key. If that comes out
                            // empty, a fresh batch is picked but not saved.
                            batch = AppHelper.resolveBatch(activity, frozen, key);
                            if (batch.isEmpty()) {
                                batch = AppHelper.pickQuizBatch(ErrorCharBank.get(), activity, key);
                            }
                        } else {
                            batch = AppHelper.pickQuizBatch(ErrorCharBank.get(), activity, key);
                            // 记住本批错字，便于下次沿用
                            ArrayList chars = new ArrayList<>();
                            for (ErrorChar item : (ArrayList<ErrorChar>) batch) {
                                chars.add(item.charText);
                            }
                            // Stored as the batch key, a bar and the comma-joined characters. For
                            // example, key K with 甲 and 乙 gives "K|甲,乙".
                            AppUiHelper.putPrefString("errorchar_frozen_batch", AppHelper.currentBatchKey() + "|" + TextUtils.join(",", chars));
                        }
                    }
                } catch (Exception e) {
                    // Any failure yields an empty batch, so the main-thread step still runs.
                    batch = new ArrayList<>();
                }
                // flag is false here, so the follow-up stores the batch instead of closing the
                // screen.
                AppExecutors.mainHandler.post(new DeferredAction(activity, false, batch, 5));
                return;
            }
            default: {
                PoemErrorCharQuizActivity activity = (PoemErrorCharQuizActivity) t;
                List questions = (List) pl;
                // The screen may have closed before this post runs, and then the result is
                // dropped.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (f) {
                        activity.finish();
                    } else {
                        // Only the false-flag path reads the payload.
                        activity.items = questions;
                        activity.onItemsLoaded();
                    }
                }
                return;
            }
        }
    }

    /**
     * Accepts any target and payload and is otherwise the same as the first constructor.
     */
    public DeferredAction(Object target, Object payload, boolean flag, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }
}
