/*
 * Builds a picker for one subject inside its constructor. It chooses the list of category names
 * from StudyPlanManager by which keyword the subject contains. It decrypts each word book's
 * subject, group and name and files the matching books under each category. It then draws a
 * horizontal row of tabs and a scrollable column of cards, one per category, in the same order.
 * Tab underlines go into indicators and cards into categoryCards at the category's index, so tab
 * and book-tap listeners that are given this view can reach both by index.
 */
package app.feedback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.health.aimanager.iwenyan.models.Category;
import com.health.aimanager.iwenyan.models.JsonModel;
import com.health.aimanager.iwenyan.models.WordKeyModel;
import com.health.aimanager.iwenyan.modules.ienglish.commoncontroller.StudyPlanManager;
import com.health.aimanager.iwenyan.modules.myuser.WrapLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.exec.FontCache;
import app.poem.icon.ListItemView;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

/**
 * 分类选择视图。
 * 顶部为可横向滚动的分类 Tab，下方为按分类分组的词书卡片列表，
 * 点击词书执行选中回调，Tab 点击切换分类。
 */
public final class CategoryPickerView extends LinearLayout {
    public final Activity activity;
    public final StudyState state;
    public final StudyPlanManager controller;
    public final String subject;
    public final ScrollView scrollView;

    /**
     * Holds one card per category, at the same index as the category in sourceCategories and as
     * its underline in indicators.
     */
    public final ArrayList categoryCards = new ArrayList();
    /**
     * Holds one underline view per tab, at the same index as the category.
     */
    public final ArrayList indicators = new ArrayList();

    public CategoryPickerView(Activity activity, StudyState state, String subject) {
        super(activity);
        this.activity = activity;
        this.state = state;
        // state.controller must already be set, because every category and word book list below is
        // read from it.
        this.controller = state.controller;
        this.subject = subject;

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        List sourceCategories;
        // The tests run in this order and use contains, so a subject that holds two keywords takes
        // the first one tested. A subject with none of them falls back to seniorHighGroups.
        if (subject.contains("大学"))
            sourceCategories = controller.universityGroups;
        else if (subject.contains("留学"))
            sourceCategories = controller.abroadGroups;
        else if (subject.contains("高中"))
            sourceCategories = controller.seniorHighGroups;
        else if (subject.contains("初中"))
            sourceCategories = controller.juniorHighGroups;
        else if (subject.contains("小学"))
            sourceCategories = controller.primaryGroups;
        else if (subject.contains("其他"))
            sourceCategories = controller.otherGroups;
        else if (subject.contains("实词"))
            sourceCategories = controller.notionalWordGroups;
        else
            sourceCategories = controller.seniorHighGroups;


        JsonModel dataStore = new JsonModel(new ArrayList());
        // 实词 is not in this set, so books whose subject is 实词 also count as outside the regular
        // stages.
        HashSet knownSubjects = new HashSet(Arrays.asList("大学", "留学", "高中", "初中", "小学", "其他"));
        // This needs exact equality, so a subject that only contains 实词 still picks
        // notionalWordGroups above but has its books filtered like a regular subject below.
        boolean isPracticalWord = "实词".equals(subject);

        // Every word book is scanned for every category, so the work grows as categories × books.
        // A book whose group name contains several category names appears in each of those cards.
        for (int ci = 0; ci < sourceCategories.size(); ci++) {
            ArrayList bookEntries = new ArrayList();
            for (int li = 0; li < controller.wordBooks.size(); li++) {
                WordKeyModel wkm = controller.wordBooks.get(li);
                // The "" + prefix turns a null field into the string "null" before it is
                // decrypted.
                String sName = "" + wkm.subjectName;
                String subjectFull = AppUiHelper.decryptOrEmpty(sName);
                String bgName = "" + wkm.bookGroupName;
                String bookGroup = AppUiHelper.decryptOrEmpty(bgName);
                String bName = "" + wkm.bookName;
                String bookNm = AppUiHelper.decryptOrEmpty(bName);

                // “实词”收录不属于常规学段的科目
                boolean subjectMatch;
                if (isPracticalWord) {
                    subjectMatch = !subjectFull.isEmpty() && !knownSubjects.contains(subjectFull);
                } else {
                    // For regular subjects the decrypted subject must equal the subject exactly,
                    // while the group list was chosen with contains.
                    subjectMatch = !subjectFull.isEmpty() && subjectFull.equals(subject);
                }

                // The category test is a substring test on the decrypted group name. For example,
                // a group "高中必修" falls under a category named "高中".
                if (subjectMatch && !bookGroup.isEmpty() && bookGroup.contains((CharSequence) sourceCategories.get(ci))) {
                    // Entries use the form "name,count,code,user", which is split again when the
                    // cards are built.
                    bookEntries.add(bookNm + "," + wkm.bookCount + "," + wkm.bookCode + "," + AppUiHelper.decryptOrEmpty("" + wkm.bookUser));
                }
            }
            // Categories are added in index order, so dataStore.categories.get(ci) in the card
            // loop pairs with sourceCategories.get(ci).
            Category category = new Category((String) sourceCategories.get(ci), bookEntries);
            dataStore.categories.add(category);
        }

        HorizontalScrollView tabScroll = new HorizontalScrollView(activity);
        tabScroll.setHorizontalScrollBarEnabled(false);

        LinearLayout tabRow = new LinearLayout(activity);
        tabRow.setOrientation(HORIZONTAL);

        for (int ti = 0; ti < sourceCategories.size(); ti++) {
            LinearLayout tabItem = new LinearLayout(activity);
            tabItem.setOrientation(VERTICAL);
            tabItem.setGravity(Gravity.CENTER);
            // The 60 dp right padding spaces the tabs apart. The top padding is scaled by screen
            // height instead of width.
            tabItem.setPadding(0, (int) AppHelper.heightScale(activity, 10.0F), dpToPx(60.0F), 0);

            TextView tabLabel = new TextView(activity);
            tabLabel.setText((CharSequence) sourceCategories.get(ti));
            tabLabel.setTypeface(FontCache.getRegularTypeface(activity));
            tabLabel.setTextColor(Color.BLUE);
            tabLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 15.0F));
            tabItem.addView(tabLabel, new LayoutParams(-2, -2));

            View indicator = new TextView(activity);
            indicator.setBackgroundColor(Color.RED);
            // Only the tab at state.selectedIndex starts with its underline shown. An index
            // outside the list leaves every underline hidden.
            indicator.setVisibility(ti == state.selectedIndex ? View.VISIBLE : View.INVISIBLE);
            tabItem.addView(indicator, new LayoutParams(dpToPx(80.0F), (int) AppHelper.heightScale(activity, 3.0F)));

            indicators.add(indicator);

            final int idx = ti;
            // idx is a per-iteration copy, so each tab's listener keeps its own index.
            tabItem.setOnClickListener(new ItemClickDispatcher(idx, 0, this));
            tabRow.addView(tabItem);
        }

        tabScroll.addView(tabRow);
        addView(tabScroll, new LayoutParams(-1, -2));

        scrollView = new ScrollView(activity);
        LinearLayout listContainer = new LinearLayout(activity);
        listContainer.setOrientation(VERTICAL);
        // A ScrollView holds a single child, so all cards go into listContainer.
        scrollView.addView(listContainer, new FrameLayout.LayoutParams(-1, -2));

        for (int ci = 0; ci < sourceCategories.size(); ci++) {
            final String categoryName = (String) sourceCategories.get(ci);
            final Category category = dataStore.categories.get(ci);

            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(VERTICAL);

            GradientDrawable cardBg = new GradientDrawable();
            cardBg.setColor(Color.WHITE);
            cardBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 12.0F));
            card.setBackground(cardBg);
            card.setElevation(AppHelper.dpToPxFloat(activity, 2.0F));

            LinearLayout titleRow = new LinearLayout(activity);
            titleRow.setOrientation(HORIZONTAL);
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            titleRow.setPadding(dpToPx(16.0F), (int) AppHelper.heightScale(activity, 16.0F), 0, (int) AppHelper.heightScale(activity, 10.0F));

            TextView iconLabel = new TextView(activity);
            iconLabel.setText("🔉");
            iconLabel.setTextColor(-14364833);
            iconLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 14.0F));
            titleRow.addView(iconLabel);

            TextView titleLabel = new TextView(activity);
            titleLabel.setText(categoryName);
            titleLabel.setTypeface(FontCache.getRegularTypeface(activity));
            titleLabel.setTextColor(Color.BLUE);
            titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(activity, 13.0F));

            LayoutParams titleParams = new LayoutParams(-2, -2);
            titleParams.leftMargin = dpToPx(6.0F);
            titleRow.addView(titleLabel, titleParams);
            card.addView(titleRow, new LayoutParams(-1, -2));

            View divider = new View(activity);
            divider.setBackgroundColor(0xffeeeeee);
            // Math.max keeps the divider at least 1 px. For example, at a density of 1.0, 0.5 dp
            // truncates to 0.
            int dividerH = Math.max(1, (int) AppHelper.dpToPxFloat(activity, 0.5F));
            LayoutParams divParams = new LayoutParams(-1, dividerH);
            divParams.leftMargin = dpToPx(20.0F);
            divParams.rightMargin = dpToPx(20.0F);
            card.addView(divider, divParams);

            WrapLayout itemContainer = new WrapLayout(activity);
            for (String entry : category.list) {
                // 条目格式：书名,数量,书号,简介
                String[] parts = entry.split(",");
                if (parts.length < 3) {
                    continue;
                }

                ListItemView listItem = new ListItemView(activity);
                String bookName = parts[0];
                // Names longer than 18 characters are cut to the first 15 plus "...". For example,
                // a 20-character name shows as 18 characters.
                if (bookName.length() > 18) {
                    bookName = bookName.substring(0, 15) + "...";
                }
                listItem.setText(bookName + "   " + parts[1]);

                final String[] finalParts = parts;
                // Each item's listener keeps both the raw entry and its split parts.
                listItem.setOnTap(new ActionClickListener(this, entry, finalParts, 0));
                itemContainer.addView(listItem, new MarginLayoutParams(-1, -2));
            }

            card.addView(itemContainer, new LayoutParams(-1, -2));
            LayoutParams cardParams = new LayoutParams(-1, -2);
            cardParams.leftMargin = dpToPx(10.0F);
            cardParams.rightMargin = dpToPx(10.0F);
            // The side margins are in dp, while the bottom margin is scaled by screen height.
            cardParams.bottomMargin = (int) AppHelper.heightScale(activity, 10.0F);

            card.setLayoutParams(cardParams);
            categoryCards.add(card);
            listContainer.addView(card);
        }

        // A height of 0 with weight 1 makes the list fill whatever height the tab row leaves.
        LayoutParams scrollLp = new LayoutParams(-1, 0);
        scrollLp.weight = 1.0F;
        addView(scrollView, scrollLp);
    }

    public final int dpToPx(float dp) {
        // The float result is truncated toward zero.
        return (int) AppHelper.dpToPxDesign(activity, dp);
    }
}
