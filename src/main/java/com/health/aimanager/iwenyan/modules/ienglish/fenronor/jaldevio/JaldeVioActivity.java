package com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio;

import A.c_2;
import A.e_2;

import L0.k_2;
import L0.o_2;

import app.exec.FontCache;
import app.exec.SyncFieldSets;
import app.exec.WordTypeUtils;

import Z.o0_2;
import Z.u_2;
import Z.v_2;
import Z.w_2;
import Z.x_2;
import Z.y_2;

import app.feedback.StudyListAdapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.health.aimanager.R;

import app.host.N_2;

import app.baseactivity.BaseActivity;

import app.poem.util.AppHelper;

import app.poem.view.TypefaceSpan;

import app.jaldevio.ActionClickListener;
import app.jaldevio.SwipeMarkCallback;
import app.jaldevio.WordListPresenter;
import app.jaldevio.WordListView;

import app.widget.TitleBar;

import search.SearchTextWatcher;

import focus.FocusChangeListener;

import java.util.ArrayList;
import java.util.Set;

/**
 * Word list screen. onCreate sizes views, wires search, attaches the swipe helper and reads the
 * intent; updateListVisibility refreshes the count and the list or empty state.
 */
public class JaldeVioActivity extends BaseActivity implements WordListView {

    public TitleBar toolbar;
    public View listContainer;
    public View emptyContainer;
    public View searchBar;
    public EditText searchInput;
    public ImageView searchIcon;
    public TextView countText;
    public RecyclerView wordList;
    public View emptyView;
    public TextView   noResultText;

    public WordListPresenter presenter;
    public StudyListAdapter wordAdapter;

    public Typeface defaultTypeface;
    public Typeface titleTypeface;
    public Typeface regularTypeface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenronor_word_list);

        defaultTypeface = FontCache.getRegularTypeface(this);
        titleTypeface = FontCache.getBoldTypeface(this);
        regularTypeface = FontCache.getWeightedTypeface(this, 400);

        listContainer = findViewById(R.id.list_container);
        emptyContainer = findViewById(R.id.empty_container);
        searchBar = findViewById(R.id.search_bar);
        searchInput = findViewById(R.id.search_input);
        searchIcon = findViewById(R.id.search_icon);
        countText = findViewById(R.id.count_text);
        wordList = findViewById(R.id.word_list);
        emptyView = findViewById(R.id.empty_view);
        noResultText = findViewById(R.id.no_result_text);

        presenter = new WordListPresenter(this,this);


        Set virtualWordIds = WordTypeUtils.virtualWordIds;


        // One 14-unit horizontal inset is shared by the search bar, count text and word list, so
        // their edges line up.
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



        searchInput.setOnFocusChangeListener(new FocusChangeListener(2,this));
        searchInput.addTextChangedListener(new SearchTextWatcher(4,this));
        searchIcon.setOnClickListener(new ActionClickListener(this,0));

        wordAdapter = new StudyListAdapter(this);
        wordList.setLayoutManager(new LinearLayoutManager(this));
        wordList.setAdapter(wordAdapter);





        Paint swipeUpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint swipeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        swipeTextPaint.setColor(Color.WHITE);
        swipeTextPaint.setTextSize(AppHelper.designWidthScale(this, 12));
        swipeTextPaint.setTypeface(FontCache.getWeightedTypeface(this, 300));

        Object compatState = e_2.a;
        Drawable wordOutline = c_2.b(this, R.drawable.words_outline);
        Drawable wordFilledIcon = c_2.b(this, R.drawable.words_filled);


        RectF swipeBgBounds = new RectF();
        y_2 stackCard = new y_2(new SwipeMarkCallback(this,swipeUpPaint,swipeBgBounds,wordOutline,wordFilledIcon,swipeTextPaint));

        // attach the swipe helper to the word list, detaching it from any previous list first
        RecyclerView targetList = wordList;
        // The whole block is skipped when the helper already points at wordList, so the touch
        // listener and the helper are never registered on the same list twice.
        RecyclerView attachedList = stackCard.r;
        if (attachedList != targetList) {
            u_2 touchListener = stackCard.A;
            if (attachedList != null) {
                // Tear-down works on the old list before the field is overwritten below. After
                // that assignment the old list is no longer reachable from here.
                attachedList.c0(stackCard);
                RecyclerView previousList = stackCard.r;
                previousList.q_3.remove(touchListener);
                if (previousList.r == touchListener) {
                    previousList.r = null;
                }
                ArrayList attachListeners = stackCard.r.C;
                if (attachListeners != null) {
                    attachListeners.remove(stackCard);
                }
                ArrayList recoverAnimations = stackCard.p;
                for (int index = recoverAnimations.size() - 1; index >= 0; index--) {
                    v_2 animation = (v_2) recoverAnimations.get(0);
                    animation.g.cancel();
                    o0_2 viewHolder = animation.e;
                    x_2.a(viewHolder);
                }
                recoverAnimations.clear();
                stackCard.w = null;
                stackCard.x = -1;
                VelocityTracker velocityTracker = stackCard.t;
                // A recycled VelocityTracker must not be used again, so the field is cleared right
                // after recycle.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    stackCard.t = null;
                }
                w_2 gestureListener = stackCard.z;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    stackCard.z = null;
                }
                if (stackCard.y != null) {
                    stackCard.y = null;
                }
            }
            stackCard.r = targetList;
            if (targetList != null) {
                Resources resources = targetList.getResources();
                stackCard.f = resources.getDimension(2131099804);
                stackCard.g = resources.getDimension(2131099803);
                // Touch slop is read from the list's own context, so it follows that display's
                // density.
                stackCard.q = ViewConfiguration.get(stackCard.r.getContext()).getScaledTouchSlop();
                stackCard.r.i(stackCard);
                stackCard.r.q_3.add(touchListener);
                RecyclerView currentList = stackCard.r;
                // The list's listener collection is created on first use, and only then is the
                // helper added to it.
                if (currentList.C == null) {
                    currentList.C = new ArrayList<>();
                }
                currentList.C.add(stackCard);
                stackCard.z = new w_2(stackCard);
                stackCard.y = new N_2(stackCard.r.getContext(), stackCard.z);
            }
        }

         toolbar =new TitleBar(this,"");
        ((FrameLayout) findViewById(R.id.top_bar)).addView(toolbar);

        String bookCode = getIntent().getStringExtra("bookCode");
        String listType = getIntent().getStringExtra("listType");
        // Null extras fall back to "" for the keyword and "studied" for the status. Both are
        // assigned before load(null) runs.
        presenter.keyword = bookCode == null ? "" : bookCode;
        presenter.filterStatus = listType == null ? "studied" : listType;
        String syncDefault = SyncFieldSets.DEFAULT;
        presenter.load(null);

        toolbar.setTitle(
                switch (presenter.filterStatus){
                    // "studied" and "pending" prefix the word type from classifyWordType. "star"
                    // and "familiar" use fixed titles, and any other status ends in "列表".
                    case "studied" ->    "已学".concat(WordTypeUtils.classifyWordType(presenter.keyword));
                    case "pending" ->    "待学".concat(WordTypeUtils.classifyWordType(presenter.keyword));
                    case "star"->        "生词本";
                    case "familiar"->    "熟词本";
                    default ->
                            WordTypeUtils.classifyWordType(presenter.keyword).concat("列表");
                }
        );
        searchInput.setHint("搜索"+ WordTypeUtils.classifyWordType(presenter.keyword)+"或词义");
        noResultText.setText("未找到相关".concat(WordTypeUtils.classifyWordType(presenter.keyword)));

    }

    public final void updateListVisibility(){
        // When the presenter is not ready, the method returns early and leaves the count text and
        // adapter untouched.
        if(!presenter.ready){
            listContainer.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            return ;
        }
        listContainer.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);

        // For example, 12 filtered words gives "共 12 词".
        countText.setText("共 "+presenter.filteredWords.size()+" 词");
        boolean empty = presenter.filteredWords.isEmpty();
        wordList.setVisibility(empty ? View.GONE :View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE: View.GONE);
        wordAdapter.d();
    }

    public static void showUndoSnackbar(JaldeVioActivity activity, String statusLabel, String word) {
        View root = activity.findViewById(android.R.id.content);
        // For example, word 学 with statusLabel 掌握 gives "学" 已掌握, with the word in quotes.
        o_2 snackbar = o_2.f(root, "\"" + word + "\" 已" + statusLabel,
                android.widget.Toast.LENGTH_SHORT);
        snackbar.k = 3000;
        ColorStateList tint = ColorStateList.valueOf(0xFF7BB6B1);
        k_2 layout = snackbar.i;
        // Child 0 of the layout is cast to SnackbarContentLayout below; any other child type there
        // throws ClassCastException.
        layout.setBackgroundTintList(tint);
        ((SnackbarContentLayout) layout.getChildAt(0)).getMessageView().setTextColor(0xFFFFFFFF);
        ((SnackbarContentLayout) layout.getChildAt(0)).getActionView().setTextColor(0xFFF5B942);
        snackbar.g("撤销", new ActionClickListener(activity, 1));
        TextView actionText = (TextView) layout.findViewById(R.id.snackbar_action);
        // The typeface is applied only when the action view is found. If it is missing, the action
        // keeps its default typeface.
        if (actionText != null) {
            actionText.setTypeface(activity.regularTypeface);
        }
        snackbar.h();
    }


    public static CharSequence highlightMatches(String text, String query, Typeface titleTypeface) {
        // A null or empty query returns text unchanged. Otherwise text must be non-null.
        if (query == null || query.isEmpty()) return text;
        String lower = text.toLowerCase();
        String lq = query.toLowerCase();
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        int start = 0;
        // Matching is case-insensitive and non-overlapping, because each search resumes at the end
        // of the previous match. For example, "Apple app" with query "ap" marks 0–2 and 6–8. A
        // non-empty query makes end > idx, so the loop always advances.
        while (start < text.length()) {
            int idx = lower.indexOf(lq, start);
            if (idx == -1) break;
            int end = idx + query.length();
            spannable.setSpan(new ForegroundColorSpan(0xFFE05252), idx, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With no typeface, matches get colour only.
            if (titleTypeface != null) {
                spannable.setSpan(new TypefaceSpan(titleTypeface, 0), idx, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = end;
        }
        return spannable;
    }




    /**
     * Sets all four margins. The cast throws ClassCastException when the parent's layout params
     * carry no margins.
     */
    public static void setViewMargins(View view, int start, int top, int end, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(start, top, end, bottom);
        view.setLayoutParams(params);
    }


}
