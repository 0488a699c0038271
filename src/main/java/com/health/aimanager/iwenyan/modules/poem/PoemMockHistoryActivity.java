/*
 * Lists the user's saved mock dictation records, or shows an empty-state text when there are none.
 * onCreate reads the current user id, builds a per-user storage key from poem_mock_history and
 * loads the records as a list of maps. refreshList then picks which view is visible and tells the
 * adapter to refresh. When a screen started with request code 1 returns, the records are reloaded
 * from the same key and the selection is reset, so changes made there appear. asString and asInt
 * turn raw map values into display types.
 */
package com.health.aimanager.iwenyan.modules.poem;

import app.handwriting.TitleBar;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.feedback.StudyListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ViewTaskRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import app.baseactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the user's new gaokao mock dictation records, read per user from
 * {@code poem_mock_history}.
 */
public class PoemMockHistoryActivity extends BaseActivity {

    public static final int INITIAL_STATE;

    public RecyclerView recyclerView;

    /**
     * Created along with the activity, so it already exists when onCreate attaches it to the list.
     */
    public final StudyListAdapter adapter = new StudyListAdapter(this);
    /**
     * Replaced as a whole on every load; refreshList decides visibility from whether it is empty.
     */
    public List records = new ArrayList<>();

    public String userId;
    /**
     * -1 means no record is selected; it is set back to -1 after each reload.
     */
    public int selectedIndex = -1;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.activity_poem_mock_history);

        userId = UserSession.getInstance().getUserId();

        FrameLayout headerContainer = findViewById(R.id.header_container);
        TitleBar header = new TitleBar(this);
        header.setTitle("我的高考新题型默写记录");
        // Back in the title bar runs a ViewTaskRunnable with code 26 on this activity.
        header.setOnBack(new ViewTaskRunnable(26, this));
        headerContainer.addView(header, new FrameLayout.LayoutParams(-1, -2));

        recyclerView = findViewById(R.id.records_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(designPx(14), heightPx(12), designPx(14), heightPx(24));
        // With clipping off, rows scroll through the padding area instead of being cut off at its
        // edge.
        recyclerView.setClipToPadding(false);

        TextView emptyView = findViewById(R.id.empty_view);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(this, 14.0F));
        emptyView.setTextColor(0xFF5A6473);

        String historyKey = "poem_mock_history";
        // The user id and the default book id go into the key, so each user reads their own list.
        historyKey = AppUiHelper.joinKeyIfDifferent(historyKey, userId, "gs_gz_01");
        records = JsonUtils.readMapList(historyKey);

        refreshList();
    }

    public final void refreshList() {
        boolean empty = records.isEmpty();
        // Exactly one of the empty text and the list is shown.
        findViewById(R.id.empty_view).setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        adapter.refresh();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a reload; other results are ignored.
        if (requestCode == 1) {
            String historyKey = "poem_mock_history";
            historyKey = AppUiHelper.joinKeyIfDifferent(historyKey, userId, "gs_gz_01");
            records = JsonUtils.readMapList(historyKey);
            selectedIndex = -1;
            refreshList();
        }
    }

    // ---- field helpers ----

    public static String asString(Object v) {
        // null gives "" rather than the text "null".
        return v == null ? "" : String.valueOf(v);
    }

    public static int asInt(Object v) {
        // Any non-number, including null or a numeric string, gives 0; fractions are cut by
        // intValue, so 3.9 gives 3.
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public final int heightPx(float dp) {
        return Math.round(AppHelper.heightScale(this, dp));
    }

    public final int designPx(float dp) {
        return Math.round(AppHelper.dpToPxDesign(this, dp));
    }
}
