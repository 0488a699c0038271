/*
 * Builds a screen for picking a theme, with a title bar in the header and a vertical list backed
 * by a StudyListAdapter. Each time the screen comes to the foreground, including the first time, a
 * PoemThemeTask in mode 0 is run on the worker pool.
 */
package com.health.aimanager.iwenyan.modules.poem;

import com.health.aimanager.iwenyan.R;

import app.exec.AppExecutors;
import app.feedback.StudyListAdapter;
import app.handwriting.TitleBar;
import app.baseactivity.BaseActivity;
import app.poem.ui.PoemThemeTask;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoemMockThemeActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final StudyListAdapter adapter = new StudyListAdapter(this);
    public List themes = new ArrayList();
    public Map themeMap = new HashMap();
    public RecyclerView recyclerView;

    /**
     * Converts a design dp value to whole pixels with the height-based scale, for vertical
     * spacing; for example, 13.6 scaled pixels round to 14.
     */
    public final int dpToPxVertical(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }

    /**
     * Same as the vertical helper, but uses the design-width scale, so horizontal padding follows
     * screen width.
     */
    public final int dpToPxHorizontal(float dp) {
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.activity_poem_mock_theme);

        ViewGroup header = (FrameLayout) findViewById(R.id.theme_header);
        // Clears the header first, so it holds only the title bar built below, whatever the layout
        // puts in it.
        header.removeAllViews();
        TitleBar title = new TitleBar(this);
        title.setTitle("高考新题型 · 选主题");
        title.setSubtitle("每个主题3道题：篇内定位 / 情境 / 开放");
        // The trailing record button and the back action both reuse PoemThemeTask, with modes 1
        // and 2.
        title.setTrailing(AppHelper.createRecordButton(this, new PoemThemeTask(this, 1)));
        title.setOnBack(new PoemThemeTask(this, 2));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the bar fills the header's width and
        // wraps its own height.
        header.addView(title, new FrameLayout.LayoutParams(-1, -2));

        recyclerView = (RecyclerView) findViewById(R.id.theme_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(this.dpToPxHorizontal(14.0F), this.dpToPxVertical(14.0F), this.dpToPxHorizontal(14.0F), this.dpToPxVertical(24.0F));
        // Turning off clipping lets rows scroll through the padding area instead of being cut off
        // at the inset, and the bottom inset (24) is larger than the top (14).
        recyclerView.setClipToPadding(false);

        TextView uploadTip = (TextView) findViewById(R.id.theme_upload_tip);
        uploadTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14.0F));
        uploadTip.setTextColor(-10853261);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, not just after onCreate, so the theme data is fetched again
        // each time the user comes back.
        AppExecutors.workerPool.execute(new PoemThemeTask(this, 0));
    }
}
