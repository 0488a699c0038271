package com.health.aimanager.iwenyan.modules.ienglish.changebook;

import app.feedback.StudyState;
import app.feedback.VocabularyPickerView;
import app.feedback.WordBookPickerView;
import app.baseactivity.BaseActivity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.data.db.AppDatabase;
import com.health.aimanager.iwenyan.models.TabModel;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either a VocabularyPickerView (fenronorFlag true) or a WordBookPickerView. Exactly one of
 * listView and pagerView is set; the other stays null.
 */
public class ChangeBookActivity extends BaseActivity {

    public WordBookPickerView pagerView;
    public VocabularyPickerView listView;
    public StudyState bookState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_book);

        String fromFlag = getIntent().getStringExtra("titleFirstFlag");
        boolean isFenronorMode = getIntent().getBooleanExtra("fenronorFlag", false);

        bookState = new StudyState();
        // query is never null after this line, so the contains check below needs no null guard.
        bookState.query = fromFlag != null ? fromFlag : "";
        // loading holds the fenronorFlag mode, not a load in progress. It picks both the tab source
        // and the view that is shown.
        bookState.loading = isFenronorMode;

        AppDatabase db = AppDatabase.getInstance(getApplicationContext());
        bookState.planDao = db.getBookPlanDao();
        bookState.planDayDao = db.getBookPlanListDayDao();

        bookState.controller = StudyPlanManager.getInstance();
        // The controller is initialised before its pending lists are read (loadTabs).
        bookState.controller.init(getApplicationContext());

        // The WordKey groups load on the controller's serial queue, where its copy step queues the
        // query behind what is queued so far: the tabs are read two turns of that queue later.
        StudyPlanManager.executeAsync(() -> StudyPlanManager.executeAsync(() -> runOnUiThread(this::loadTabs), "changeBookTabs"), "changeBookTabs");
        bookState.controller.loadStudyingTitle();

        // A titleFirstFlag containing "FormFirst" sets visible to false; any other value, or no
        // extra at all, sets it to true.
        if (!bookState.query.isEmpty() && bookState.query.contains("FormFirst")) {
            bookState.visible = false;
        } else {
            bookState.visible = true;
        }

        FrameLayout rootLayout = findViewById(R.id.change_root);
        LinearLayout viewToShow;
        if (bookState.loading) {
            VocabularyPickerView list = new VocabularyPickerView(this, true);
            viewToShow = list;
            listView = list;
        } else {
            WordBookPickerView pager = new WordBookPickerView(this, bookState);
            viewToShow = pager;
            pagerView = pager;
        }
        rootLayout.addView(viewToShow, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Builds the tabs from the controller's loaded groups, then redraws the pager and its tabs. */
    public final void loadTabs() {
        List<TabModel> params = new ArrayList<>();
        TabModel tabModel;
        if (bookState.loading) {
            for (int i = 0; i < bookState.controller.pendingItemsG.size(); i++) {
                String name = bookState.controller.pendingItemsG.get(i);
                tabModel = new TabModel();
                // Tab ids are positions starting at 0, so they follow the order of the
                // controller's list.
                tabModel.id = i;
                tabModel.title = name;
                params.add(tabModel);
            }
        } else {
            // One tab per subject that has books (高中 and 初中 in the shipped data), named as the
            // picker names its categories, so each page lists that subject's groups.
            StudyPlanManager c = bookState.controller;
            List[] groups = {c.pendingItemsA, c.pendingItemsB, c.pendingItemsC, c.pendingItemsD, c.pendingItemsE, c.pendingItemsF, c.pendingItemsG};
            List<String> subjects = new ArrayList<>();
            for (int i = 0; i < groups.length; i++) if (!groups[i].isEmpty()) subjects.add(WordBookPickerView.categoryNames[i + 1]);
            for (int i = 0; i < subjects.size(); i++) {
                String name = subjects.get(i);
                tabModel = new TabModel();
                tabModel.id = i;
                tabModel.title = name;
                params.add(tabModel);
            }
        }

        params.size();

        // items is cleared first, so it holds only these tabs rather than adding to earlier
        // contents.
        bookState.items.clear();
        bookState.items.addAll(params);
        if (pagerView != null) pagerView.pager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both null checks are needed because only the view chosen in onCreate exists.
        if (listView != null) {
            listView.refreshAll();
        }
        if (pagerView != null) {
            ViewPager2 vp = pagerView.pager;
            // The adapter may not be attached yet, so it is checked before use.
            if (vp.getAdapter() != null) vp.getAdapter().notifyDataSetChanged();
        }
    }
}
