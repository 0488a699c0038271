/*
 * Displays the wrong items of one book, lets the user search them, and offers a button to review
 * them. onCreate inflates the layout and scales every font, padding and margin from design units
 * through AppHelper. It wires the search, clear and review-button listeners, then hands the book
 * code to a MarkedWordsTask presenter. The presenter's loaded flag and its wrongItems and
 * filteredItems lists are shared state: refreshContent reads them to choose the spinner, the full
 * empty state or the content. The activity passes itself to the presenter as its view, and when
 * the book code is empty it calls refreshContent back at once.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciwrongbook;

import app.exec.AppExecutors;

import app.exec.FontCache;

import app.focus.FocusChangeDispatcher;

import app.poem.util.AppHelper;

import app.poem.util.AppUiHelper;

import app.feedback.StudyListAdapter;

import app.baseactivity.BaseActivity;

import app.host.DispatchTask;

import app.markedwords.MarkedWordsTask;

import app.markedwords.MarkedWordsView;

import app.text.TextChangeDispatcher;

import app.widget.PressableLabel;

import app.widget.TitleBar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ViewTaskRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.SharedClickListener;

import com.health.aimanager.R;

public class FenronorWrongBookActivity extends BaseActivity implements MarkedWordsView {
    public static final int DEFAULT_STATE = 0;
    /**
     * Built in onCreate with this activity as both context and view; refreshContent reads its
     * loaded flag, item lists and countAll.
     */
    public MarkedWordsTask presenter;
    public View headerBar;
    /**
     * Whole-screen state shown when wrongItems is empty; it differs from emptyView, which sits
     * inside the content and shows when only the filtered list is empty.
     */
    public View emptyStateView;
    public View contentView;
    public EditText searchInput;
    public ImageView clearButton;
    public RecyclerView wrongList;
    /**
     * Inline placeholder swapped with wrongList when the search leaves filteredItems empty while
     * wrongItems still has entries.
     */
    public View emptyView;
    public PressableLabel actionButton;
    public StudyListAdapter adapter;
    public TitleBar bottomNav;
    public FrameLayout tabContainer;
    public View loadingView;
    public TextView countView;
    public TextView statsView;
    public TextView frequencyLabel;
    public Typeface typefaceTitle;
    /**
     * Bold face applied to the two large stat numbers.
     */
    public Typeface typefaceNumber;
    public Typeface typefaceBody;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marked_words);
        this.typefaceTitle = FontCache.getRegularTypeface(this);
        this.typefaceNumber = FontCache.getBoldTypeface(this);
        this.typefaceBody = FontCache.getWeightedTypeface(this, 400);
        this.loadingView = findViewById(R.id.loading_spinner);
        this.emptyStateView = findViewById(R.id.empty_state);
        this.contentView = findViewById(R.id.content_scroll);
        this.countView = (TextView) findViewById(R.id.wrong_count);
        this.statsView = (TextView) findViewById(R.id.stats_total);
        this.frequencyLabel = (TextView) findViewById(R.id.frequency_label);
        this.headerBar = findViewById(R.id.header_bar);
        this.searchInput = (EditText) findViewById(R.id.search_input);
        this.clearButton = (ImageView) findViewById(R.id.clear_button);
        this.wrongList = (RecyclerView) findViewById(R.id.wrong_list);
        this.emptyView = findViewById(R.id.empty_view);
        this.tabContainer = (FrameLayout) findViewById(R.id.tab_container);
        // The presenter gets this activity twice, once as context and once as the view it later
        // casts back to call refreshContent.
        this.presenter = new MarkedWordsTask(this, this);
        // Shared spacing of 14 design units horizontally and 6 vertically, reused for the stats
        // card, header bar, list and tab container.
        int sidePadding = (int) AppHelper.dpToPxDesign(this, 14.0f);
        int conPadV = (int) AppHelper.dpToPxDesign(this, 6.0f);

        // Stats card
        LinearLayout statsCard = (LinearLayout) findViewById(R.id.stats_card);
        // Vertical padding goes through heightScale while horizontal sizes use dpToPxDesign, so
        // the card's height follows the screen height.
        statsCard.setPadding(0, (int) AppHelper.heightScale(this, 14.0f), 0, (int) AppHelper.heightScale(this, 14.0f));
        AppUiHelper.setElevationWithShadow(statsCard, 6.0f, 253376093);
        // applyMargins needs MarginLayoutParams, so the card's parent must supply margin-capable
        // layout params.
        applyMargins(statsCard, sidePadding, conPadV, sidePadding, 0);

        // Stats icons
        for (int id : new int[]{R.id.total_col_num, R.id.frequency_col_num}) {
            ImageView col = (ImageView) findViewById(id);
            col.getLayoutParams().width = (int) AppHelper.dpToPxDesign(this, 16.0f);
            col.getLayoutParams().height = (int) AppHelper.dpToPxDesign(this, 16.0f);
        }

        // Stats numbers
        for (TextView col : new TextView[]{this.countView, this.statsView}) {
            col.setTypeface(this.typefaceNumber);
            // The scaled size is already in pixels.
            col.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 24.0f));
            AppHelper.applyAutoFit(col, 1.0f);
            applyMargins(col, (int) AppHelper.dpToPxDesign(this, 5.0f), 0, 0, 0);
        }

        // Stats col labels
        for (int id : new int[]{R.id.total_col_label, R.id.frequency_label}) {
            TextView col = (TextView) findViewById(id);
            // The column labels use a lighter weight of 300 than the body text's 400.
            col.setTypeface(FontCache.getWeightedTypeface(this, 300));
            col.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12.0f));
            applyMargins(col, 0, (int) AppHelper.heightScale(this, 5.0f), 0, 0);
        }

        // Stats bottom divider
        findViewById(R.id.stats_bottom_divider).getLayoutParams().height = (int) AppHelper.heightScale(this, 36.0f);

        // Header bar
        this.headerBar.getLayoutParams().height = (int) AppHelper.heightScale(this, 28.0f);
        this.headerBar.setPadding((int) AppHelper.dpToPxDesign(this, 6.0f), 0, (int) AppHelper.dpToPxDesign(this, 6.0f), 0);
        applyMargins(this.headerBar, sidePadding, conPadV, sidePadding, conPadV);

        // Search
        ImageView searchIcon = (ImageView) findViewById(R.id.search_icon);
        searchIcon.getLayoutParams().width = (int) AppHelper.dpToPxDesign(this, 14.0f);
        searchIcon.getLayoutParams().height = (int) AppHelper.dpToPxDesign(this, 14.0f);
        applyMargins(this.searchInput, (int) AppHelper.dpToPxDesign(this, 4.0f), 0, 0, 0);
        this.searchInput.setTypeface(this.typefaceBody);
        this.searchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 15.0f));
        this.clearButton.getLayoutParams().width = (int) AppHelper.dpToPxDesign(this, 14.0f);
        this.clearButton.getLayoutParams().height = (int) AppHelper.dpToPxDesign(this, 14.0f);

        // List padding
        this.wrongList.setPadding(sidePadding, conPadV, sidePadding, conPadV);

        // Empty view
        ImageView emptyIcon = (ImageView) findViewById(R.id.empty_icon);
        emptyIcon.getLayoutParams().width = (int) AppHelper.dpToPxDesign(this, 28.0f);
        emptyIcon.getLayoutParams().height = (int) AppHelper.dpToPxDesign(this, 28.0f);
        TextView emptyText = (TextView) findViewById(R.id.empty_text);
        emptyText.setTypeface(this.typefaceBody);
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 15.0f));
        applyMargins(emptyText, 0, (int) AppHelper.dpToPxDesign(this, 8.0f), 0, 0);
        TextView emptyHint = (TextView) findViewById(R.id.empty_hint_text);
        emptyHint.setTypeface(this.typefaceBody);
        emptyHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13.0f));

        // Tab container
        this.tabContainer.setPadding(sidePadding, conPadV, sidePadding, conPadV);
        AppUiHelper.setElevationWithShadow(this.tabContainer, 3.0f, AppUiHelper.withAlpha(0, 0.05f));

        // UI interactions
        this.searchInput.setOnFocusChangeListener(new FocusChangeDispatcher(3, this));
        this.searchInput.addTextChangedListener(new TextChangeDispatcher(5, this));
        this.clearButton.setOnClickListener(new SharedClickListener(11, this));

        // The label starts at a count of 0 and is rewritten with the real count by refreshContent.
        this.actionButton = new PressableLabel(this, "复习错题 (0)");
        // A width of -1 is MATCH_PARENT, so the button fills the container's width at a scaled
        // height of 34.
        this.tabContainer.addView(this.actionButton, new FrameLayout.LayoutParams(-1, (int) AppHelper.heightScale(this, 34.0f)));
        this.actionButton.setOnTap(new ViewTaskRunnable(22, this));

        // The adapter takes the activity, and refreshContent calls its refresh whenever content is
        // shown.
        this.adapter = new StudyListAdapter(this);
        this.wrongList.setLayoutManager(new LinearLayoutManager(this));
        this.wrongList.setAdapter(this.adapter);

        this.bottomNav = new TitleBar(this, "错题本");
        ((FrameLayout) findViewById(R.id.bottom_nav_container)).addView(this.bottomNav);

        // Presenter
        MarkedWordsTask presenter = this.presenter;
        // A missing extra becomes "", so the isEmpty and startsWith checks below cannot hit a
        // null.
        String bookCode = getIntent().getStringExtra("bookCode");
        if (bookCode == null) {
            bookCode = "";
        }
        presenter.bookCode = bookCode;
        if (bookCode.isEmpty()) {
            // With no book code nothing is loaded; the presenter is marked loaded and the screen
            // renders right away on the calling thread.
            presenter.loaded = true;
            ((FenronorWrongBookActivity) presenter.view).refreshContent();
        } else {
            // With a code, loading goes to the worker pool under selector 19, and refreshContent
            // is not called here.
            AppExecutors.workerPool.execute(new DispatchTask(presenter, 19, null));
        }

        // A "gs" prefix switches the texts to sentences; for example "gs01" gives the hint
        // 搜索错题句... and the label 高频错句, while "" or any other code gives the word versions.
        boolean isQuiz = this.presenter.bookCode.startsWith("gs");
        this.searchInput.setHint(isQuiz ? "搜索错题句..." : "搜索错题词...");
        this.frequencyLabel.setText(isQuiz ? "高频错句" : "高频错词");
    }

    /**
     * Casts the current params, so a view whose params are not MarginLayoutParams throws
     * ClassCastException; setLayoutParams re-applies them so the new margins take effect.
     */
    public static void applyMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    /**
     * Shows one of three states: spinner while not loaded, the empty state when there are no wrong
     * items, or the content.
     */
    public final void refreshContent() {
        // Until loading finishes, only the spinner shows, and the method returns before reading
        // either item list.
        if (!this.presenter.loaded) {
            this.loadingView.setVisibility(View.VISIBLE);
            this.emptyStateView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.GONE);
            return;
        }
        this.loadingView.setVisibility(View.GONE);
        // No wrong items at all hides the whole content, so the stats, adapter and button are left
        // untouched.
        if (this.presenter.wrongItems.isEmpty()) {
            this.emptyStateView.setVisibility(View.VISIBLE);
            this.contentView.setVisibility(View.GONE);
            return;
        }
        this.emptyStateView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
        // The first stat is the number of wrong items, for example "3" for three entries; the
        // second comes from countAll and can differ from it.
        this.countView.setText(String.valueOf(this.presenter.wrongItems.size()));
        this.statsView.setText(String.valueOf(this.presenter.countAll()));
        // An empty filtered list swaps the list for the inline empty view, while the stats and
        // button keep the totals, as when a search matches nothing.
        boolean isEmpty = this.presenter.filteredItems.isEmpty();
        this.wrongList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        this.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        this.adapter.refresh();
        // The button label and its enabled state follow wrongItems, not the filtered list.
        this.actionButton.setText("复习错题 (" + this.presenter.wrongItems.size() + ")");
        // Because of the earlier return, this passes true whenever wrongItems has not changed
        // since that check.
        this.actionButton.setEnabledState(this.presenter.wrongItems.size() > 0);
    }
}
