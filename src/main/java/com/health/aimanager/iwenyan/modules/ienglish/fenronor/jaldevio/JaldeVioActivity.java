/*
 * Shows a list of words for one book and status, with a search field, a word count, swipe marking
 * and an undo snackbar. The WordListPresenter holds the list state: keyword, filterStatus,
 * allWords, filteredWords and ready. onCreate fills in keyword and filterStatus before
 * presenter.flushPending(null) runs, and updateListVisibility renders whatever state the presenter
 * has at the time it is called. markWord saves the matched rows and their old values, changes them
 * in memory and queues one database write per row. Only after the last write finishes is
 * showUndoSnackbar shown, and undoMark uses the rows saved by the most recent markWord.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio;

import com.google.android.material.snackbar.Snackbar;

import app.exec.FontCache;
import app.exec.SyncFieldSets;
import app.exec.WordTypeUtils;

import app.feedback.StudyListAdapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.health.aimanager.R;

import app.baseactivity.BaseActivity;

import app.poem.util.AppHelper;

import app.poem.view.TypefaceOverrideSpan;

import app.jaldevio.ActionClickListener;
import app.jaldevio.SwipeMarkCallback;
import app.jaldevio.WordListPresenter;
import app.jaldevio.WordListView;

import app.widget.TitleBar;

import search.SearchTextWatcher;

import focus.FocusChangeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.exec.AppExecutors;
import app.jaldevio.WordListActionRunnable;
import com.health.aimanager.iwenyan.data.db.WordListDetail;

public class JaldeVioActivity extends BaseActivity implements WordListView {

    public TitleBar toolbar;
    public View loadingView;
    public View contentView;
    public View searchBar;
    public EditText searchInput;
    public ImageView searchIcon;
    public TextView countText;
    public RecyclerView wordList;
    public View emptyView;
    public TextView   noResultText;

    /**
     * Receives this activity as both of its constructor arguments. Its fields are read directly
     * throughout this class, both here and in the static helpers.
     */
    public WordListPresenter presenter;
    public StudyListAdapter wordAdapter;
    /**
     * wordStatus of a word marked 生词 / 熟词: values the card ratings ("0"/"1" 不认识, "2" 模糊, "-1"
     * 认识, "-2" 熟练) never use, so a rating is never read as a mark nor a mark as a rating.
     */
    public static final String MARK_NEW = "3";
    public static final String MARK_FAMILIAR = "4";
    /** The rows the last swipe marked, and their wordStatus / wordStatusDate before it. */
    public final ArrayList markedRows = new ArrayList();
    public final ArrayList markedValues = new ArrayList();

    public Typeface defaultTypeface;
    public Typeface titleTypeface;
    public Typeface regularTypeface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenronor_word_list);

        // Loaded once and then reused. The weight-400 face is applied to the search input, the
        // count, the no-result text and the snackbar action.
        defaultTypeface = FontCache.getRegularTypeface(this);
        titleTypeface = FontCache.getBoldTypeface(this);
        regularTypeface = FontCache.getWeightedTypeface(this, 400);

        loadingView = findViewById(R.id.list_container);
        contentView = findViewById(R.id.empty_container);
        searchBar = findViewById(R.id.search_bar);
        searchInput = findViewById(R.id.search_input);
        searchIcon = findViewById(R.id.search_icon);
        countText = findViewById(R.id.count_text);
        wordList = findViewById(R.id.word_list);
        emptyView = findViewById(R.id.empty_view);
        noResultText = findViewById(R.id.no_result_text);

        presenter = new WordListPresenter(this,this);


        Set virtualWordIds = WordTypeUtils.virtualWordIds;


        // A single design-scaled 14 is reused for the search bar's side margins, the count's side
        // margins and the list's side padding, so all three line up.
        int padding = (int) AppHelper.dpToPxDesign(this,14);

        searchBar.getLayoutParams().height=(int) AppHelper.heightScale(this,28);
        searchBar.setPadding((int) AppHelper.dpToPxDesign(this,6),0,(int) AppHelper.dpToPxDesign(this,6),0);
        setViewMargins(searchBar,padding,(int) AppHelper.dpToPxDesign(this,6),padding,(int) AppHelper.dpToPxDesign(this,6));

        ImageView searchDangerIcon =(ImageView) findViewById(R.id.clear_search_icon);
        searchDangerIcon.getLayoutParams().width=(int) AppHelper.dpToPxDesign(this,14);
        searchDangerIcon.getLayoutParams().height=(int) AppHelper.dpToPxDesign(this,14);


        setViewMargins(searchInput,(int) AppHelper.dpToPxDesign(this,4),0,0,0);
        searchInput.setTypeface(regularTypeface);
        searchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 15));


        searchIcon.getLayoutParams().width=(int) AppHelper.dpToPxDesign(this,14);
        searchIcon.getLayoutParams().height=(int) AppHelper.dpToPxDesign(this,14);

        countText.setTypeface(regularTypeface);
        countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 13));
        setViewMargins(countText,padding,0,padding,0);
        wordList.setPadding(padding,(int) AppHelper.dpToPxDesign(this,6),padding,(int) AppHelper.dpToPxDesign(this,6));


        ImageView noResultSearcIconView =(ImageView) findViewById(R.id.empty_icon);
        noResultSearcIconView.getLayoutParams().width=(int) AppHelper.dpToPxDesign(this,28);
        noResultSearcIconView.getLayoutParams().height=(int) AppHelper.dpToPxDesign(this,28);

        noResultText.setTypeface(regularTypeface);
        noResultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 15));
        setViewMargins(noResultText,0,(int) AppHelper.dpToPxDesign(this,8),0,0);



        // All three listeners take this activity, which gives them access to its presenter and
        // views.
        searchInput.setOnFocusChangeListener(new FocusChangeListener(2,this));
        searchInput.addTextChangedListener(new SearchTextWatcher(4,this));
        searchIcon.setOnClickListener(new ActionClickListener(this,0));

        wordAdapter = new StudyListAdapter(this);
        wordList.setLayoutManager(new LinearLayoutManager(this));
        wordList.setAdapter(wordAdapter);





        // The paints, bounds and icons are created once here and passed to SwipeMarkCallback,
        // which owns the swipe drawing from then on.
        Paint swipeUpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint swipeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        swipeTextPaint.setColor(Color.WHITE);
        swipeTextPaint.setTextSize(AppHelper.designWidthScale(this, 12));
        swipeTextPaint.setTypeface(FontCache.getWeightedTypeface(this, 300));

        Drawable wordOutline = ContextCompat.getDrawable(this, R.drawable.words_outline);
        Drawable wordFilledIcon = ContextCompat.getDrawable(this, R.drawable.words_filled);


        RectF swipeBgBounds = new RectF();
        ItemTouchHelper stackCard = new ItemTouchHelper(new SwipeMarkCallback(this,swipeUpPaint,swipeBgBounds,wordOutline,wordFilledIcon,swipeTextPaint));

        // attach the swipe helper to the word list, detaching it from any previous list first
        stackCard.attachToRecyclerView(wordList);

         // Created with an empty title and added to the top bar. Its real title is set further
         // down, once filterStatus is known.
         toolbar =new TitleBar(this,"");
        ((FrameLayout) findViewById(R.id.top_bar)).addView(toolbar);

        String bookCode = getIntent().getStringExtra("bookCode");
        String listType = getIntent().getStringExtra("listType");
        // Null extras fall back to "" for the keyword and "studied" for the status. Both are
        // assigned before flushPending(null) runs.
        presenter.keyword = bookCode == null ? "" : bookCode;
        presenter.filterStatus = listType == null ? "studied" : listType;
        String syncDefault = SyncFieldSets.DEFAULT;
        presenter.flushPending(null);

        // The title depends on filterStatus. "studied" with a classifyWordType result X gives
        // "已学X", and "pending" gives "待学X". "star" and "familiar" give fixed titles that ignore
        // the keyword, and any other status gives "X列表".
        toolbar.setTitle(
                switch (presenter.filterStatus){
                    case "studied" ->    "已学".concat(WordTypeUtils.classifyWordType(presenter.keyword));
                    case "pending" ->    "待学".concat(WordTypeUtils.classifyWordType(presenter.keyword));
                    case "star"->        "生词本";
                    case "familiar"->    "熟词本";
                    default ->
                            WordTypeUtils.classifyWordType(presenter.keyword).concat("列表");
                }
        );
        // The hint and the no-result text both reuse the same word-type label derived from the
        // keyword.
        searchInput.setHint("搜索"+ WordTypeUtils.classifyWordType(presenter.keyword)+"或词义");
        noResultText.setText("未找到相关".concat(WordTypeUtils.classifyWordType(presenter.keyword)));

    }

    /**
     * Until presenter.ready is set, the loading view is shown and the count, list and empty view
     * are left untouched. After that, the list and the empty view swap depending on whether
     * filteredWords has any entries, and the adapter is told to redraw in every case.
     */
    public final void updateListVisibility(){
        if(!presenter.ready){
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            return ;
        }
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        // For example, 12 filtered words gives "共 12 词".
        countText.setText("共 "+presenter.filteredWords.size()+" 词");
        boolean empty = presenter.filteredWords.isEmpty();
        wordList.setVisibility(empty ? View.GONE :View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE: View.GONE);
        wordAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the word's rows in the list as 生词 (wordStatus MARK_NEW) or 熟词 (MARK_FAMILIAR), dated
     * today, and writes them in order on the serial executor; once written, the list redraws and
     * 撤销 is offered. The rows and their previous values are kept for undoMark.
     */
    public static void markWord(JaldeVioActivity activity, String statusLabel, String word) {
        WordListPresenter presenter = activity.presenter;
        // Only the exact label "标记为生词" chooses MARK_NEW. Any other label, including null, chooses
        // MARK_FAMILIAR.
        String status = "标记为生词".equals(statusLabel) ? MARK_NEW : MARK_FAMILIAR;
        // Locale.US keeps the digits and format stable whatever the device locale, for example
        // "2024-03-05".
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The previous snapshot is discarded here, so only the most recent mark can be undone.
        activity.markedRows.clear();
        activity.markedValues.clear();
        for (WordListDetail detail : (List<WordListDetail>) presenter.allWords) {
            // Every row whose word matches is changed, not just the first one. A null word, or a
            // word with no matching rows, queues nothing, and the snackbar then never appears.
            if (word != null && word.equals(detail.word)) {
                activity.markedRows.add(detail);
                activity.markedValues.add(new String[]{detail.wordStatus, detail.wordStatusDate});
            }
        }
        for (int i = 0; i < activity.markedRows.size(); i++) {
            WordListDetail detail = (WordListDetail) activity.markedRows.get(i);
            detail.wordStatus = status;
            detail.wordStatusDate = today;
            // The snackbar callback is attached only to the last queued write. It therefore runs
            // once, after every earlier write in the queue.
            Runnable done = i == activity.markedRows.size() - 1 ? () -> showUndoSnackbar(activity, statusLabel, word) : null;
            AppExecutors.serialExecutor.execute(new WordListActionRunnable(presenter, detail, done, 0));
        }
    }

    /**
     * 撤销: writes the last marked rows' previous values back (after any pending writes, on the
     * same serial executor), then runs after. With nothing marked, after runs at once.
     */
    public static void undoMark(JaldeVioActivity activity, Runnable after) {
        // When nothing is saved, or a previous undo already cleared the lists, after still runs,
        // so the caller's follow-up is never skipped.
        if (activity.markedRows.isEmpty()) {
            after.run();
            return;
        }
        for (int i = 0; i < activity.markedRows.size(); i++) {
            WordListDetail detail = (WordListDetail) activity.markedRows.get(i);
            String[] previous = (String[]) activity.markedValues.get(i);
            // Index i in markedValues belongs to index i in markedRows. markWord adds to both
            // lists together, which keeps them the same length.
            detail.wordStatus = previous[0];
            detail.wordStatusDate = previous[1];
            Runnable done = i == activity.markedRows.size() - 1 ? after : null;
            AppExecutors.serialExecutor.execute(new WordListActionRunnable(activity.presenter, detail, done, 1));
        }
        // Clearing here makes a second undo fall through to the empty case instead of writing the
        // same values again.
        activity.markedRows.clear();
        activity.markedValues.clear();
    }

    /**
     * Builds a message such as "\"apple\" 已标记为生词" from the word and the label that markWord used,
     * tints the snackbar and attaches the 撤销 action.
     */
    public static void showUndoSnackbar(JaldeVioActivity activity, String statusLabel, String word) {
        View root = activity.findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(root, "\"" + word + "\" 已" + statusLabel,
                android.widget.Toast.LENGTH_SHORT);
        // This overrides the LENGTH_SHORT passed to make, so the snackbar stays for 3000 ms.
        snackbar.setDuration(3000);
        ColorStateList tint = ColorStateList.valueOf(0xFF7BB6B1);
        ViewGroup layout = (ViewGroup) snackbar.getView();
        layout.setBackgroundTintList(tint);
        ((SnackbarContentLayout) layout.getChildAt(0)).getMessageView().setTextColor(0xFFFFFFFF);
        ((SnackbarContentLayout) layout.getChildAt(0)).getActionView().setTextColor(0xFFF5B942);
        // ActionClickListener with code 1 is the same listener class used for the search icon,
        // which uses code 0.
        snackbar.setAction("撤销", new ActionClickListener(activity, 1));
        TextView actionText = (TextView) layout.findViewById(R.id.snackbar_action);
        if (actionText != null) {
            actionText.setTypeface(activity.regularTypeface);
        }
        snackbar.show();
    }


    /**
     * Returns text with every case-insensitive occurrence of query coloured, and also bolded when
     * titleTypeface is not null. A null or empty query returns the plain String with no spans.
     */
    public static CharSequence highlightMatches(String text, String query, Typeface titleTypeface) {
        if (query == null || query.isEmpty()) return text;
        String lower = text.toLowerCase();
        String lq = query.toLowerCase();
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        int start = 0;
        while (start < text.length()) {
            // Matching is done on lowercased copies, so "App" matches "apple" while the spans are
            // applied to the original text.
            int idx = lower.indexOf(lq, start);
            if (idx == -1) break;
            int end = idx + query.length();
            spannable.setSpan(new ForegroundColorSpan(0xFFE05252), idx, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (titleTypeface != null) {
                spannable.setSpan(new TypefaceOverrideSpan(titleTypeface, 0), idx, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Moving start past the match keeps matches from overlapping. For "aaaa" with query
            // "aa", spans are set at 0–2 and 2–4 only.
            start = end;
        }
        return spannable;
    }




    /**
     * Casts to MarginLayoutParams, which throws if the view's parent uses plain LayoutParams.
     * Passing the params back through setLayoutParams makes the new margins take effect.
     */
    public static void setViewMargins(View view, int start, int top, int end, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(start, top, end, bottom);
        view.setLayoutParams(params);
    }


}
