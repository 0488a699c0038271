/*
 * Lists a user's saved history for the open-ended recall exercise. onCreate reads the stored list
 * for the current user and a fixed book id, then updateViews shows either the RecyclerView or an
 * empty placeholder. When a result with request code 1 comes back, the list is read again and the
 * selection is reset.
 */
package com.health.aimanager.iwenyan.modules.poem;

import com.health.aimanager.iwenyan.R;

import app.handwriting.TitleBar;
import app.baseactivity.BaseActivity;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.feedback.StudyListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import java.util.ArrayList;
import java.util.List;

public class PoemOpenHistoryActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public RecyclerView recyclerView;
    public List historyItems = new ArrayList();
    public String userId;
    /**
     * -1 means no row is selected; it is reset to this value each time the history is reloaded.
     */
    public int selectedIndex = -1;
    public final StudyListAdapter adapter = new StudyListAdapter(this);

    public final int dpToPxVertical(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }

    public final int dpToPxHorizontal(float dp) {
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }

    /**
     * Null becomes "" instead of the text "null"; any other value goes through String.valueOf.
     */
    public static String asString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Only Number instances are converted, and fractions are truncated, so 3.9 gives 3; anything
     * else, including the string "5" or null, gives 0.
     */
    public static int asInt(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        this.setContentView(R.layout.activity_poem_open_history);
        this.userId = UserSession.getInstance().getUserId();
        ViewGroup header = (FrameLayout) this.findViewById(R.id.open_history_header);
        TitleBar title = new TitleBar(this);
        title.setTitle("开放题默写记录");
        title.setOnBack(new androidx.activity.ViewTaskRunnable(27, this));
        header.addView(title, new FrameLayout.LayoutParams(-1, -2));
        this.recyclerView = (RecyclerView) this.findViewById(R.id.open_history_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setPadding(this.dpToPxHorizontal(14.0F), this.dpToPxVertical(12.0F), this.dpToPxHorizontal(14.0F), this.dpToPxVertical(24.0F));
        this.recyclerView.setClipToPadding(false);
        String bookId = "gs_gz_01";
        // The storage key is built from a fixed prefix, the user id and the book id, so each user
        // and book has a separate history.
        this.historyItems = JsonUtils.readMapList(AppUiHelper.joinKeyIfDifferent("poem_open_history", this.userId, bookId));
        this.updateViews();

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers the reload; other results are passed to the superclass and
        // otherwise ignored.
        if (requestCode == 1) {
            String bookId = "gs_gz_01";
            this.historyItems = JsonUtils.readMapList(AppUiHelper.joinKeyIfDifferent("poem_open_history", this.userId, bookId));
            this.selectedIndex = -1;
            this.updateViews();
        }

    }

    public final void updateViews() {
        boolean isEmpty = this.historyItems.isEmpty();
        // The empty view and the list are never shown together.
        this.findViewById(R.id.open_history_empty).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        this.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The adapter is refreshed even when the list is empty, so a list that has just become
        // empty does not keep showing old rows behind the hidden RecyclerView.
        this.adapter.refresh();
    }

}
