/*
 * Shows a three-column grid of levels for error-prone characters under a title bar that summarises
 * progress. onCreate sets up the grid with the adapter held in a field, draws the title bar in its
 * loading state, and hands a DispatchTask with code 23 and the session's user id to the worker
 * pool. The same task is queued again when a request with code 1 returns. refreshTopBar reads
 * loading and levels, so it must run again after either changes to keep the subtitle current.
 */
package com.health.aimanager.iwenyan.modules.poem;

import app.handwriting.TitleBar;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.exec.AppExecutors;

import app.feedback.StudyListAdapter;

import app.host.DispatchTask;
import app.baseactivity.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.R;
import com.health.aimanager.iwenyan.modules.poem.services.PoemRound;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import java.util.ArrayList;
import java.util.List;

public class PoemErrorCharLevelsActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.error_char_levels);

        topBarContainer = (FrameLayout) findViewById(R.id.poem_levels_header);
        loadingView = findViewById(R.id.poem_levels_loading);
        levelList = (RecyclerView) findViewById(R.id.poem_levels_list);

        // Three columns; the side padding uses width-based dp, and the top and bottom padding use
        // height-based dp.
        levelList.setLayoutManager(new GridLayoutManager(this, 3));
        levelList.setAdapter(adapter);
        levelList.setPadding(dpToPx(16f), dpToPxVertical(16f), dpToPx(16f), dpToPxVertical(24f));
        levelList.setClipToPadding(false);

        refreshTopBar();

        // load level data in the background
        UserSession session = UserSession.getInstance();
        String userId = session.getUserId();
        AppExecutors.workerPool.execute(new DispatchTask(this, 23, userId));
    }

    public final int dpToPxVertical(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }

    public final int dpToPx(float dp) {
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }

    public final void refreshTopBar() {
        topBarContainer.removeAllViews();
        TitleBar topBar = new TitleBar(this);
        topBar.setTitle("\u6613\u9519\u5b57\u95ef\u5173 \u00b7 ".concat(UserSession.getInstance().getUserId()));
        String subtitle;
        if (loading) {
            subtitle = "\u52a0\u8f7d\u4e2d\u2026";
        } else {
            // A round counts as cleared when its limit is 3. Example: limits 3, 1 and 3 give a
            // subtitle of 2 cleared out of 3.
            int cleared = 0;
            for (PoemRound l : (List<PoemRound>) levels) {
                if (l.limit == 3) {
                    cleared++;
                }
            }
            subtitle = "\u5df2\u901a\u5173 " + cleared + " / " + levels.size() + " \u5173";
        }
        topBar.setSubtitle(subtitle);
        topBar.setOnBack(() -> finish());
        topBarContainer.addView(topBar, new FrameLayout.LayoutParams(-1, -2));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a reload; results with other codes are only passed to the
        // superclass.
        if (requestCode == 1) {
            UserSession session = UserSession.getInstance();
            String userId = session.getUserId();
            AppExecutors.workerPool.execute(new DispatchTask(this, 23, userId));
        }
    }

    // fields
    public boolean loading = true;
    public FrameLayout topBarContainer;
    public View loadingView;
    public RecyclerView levelList;
    /**
     * Raw list that refreshTopBar reads as PoemRound entries; it starts empty, so the cleared
     * count is 0 / 0 until it is filled.
     */
    public List levels = new ArrayList();
    /**
     * Built with the activity when the instance is created, before onCreate attaches it to the
     * grid.
     */
    public final StudyListAdapter adapter = new StudyListAdapter(this);
}
