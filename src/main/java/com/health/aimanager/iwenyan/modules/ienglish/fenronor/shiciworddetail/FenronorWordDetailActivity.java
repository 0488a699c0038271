/*
 * Shows one word's meanings, loaded through a WordListCache, under four filter tabs (all,
 * mastered, fuzzy, unlearned), each displaying a count. onCreate sizes the views, creates the
 * model and builds the tabs once, then calls updateUi. updateUi restyles the tabs and switches
 * between loading, empty and list states using model.records, model.filter and model.loading. Tab
 * children, filterKeys, filterLabels and the counts array are all matched by index. Because of
 * this, the tab order built in onCreate and the order of the arrays have to stay in step.
 */
package com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciworddetail;

import listener.CardClickListener;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import wordlist.WordListCache;

import app.feedback.StudyListAdapter;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.baseactivity.BaseActivity;

import com.health.aimanager.R;

import app.exec.FontCache;

import app.poem.icon.IconButton;

import app.poem.view.TypefaceOverrideSpan;

import java.util.List;
import java.util.Map;

import detail.DetailClickListener;
import detail.Listener;

public class FenronorWordDetailActivity extends BaseActivity implements Listener {


    public TextView wordTitle;
    public LinearLayout filterTabs;
    public TextView headerText;
    public View loadingView;
    public RecyclerView meaningList;
    public TextView emptyText;

    public StudyListAdapter adapter;
    /**
     * Constructed with the intent extras "word" and "bookCode" and with this activity as its
     * listener. Its records, filter, loading, label and planCode fields drive everything updateUi
     * shows.
     */
    public WordListCache model;

    public Typeface titleTypeface;
    public Typeface boldTypeface;

    public static final String[] circledNumbers = {"①","②","③","④","⑤","⑥","⑦","⑧","⑨","⑩","⑪","⑫","⑬","⑭","⑮","⑯","⑰","⑱","⑲","⑳"};
    /**
     * Index i of filterKeys, filterLabels, the tab views and the counts array in updateUi all
     * refer to the same filter.
     */
    public static final String[] filterKeys = {"all","mastered","fuzzy","unlearned"};
    public static final String[] filterLabels = {"全部","掌握","模糊","未学"};

    /**
     * A missing key or a null value gives "". Anything else is converted with String.valueOf, so
     * an Integer 3 becomes "3".
     */
    public static String getString(String key, Map map) {
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    // sets left, top and bottom margins; the right margin is always 0
    public static void setViewMargins(View view, int left, int top, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, 0, bottom);
        view.setLayoutParams(params);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenronor_word_detail);

        // The regular face is used for the tab labels, the loading placeholder and the empty text.
        // The bold face is used for the title and for the active tab's label.
        titleTypeface = FontCache.getRegularTypeface(this);
        boldTypeface = FontCache.getBoldTypeface(this);
        FontCache.getWeightedTypeface(this, 400);

        wordTitle = findViewById(R.id.word_title);
        filterTabs = findViewById(R.id.filter_tabs);
        headerText = findViewById(R.id.header_text);
        loadingView = findViewById(R.id.loading_view);
        meaningList = findViewById(R.id.meaning_list);
        emptyText = findViewById(R.id.empty_text);

        View resourceHeader =findViewById(R.id.resource_header) ;
        resourceHeader.getLayoutParams().height = IconButton.iconSizePx(this);
        resourceHeader.setPadding(
                (int) AppHelper.dpToPxDesign(this, 16),
                0,
                (int) AppHelper.dpToPxDesign(this, 16),
                0
        );

        ImageView dangingIcon =  findViewById(R.id.back_icon);
        dangingIcon.getLayoutParams().width = (int) AppHelper.dpToPxDesign(this, 18);
        dangingIcon.getLayoutParams().height = (int) AppHelper.dpToPxDesign(this, 18);

        wordTitle.setTypeface(boldTypeface);
        wordTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 20));
        setViewMargins(wordTitle,(int) AppHelper.dpToPxDesign(this, 4),0,0);

        View headerInfoDangingIcon =  findViewById(R.id.header_info_icon);
        headerInfoDangingIcon.getLayoutParams().width = (int) AppHelper.dpToPxDesign(this, 22);
        headerInfoDangingIcon.getLayoutParams().height = (int) AppHelper.dpToPxDesign(this, 22);
        View headerInfoLinearLayout =findViewById(R.id.header_info) ;


        headerInfoLinearLayout.setPadding(
                (int) AppHelper.dpToPxDesign(this, 16),
                0,
                (int) AppHelper.dpToPxDesign(this, 16),
                (int) AppHelper.heightScale(this, 10)
        );

        headerText.setPadding(
                (int) AppHelper.dpToPxDesign(this, 8),
                (int) AppHelper.heightScale(this, 3),
                (int) AppHelper.dpToPxDesign(this, 8),
                (int) AppHelper.heightScale(this, 3)
        );
        headerText.setTypeface(FontCache.getBoldTypeface(this));
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 12));
        setViewMargins(headerText,0,(int) AppHelper.heightScale(this,8),0);

        // The bottom padding is the scaled 16 plus an extra scaled 12, which leaves more room
        // below the last meaning than above the first.
        meaningList.setPadding(
                (int) AppHelper.dpToPxDesign(this, 16),
                (int) AppHelper.heightScale(this, 16),
                (int) AppHelper.dpToPxDesign(this, 16),
                (int) AppHelper.heightScale(this, 16) + (int) AppHelper.heightScale(this, 12)
        );

        TextView loadPlaceTxtView = findViewById(R.id.load_placeholder);
        loadPlaceTxtView.setTypeface(titleTypeface);
        loadPlaceTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14));
        setViewMargins(loadPlaceTxtView,0,(int) AppHelper.heightScale(this,16),0);

        emptyText.setTypeface(titleTypeface);
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 15));

        View header = findViewById(R.id.header_bg);
        header.getLayoutParams().height = (int) AppHelper.heightScale(this, 72);
        header.setPadding(
                (int) AppHelper.dpToPxDesign(this, 16),
                0,
                (int) AppHelper.dpToPxDesign(this, 16),
                (int) AppHelper.heightScale(this, 10)
        );

        LinearLayout prevBtn = findViewById(R.id.prev_btn);
        FrameLayout.LayoutParams prevBtnParams =(FrameLayout.LayoutParams) prevBtn.getLayoutParams();
        prevBtnParams.height =(int) AppHelper.heightScale(this, 46);
        prevBtnParams.gravity= Gravity.CENTER;
        prevBtn.setLayoutParams(prevBtnParams);


        AppUiHelper.setElevationWithShadow(prevBtn, 14, AppUiHelper.withAlpha(0xFF26313D, 0.35f));

        TextView prevIconTextView=findViewById(R.id.prev_icon);
        prevIconTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,16));

        TextView prevBtnTextView= findViewById(R.id.prev_text);
        prevBtnTextView.setTypeface(FontCache.getBoldTypeface(this));
        prevBtnTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this,16));
        setViewMargins(prevBtnTextView,(int) AppHelper.dpToPxDesign(this,8),0,0);


        findViewById(R.id.toolbar).setOnClickListener(new DetailClickListener(this, 0));
        findViewById(R.id.prev_btn).setOnClickListener(new DetailClickListener(this, 1));

        adapter = new StudyListAdapter(this);
        meaningList.setLayoutManager(new LinearLayoutManager(this));
        meaningList.setAdapter(adapter);

        model = new WordListCache(this,getIntent().getStringExtra("word"),getIntent().getStringExtra("bookCode"),this);



        // The title shows model.bookCode as the model holds it after construction.
        wordTitle.setText(model.bookCode);

        // Any views the layout placed in the tab bar are cleared first, so that the four built
        // tabs are its only children. updateUi reads them by position.
        filterTabs.removeAllViews();
        for (int i=0;i<4;i++){
            String key = filterKeys[i];
            LinearLayout tab = new LinearLayout(this);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            // Each tab passes its filter key to CardClickListener with code 5.
            tab.setOnClickListener(new CardClickListener(this, 5, key));

            // label TextView
            TextView label = new TextView(this);
            label.setTypeface(titleTypeface);
            label.setPadding(0,(int) AppHelper.heightScale(this,4),0,(int)AppHelper.heightScale(this,4));
            // The label must be child 0 of the tab, because updateUi fetches it with
            // getChildAt(0).
            tab.addView(label, new LinearLayout.LayoutParams(-2, -2));

            // underline view
            View underline = new View(this);
            // Each tab gets its own GradientDrawable, so updateUi can recolour one underline
            // without changing the others.
            GradientDrawable underlineBg= new GradientDrawable();
            underlineBg.setCornerRadius(AppHelper.heightScale(this,1));
            underline.setBackground(underlineBg);

            // The underline must be child 1 of the tab. Its width is a scaled 28 and its height a
            // scaled 2, and it starts with no colour until updateUi sets one.
            tab.addView(underline, new LinearLayout.LayoutParams(
                    (int)AppHelper.dpToPxDesign(this,28),
                    (int)AppHelper.heightScale(this,2)));

            LinearLayout.LayoutParams tabParmas=new LinearLayout.LayoutParams(-2,-2);
            // Only tabs after the first get a left gap, so the first tab sits flush with the start
            // of the bar.
            if(i>0){
                tabParmas.leftMargin=(int)AppHelper.dpToPxDesign(this,20);
            }
            filterTabs.addView(tab, tabParmas);
        }

        // Called once here so the tabs show their labels and counts before any data arrives.
        updateUi();
    }

    public final void updateUi(){
        int total = ((List) model.records).size();

        // Three separate passes call getLearningStatus on every record. A record whose status is
        // none of the three is included only in the total.
        int mastered =0;
        for (Map r : (List<Map>) model.records){
            if("mastered".equals(model.getLearningStatus(r))){
                mastered ++;
            }
        }
        int fuzzy =0;
        for (Map r : (List<Map>) model.records){
            if("fuzzy".equals(model.getLearningStatus(r))){
                fuzzy ++;
            }
        }
        int unlearned =0;
        for (Map r : (List<Map>) model.records){
            if("unlearned".equals(model.getLearningStatus(r))){
                unlearned ++;
            }
        }
        // The order total, mastered, fuzzy, unlearned matches filterKeys, so tab i shows
        // counts[i].
        int [] counts = {total,mastered,fuzzy,unlearned};
        for (int i=0;i<filterTabs.getChildCount();i++){
            LinearLayout tab = (LinearLayout) filterTabs.getChildAt(i);
            TextView label =(TextView) tab.getChildAt(0);
            View underline = tab.getChildAt(1);
            // Exactly one tab is active when model.filter equals one of the four keys, and none is
            // active otherwise.
            boolean isActive = filterKeys[i].equals(model.filter);

            // label with number count attached
            String labelText = filterLabels[i] + " " + counts[i];
            SpannableStringBuilder ss = new SpannableStringBuilder(labelText);
            // For "掌握 5", labelLen is 2. The label is styled over 0–2 and the count over 2–4, with
            // the space included in the count's span.
            int labelLen = filterLabels[i].length();
            // main label: size 13
            ss.setSpan(new AbsoluteSizeSpan((int) AppHelper.designWidthScale(this,13)), 0, labelLen, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // count: size 11
            ss.setSpan(new AbsoluteSizeSpan((int) AppHelper.designWidthScale(this,11)),labelLen,ss.length(),SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            int mainColor = isActive ? 0xFF26313D: 0xFF999999;
            ss.setSpan(new ForegroundColorSpan((mainColor)), 0, labelLen, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Math.round(255 * 0.8f) is 204 (0xCC), so the count colour is 0xCC26313D on the
            // active tab and 0xCC999999 on the others.
            int secondaryColor =(Math.round(255 * 0.8f) << 24) | 0x26313D;
            if(!isActive){
                secondaryColor =(Math.round(255 * 0.8f) << 24) | 0x999999;
            }
            ss.setSpan(new ForegroundColorSpan(secondaryColor), labelLen, ss.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(isActive){
                ss.setSpan(new TypefaceOverrideSpan(boldTypeface, 0), 0, labelLen, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            label.setText(ss);

            GradientDrawable underlineBg = (GradientDrawable) underline.getBackground();
            // An inactive tab's underline is filled with fully transparent colour instead of being
            // hidden, so it still keeps its space in the layout.
            underlineBg.setColor(isActive ? 0xFF26313D : 0x00000000);
        }

        // The header shows model.label when it is not empty, and falls back to model.planCode
        // otherwise.
        headerText.setText(!((String) model.label).isEmpty() ? (String) model.label : model.planCode);

        // meanings
        if(model.loading){
            loadingView.setVisibility(View.VISIBLE);
            meaningList.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }else{
            loadingView.setVisibility(View.GONE);
            // The empty message depends on the filter: "all" says there is no meaning data at all,
            // and any other filter says no meanings have that status.
            if (model.filterRecords().isEmpty()){
                meaningList.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("all".equals(model.filter) ? "暂无词义数据" : "暂无该状态的词义");
            }else{
                meaningList.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                // The adapter is refreshed only when there are rows to show. While the list is
                // hidden, it keeps its previous contents.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
