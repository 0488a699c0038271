package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats;

import app.poem.icon.IconTextView;

import app.feedback.StudyListAdapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.baseactivity.BaseActivity;

import norderex.FenronorStatGroup;

import app.exec.AppExecutors;
import app.exec.FontCache;
import app.poem.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

import statsview.ShiciClickListener;

import com.health.aimanager.iwenyan.R;

/**
 * Lists the entries of one FenronorStatGroup for a book. It switches between loading, empty and list
 * states, and shows a practice bar only when the list has entries.
 */
public class FenronorStatWordsActivity extends BaseActivity {

    public static final int CATEGORY_DEFAULT = 0;

    public List words = new ArrayList<>();
    public StudyListAdapter adapter;

    public String bookCode;
    public FenronorStatGroup category;

    public View loadingView;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public FrameLayout bottomBar;
    public TextView practiceButton;

    public boolean loading = true;
    public boolean skipFirstResume = true;

    public Typeface bodyTypeface;
    public Typeface numberTypeface;
    public Typeface titleTypeface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenronor_stat_words);

        bodyTypeface = FontCache.getRegularTypeface(this);
        titleTypeface = FontCache.getBoldTypeface(this);
        numberTypeface = FontCache.getFont(this, 400);

        Bundle bundle = getIntent().getExtras();
        // Missing extras fall back to empty strings and to CATEGORY_DEFAULT, so the screen still
        // opens without arguments.
        bookCode = bundle == null ? "" : bundle.getString("bookCode", "");
        String bookName = bundle == null ? "" : bundle.getString("bookName", "");
        int ci = bundle == null ? CATEGORY_DEFAULT : bundle.getInt("category", CATEGORY_DEFAULT);

        // Clamp the category index to the range of the enum
        if (ci < 0) {
            ci = 0;
        }

        // An index past the end selects the last constant, so the array lookup below never throws.
        if (ci > FenronorStatGroup.values().length - 1) {
            ci = FenronorStatGroup.values().length - 1;
        }

        category = FenronorStatGroup.values()[ci];

        loadingView = findViewById(R.id.fenronor_stat_words_loading_view);
        emptyView = (TextView) findViewById(R.id.fenronor_stat_words_empty_view);
        recyclerView = (RecyclerView) findViewById(R.id.fenronor_stat_words_recycler_view);
        bottomBar = (FrameLayout) findViewById(R.id.fenronor_stat_words_bottom_bar);
        practiceButton = (TextView) findViewById(R.id.fenronor_stat_words_practice_button);

        findViewById(R.id.fenronor_stat_words_btn_back).setOnClickListener(new ShiciClickListener(this, 0));

        // This is the same view that got the click listener above; here only its glyph and styling
        // are set.
        TextView btnBack = (TextView) findViewById(R.id.fenronor_stat_words_btn_back);
        btnBack.setTypeface(IconTextView.loadIconTypeface(this));
        btnBack.setIncludeFontPadding(false);
        btnBack.setText(new String(Character.toChars(57492)));
        btnBack.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppHelper.dpToPxDesign(this, 18));
        btnBack.setTextColor(-15067888);

        getWindow().setStatusBarColor(-132364);

        TextView title = (TextView) findViewById(R.id.fenronor_stat_words_title);
        title.setText(category.getIcon() + " " + category.getLabel());
        title.setTypeface(titleTypeface);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppHelper.designWidthScale(this, 17));

        emptyView.setTypeface(bodyTypeface);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppHelper.designWidthScale(this, 14));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setPadding(
                (int) AppHelper.dpToPxDesign(this, 16),
                (int) AppHelper.heightScale(this, 12),
                (int) AppHelper.dpToPxDesign(this, 16),
                (int) AppHelper.heightScale(this, 12));
        adapter = new StudyListAdapter(this);
        recyclerView.setAdapter(adapter);

        bottomBar.setPadding(
                (int) AppHelper.dpToPxDesign(this, 16),
                (int) AppHelper.heightScale(this, 10),
                (int) AppHelper.dpToPxDesign(this, 16),
                (int) AppHelper.heightScale(this, 10));
        practiceButton.setTypeface(titleTypeface);
        practiceButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppHelper.designWidthScale(this, 15));
        // Letter spacing is measured in ems, so this is 0.067 em.
        practiceButton.setLetterSpacing(67f / 1000f);
        practiceButton.setPadding(0,
                (int) AppHelper.heightScale(this, 13),
                0,
                (int) AppHelper.heightScale(this, 13));

        android.graphics.drawable.GradientDrawable btnBg =
                new android.graphics.drawable.GradientDrawable();
        btnBg.setColor(-14274243);
        btnBg.setCornerRadius(AppHelper.dpToPxDesign(this, 22));
        practiceButton.setBackground(btnBg);

        practiceButton.setOnClickListener(new ShiciClickListener(this, 1));

        // loading starts true, so this first pass shows only the loading view until the background
        // task updates the state.
        refreshViews();
        AppExecutors.workerPool.execute(new androidx.activity.ViewTaskRunnable(20, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume follows onCreate, which already started loading
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        // Every later resume submits the same task again, so the list picks up changes made while
        // this screen was hidden.
        AppExecutors.workerPool.execute(new androidx.activity.ViewTaskRunnable(20, this));
    }

    /**
     * Exactly one of three states is visible: loading, empty result, or list with bottom bar. This
     * touches views, so call it on the main thread.
     */
    public final void refreshViews() {
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            return;
        }
        loadingView.setVisibility(View.GONE);
        if (words.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        // The count in the label is read from words at the time of this call, so refresh only
        // after the list has been filled.
        practiceButton.setText("▶ 闪卡学习这 " + words.size() + " 个词义");
        adapter.refresh();
    }
}
