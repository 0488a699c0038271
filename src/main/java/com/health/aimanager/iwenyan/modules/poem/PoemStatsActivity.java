/*
 * Shows the learning statistics and wrong-answer page. onCreate puts a title bar into
 * stats_header, pads stats_content, then submits a BackgroundTask with code 7 and the current user
 * key to the background executor. onResume submits the same task again whenever the page comes
 * back to the foreground. The first onResume is the exception: skipNextRefresh suppresses it
 * because onCreate has just started a load. The count fields and wrongItems are public state, and
 * the two cell builders produce equal-width columns with a number above a label.
 */
package com.health.aimanager.iwenyan.modules.poem;

import com.health.aimanager.iwenyan.R;

import app.poem.ui.BackgroundTask;

import app.handwriting.TitleBar;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.exec.AppExecutors;

import com.health.aimanager.iwenyan.modules.poem.services.UserSession;

import app.baseactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习统计 / 错题本页面。
 */
public class PoemStatsActivity extends BaseActivity {
    public static final int NONE = 0;
    
    public boolean firstLoad = true;

    public int totalCount = 0;
    public int correctCount = 0;
    public int hiddenCount = 0;
    public int coveredCount = 0;
    public int reviewCount = 0;
    public int masteredCount = 0;
    public List wrongItems = new ArrayList();

    /**
     * True only until the first onResume; the Activity lifecycle runs onCreate before onResume, so
     * that first resume skips a second, duplicate load.
     */
    public boolean skipNextRefresh = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiHelper.setTransparentStatusBar(this);
        setContentView(R.layout.poem_activity_stats);

        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("学习统计 · 错题本");
        ((FrameLayout) findViewById(R.id.stats_header)).addView(titleBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ((LinearLayout) findViewById(R.id.stats_content)).setPadding(dpToPxHorizontal(14), dpToPxVertical(14), dpToPxHorizontal(14), dpToPxVertical(24));

        // 使用子线程拉取统计。
        final String userIdentity = UserSession.getInstance().getUserKey();
        AppExecutors.backgroundExecutor.execute(
            new BackgroundTask(this, 7, userIdentity)
        );
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 首次进入页面在 onCreate 中加载，直接返回。
        if (skipNextRefresh) {
            skipNextRefresh = false;
            return;
        }
        // 从其他页面返回时重新加载统计数据。
        final String userIdentity = UserSession.getInstance().getUserKey();
        AppExecutors.backgroundExecutor.execute(
                new BackgroundTask(this, 7, userIdentity)
        );
    }

    /**
     * 创建单个统计格（数字 + 标签，等宽分布）。
     */
    public final LinearLayout buildStatCell(int color, String number, String label) {
        LinearLayout cellContent = new LinearLayout(this);
        cellContent.setOrientation(LinearLayout.VERTICAL);
        cellContent.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView numText = AppUiHelper.createSerifTextView(this, number, 26, color, true);
        cellContent.addView(numText);
        cellContent.addView(AppUiHelper.createSpacer(this, 2));
        TextView labelText = AppUiHelper.createTextView(this, label, 11, 0xFF5A6473);
        cellContent.addView(labelText);
        // -2 is WRAP_CONTENT; zero width with weight 1 makes cells placed in one row share its
        // width equally.
        cellContent.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        return cellContent;
    }

    /**
     * 构建计数格：数量 + 标签，数量按指定颜色显示，等宽分布。
     */
    public final LinearLayout buildCountCell(String label, int count, int color) {
        LinearLayout cell = new LinearLayout(this);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        // Same layout as buildStatCell, but the number comes from an int through String.valueOf
        // and is drawn at size 24 instead of 26.
        cell.addView(AppUiHelper.createSerifTextView(this, String.valueOf(count), 24, color, true));
        cell.addView(AppUiHelper.createSpacer(this, 2));
        cell.addView(AppUiHelper.createTextView(this, label, 11, 0xFF5A6473));
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        return cell;
    }

    /**
     * 将设计稿尺寸按当前屏幕比例转换为像素值。
     */

    public final int dpToPxHorizontal(float value) {
        // Rounds the design-scaled value to whole pixels for horizontal sizes.
        return Math.round(AppHelper.dpToPxDesign(this, value));
    }

    public final int dpToPxVertical(float value) {
        // Vertical counterpart, scaled through heightScale and rounded the same way.
        return Math.round(AppHelper.heightScale(this, value));
    }
}
