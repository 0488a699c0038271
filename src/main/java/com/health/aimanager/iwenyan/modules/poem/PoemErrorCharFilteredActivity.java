/*
 * Shows a titled list of entries handed over through the intent in a vertical RecyclerView with a
 * StudyListAdapter, or a styled empty message when there are none. The title bar shows the passed
 * title followed by the entry count.
 */
package com.health.aimanager.iwenyan.modules.poem;

import app.handwriting.TitleBar;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.exec.FontCache;

import app.feedback.StudyListAdapter;

import app.baseactivity.BaseActivity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.R;

import java.util.ArrayList;

public class PoemErrorCharFilteredActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.error_char_filtered);

        // get data from intent
        String passedTitle = getIntent().getStringExtra("title");
        // A missing title becomes an empty string, and items keeps its empty default unless the
        // extra is an ArrayList, so both are non-null below.
        title = passedTitle != null ? passedTitle : "";
        Object itemsObj = getIntent().getSerializableExtra("items");
        if (itemsObj instanceof ArrayList) {
            items = (ArrayList) itemsObj;
        }

        topBarContainer =  findViewById(R.id.poem_filtered_header);
        emptyView = findViewById(R.id.poem_filtered_empty);
        recyclerView = findViewById(R.id.poem_filtered_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new StudyListAdapter(this));
        int hPad = Math.round(AppHelper.dpToPxDesign(this, 16));
        int vPad = Math.round(AppHelper.heightScale(this, 16));
        recyclerView.setPadding(hPad, vPad, hPad, Math.round(AppHelper.heightScale(this, 24)));
        // Turning off clipping lets rows scroll through the padding area, so the 24 dp bottom
        // padding only pads the end of the list.
        recyclerView.setClipToPadding(false);

        topBarContainer.removeAllViews();
        TitleBar topBar = new TitleBar(this);
        topBar.setTitle(title + " \u00b7 " + items.size());
        topBar.setOnBack(() -> finish());
        topBarContainer.addView(topBar, new FrameLayout.LayoutParams(-1, -2));

        // Exactly one of the empty view and the list is visible, decided by the item count.
        boolean isEmpty = items.isEmpty();
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            // The empty message embeds the title and uses a weight-400 typeface at 13 sp,
            // converted to pixels.
            emptyView.setText("\u6682\u65e0" + title + "\u7684\u5b57");
            emptyView.setTypeface(FontCache.getWeightedTypeface(this, 400));
            emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.spToPx(this, 13f));
            emptyView.setTextColor(0xFFB0A08A);
        }
    }

    public ArrayList items = new ArrayList<>();
    public String title = "";

    public RecyclerView recyclerView;
    public TextView emptyView;
    public FrameLayout topBarContainer;
}
