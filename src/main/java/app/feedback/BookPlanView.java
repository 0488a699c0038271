/*
 * Builds the in-study word book panel as a vertical stack: a title counting the plans in the
 * controller's itemsS list, a RecyclerView whose adapter takes this view as host, an add button, a
 * hint line and a bottom spacer. Listeners built elsewhere read activity and controller and call
 * switchPlan. refreshTitle must be called after itemsS changes so that the count and the list both
 * redraw.
 */
package app.feedback;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alert.AlertBuilder;
import app.exec.FontCache;
import app.poem.icon.TextButtonView;
import app.poem.util.AppHelper;

import com.health.aimanager.iwenyan.data.db.BookPlan;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager;

/**
 * 在学词库视图：继承 LinearLayout，包含标题、词库列表、添加词库按钮和说明文字。
 */
public final class BookPlanView extends LinearLayout {
    public static final int INITIAL_STATE = 0;

    public final Activity activity;
    public final StudyPlanManager controller;
    public final TextView title;
    public final StudyListAdapter adapter;

    public BookPlanView(final Activity activity, final StudyState stateFlow, final WordBookPickerView studyFlow) {
        super(activity);
        this.activity = activity;
        this.controller = stateFlow.controller;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Horizontal padding goes through sizeToPixels while vertical padding goes through
        // dpToPixels, so the two axes scale through different helpers.
        final int sixteen = sizeToPixels(16f);
        setPadding(sixteen, dpToPixels(16f), sixteen, dpToPixels(16f));

        // --- State label ---
        title = new TextView(activity);
        title.setBackgroundColor(0xFFF5F5F5);
        title.setTypeface(FontCache.getRegularTypeface(activity));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 15f));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // --- RecyclerView ---
        RecyclerView rv = new RecyclerView(activity, null);
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        this.adapter = new StudyListAdapter(this);
        rv.setAdapter(adapter);
        // Zero height with weight 1 lets the list take whatever height is left after the title,
        // button, hint and spacer.
        LayoutParams rvLp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        rvLp.weight = 1;
        addView(rv, rvLp);

        // --- 添加词库按钮 ---
        TextButtonView addbtn = new TextButtonView(activity);
        addbtn.setPortrait(this.controller.enabled);
        addbtn.setText("+ 添加词库");
        addbtn.setOnPressed(new com.google.android.material.datepicker.SharedClickListener(5, studyFlow));
        addView(addbtn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // --- 描述 ---
        TextView descr = new TextView(activity);
        descr.setText("向右滑动选择您要学的词库后，词库将添加到【在学】");
        descr.setGravity(Gravity.CENTER);
        descr.setTypeface(FontCache.getRegularTypeface(activity));
        descr.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 12f));
        descr.setTextColor(0xFF9E9E9E);
        addView(descr, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // --- 尾部分隔 ---
        addView(new View(activity), new LayoutParams(LayoutParams.MATCH_PARENT, dpToPixels(16f)));

        // Runs last because refreshTitle calls notifyDataSetChanged on adapter, which is only
        // assigned above.
        refreshTitle();
    }

    // --- helper methods ---
    public final int dpToPixels(float dp) {
        return (int) AppHelper.heightScale(activity, dp);
    }

    public final int sizeToPixels(float dp) {
        return (int) AppHelper.dpToPxDesign(activity, dp);
    }

    public final void refreshTitle() {
        // The denominator is a fixed 3; with two plans in itemsS the title reads 正在学习（2/3）.
        String state = "正在学习（" + controller.itemsS.size() + "/3）";
        this.title.setText(state);
        // Notifying the whole adapter keeps the list in step with the count just shown.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * index must be a valid position in itemsS. Nothing changes here: the confirm button passes
     * the index to DialogActionListener mode 0, which dismisses the dialog and queues
     * BookActionTask mode 1 on the worker pool.
     */
    public final void switchPlan(int index) {
        BookPlan bookPlan = (BookPlan) this.controller.itemsS.get(index);
        // A plan whose isSelected is the string "1" is the current one, so choosing it only shows
        // a toast.
        if ("1".equals(bookPlan.isSelected)) {
            AppHelper.postToast("该词库正在学习");
            return;
        }
        AlertBuilder builder = new AlertBuilder(this.activity);
        builder.setTitle("提示");
        builder.setMessage("是否要切换到《" + bookPlan.bookName + "》继续学习？");
        builder.setNegativeButton("取消", new DismissDialogListener(0));
        builder.setPositiveButton("切换", new DialogActionListener(this, index, 0));
        builder.show();
    }

}
