/*
 * Builds and drives a card-by-card study screen: onCreate sizes the header, progress bar and
 * action row in code, creates the FenronorCardPresenter and fills its fields either from intent
 * extras plus the static pendingCards hand-off or from the SyncManager's current book, list and
 * day. It then starts the word list load on the worker pool and wires the pager, the swipe
 * listener and the four action views. The update methods read presenter state to redraw the title,
 * progress and buttons. Card-flow methods move the pager, ask for more data or open the completion
 * screen. When the activity is destroyed, position and revealed answers are saved under a key
 * built from the book code and the selected list.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist;
import app.poem.view.PoemSettings;

import app.poem.text.LayoutHelper;

import messagebar.DismissTarget;

import app.exec.SyncFieldSets;
import app.exec.WordTypeUtils;
import app.exec.AppExecutors;
import app.exec.FontCache;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;


import app.feedback.StudyListAdapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import sync.SyncManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.data.db.WordListDetail;

import app.host.DispatchTask;
import app.baseactivity.BaseActivity;

import callback.Callback;

import app.poem.icon.IconButton;

import app.poem.view.DelayedCardAction;
import app.poem.view.WordListLoader;
import app.poem.view.CardListCallback;
import app.poem.view.FenronorCardPresenter;
import app.poem.view.FenronorActionListener;
import app.poem.view.WidthUpdater;
import app.poem.view.CardSwipeListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Card-list study screen; the FenronorCardPresenter holds the list state and this activity only
 * renders it and forwards taps.
 */
public class FenronorCardListActivity extends BaseActivity implements CardListCallback {
    public View topBar;
    public View headerRow;
    public TextView titleView;
    public TextView subtitleView;
    public View subtitleRow;
    public ImageView closeIcon;
    public TextView titleText;
    public FrameLayout progressFrame;
    public View progressFill;
    public TextView progressLabel;
    public TextView answerToggle;
    public View dividerView;
    public TextView modeButton;
    public TextView dictationButton;
    public ViewPager2 pager;
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public StudyListAdapter adapter;
    public DismissTarget backHandler;
    /**
     * Created in onCreate before any intent data is read, because the extras are written straight
     * into its fields. onDestroy and onBackPressed still null-check it.
     */
    public FenronorCardPresenter presenter;

    /**
     * One-shot hand-off from a launching screen. onCreate reads it once and clears it, so a later
     * launch cannot pick up a stale list. A non-null value alone counts as launching with extras.
     */
    public static ArrayList pendingCards;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_fenronor_card_list);
        // Both typefaces are loaded before any view is styled, because the text setup below and
        // styleButton read these fields.
        this.regularTypeface = FontCache.getRegularTypeface(this);
        this.boldTypeface = FontCache.getBoldTypeface(this);
        this.topBar = this.findViewById(R.id.fenronor_card_list_top_bar);
        this.headerRow = this.findViewById(R.id.fenronor_card_list_header_row);
        this.titleView = this.findViewById(R.id.fenronor_card_list_title_view);
        this.subtitleView = this.findViewById(R.id.fenronor_card_list_subtitle_view);
        this.subtitleRow = this.findViewById(R.id.fenronor_card_list_subtitle_row);
        this.closeIcon = this.findViewById(R.id.fenronor_card_list_close_icon);
        this.titleText = this.findViewById(R.id.fenronor_card_list_title_text);
        this.progressFrame = this.findViewById(R.id.fenronor_card_list_progress_frame);
        this.progressFill = this.findViewById(R.id.fenronor_card_list_progress_fill);
        this.progressLabel = this.findViewById(R.id.fenronor_card_list_progress_label);
        this.answerToggle = this.findViewById(R.id.fenronor_card_list_answer_toggle);
        this.modeButton = this.findViewById(R.id.fenronor_card_list_mode_button);
        this.pager = this.findViewById(R.id.fenronor_card_list_pager);
        View headerBar = this.findViewById(R.id.fenronor_card_list_header_bar);
        ViewGroup.LayoutParams headerParams = headerBar.getLayoutParams();
        Set typeSet = WordTypeUtils.typeSet;
        // Header height is 44 scaled by screen density. For example, a density of 3.0 gives 132
        // px.
        headerParams.height = (int) (this.getResources().getDisplayMetrics().density * 44.0f);
        headerBar.setPadding(0, 0, (int) AppHelper.dpToPxDesign(this, 6.0f), 0);
        this.findViewById(R.id.fenronor_card_list_026b).getLayoutParams().width = ((int) AppHelper.dpToPxDesign(this, 28.0f));
        this.titleText.setTypeface(this.boldTypeface);
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 17.0f));
        View progressRow = this.findViewById(R.id.fenronor_card_list_progress_row);
        int progressPadding = (int)AppHelper.dpToPxDesign(this, 14.0f);
        progressRow.setPadding(progressPadding, 0, progressPadding, 0);
        FrameLayout progressFrame = this.progressFrame;
        // The track is 2 height-scaled units tall and both drawables use a radius of 1 unit, half
        // the height, so the track and the fill have fully rounded ends.
        progressFrame.getLayoutParams().height = (int) AppHelper.heightScale(this, 2.0f);
        GradientDrawable trackDrawable = LayoutHelper.solidDrawable(0xFFE5DDD0);
        trackDrawable.setCornerRadius(AppHelper.heightScale(this, 1.0f));
        progressFrame.setBackground(trackDrawable);
        GradientDrawable fillDrawable = new GradientDrawable();
        fillDrawable.setColor(0xFF7BB6B1);
        fillDrawable.setCornerRadius(AppHelper.heightScale(this, 1.0f));
        this.progressFill.setBackground(fillDrawable);
        ((LinearLayout.LayoutParams)this.progressLabel.getLayoutParams()).leftMargin = ((int) AppHelper.dpToPxDesign(this, 3.0f));
        this.progressLabel.setTypeface(this.regularTypeface);
        this.progressLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12.0f));
        View studyArea = this.findViewById(R.id.fenronor_card_list_study_area);
        int paddingSide = (int) AppHelper.dpToPxDesign(this, 14.0f);
        int paddingTop = (int) AppHelper.heightScale(this, 10.0f);
        int paddingBottom = (int) AppHelper.heightScale(this, 2.0f);
        studyArea.setPadding(paddingSide, paddingTop, paddingSide, paddingBottom);
        View actionRowView = this.findViewById(R.id.fenronor_card_list_action_row_view);
        int actionPadding = (int) AppHelper.dpToPxDesign(this, 2.0f);
        actionRowView.setPadding(actionPadding, actionPadding, actionPadding, actionPadding);
        ImageView headerIcon = this.findViewById(R.id.fenronor_card_list_header_icon);
        headerIcon.getLayoutParams().width = ((int)AppHelper.dpToPxDesign(this, 28.0f));
        this.findViewById(R.id.fenronor_card_list_header_icon).getLayoutParams().height = ((int)AppHelper.dpToPxDesign(this, 28.0f));
        this.titleView.setTypeface(this.boldTypeface);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 15.0f));
        ((LinearLayout.LayoutParams)this.titleView.getLayoutParams()).topMargin = ((int)AppHelper.dpToPxDesign(this, 8.0f));
        this.subtitleView.setTypeface(this.regularTypeface);
        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13.0f));
        ((LinearLayout.LayoutParams)this.subtitleView.getLayoutParams()).topMargin = ((int)AppHelper.dpToPxDesign(this, 17.0f));
        // The presenter gets this activity as both of its constructor arguments. Everything below
        // writes its fields directly, so it must exist first.
        this.presenter = new FenronorCardPresenter(this, this);

        Intent intent = this.getIntent();
        // Any single one of these extras, or pending cards, selects the intent-driven branch. With
        // none of them the screen resumes from the sync manager instead.
        boolean hasExtras = intent.hasExtra("bookCode") || intent.hasExtra("listNumber") || intent.hasExtra("dayNumber")
                 || intent.hasExtra("reviewOnly") || intent.hasExtra("freeReview") || intent.hasExtra("startIndex") || intent.hasExtra("reviewKeys")
                 || intent.hasExtra("poemSentences") || pendingCards != null;
        // The list is taken and the static is cleared in the same pass, so only this instance ever
        // sees it.
        ArrayList cards = pendingCards;
        FenronorCardListActivity.pendingCards = null;
        FenronorCardPresenter presenter = this.presenter;
        String bookCode = intent.getStringExtra("bookCode");
        String listNumber = intent.getStringExtra("listNumber");
        String dayNumber = intent.getStringExtra("dayNumber");
        boolean reviewOnly = intent.getBooleanExtra("reviewOnly", false);
        boolean freeReview = intent.getBooleanExtra("freeReview", false);
        ArrayList<String> poemSentences = intent.getStringArrayListExtra("poemSentences");
        int startIndex = intent.getIntExtra("startIndex", 0);
        ArrayList<String> reviewKeys = intent.getStringArrayListExtra("reviewKeys");
        // shuffled is true only for launches without extras. onBackPressed uses it to decide
        // whether sync progress should be saved.
        presenter.shuffled = !hasExtras;
        if (hasExtras) {
            // Missing strings become empty strings, so later startsWith and replaceFirst calls on
            // these fields have a non-null value to work on.
            presenter.bookCode = bookCode != null ? bookCode : "";
            presenter.selectedList = listNumber != null ? listNumber : "";
            presenter.listCode = dayNumber != null ? dayNumber : "";
            presenter.reviewMode = reviewOnly;
            presenter.pendingLoad = freeReview;
            presenter.cachedDetails = cards;
            presenter.sentenceOrder = poemSentences;
            presenter.position = startIndex;
            // For review-only launches, a missing key list becomes an empty one. The day index
            // comes from listCode with its first "Day" removed, so "Day12" is passed to
            // parseIntOrZero as "12".
            if (reviewOnly) {
                if (reviewKeys == null) {
                    reviewKeys = new ArrayList<>();
                }
                presenter.selectedKeys = reviewKeys;
                presenter.reviewDayIndex = FenronorCardPresenter.parseIntOrZero(presenter.listCode.replaceFirst("Day", ""));
            }
        } else {
            // Without extras, continue the list tracked by the sync manager
            try {
                SyncManager syncManager = SyncManager.getInstance();
                presenter.bookCode = syncManager.bookCode;
                presenter.selectedList = syncManager.listNumber;
                presenter.listCode = syncManager.dayNumber;
            } catch(Exception e) {
            }
        }
        // Recall mode starts equal to review mode, so updateButtons first highlights the mode
        // button in review sessions.
        presenter.recallMode = presenter.reviewMode;
        presenter.bookCode.startsWith("gs");
        // The load runs off the main thread, and only after all presenter fields above have been
        // set, because the loader reads them.
        AppExecutors.workerPool.execute(new WordListLoader(presenter, 0));
        // The layout's close icon is hidden and replaced by an IconButton inserted at index 0 of
        // the header bar, sized iconSizePx in both dimensions.
        this.closeIcon.setVisibility(View.GONE);
        ((LinearLayout) this.findViewById(R.id.fenronor_card_list_header_bar)).addView(new IconButton(16.0f, 0xFF7BB6B1, this), 0, new LinearLayout.LayoutParams(IconButton.iconSizePx(this), IconButton.iconSizePx(this)));
        // The same listener class serves all four action views. The integer (0 subtitle, 1 answer
        // toggle, 2 mode, 3 dictation) tells it which action to run.
        this.subtitleView.setOnClickListener(new FenronorActionListener(this, 0));
        LinearLayout actionRow = this.findViewById(R.id.fenronor_card_list_action_row_view);
        actionRow.setGravity(Gravity.CENTER_VERTICAL);
        View firstDivider = new View(this);
        firstDivider.setBackgroundColor(0xFFE5DDD0);
        firstDivider.setLayoutParams(new LinearLayout.LayoutParams(1, (int) AppHelper.heightScale(this, 14.0f)));
        // The first divider goes in at index 1, between the first two children of the action row.
        // The second is appended at the end, just before the dictation button.
        actionRow.addView(firstDivider, 1);
        View secondDivider = new View(this);
        secondDivider.setBackgroundColor(0xFFE5DDD0);
        secondDivider.setLayoutParams(new LinearLayout.LayoutParams(1, (int) AppHelper.heightScale(this, 14.0f)));
        // Kept in a field so updateButtons can hide it together with the dictation button for
        // books whose code starts with "gs".
        dividerView = secondDivider;
        actionRow.addView(secondDivider);
        dictationButton = new TextView(this);
        dictationButton.setGravity(Gravity.CENTER);
        dictationButton.setText("\u9ed8\u5199");
        // -2 is WRAP_CONTENT, so the dictation button takes its text size in both directions.
        LayoutHelper.addWithSize(-2, -2, actionRow, dictationButton);
        answerToggle.setOnClickListener(new FenronorActionListener(this, 1));
        modeButton.setOnClickListener(new FenronorActionListener(this, 2));
        dictationButton.setOnClickListener(new FenronorActionListener(this, 3));
        this.adapter = new StudyListAdapter(this);
        this.pager.setAdapter(this.adapter);
        this.pager.registerOnPageChangeCallback(new androidx.viewpager2.adapter.PageSelectedCallback(2, this));
        // A ViewPager2's first child is its internal RecyclerView. The swipe listener is attached
        // there with a 30 dp value, and the instanceof check skips attachment if the child is
        // anything else.
        View firstChild = this.pager.getChildAt(0);
        if(firstChild instanceof RecyclerView) {
            ((RecyclerView) firstChild).addOnItemTouchListener(new CardSwipeListener(this, AppHelper.dpToPxFloat(this, 30.0f)));
        }
    }

    @Override
    public final void onDestroy() {
        // The back handler, if set, is dismissed with code 3 before the presenter is reset.
        DismissTarget backHandler = this.backHandler;
        if (backHandler != null) {
            backHandler.dismiss(3);
        }
        FenronorCardPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.reset();
            // Resume state is saved only for a plain list session: not a free review, not launched
            // with handed-in cards, not in loaded (review) state, and with at least one word.
            if (!presenter.pendingLoad && presenter.cachedDetails == null && !presenter.loaded && presenter.wordDetails.size() != 0) {
                // Save position and revealed cards so the list can be resumed later
                String resumeKey = "fenronor_resume_" + presenter.bookCode + "_" + presenter.selectedList;
                // Key has the form "fenronor_resume_<bookCode>_<selectedList>", for example
                // "fenronor_resume_gs1_3".
                JsonArray revealed = new JsonArray();
                // Only entries whose value is exactly Boolean.TRUE are stored. Keys are cast to
                // Number, so answerStates must be keyed by numeric card indices.
                for (Map.Entry entry : presenter.answerStates.entrySet()) {
                    if (Boolean.TRUE.equals(entry.getValue())) {
                        revealed.add((Number) entry.getKey());
                    }
                }

                JsonObject state = new JsonObject();
                // reviewCount is the index of the current card, which is the same index the pager
                // and updateProgress use.
                state.addProperty("currentIndex", presenter.reviewCount);
                state.add("revealedIndices", revealed);
                AppUiHelper.saveString(resumeKey, state.toString());
                revealed.size();
                presenter.wordDetails.size();
            }
        }
        super.onDestroy();
    }

    public final void openCompletePage() {
        // Opens the completion screen with the word count as reviewedCount, then finishes this
        // activity so going back does not return to the finished list.
        Intent intent = new Intent(this, FenronorDailyCompleteActivity.class);
        intent.putExtra("isReview", this.presenter.reviewMode);
        intent.putExtra("reviewedCount", this.presenter.wordDetails.size());
        intent.putExtra("bookCode", this.presenter.bookCode);
        this.startActivity(intent);
        this.finish();
    }

    public final void refreshViews() {
        // Title, progress and buttons are redrawn synchronously. The adapter task is posted to the
        // pager's queue, so it runs on a later main-thread pass, after the current one.
        this.updateTitle();
        this.updateProgress();
        this.updateButtons();
        View pagerView = this.pager;
        StudyListAdapter adapter = this.adapter;
        pagerView.post(new androidx.activity.ViewTaskRunnable(16, adapter));
    }

    public final void loadMore() {
        // Returns early if the activity is going away, if a load is already marked finished, or if
        // the presenter is in loaded state.
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }

        FenronorCardPresenter presenter = this.presenter;
        boolean finished = presenter.finished;
        if (finished) {
            return;
        }
        if(presenter.loaded) {
            return;
        }

        Callback callback = new Callback(2, this);
        if (finished) {
            String tag = SyncFieldSets.versionTag;
        } else {
            // finished is set before the task is queued, so a second call made before the serial
            // executor runs the task returns at the earlier check instead of queuing a duplicate.
            presenter.finished = true;
            AppExecutors.serialExecutor.execute(new DispatchTask(presenter, 11, callback));
        }
    }

    public final void goToNextCard() {
        FenronorCardPresenter presenter = this.presenter;
        // If a next card exists, the pager animates to it. For example, with 10 words and
        // reviewCount 8, next is 9 and the pager scrolls. With reviewCount 9, next is 10, which is
        // not less than 10, so the end-of-list branches below run.
        int next = presenter.reviewCount + 1;
        if(next < presenter.wordDetails.size()) {
            this.pager.setCurrentItem(next, true);
            return;
        }

        presenter = this.presenter;
        // At the end of a free review nothing happens. Otherwise DelayedCardAction 2 runs after
        // 300 ms if not loaded, or action 3 runs after 200 ms if loaded.
        if(presenter.pendingLoad) {
            return;
        }

        if(!presenter.loaded) {
            this.pager.postDelayed(new DelayedCardAction(this, 2), 300);
            return;
        }

        this.pager.postDelayed(new DelayedCardAction(this, 3), 200);
    }

    @Override
    public final void onBackPressed() {
        FenronorCardPresenter presenter = this.presenter;
        if (presenter != null) {
            // Only sessions started from the sync manager save its progress. Any exception from
            // the save is ignored so the back press still goes through.
            if (presenter.shuffled) {
                try {
                    SyncManager syncManager = SyncManager.getInstance();
                    syncManager.saveProgress();
                } catch (Exception e) {
                }
            }
        }
        super.onBackPressed();
    }

    public final void updateProgress() {
        int total = this.presenter.wordDetails.size();
        boolean guided = this.presenter.bookCode.startsWith("gs");
        // Books whose code starts with "gs" count done as reviewCount + 1, clamped to 0..total.
        // For example, total 20 and reviewCount 4 give "5/20" and 0.25. Other books count selected
        // positions, so 3 of 20 gives "3/20" and 0.15.
        int done = guided ? Math.max(0, Math.min(this.presenter.reviewCount + 1, total)) : this.presenter.selectedPositions.size();
        double fraction = 0.0;
        if (guided) {
            // With an empty list the fraction stays 0, so no division by zero happens.
            if (total > 0) fraction = (double) done / total;
        } else {
            FenronorCardPresenter p = this.presenter;
            if (p.wordDetails.size() > 0) fraction = (double) p.selectedPositions.size() / p.wordDetails.size();
        }
        this.progressLabel.setText(done + "/" + total);
        // The width update is posted so it runs after progressFrame has been laid out and has a
        // measured width to scale.
        this.progressFrame.post(new WidthUpdater(this, fraction));
    }

    public final void updateTitle() {
        String listCode = this.presenter.listCode;
        // Adds a space after the first "Day", for example "Day3" becomes "Day 3". pendingLoad
        // replaces the whole label. Otherwise loaded takes precedence over reviewMode for the
        // suffix.
        String label = listCode.replaceFirst("Day", "Day ");
        FenronorCardPresenter p = this.presenter;
        if (p.pendingLoad) {
            label = "\u56de\u987e\u5b66\u4e60";
        } else if (p.loaded) {
            label = LayoutHelper.concat(label, " \u00b7 \u56de\u987e\u6a21\u5f0f");
        } else if (p.reviewMode) {
            label = LayoutHelper.concat(label, " \u00b7 \u590d\u4e60");
        }
        this.titleText.setText(label);
    }

    public final void updateButtons() {
        boolean guided = this.presenter.bookCode.startsWith("gs");
        boolean recall = this.presenter.recallMode;
        boolean original = this.presenter.reverseMode;
        // Review-like covers both review mode and loaded state, and it switches the labels of the
        // answer toggle and, for books without the "gs" prefix, the mode button.
        boolean reviewLike = this.presenter.reviewMode || this.presenter.loaded;
        this.answerToggle.setText(reviewLike ? "\u770b\u7b54\u6848" : "\u5b66\u4e60\u6a21\u5f0f");
        this.modeButton.setText(guided ? "\u9ed8\u5199\u6a21\u5f0f" : (reviewLike ? "\u5148\u56de\u60f3" : "\u56de\u60f3\u6a21\u5f0f"));
        // The three conditions exclude each other and cover every case: answer toggle when neither
        // recall nor reverse, mode button for recall without reverse, dictation for reverse. So
        // exactly one button is highlighted at a time.
        this.styleButton(this.answerToggle, !(recall || original));
        this.styleButton(this.modeButton, recall && !original);
        this.dividerView.setVisibility(guided ? View.GONE : View.VISIBLE);
        this.dictationButton.setVisibility(guided ? View.GONE : View.VISIBLE);
        this.styleButton(this.dictationButton, original);
    }

    public final void styleButton(TextView button, boolean selected) {
        GradientDrawable gd = new GradientDrawable();
        // Selected buttons get a dark fill and white text. Unselected ones get colour 0, fully
        // transparent, and grey text. Padding, font and size are reapplied on every call.
        gd.setColor(selected ? 0xFF26313D : 0);
        gd.setCornerRadius(AppHelper.dpToPxDesign(this, 6.0f));
        button.setBackground(gd);
        int px1 = (int) AppHelper.dpToPxDesign(this, 18.0f);
        int py = (int) AppHelper.heightScale(this, 6.0f);
        button.setPadding(px1, py, px1, py);
        button.setTypeface(this.boldTypeface);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13.0f));
        button.setTextColor(selected ? 0xFFFFFFFF : 0xFF5A6473);
    }

    public static void submitAnswer(FenronorCardListActivity activity, int position, String status) {
        AppUiHelper.decryptOrEmpty(activity.presenter.wordDetails.get(position).word);
        // The status is stored before the presenter is reset, and the deferred action 4 is
        // attached with stateCode 2 after the reset.
        activity.presenter.setWordStatus(status, position);
        FenronorCardPresenter presenter = activity.presenter;
        DelayedCardAction deferred = new DelayedCardAction(activity, 4);
        presenter.reset();
        presenter.stateCode = 2;
        presenter.deferredTask = deferred;
        PoemSettings view = presenter.view;
        if (view != null) {
            // The presenter's view is cast back to this activity type. Only the card at
            // reviewCount is rebound, not the whole list.
            FenronorCardListActivity target = (FenronorCardListActivity)view;
            StudyListAdapter navigator = target.adapter;
            int current = target.presenter.reviewCount;
            navigator.notifyItemChanged(current);
        }

        // Advance to the next card after a short pause
        androidx.activity.ActionRunnable advanceTask = new androidx.activity.ActionRunnable(11, presenter);
        // The advance task is kept on the presenter and posted on its main handler to run 1000 ms
        // after the answer.
        presenter.autoAdvanceTask = advanceTask;
        presenter.mainHandler.postDelayed(advanceTask, 1000);
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // The view's layout params must be MarginLayoutParams, otherwise the cast throws. Setting
        // them back asks the view to lay out again with the new margins.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
        p.setMargins(l, t, r, b);
        v.setLayoutParams(p);
    }

    public static int withAlphaColor(int color, float alpha) {
        // Replaces the alpha byte and keeps the RGB bits, for alpha in 0..1. For example,
        // 0xFF7BB6B1 with 0.5 gives round(127.5) = 128, so the result is 0x807BB6B1.
        int alphaInt = Math.round(255.0f * alpha) << 24;
        return alphaInt | 0xFFFFFF & color;
    }
}
