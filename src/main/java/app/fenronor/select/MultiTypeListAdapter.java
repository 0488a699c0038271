/*
 * Runs one RecyclerView adapter in three modes, each fixed at construction: a manual poem-word
 * selection list, a study plan list, and a word list table, each bound to its own host activity.
 * The mode decides how items is read (DayPlanState, int[] or SectionData), what getItemViewType
 * reports, which views onCreateViewHolder makes, and which branch of onBindViewHolder fills them.
 * Each bind casts host to the activity type of the current mode and reads that activity's
 * presenter, plan model or view model directly, so that state must be ready before the list binds.
 * Modes 0 and 2 rebuild row content from scratch on every bind, while mode 1 fills views built
 * once in onCreateViewHolder.
 */
package app.fenronor.select;

import app.poem.ui.PoemItemHolder;

import app.pdf.ContentRecord;
import app.pdf.RowViewHolder;
import app.pdf.SectionData;
import app.pdf.SenseEntry;
import app.pdf.ToggleClickListener;
import app.pdf.TranslationResult;
import app.pdf.WordListTitleProvider;
import app.pdf.WordRowParams;
import app.pdf.WordTextRenderer;

import app.exec.FontCache;
import app.exec.WordTypeUtils;

import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import app.poem.text.LayoutHelper;

import app.poem.view.MeaningRenderer;

import app.feedback.ItemClickDispatcher;

import app.baseactivity.BaseActivity;

import app.studyplan.ui.StudyPlanItemView;
import app.studyplan.ui.StudyCalendarView;
import app.studyplan.ui.StudyPlanBannerView;
import app.studyplan.ui.StudyProgressCard;

import app.studydata.BookInfo;
import app.studydata.DayEntry;

import app.studyplan.listener.DayClickListener;

import app.studyplan2.StudyPlanDialogClickListener;
import app.studyplan2.StudyPlanLoader;

import callback.Callback;

import app.anim.ProgressUpdateListener;

import app.util.StatusOrdinal;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.health.aimanager.iwenyan.R;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicimanualselect.FenronorManualSelectActivity;
import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;
import com.health.aimanager.iwenyan.modules.wordlist.WordListTableActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Extends the generic ViewHolder adapter so that the three modes can return unrelated holder
 * classes (PoemItemHolder and RowViewHolder) from a single adapter, with the mode deciding which
 * class each holder really is.
 */
public final class MultiTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: manual poem selection, 1: study plan list, 2: word list table
    public int viewType;
    /**
     * Typed as the shared base activity. Each bind and create path casts it to the activity of its
     * mode, so a host of another type fails with ClassCastException at the first such cast rather
     * than at construction.
     */
    public final BaseActivity host;
    /**
     * A raw list whose element type follows the mode: DayPlanState in mode 0, int[] in mode 1
     * (index 0 is the row kind and index 1 the day number for kind 4), and SectionData in mode 2.
     * It starts empty, so getItemCount is zero until the host fills it.
     */
    public List items = new ArrayList<>();

    /**
     * Mode 0 is manual poem selection, and bindItem casts the host to FenronorManualSelectActivity.
     */
    public MultiTypeListAdapter(FenronorManualSelectActivity activity) {
        super();
        viewType = 0;
        host = activity;
    }

    /**
     * Builds one mode-0 row into the holder's FrameLayout. The state's type picks the layout: 0
     * makes a group header with a select-all circle and counts, 1 makes a selectable item card,
     * and any other value makes a plain divider strip. Selection, learned and expanded state are
     * read from the host's presenter at bind time, so after the presenter changes, the affected
     * positions must be rebound before the rows show it.
     */
    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        // Clearing first is required because the same FrameLayout holder is reused for all three
        // row types; without it, views from an earlier bind would pile up under the new ones.
        frame.removeAllViews();
        DayPlanState state = (DayPlanState) this.items.get(position);
        int type = state.type;
        BaseActivity activity = this.host;

        if (type != 0) {
            if (type == 1) {
                FenronorManualSelectActivity selectActivity = (FenronorManualSelectActivity) activity;
                FenronorItem item = state.item;

                int itemId = item.id;
                String title = item.word;
                String pinyin = item.pinyin;
                String numberLabel = item.usageOrder;
                String example = item.classicSentence;
                String source = item.sourceTitle;
                String author = item.sourceAuthor;
                selectActivity.presenter.learnedIds.contains(itemId);
                // Both flags are looked up by the boxed item id, so the presenter's sets must hold
                // Integer values equal to item.id for a card to show as checked or learned.
                boolean isChecked = selectActivity.presenter.selectedIds.contains(itemId);
                boolean learned = selectActivity.presenter.learnedIds.contains(itemId);

                LinearLayout cardRow = new LinearLayout(selectActivity);
                cardRow.setOrientation(LinearLayout.HORIZONTAL);
                cardRow.setBackgroundColor(-132364);
                cardRow.setPadding((int) AppHelper.dpToPxDesign(selectActivity, 16.0F), (int) AppHelper.heightScale(selectActivity, 10.0F), (int) AppHelper.dpToPxDesign(selectActivity, 16.0F), (int) AppHelper.heightScale(selectActivity, 10.0F));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the 1-pixel bottom margin leaves a
                // thin gap between consecutive cards.
                FrameLayout.LayoutParams cardRowParams = new FrameLayout.LayoutParams(-1, -2);
                cardRowParams.bottomMargin = 1;
                cardRow.setLayoutParams(cardRowParams);
                // A tap anywhere on the card passes the item id to the same-package
                // ToggleClickListener with code 0. This is a different class from the imported
                // app.pdf.ToggleClickListener used in the word table mode.
                cardRow.setOnClickListener(new app.fenronor.select.ToggleClickListener(selectActivity, itemId, 0));

                FrameLayout checkWrap = new FrameLayout(selectActivity);
                checkWrap.setPadding(0, (int) AppHelper.heightScale(selectActivity, 1.0F), 0, 0);
                // The check circle shows isChecked only as of this bind. It is created fresh each
                // time, so a selection change appears only after the row is rebound.
                checkWrap.addView(selectActivity.createCheckCircle(isChecked));
                cardRow.addView(checkWrap);

                selectActivity.addSpacer(cardRow, (int) AppHelper.dpToPxDesign(selectActivity, 10.0F));

                LinearLayout centerCol = new LinearLayout(selectActivity);
                centerCol.setOrientation(LinearLayout.VERTICAL);
                // Zero width with weight 1 lets the centre column take all the width left after
                // the check circle and its spacer.
                LinearLayout.LayoutParams centerColParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
                cardRow.addView(centerCol, centerColParams);

                LinearLayout titleRow = new LinearLayout(selectActivity);
                titleRow.setOrientation(LinearLayout.HORIZONTAL);
                centerCol.addView(titleRow, new LinearLayout.LayoutParams(-1, -2));

                LinearLayout titleCenter = new LinearLayout(selectActivity);
                titleCenter.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams titleCenterParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
                titleRow.addView(titleCenter, titleCenterParams);

                // The number label is shown only when present and non-empty; otherwise the title
                // starts at the left edge of the title row.
                if (numberLabel != null) {
                    if (!numberLabel.isEmpty()) {
                        TextView circleView = new TextView(selectActivity);
                        int idx;
                        try {
                            // A numeric label from 1 to 20 is replaced by the CIRCLED_NUMBERS
                            // entry at that same index, so the array must reach index 20. For
                            // example "3" (or " 3 " after trimming) becomes CIRCLED_NUMBERS[3],
                            // while "0", "25" or a non-numeric label stays as written because the
                            // parse failure is swallowed.
                            idx = Integer.parseInt(numberLabel.trim());
                            if (idx >= 1 && idx <= 20) {
                                numberLabel = FenronorManualSelectActivity.CIRCLED_NUMBERS[idx];
                            }
                        } catch (Exception e) {
                        }
                        circleView.setText(numberLabel);
                        // The helper already returns scaled pixels.
                        circleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(selectActivity, 12.0F));
                        circleView.setTypeface(Typeface.DEFAULT_BOLD);
                        circleView.setTextColor(-5206705);
                        titleCenter.addView(circleView);
                        selectActivity.addSpacer(titleCenter, (int) AppHelper.dpToPxDesign(selectActivity, 6.0F));
                    }
                }

                // The title and the optional pinyin share one TextView, and spans keep the pinyin
                // part muted and smaller. For a one-character title with pinyin "xue", the text
                // becomes the title followed by "  (xue)", and both spans run from index 1 to the
                // end.
                SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
                titleBuilder.append(title);
                if (pinyin != null && !pinyin.isEmpty()) {
                    int pinyinStart = titleBuilder.length();
                    titleBuilder.append("  (").append(pinyin).append(")");
                    int pinyinEnd = titleBuilder.length();
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after the span
                    // end would not take on the muted colour or size.
                    titleBuilder.setSpan(new ForegroundColorSpan(-6710887), pinyinStart, pinyinEnd, 33);
                    int pinyinSize = (int) AppHelper.designWidthScale(selectActivity, 11.0F);
                    titleBuilder.setSpan(new AbsoluteSizeSpan(pinyinSize), pinyinStart, titleBuilder.length(), 33);
                }
                TextView titleText = new TextView(selectActivity);
                titleText.setText(titleBuilder);
                titleText.setTypeface(FontCache.getWeightedTypeface(selectActivity, 500));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(selectActivity, 14.0F));
                titleText.setTextColor(-13421773);
                AppHelper.applyAutoFit(titleText, 1.3F);

                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
                titleCenter.addView(titleText, titleParams);
                // This spacer goes into titleRow, not titleCenter, so it separates the weighted
                // title area from the learned badge added at the end of the row.
                selectActivity.addSpacer(titleRow, (int) AppHelper.dpToPxDesign(selectActivity, 6.0F));
                String badgeText;
                String badgePrefix;
                int badgeBg;
                int badgeTextColor;
                // The prefix symbol, background and text colour of the badge switch together on
                // the learned flag; the label text comes from the escaped string constants.
                if (learned) {
                    badgeText = "\u5df2\u5b66";
                    badgePrefix = "✓ ";
                    badgeBg = -2035473;
                    badgeTextColor = -8669519;
                } else {
                    badgeText = "\u672a\u5b66";
                    badgePrefix = "○ ";
                    badgeBg = -724760;
                    badgeTextColor = -6710887;
                }
                TextView badge = new TextView(selectActivity);
                badge.setText(badgePrefix.concat(badgeText));
                badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(selectActivity, 11.0F));
                badge.setTextColor(badgeTextColor);
                badge.setPadding((int) AppHelper.dpToPxDesign(selectActivity, 7.0F), (int) AppHelper.heightScale(selectActivity, 2.0F), (int) AppHelper.dpToPxDesign(selectActivity, 7.0F), (int) AppHelper.heightScale(selectActivity, 2.0F));
                GradientDrawable badgeBgDrawable = new GradientDrawable();
                badgeBgDrawable.setColor(badgeBg);
                badgeBgDrawable.setCornerRadius(AppHelper.dpToPxDesign(selectActivity, 10.0F));
                badge.setBackground(badgeBgDrawable);
                titleRow.addView(badge);

                // The example line and its small spacer appear only for a non-empty example. A
                // missing example leaves the card with just the title row.
                if (example != null && !example.isEmpty()) {
                    int senseSpacing = (int) AppHelper.heightScale(selectActivity, 4.0F);
                    View senseSpacer = new View(selectActivity);
                    LinearLayout.LayoutParams senseSpacerParams = new LinearLayout.LayoutParams(1, senseSpacing);
                    centerCol.addView(senseSpacer, senseSpacerParams);

                    SpannableStringBuilder summaryBuilder = new SpannableStringBuilder();
                    summaryBuilder.append(example);
                    // Attribution is added when either source or author is non-empty. The muted
                    // suffix reads " ——", then the author, then the source in book-title brackets.
                    // So author "A" with source "B" gives " ——A《B》", and a source alone gives "
                    // ——《B》".
                    if (source != null && !source.isEmpty() || author != null && !author.isEmpty()) {
                        int mutedStart = summaryBuilder.length();
                        summaryBuilder.append(" \u2014\u2014").append(author == null || author.isEmpty() ? "" : author)
                                .append(source != null && !source.isEmpty() ? LayoutHelper.concat("《", source, "》") : "");
                        summaryBuilder.setSpan(new ForegroundColorSpan(-6710887), mutedStart, summaryBuilder.length(), 33);
                        int mutedSize = (int) AppHelper.designWidthScale(selectActivity, 11.0F);
                        summaryBuilder.setSpan(new AbsoluteSizeSpan(mutedSize), mutedStart, summaryBuilder.length(), 33);
                    }
                    TextView summaryView = new TextView(selectActivity);
                    summaryView.setText(summaryBuilder);
                    summaryView.setTypeface(FontCache.getWeightedTypeface(selectActivity, 400));
                    summaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(selectActivity, 12.0F));
                    summaryView.setTextColor(0xFF555555);
                    AppHelper.applyAutoFit(summaryView, 1.5F);
                    centerCol.addView(summaryView);
                }
                frame.addView(cardRow);
            } else {
                // Any type other than 0 and 1 draws an 8-unit full-width divider strip instead of
                // a row.
                FenronorManualSelectActivity selectActivity = (FenronorManualSelectActivity) activity;
                View divider = new View(selectActivity);
                divider.setBackgroundColor(-724760);
                int dividerHeight = (int) AppHelper.heightScale(selectActivity, 8.0F);
                frame.addView(divider, new FrameLayout.LayoutParams(-1, dividerHeight));
            }
        } else {
            FenronorManualSelectActivity selectActivity = (FenronorManualSelectActivity) activity;
            // For a group header, the group key is both the header text and the key into
            // presenter.groups and presenter.expandedGroups.
            String color = state.group;
            List items = state.items;
            List activityHost = (List) selectActivity.presenter.groups.get(color);
            // count is the size of the presenter's group list, while state.items is used only for
            // the category label. A group missing from the map counts as 0.
            int count = activityHost == null ? 0 : activityHost.size();
            ManualSelectPresenter presenter = selectActivity.presenter;
            List itemFactory = (List) presenter.groups.get(color);
            // selectedCount counts the group members whose ids are in selectedIds. For a group of
            // 3 with 2 selected, the right-hand text reads "3词义 · 已选2".
            int selectedCount = 0;
            if (itemFactory != null) {
                for (FenronorItem fenronorItem : (List<FenronorItem>) itemFactory) {
                    if (presenter.selectedIds.contains(Integer.valueOf(fenronorItem.id))) {
                        selectedCount++;
                    }
                }
            }
            ManualSelectPresenter groupedItems = selectActivity.presenter;
            List selected = (List) groupedItems.groups.get(color);
            // allChecked is true only for a non-empty group in which every id is selected, and the
            // loop stops at the first unselected member. An empty or missing group shows an
            // unchecked circle.
            boolean allChecked = false;
            if (selected != null && !selected.isEmpty()) {
                allChecked = true;
                Iterator iterator = selected.iterator();
                while (iterator.hasNext()) {
                    if (!groupedItems.selectedIds.contains(Integer.valueOf(((FenronorItem) iterator.next()).id))) {
                        allChecked = false;
                        break;
                    }
                }
            }
            Boolean expandedState = selectActivity.presenter.expandedGroups.get(color);
            // A group with no entry in expandedGroups is treated as collapsed.
            boolean expanded = (expandedState != null) ? expandedState.booleanValue() : false;
            String categoryLabel = "";
            // The category badge text comes from the first item of state.items only. A null or
            // empty list, or a null category, leaves the badge out.
            if (items != null) {
                if (!items.isEmpty() && ((FenronorItem) items.get(0)).usageCategory != null) {
                    categoryLabel = ((FenronorItem) items.get(0)).usageCategory;
                }
            }

            LinearLayout row = new LinearLayout(selectActivity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // The children centre vertically within the fixed 36-unit row height.
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(-724760);
            row.setPadding((int) AppHelper.dpToPxDesign(selectActivity, 16.0F), 0, (int) AppHelper.dpToPxDesign(selectActivity, 16.0F), 0);
            int rowH = (int) AppHelper.heightScale(selectActivity, 36.0F);
            row.setLayoutParams(new FrameLayout.LayoutParams(-1, rowH));
            // The row, the check circle and the title each get a WordClickListener for the same
            // group, with codes 0, 1 and 2, so the listener can tell which of the three targets
            // was tapped. Because the check and title have their own listeners, taps on them do
            // not reach the row's listener.
            row.setOnClickListener(new WordClickListener(selectActivity, color, 0));

            View check = selectActivity.createCheckCircle(allChecked);
            check.setOnClickListener(new WordClickListener(selectActivity, color, 1));
            row.addView(check);

            selectActivity.addSpacer(row, (int) AppHelper.dpToPxDesign(selectActivity, 10.0F));

            TextView headItem = new TextView(selectActivity);
            headItem.setText(color);
            headItem.setTypeface(FontCache.getWeightedTypeface(selectActivity, 700));
            headItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(selectActivity, 15.0F));
            headItem.setTextColor(0xFF333333);
            headItem.setOnClickListener(new WordClickListener(selectActivity, color, 2));
            row.addView(headItem);

            selectActivity.addSpacer(row, (int) AppHelper.dpToPxDesign(selectActivity, 6.0F));

            if (!categoryLabel.isEmpty()) {
                TextView labelView = new TextView(selectActivity);
                labelView.setText(categoryLabel);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(selectActivity, 11.0F));
                labelView.setTextColor(-8669519);
                int ph = (int) AppHelper.dpToPxDesign(selectActivity, 6.0F);
                int pv = (int) AppHelper.heightScale(selectActivity, 2.0F);
                labelView.setPadding(ph, pv, ph, pv);
                GradientDrawable bgDrawable = new GradientDrawable();
                bgDrawable.setColor(-2035473);
                bgDrawable.setCornerRadius(AppHelper.dpToPxDesign(selectActivity, 4.0F));
                labelView.setBackground(bgDrawable);
                row.addView(labelView);
            }

            // A zero-width spacer with weight 1 pushes the count text and the arrow to the right
            // edge of the header.
            View spacer = new View(selectActivity);
            LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, 1, 1.0F);
            row.addView(spacer, spacerParams);

            TextView selectedView = new TextView(selectActivity);
            // The text shows the group size and the selected count computed above, so both numbers
            // refer to the presenter's group list rather than to state.items.
            selectedView.setText(String.valueOf(count) + "词义 · 已选" + String.valueOf(selectedCount));
            selectedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(selectActivity, 12.0F));
            selectedView.setTextColor(0xFF999999);
            row.addView(selectedView);

            selectActivity.addSpacer(row, (int) AppHelper.dpToPxDesign(selectActivity, 6.0F));

            ImageView arrow = new ImageView(selectActivity);
            arrow.setImageResource(R.drawable.list_arrow);
            arrow.setColorFilter(0xFF999999);
            // The same drawable is rotated -90 degrees when expanded and 90 when collapsed, so it
            // points in opposite directions for the two states.
            arrow.setRotation(expanded ? -90.0F : 90.0F);
            int arrowSize = (int) AppHelper.dpToPxDesign(selectActivity, 18.0F);
            LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowSize, arrowSize);
            row.addView(arrow, arrowParams);

            frame.addView(row);
        }
    }

    @Override
    public final int getItemCount() {
        // All three modes report the size of items, so the count depends only on what the host has
        // put into the list.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Mode 0 reports the DayPlanState type, and mode 1 reports the row kind stored in index 0
        // of the int[]. Mode 2 always reports 0, because onCreateViewHolder ignores the type in
        // that mode.
        switch (this.viewType) {
            case 0:
                return ((DayPlanState) this.items.get(position)).type;
            case 1:
                return ((int[]) this.items.get(position))[0];
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Mode 0 delegates to bindItem, and mode 1 switches on the row kind in data[0]. Any other
        // mode binds a SectionData into a RowViewHolder.
        switch (this.viewType) {
            case 0:
                bindItem(holder, position);
                return;
            case 1:
                int[] data = (int[]) this.items.get(position);
                switch (data[0]) {
                    case 0:
                        // The day number on the progress card comes from the scheduler's
                        // currentDay when a scheduler exists, otherwise from the plan, and
                        // otherwise defaults to 1.
                        StudyPlanLoader headerModel = ((StudyPlanListActivity) this.host).planModel;
                        int todayEntry;
                        if (headerModel.scheduler != null) {
                            todayEntry = headerModel.scheduler.currentDay;
                        } else if (headerModel.plan != null) {
                            todayEntry = headerModel.plan.currentDay();
                        } else {
                            todayEntry = 1;
                        }
                        ArrayList cards = ((StudyPlanListActivity) this.host).planModel.dayResults;
                        DayEntry header = null;
                        // With no loaded day results, the model's own currentDay entry is used.
                        // Otherwise the day number becomes a zero-based index clamped to the list.
                        // For example, todayEntry 12 with 10 results picks index 9, and todayEntry
                        // 0 picks index 0.
                        if (cards.isEmpty()) {
                            header = ((StudyPlanListActivity) this.host).planModel.currentDay();
                        } else {
                            int index;
                            index = todayEntry - 1;
                            if (index < 0) {
                                index = 0;
                            }
                            int maxIndex = cards.size() - 1;
                            header = (DayEntry) cards.get(index > maxIndex ? maxIndex : index);
                        }
                        StudyProgressCard card = (StudyProgressCard) holder.itemView;
                        int streak = ((StudyPlanListActivity) this.host).planModel.streak;
                        Integer done = null;
                        // done counts the new words only when the day number is in finishedKeys.
                        // It then adds the review count when the day is also in wrongWords. When
                        // reviewCount is 0 the else branch adds zero, so a finished day with 8 new
                        // words and no reviews gives 8.
                        if (header != null) {
                            StudyPlanLoader loader = ((StudyPlanListActivity) this.host).planModel;
                            int value = 0;
                            if (loader.finishedKeys.contains(header.dayNumber)) {
                                value = header.words.size();
                            }
                            boolean needsReview = header.reviewCount() != 0;
                            if (needsReview){
                                if (loader.wrongWords.contains(header.dayNumber)) {
                                value += header.reviewCount();
                                }
                            } else {    
                                value += header.reviewCount();
                            }
                            done = value;
                        }
                        // ItemClickDispatcher receives the resolved day number, code 5 and this
                        // adapter. It is attached to the start button at the end of this branch.
                        ItemClickDispatcher startListener = new ItemClickDispatcher(todayEntry, 5, this);
                        String headerDate;
                        // While no day entry is available, the title uses a loading placeholder.
                        // Otherwise it shows month, day of month and weekday name; Calendar.MONTH
                        // is zero-based, hence the +1, so a January date shows 1.
                        if (header == null) {
                            headerDate = "加载中…";
                        } else {
                            Date date = header.date;
                            Calendar monthCal = Calendar.getInstance();
                            monthCal.setTime(date);
                            int month = monthCal.get(Calendar.MONTH) + 1;
                            Calendar dayCal = Calendar.getInstance();
                            dayCal.setTime(date);
                            headerDate = month + " 月 " + dayCal.get(Calendar.DAY_OF_MONTH) + " 日 \u00b7 " + StudyProgressCard.weekdayName(date);
                        }
                        card.titleView.setText(headerDate + " \u00b7 Day " + todayEntry);
                        View streakBadge = card.streakBadge;
                        // The streak badge shows only for a positive streak. The pop-in animation
                        // (scale 0.7 back to 1 with an overshoot over 380 ms) runs only when the
                        // streak differs from card.lastIndex, which holds the streak of the
                        // previous bind. Rebinding with an unchanged streak therefore does not
                        // replay it.
                        if (streak > 0) {
                            card.streakCount.setText(String.valueOf(streak));
                            streakBadge.setVisibility(View.VISIBLE);
                            if (streak != card.lastIndex) {
                                streakBadge.setScaleX(0.7F);
                                streakBadge.setScaleY(0.7F);
                                streakBadge.animate().scaleX(1.0F).scaleY(1.0F).setDuration(380L).setInterpolator(new OvershootInterpolator(2.5F)).start();
                            }
                        } else {
                            streakBadge.setVisibility(View.GONE);
                        }
                        // Stored even when the badge is hidden, so a streak that drops to 0 and
                        // later returns animates again.
                        card.lastIndex = streak;
                        int newCount = 0;
                        int reviewCount = 0;
                        // Without a day entry, both counters show 0 while loading.
                        if (header != null) {
                            newCount = header.words.size();
                            reviewCount = header.reviewCount();
                        }
                        card.newCountView.setText(String.valueOf(newCount));
                        card.reviewCountView.setText(String.valueOf(reviewCount));
                        int totalCount = 0;
                        if (header != null) {
                            totalCount = header.totalCount();
                        }
                        // doneCount uses the value computed above from the loader's key sets when
                        // it exists, and falls back to the entry's own done field otherwise.
                        int doneCount = 0;
                        if (done != null) {
                            doneCount = done.intValue();
                        } else if (header != null) {
                            doneCount = header.done;
                        }
                        // The ratio is clamped to [0, 1] and stored as thousandths. For 7 done of
                        // 20 it is 0.35, giving progress 350 and the label 35%. For 2 of 3 it
                        // gives progress 667 but the label 66%, because the percent is truncated
                        // while the progress is rounded.
                        double ratio = 0.0;
                        if (totalCount > 0) {
                            ratio = Math.min(1.0, Math.max(0.0, (double) doneCount / (double) totalCount));
                        }
                        int progressValue = (int) Math.round(ratio * 1000.0);
                        // The animation starts from the bar's current progress, so a reused card
                        // slides from its old value instead of jumping. ProgressUpdateListener
                        // with code 5 is called on each animation update.
                        ValueAnimator animator = ValueAnimator.ofInt(card.progressBar.getProgress(), progressValue);
                        animator.setDuration(800L);
                        animator.addUpdateListener(new ProgressUpdateListener(5, card));
                        animator.start();
                        StringBuilder progressLabel = new StringBuilder();
                        progressLabel.append(doneCount);
                        progressLabel.append(" / ");
                        progressLabel.append(totalCount);
                        progressLabel.append(" 已完成");
                        card.doneLabel.setText(progressLabel.toString());
                        StringBuilder percentLabel = new StringBuilder();
                        percentLabel.append((int) (ratio * 100.0));
                        percentLabel.append("%");
                        card.doneCount.setText(percentLabel.toString());
                        card.startButton.setOnClickListener(startListener);
                        return;
                    case 1:
                        StudyPlanBannerView banner = (StudyPlanBannerView) holder.itemView;
                        int unfinished = ((StudyPlanListActivity) this.host).planModel.countPendingTasks();
                        // A banner with no pending tasks is hidden rather than removed, so its row
                        // keeps its position in items. Whenever it is shown, the close button is
                        // hidden.
                        if (unfinished <= 0) {
                            banner.setVisibility(View.GONE);
                            return;
                        }
                        banner.setVisibility(View.VISIBLE);
                        banner.titleView.setText("昨日有 " + unfinished + " 个词义未完成");
                        banner.closeButton.setVisibility(View.GONE);
                        return;
                    case 2:
                        // The tabs are found by the tags set in onCreateViewHolder for kind 2, so
                        // those tag strings must stay identical in both places or findViewWithTag
                        // returns null.
                        TextView listTab = (TextView) holder.itemView.findViewWithTag("tab_list");
                        TextView calendarTab = (TextView) holder.itemView.findViewWithTag("tab_calendar");
                        StudyPlanListActivity tabHost = (StudyPlanListActivity) this.host;
                        // styleTab gets opposite flags for the two tabs: the calendar tab gets
                        // true exactly when planModel.ready is set, and the list tab gets true
                        // when it is not.
                        boolean homeMode = tabHost.planModel.ready;
                        tabHost.styleTab(listTab, !homeMode);
                        tabHost.styleTab(calendarTab, homeMode);
                        // StudyPlanDialogClickListener gets this adapter with code 0 for the list
                        // tab and code 1 for the calendar tab.
                        listTab.setOnClickListener(new StudyPlanDialogClickListener(this, 0));
                        calendarTab.setOnClickListener(new StudyPlanDialogClickListener(this, 1));
                        return;
                    case 3:
                        StudyCalendarView calendarView = (StudyCalendarView) holder.itemView;
                        BookInfo plan = ((StudyPlanListActivity) this.host).planModel.plan;
                        ArrayList days = ((StudyPlanListActivity) this.host).planModel.dayResults;
                        // The calendar receives two Callbacks, code 5 bound to the host activity
                        // and code 6 bound to this adapter, plus the plan and the day list.
                        // refreshDays is called last, after all four fields are set.
                        Callback dayListener = new Callback(5, (StudyPlanListActivity) this.host);
                        Callback navigator = new Callback(6, this);
                        calendarView.studyPlan = plan;
                        // A null day list is replaced by a new empty list, so the calendar is not
                        // handed null.
                        calendarView.dayEntries = (days == null) ? new ArrayList() : days;
                        calendarView.dayListener = dayListener;
                        calendarView.host = navigator;
                        calendarView.refreshDays();
                        return;
                    case 4:
                        // Kind-4 rows carry a 1-based day number in data[1]. A number outside
                        // 1..dayResults.size() skips every update below and leaves the holder as
                        // it was.
                        int dayNumber = data[1];
                        ArrayList dayList = ((StudyPlanListActivity) this.host).planModel.dayResults;
                        if (dayNumber >= 1 && dayNumber <= dayList.size()) {
                            DayEntry day = (DayEntry) dayList.get(dayNumber - 1);
                            BookInfo dayPlan = ((StudyPlanListActivity) this.host).planModel.plan;
                            StudyPlanItemView itemView = (StudyPlanItemView) holder.itemView;
                            int planDay;
                            // planDay (the plan's current day, default 1) and selectedDay
                            // (scheduler first, then plan, then 1) can differ, and the status
                            // chain below depends on both.
                            if (dayPlan == null) {
                                planDay = 1;
                            } else {
                                planDay = dayPlan.currentDay();
                            }
                            StudyPlanLoader dayModel = ((StudyPlanListActivity) this.host).planModel;
                            int selectedDay;
                            if (dayModel.scheduler != null) {
                                selectedDay = dayModel.scheduler.currentDay;
                            } else {
                                selectedDay = dayModel.plan != null ? dayModel.plan.currentDay() : 1;
                            }
                            boolean newDone = ((StudyPlanListActivity) this.host).planModel.finishedKeys.contains(day.dayNumber);
                            boolean reviewDone = ((StudyPlanListActivity) this.host).planModel.wrongWords.contains(day.dayNumber);
                            DayClickListener dayClick = new DayClickListener(this, 10, day);
                            Context context = itemView.getContext();
                            // A day counts as completed when its new words are finished and either
                            // its review is done or it has no reviews.
                            boolean completed = newDone && (reviewDone || day.reviewCount() == 0);
                            int dayNo = day.dayNumber;
                            // 1: selected day, 2: plan's current day, 3: next day, 4: past and completed,
                            // 5: past and unfinished, 6: later day
                            int status;
                            // The checks run in order, and the first match wins. With planDay 5
                            // and selectedDay 3: day 3 gets 1 even though it is past, day 5 gets
                            // 2, day 6 gets 3, day 2 gets 4 or 5 depending on completion, and day
                            // 9 gets 6. When selectedDay equals planDay, that day gets 2 and no
                            // day gets 1.
                            if (dayNo == selectedDay && dayNo != planDay) {
                                status = 1;
                            } else if (dayNo == planDay) {
                                status = 2;
                            } else if (dayNo == planDay + 1) {
                                status = 3;
                            } else if (dayNo < planDay) {
                                if (completed) {
                                    status = 4;
                                } else {
                                    status = 5;
                                }
                            } else {
                                status = 6;
                            }
                            // Colours are chosen by StatusOrdinal.ordinal(status), not by the raw
                            // status. Ordinals 0, 1, 3 and 4 each have their own border colour,
                            // some with reduced alpha, and every other ordinal uses the default.
                            int statusIndex = StatusOrdinal.ordinal(status);
                            int borderColor = statusIndex != 0
                                    ? statusIndex != 1
                                    ? statusIndex != 3 ? statusIndex != 4 ? -1712688 : AppUiHelper.withAlpha(-2076078, 0.5F)
                                    : AppUiHelper.withAlpha(-9459035, 0.4F) : -8669519 : -14274243;
                            // Statuses 1 and 2 get the thicker border. The scaled stroke is
                            // rounded and kept at least 1 pixel, so a thin border does not vanish.
                            // Only status 4 switches the fill colour.
                            float borderWidth = status == 2 || status == 1 ? 1.5F : 0.5F;
                            int fillColor = status == 4 ? -2035473 : -132364;
                            itemView.setBackground(AppHelper.roundedStrokeDrawable(AppHelper.dpToPxDesign(context, 12.0F), fillColor, borderColor,
                                    Math.max(1, Math.round(AppHelper.scaleStroke(context, borderWidth)))));
                            // The subtitle date is built like the progress card title, with month
                            // from the zero-based Calendar.MONTH plus 1, but without the Day
                            // suffix.
                            itemView.titleView.setText("Day " + day.dayNumber);
                            TextView dateLabel = itemView.subtitleView;
                            Date dayDate = day.date;
                            Calendar monthCalendar = Calendar.getInstance();
                            monthCalendar.setTime(dayDate);
                            int month = monthCalendar.get(Calendar.MONTH) + 1;
                            Calendar dayCalendar = Calendar.getInstance();
                            dayCalendar.setTime(dayDate);
                            dateLabel.setText(month + " 月 " + dayCalendar.get(Calendar.DAY_OF_MONTH) + " 日 " + StudyProgressCard.weekdayName(dayDate));
                            View statusBadge = itemView.badgeRow;
                            // Status 6 hides the badge row. Every other status fills it by
                            // ordinal: ordinals 0 to 3 each have their own text and colours, and
                            // any other ordinal uses the 逾期 set.
                            if (status == 6) {
                                statusBadge.setVisibility(View.GONE);
                            } else {
                                statusBadge.setVisibility(View.VISIBLE);
                                int badgeIndex = StatusOrdinal.ordinal(status);
                                String statusText;
                                int iconCode;
                                int textColor;
                                int badgeColor;
                                if (badgeIndex != 0) {
                                    if (badgeIndex != 1) {
                                        if (badgeIndex != 2) {
                                            if (badgeIndex != 3) {
                                                statusText = "逾期";
                                                iconCode = 983712;
                                                textColor = -1;
                                                badgeColor = -2076078;
                                            } else {
                                                statusText = "已完成";
                                                iconCode = 57686;
                                                textColor = -1;
                                                badgeColor = -8669519;
                                            }
                                        } else {
                                            statusText = "明天";
                                            textColor = -8669519;
                                            iconCode = 0;
                                            badgeColor = -2035473;
                                        }
                                    } else {
                                        statusText = "今日";
                                        textColor = -15067888;
                                        iconCode = 0;
                                        badgeColor = -1851270;
                                    }
                                } else {
                                    statusText = "接着学";
                                    iconCode = 983200;
                                    textColor = -1;
                                    badgeColor = -14274243;
                                }
                                statusBadge.setBackground(AppHelper.roundedDrawable(badgeColor, AppHelper.dpToPxDesign(itemView.getContext(), 4.0F)));
                                TextView statusIcon = itemView.tagView;
                                // An iconCode of 0 means no icon, so the icon view is hidden for
                                // the two badges that set it to 0.
                                if (iconCode != 0) {
                                    statusIcon.setVisibility(View.VISIBLE);
                                    StudyPlanItemView.setIconText(statusIcon, iconCode, 11.0F, textColor);
                                } else {
                                    statusIcon.setVisibility(View.GONE);
                                }
                                TextView statusLabel = itemView.tagCountView;
                                statusLabel.setText(statusText);
                                AppHelper.styleText(statusLabel, 10.0F, textColor, true);
                                statusLabel.setLetterSpacing(0.05F);
                            }
                            // Uses the same rule as the review half of completed, so a day with no
                            // reviews shows the review icon even before any work is done.
                            boolean reviewFinished = reviewDone || day.reviewCount() == 0;
                            itemView.newCountView.setText("新学 " + day.words.size());
                            itemView.newIconView.setVisibility(newDone ? View.VISIBLE : View.GONE);
                            itemView.repeatCountView.setText("复习 " + day.reviewCount());
                            itemView.repeatIconView.setVisibility(reviewFinished ? View.VISIBLE : View.GONE);
                            ProgressBar dayProgress = itemView.progressBar;
                            int trackColor = AppUiHelper.withAlpha(-1712688, 0.4F);
                            // The bar colour switches only when the day has a positive total and
                            // done has reached it. Progress is done/total in thousandths, and 0
                            // for a day with no words, so 3 of 4 gives 750.
                            int barColor = day.totalCount() > 0 && day.done >= day.totalCount() ? -8669519 : -5206705;
                            dayProgress.setProgressDrawable(StudyProgressCard.createProgressDrawable(AppHelper.dpToPxDesign(context, 3.0F), trackColor, barColor));
                            dayProgress.setProgress((int) Math.round((day.totalCount() == 0 ? 0.0 : (double) day.done / day.totalCount())
                                    * 1000.0));
                            // DayClickListener receives this adapter, code 10 and the bound
                            // DayEntry, and is attached to the item's container view.
                            itemView.container.setOnClickListener(dayClick);
                        }
                        return;
                    default:
                        return;
                }
            default:
                // Mode 2 holders always come from onCreateViewHolder as RowViewHolder. Their
                // layout is cleared because each bind builds a fresh section view.
                RowViewHolder rowHolder = (RowViewHolder) holder;
                rowHolder.layout.removeAllViews();
                SectionData data2 = (SectionData) this.items.get(position);
                WordListTableActivity tableHost = (WordListTableActivity) this.host;
                String bookCode = tableHost.viewModel.bookCode;
                // Books whose code is in WordTypeUtils.wordGroupIds get the grouped table layout;
                // all other books get the dense list of senses.
                boolean grouped = WordTypeUtils.wordGroupIds.contains(bookCode);
                LinearLayout sectionView = new LinearLayout(tableHost);
                if (!grouped) {
                    sectionView.setOrientation(LinearLayout.VERTICAL);
                    GradientDrawable sectionBg = LayoutHelper.roundedBackground(-132364);
                    sectionBg.setCornerRadius(AppHelper.dpToPxDesign(tableHost, 10.0F));
                    sectionBg.setStroke(1, -1712688);
                    sectionView.setBackground(sectionBg);
                    LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(-1, -2);
                    sectionParams.setMargins(Math.round(AppHelper.dpToPxDesign(tableHost, 12.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 5.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 12.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 5.0F)));
                    sectionView.setLayoutParams(sectionParams);

                    LinearLayout denseHeader = new LinearLayout(tableHost);
                    denseHeader.setOrientation(LinearLayout.HORIZONTAL);
                    denseHeader.setGravity(Gravity.BOTTOM);
                    denseHeader.setPadding(Math.round(AppHelper.dpToPxDesign(tableHost, 14.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 10.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 14.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 8.0F)));
                    GradientDrawable headerBg = new GradientDrawable();
                    headerBg.setColor(-792110);
                    float headerRadius = AppHelper.dpToPxDesign(tableHost, 10.0F);
                    // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the top corners are rounded.
                    headerBg.setCornerRadii(new float[]{headerRadius, headerRadius, headerRadius, headerRadius, 0.0F, 0.0F, 0.0F, 0.0F});
                    denseHeader.setBackground(headerBg);

                    TextView denseNumber = new TextView(tableHost);
                    denseNumber.setText(String.valueOf(data2.sectionId));
                    denseNumber.setTypeface(tableHost.boldFont);
                    denseNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 12.0F));
                    denseNumber.setTextColor(-10853261);
                    denseHeader.addView(denseNumber);

                    TextView denseTitle = new TextView(tableHost);
                    denseTitle.setText(data2.title);
                    denseTitle.setTypeface(tableHost.boldFont);
                    denseTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 20.0F));
                    denseTitle.setTextColor(-15067888);
                    denseTitle.setLetterSpacing(0.05F);
                    LinearLayout.LayoutParams denseTitleParams = new LinearLayout.LayoutParams(-2, -2);
                    denseTitleParams.leftMargin = Math.round(AppHelper.dpToPxDesign(tableHost, 10.0F));
                    denseHeader.addView(denseTitle, denseTitleParams);
                    sectionView.addView(denseHeader);

                    LinearLayout senseList = new LinearLayout(tableHost);
                    senseList.setOrientation(LinearLayout.VERTICAL);
                    senseList.setPadding(Math.round(AppHelper.dpToPxDesign(tableHost, 14.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 8.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 14.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 12.0F)));

                    // Each sense becomes a block: a header with its circled index, its meaning and
                    // an optional key badge, followed by one line per entry row. The first block
                    // has a 4-unit top margin and later ones 10.
                    for (int senseIndex = 0; senseIndex < data2.items.size(); senseIndex++) {
                        SenseEntry sense2 = (SenseEntry) data2.items.get(senseIndex);
                        LinearLayout senseBlock = new LinearLayout(tableHost);
                        senseBlock.setOrientation(LinearLayout.VERTICAL);

                        LinearLayout senseHeader = new LinearLayout(tableHost);
                        senseHeader.setOrientation(LinearLayout.HORIZONTAL);

                        TextView senseNumber = new TextView(tableHost);
                        senseNumber.setText(WordListTableActivity.circledNumber(sense2.index));
                        senseNumber.setTypeface(tableHost.boldFont);
                        senseNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 14.0F));
                        senseNumber.setTextColor(-5206705);
                        senseHeader.addView(senseNumber);

                        TextView senseMeaning = new TextView(tableHost);
                        senseMeaning.setText(sense2.meaning);
                        senseMeaning.setTypeface(tableHost.boldFont);
                        senseMeaning.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 14.0F));
                        senseMeaning.setTextColor(-15067888);
                        AppHelper.applyAutoFit(senseMeaning, 1.4F);
                        LinearLayout.LayoutParams senseMeaningParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
                        senseMeaningParams.leftMargin = Math.round(AppHelper.dpToPxDesign(tableHost, 6.0F));
                        senseHeader.addView(senseMeaning, senseMeaningParams);

                        // The key badge appears only when the level equals the literal 重点义
                        // exactly; calling equals on the literal means a null level does not
                        // throw.
                        if ("重点义".equals(sense2.level)) {
                            TextView keyBadge = new TextView(tableHost);
                            keyBadge.setText("重点");
                            keyBadge.setTypeface(tableHost.boldFont);
                            keyBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 9.0F));
                            keyBadge.setTextColor(-1851270);
                            keyBadge.setPadding(Math.round(AppHelper.dpToPxDesign(tableHost, 5.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 1.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 5.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 1.0F)));
                            GradientDrawable keyBadgeBg = new GradientDrawable();
                            keyBadgeBg.setColor(-14274243);
                            keyBadgeBg.setCornerRadius(AppHelper.dpToPxDesign(tableHost, 3.0F));
                            keyBadge.setBackground(keyBadgeBg);
                            LinearLayout.LayoutParams keyBadgeParams = new LinearLayout.LayoutParams(-2, -2);
                            keyBadgeParams.leftMargin = Math.round(AppHelper.dpToPxDesign(tableHost, 6.0F));
                            senseHeader.addView(keyBadge, keyBadgeParams);
                        }
                        senseBlock.addView(senseHeader);

                        // Entry rows share a five-slot layout: example, source, author, level,
                        // note. The sense itself is always the first row. One row follows per
                        // ContentRecord, where firstText, thirdText and fourthText fill the first
                        // three slots, the sense's level fills slot 3, and secondText goes into
                        // slot 4.
                        ArrayList entryRows = new ArrayList();
                        String[] senseRow = new String[5];
                        String sensePinyin = sense2.author;
                        String senseNote = sense2.note;
                        senseRow[0] = sense2.example;
                        senseRow[1] = sense2.source;
                        senseRow[2] = sensePinyin;
                        senseRow[3] = sense2.level;
                        senseRow[4] = senseNote;
                        entryRows.add(senseRow);

                        Iterator iterator2 = sense2.records.iterator();
                        while (iterator2.hasNext()) {
                            ContentRecord record2 = (ContentRecord) iterator2.next();
                            String[] entryRow = new String[5];
                            entryRow[0] = record2.firstText;
                            String entryPinyin = record2.secondText;
                            entryRow[1] = record2.thirdText;
                            entryRow[2] = record2.fourthText;
                            entryRow[3] = sense2.level;
                            entryRow[4] = entryPinyin;
                            entryRows.add(entryRow);
                        }

                        Iterator entryIterator = entryRows.iterator();
                        while (entryIterator.hasNext()) {
                            String[] denseEntry = (String[]) entryIterator.next();
                            // The whole row array and the section title go to
                            // WordListTitleProvider. Slot 4 alone goes to buildItemView as its
                            // text argument, together with four numeric layout values for this
                            // dense layout.
                            WordListTitleProvider entryTitle = new WordListTitleProvider(tableHost, denseEntry, data2.title);
                            View entryView = tableHost.buildItemView(entryTitle, denseEntry[4], 10.0F, 4.0F, 13.0F, 1.5F);
                            LinearLayout.LayoutParams entryParams = new LinearLayout.LayoutParams(-1, -2);
                            entryParams.topMargin = Math.round(AppHelper.dpToPxDesign(tableHost, 4.0F));
                            entryParams.leftMargin = Math.round(AppHelper.dpToPxDesign(tableHost, 20.0F));
                            senseBlock.addView(entryView, entryParams);
                        }
                        LinearLayout.LayoutParams senseBlockParams = new LinearLayout.LayoutParams(-1, -2);
                        senseBlockParams.topMargin = Math.round(AppHelper.dpToPxDesign(tableHost, (senseIndex == 0) ? 4.0F : 10.0F));
                        senseList.addView(senseBlock, senseBlockParams);
                    }
                    sectionView.addView(senseList);
                } else {
                    sectionView.setOrientation(LinearLayout.VERTICAL);
                    GradientDrawable sectionBg2 = LayoutHelper.roundedBackground(-132364);
                    sectionBg2.setCornerRadius(AppHelper.dpToPxDesign(tableHost, 10.0F));
                    sectionBg2.setStroke(1, -1712688);
                    sectionView.setBackground(sectionBg2);
                    LinearLayout.LayoutParams groupSectionParams = new LinearLayout.LayoutParams(-1, -2);
                    groupSectionParams.setMargins(Math.round(AppHelper.dpToPxDesign(tableHost, 12.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 8.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 12.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 8.0F)));
                    sectionView.setLayoutParams(groupSectionParams);

                    // The grouped header mirrors the dense one, with top-only rounded corners, but
                    // centres its children vertically and uses a larger title.
                    LinearLayout groupHeader = new LinearLayout(tableHost);
                    groupHeader.setOrientation(LinearLayout.HORIZONTAL);
                    groupHeader.setGravity(Gravity.CENTER_VERTICAL);
                    groupHeader.setPadding(Math.round(AppHelper.dpToPxDesign(tableHost, 14.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 10.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 14.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 10.0F)));
                    GradientDrawable groupHeaderBg = new GradientDrawable();
                    groupHeaderBg.setColor(-792110);
                    float groupRadius = AppHelper.dpToPxDesign(tableHost, 10.0F);
                    groupHeaderBg.setCornerRadii(new float[]{groupRadius, groupRadius, groupRadius, groupRadius, 0.0F, 0.0F, 0.0F, 0.0F});
                    groupHeader.setBackground(groupHeaderBg);

                    TextView groupLabel = new TextView(tableHost);
                    // The label joins the word-type name from classifyWordType and the section id
                    // inside 【】, so section id 3 ends the label with "3】".
                    groupLabel.setText("【" + WordTypeUtils.classifyWordType(tableHost.viewModel.bookCode) + data2.sectionId + "】");
                    groupLabel.setTypeface(tableHost.regularFont);
                    groupLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 13.0F));
                    groupLabel.setTextColor(-10853261);
                    groupHeader.addView(groupLabel);

                    TextView groupTitle = new TextView(tableHost);
                    groupTitle.setText(data2.title);
                    groupTitle.setTypeface(tableHost.boldFont);
                    groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 30.0F));
                    groupTitle.setTextColor(-2076078);
                    groupTitle.setLetterSpacing(0.07F);
                    LinearLayout.LayoutParams groupTitleParams = new LinearLayout.LayoutParams(-2, -2);
                    groupTitleParams.leftMargin = Math.round(AppHelper.dpToPxDesign(tableHost, 10.0F));
                    groupHeader.addView(groupTitle, groupTitleParams);
                    sectionView.addView(groupHeader);

                    LinearLayout senseList = new LinearLayout(tableHost);
                    senseList.setOrientation(LinearLayout.VERTICAL);
                    senseList.setPadding(Math.round(AppHelper.dpToPxDesign(tableHost, 12.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 12.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 12.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 6.0F)));

                    TextView secondTitle = new TextView(tableHost);
                    secondTitle.setText("词义梳理");
                    secondTitle.setTypeface(tableHost.boldFont);
                    secondTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 15.0F));
                    secondTitle.setTextColor(-15067888);
                    senseList.addView(secondTitle);

                    LinearLayout secondTable = new LinearLayout(tableHost);
                    secondTable.setOrientation(LinearLayout.VERTICAL);
                    secondTable.setBackgroundColor(-1712688);
                    // The table background shows through a border-wide padding on every side. The
                    // same width goes to buildLabeledRow for the body rows, and is at least 1
                    // pixel even when 0.6 units rounds to 0.
                    int border = Math.max(1, Math.round(AppHelper.dpToPxFloat(tableHost, 0.6F)));
                    secondTable.setPadding(border, border, border, border);
                    View table2Header = tableHost.buildLabeledRow(tableHost.createChip("词义"), tableHost.createChip("示例"), 0, border);

                    secondTable.addView(table2Header);
                    // these two books and the "show all" state leave the meanings uncovered and not tappable
                    boolean taped = !"gw_cz_01".equals(tableHost.viewModel.bookCode)
                            && !"gw_xc_01".equals(tableHost.viewModel.bookCode) && !tableHost.firstTabSelected;

                    // Each sense becomes one table row. The left cell shows the meaning through
                    // WordTextRenderer, and the right block lists the sense and its records.
                    Iterator sensesIterator = data2.items.iterator();
                    while (sensesIterator.hasNext()) {
                        SenseEntry secondSense = (SenseEntry) sensesIterator.next();
                        TextView secondLeft = new TextView(tableHost);
                        secondLeft.setPadding(Math.round(AppHelper.dpToPxDesign(tableHost, 6.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 7.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 6.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 7.0F)));
                        secondLeft.setBackgroundColor(-132364);
                        secondLeft.setGravity(Gravity.CENTER_VERTICAL);
                        secondLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 14.0F));
                        AppHelper.applyAutoFit(secondLeft, 1.5F);
                        // tapped is a one-element array, so WordTextRenderer and the click
                        // listener share one mutable flag per row; it starts equal to
                        // firstTabSelected. renderer.run() draws the initial state at once, and
                        // only when taped is true does the cell get a ToggleClickListener built
                        // from the same array and renderer with code 1.
                        boolean[] tapped = new boolean[]{tableHost.firstTabSelected};
                        WordTextRenderer renderer = new WordTextRenderer(tableHost, taped, tapped, secondSense, secondLeft);
                        renderer.run();
                        if (taped) {
                            secondLeft.setOnClickListener(new ToggleClickListener(tapped, renderer, 1));
                        }

                        LinearLayout rightBlock = new LinearLayout(tableHost);
                        rightBlock.setOrientation(LinearLayout.VERTICAL);
                        // Right-block rows use a four-slot layout: example, source, author, note.
                        // Here a record's secondText lands in the note slot, and there is no level
                        // slot as in the dense layout.
                        ArrayList denseRows = new ArrayList();
                        String[] secondWordRow = new String[4];
                        String secondUsage = secondSense.author;
                        String secondSupplement = secondSense.note;
                        secondWordRow[0] = secondSense.example;
                        secondWordRow[1] = secondSense.source;
                        secondWordRow[2] = secondUsage;
                        secondWordRow[3] = secondSupplement;
                        denseRows.add(secondWordRow);
                        Iterator secIterator = secondSense.records.iterator();
                        while (secIterator.hasNext()) {
                            ContentRecord secondRecord = (ContentRecord) secIterator.next();
                            String[] secondRow = new String[4];
                            secondRow[0] = secondRecord.firstText;
                            secondRow[1] = secondRecord.thirdText;
                            secondRow[2] = secondRecord.fourthText;
                            secondRow[3] = secondRecord.secondText;
                            denseRows.add(secondRow);
                        }

                        for (int secondRowIndex = 0; secondRowIndex < denseRows.size(); secondRowIndex++) {
                            String[] secondRow = (String[]) denseRows.get(secondRowIndex);
                            // Null fields become empty strings before being handed to WordListTitleProvider
                            // and buildItemView.
                            String rowExample = secondRow[0] == null ? "" : secondRow[0];
                            String rowSource = secondRow[1] == null ? "" : secondRow[1];
                            String rowAuthor = secondRow[2] == null ? "" : secondRow[2];
                            String rowNote = secondRow[3] == null ? "" : secondRow[3];
                            app.feedback.WordListTitleProvider wordHost = new app.feedback.WordListTitleProvider(tableHost, rowExample, data2.title, rowSource, rowAuthor);
                            View wordRowView = tableHost.buildItemView(wordHost, rowNote, 11.0F, 5.0F, 14.0F, 1.55F);
                            LinearLayout.LayoutParams wordRowParams = new LinearLayout.LayoutParams(-1, -2);
                            // The first row sits flush with the block's top padding; later rows
                            // get a 4-unit gap.
                            wordRowParams.topMargin = (secondRowIndex == 0) ? 0 : Math.round(AppHelper.dpToPxDesign(tableHost, 4.0F));
                            rightBlock.addView(wordRowView, wordRowParams);
                        }

                        rightBlock.setPadding(Math.round(AppHelper.dpToPxDesign(tableHost, 6.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 7.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 6.0F)), Math.round(AppHelper.dpToPxDesign(tableHost, 7.0F)));
                        rightBlock.setBackgroundColor(-132364);
                        rightBlock.setGravity(Gravity.CENTER_VERTICAL);
                        secondTable.addView(tableHost.buildLabeledRow(secondLeft, rightBlock, border, border));
                    }
                    senseList.addView(secondTable, new WordRowParams(tableHost));
                    sectionView.addView(senseList);

                    // footnotes is read without a null check, so SectionData must supply a list,
                    // possibly empty. An empty list skips the whole practice section.
                    List footnotes = data2.footnotes;
                    if (!footnotes.isEmpty()) {
                        LinearLayout fnSection = new LinearLayout(tableHost);
                        fnSection.setOrientation(LinearLayout.VERTICAL);
                        fnSection.setPadding(
                                Math.round(AppHelper.dpToPxDesign(tableHost, 12.0F)),
                                Math.round(AppHelper.dpToPxDesign(tableHost, 6.0F)),
                                Math.round(AppHelper.dpToPxDesign(tableHost, 12.0F)),
                                Math.round(AppHelper.dpToPxDesign(tableHost, 12.0F)));

                        TextView fnTitle = new TextView(tableHost);
                        fnTitle.setText("实战练习");
                        fnTitle.setTypeface(tableHost.boldFont);
                        fnTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 15.0F));
                        fnTitle.setTextColor(-15067888);
                        LinearLayout.LayoutParams fnTitleParams = new LinearLayout.LayoutParams(-2, -2);
                        fnTitleParams.topMargin = Math.round(AppHelper.dpToPxDesign(tableHost, 8.0F));
                        fnSection.addView(fnTitle, fnTitleParams);

                        int lineH = Math.round(AppHelper.heightScale(tableHost, 6.0F));
                        View fnSpacer = new View(tableHost);
                        fnSpacer.setLayoutParams(new LinearLayout.LayoutParams(1, lineH));
                        fnSection.addView(fnSpacer);

                        for (int fnIdx = 0; fnIdx < footnotes.size(); fnIdx++) {
                            // Footnotes are numbered from 1 in list order, so the entry at index 2
                            // is labelled "3.".
                            int fnNumber = fnIdx + 1;
                            TranslationResult fn = (TranslationResult) footnotes.get(fnIdx);

                            LinearLayout fnRow = new LinearLayout(tableHost);
                            fnRow.setOrientation(LinearLayout.HORIZONTAL);
                            LinearLayout.LayoutParams fnRowParams = new LinearLayout.LayoutParams(-1, -2);
                            fnRowParams.topMargin = Math.round(AppHelper.dpToPxDesign(tableHost, 8.0F));
                            fnRow.setLayoutParams(fnRowParams);

                            TextView fnNumView = new TextView(tableHost);
                            fnNumView.setText(fnNumber + ".");
                            fnNumView.setTypeface(tableHost.regularFont);
                            fnNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 13.0F));
                            fnNumView.setTextColor(-10853261);
                            AppHelper.applyAutoFit(fnNumView, 1.6F);
                            LinearLayout.LayoutParams fnNumParams = new LinearLayout.LayoutParams(Math.round(AppHelper.dpToPxDesign(tableHost, 22.0F)), -2);
                            fnRow.addView(fnNumView, fnNumParams);

                            LinearLayout fnRight = new LinearLayout(tableHost);
                            fnRight.setOrientation(LinearLayout.VERTICAL);

                            SpannableStringBuilder fnSB = new SpannableStringBuilder();

                            // A null original sentence becomes an empty string before
                            // appendHighlighted, which also receives the section title and a size
                            // of 14.
                            String sentence = fn.original != null ? fn.original : "";
                            tableHost.appendHighlighted(fnSB, sentence, data2.title, 14.0F);
                            String author = fn.grade;
                            String source = fn.source;
                            // This source line puts the bracketed source before the author, the
                            // reverse of the order in the mode-0 attribution, and starts with two
                            // spaces. For source B and author A it reads "  《B》A".
                            if (source != null && !source.isEmpty() || author != null && !author.isEmpty()) {
                                StringBuilder sourceLine = new StringBuilder("  ");
                                sourceLine.append(source != null && !source.isEmpty() ? LayoutHelper.concat("《", source, "》") : "");
                                sourceLine.append(author == null || author.isEmpty() ? "" : author);
                                tableHost.appendText(fnSB, sourceLine.toString(), tableHost.regularFont, 12.0F, -10853261, false);
                            }

                            TextView fnBody = new TextView(tableHost);
                            fnBody.setText(fnSB);
                            fnBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 14.0F));
                            AppHelper.applyAutoFit(fnBody, 1.6F);
                            fnRight.addView(fnBody);

                            TextView translationToggle = new TextView(tableHost);
                            translationToggle.setPadding(0,
                                    Math.round(AppHelper.dpToPxDesign(tableHost, 5.0F)),
                                    0,
                                    Math.round(AppHelper.dpToPxDesign(tableHost, 2.0F)));

                            // translationVisible starts equal to firstTabSelected and is shared by
                            // MeaningRenderer and the toggle listener, in the same way as the
                            // tapped flag of the sense rows.
                            final boolean[] translationVisible = new boolean[]{tableHost.firstTabSelected};
                            TextView translationBody = new TextView(tableHost);
                            String translation = fn.translation;
                            // A translation counts only when it is non-blank after trimming.
                            // Otherwise translationBody is still added but gets no text or
                            // styling, and MeaningRenderer is told through hasTranslation.
                            final boolean hasTranslation = translation != null && !translation.trim().isEmpty();
                            if (hasTranslation) {
                                String translationText = "译：" + translation;
                                translationBody.setText(translationText);
                                translationBody.setTypeface(tableHost.regularFont);
                                translationBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(tableHost, 13.0F));
                                translationBody.setTextColor(-10853261);
                                AppHelper.applyAutoFit(translationBody, 1.5F);
                                translationBody.setPadding(0, Math.round(AppHelper.dpToPxDesign(tableHost, 3.0F)), 0, 0);
                            }
                            MeaningRenderer translationRenderer = new MeaningRenderer(tableHost, data2.title, translationVisible, fn, translationToggle, translationBody, hasTranslation);
                            // Running the renderer once before the listener is attached sets the
                            // toggle and the body to their initial state before any tap.
                            translationRenderer.run();

                            translationToggle.setOnClickListener(new ToggleClickListener(translationVisible, translationRenderer, 0));
                            fnRight.addView(translationToggle);
                            fnRight.addView(translationBody);
                            // layoutPair receives zero width, WRAP_CONTENT and weight 1 together
                            // with the row and its right column, the same arguments used for the
                            // tab track in onCreateViewHolder.
                            LayoutHelper.layoutPair(0, -2, 1.0F, fnRow, fnRight);
                            fnSection.addView(fnRow);
                        }
                        sectionView.addView(fnSection);
                    }
                }
                // The new section view fills the layout that was cleared at the start of this
                // bind.
                rowHolder.layout.addView(sectionView);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Mode 0 ignores type and always makes an empty FrameLayout for bindItem to fill. Mode 1
        // builds a view for each row kind. Mode 2 makes an empty vertical LinearLayout inside a
        // RowViewHolder.
        switch (this.viewType) {
            case 0:
                // Casting host here makes a mode-0 adapter fail at the first holder creation if
                // the host is a different activity.
                FrameLayout frame = new FrameLayout((FenronorManualSelectActivity) this.host);
                frame.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new PoemItemHolder(frame);
            case 1:
                StudyPlanListActivity listActivity = (StudyPlanListActivity) this.host;
                View view;
                switch (type) {
                    case 0:
                        view = new StudyProgressCard(listActivity);
                        StudyPlanListActivity.applyCardMargins(listActivity, (LinearLayout) view, 8.0F, 6.0F);
                        break;
                    case 1:
                        view = new StudyPlanBannerView(listActivity);
                        StudyPlanListActivity.applyCardMargins(listActivity, (LinearLayout) view, 4.0F, 8.0F);
                        break;
                    case 2:
                        // Kind 2 is the list/calendar switcher: a full-width strip holding a
                        // bordered track with two equal-weight tabs. The tabs get no selected
                        // styling here; onBindViewHolder finds them by tag and styles them from
                        // planModel.ready.
                        LinearLayout wrapper = new LinearLayout(listActivity);
                        wrapper.setOrientation(LinearLayout.HORIZONTAL);
                        wrapper.setBackgroundColor(-724760);
                        wrapper.setPadding(Math.round(AppHelper.dpToPxDesign(listActivity, 16.0F)), Math.round(AppHelper.heightScale(listActivity, 12.0F)), Math.round(AppHelper.dpToPxDesign(listActivity, 16.0F)), Math.round(AppHelper.heightScale(listActivity, 8.0F)));
                        wrapper.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

                        LinearLayout toggleTrack = new LinearLayout(listActivity);
                        toggleTrack.setTag("toggle_box");
                        toggleTrack.setOrientation(LinearLayout.HORIZONTAL);
                        toggleTrack.setPadding(Math.round(AppHelper.dpToPxDesign(listActivity, 3.0F)), Math.round(AppHelper.dpToPxDesign(listActivity, 3.0F)), Math.round(AppHelper.dpToPxDesign(listActivity, 3.0F)), Math.round(AppHelper.dpToPxDesign(listActivity, 3.0F)));
                        // The stroke width is kept at least 1 pixel, like the day item borders.
                        toggleTrack.setBackground(AppHelper.roundedStrokeDrawable(AppHelper.dpToPxDesign(listActivity, 8.0F), -132364, -1712688,
                                Math.max(1, Math.round(AppHelper.dpToPxFloat(listActivity, 0.5F)))));

                        TextView listTab = new TextView(listActivity);
                        listTab.setTag("tab_list");
                        listTab.setText("📋 列表视图");
                        listTab.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams listTabParams = new LinearLayout.LayoutParams(0, Math.round(AppHelper.heightScale(listActivity, 38.0F)), 1.0F);
                        toggleTrack.addView(listTab, listTabParams);

                        TextView calendarTab = new TextView(listActivity);
                        calendarTab.setTag("tab_calendar");
                        calendarTab.setText("📅 日历视图");
                        calendarTab.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams calendarTabParams = new LinearLayout.LayoutParams(0, Math.round(AppHelper.heightScale(listActivity, 38.0F)), 1.0F);
                        toggleTrack.addView(calendarTab, calendarTabParams);

                        LayoutHelper.layoutPair(0, -2, 1.0F, wrapper, toggleTrack);
                        view = wrapper;
                        break;
                    case 3:
                        view = new StudyCalendarView(listActivity);
                        StudyPlanListActivity.applyCardMargins(listActivity, (LinearLayout) view, 8.0F, 12.0F);
                        break;
                    case 4:
                        view = new StudyPlanItemView(listActivity);
                        StudyPlanListActivity.applyCardMargins(listActivity, (LinearLayout) view, 4.0F, 4.0F);
                        break;
                    // Unknown row kinds get a blank 24-unit spacer, which onBindViewHolder's
                    // default case leaves untouched.
                    default:
                        view = new View(listActivity);
                        view.setLayoutParams(new RecyclerView.LayoutParams(-1, Math.round(AppHelper.heightScale(listActivity, 24.0F))));
                        break;
                }
                return new PoemItemHolder(view);
            default:
                LinearLayout linear = new LinearLayout((WordListTableActivity) this.host);
                linear.setOrientation(LinearLayout.VERTICAL);
                linear.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new RowViewHolder(linear);
        }
    }

    /**
     * The int parameter is ignored. This constructor and the other two-argument constructors just
     * delegate to the matching one-argument constructor.
     */
    public MultiTypeListAdapter(FenronorManualSelectActivity activity, int unused) {
        this(activity);
    }

    /**
     * Mode 1 binds int[] rows against StudyPlanListActivity and its planModel.
     */
    public MultiTypeListAdapter(StudyPlanListActivity activity) {
        super();
        viewType = 1;
        host = activity;
    }

    public MultiTypeListAdapter(StudyPlanListActivity activity, int unused) {
        this(activity);
    }

    /**
     * Mode 2 binds SectionData rows against WordListTableActivity and its viewModel's bookCode.
     */
    public MultiTypeListAdapter(WordListTableActivity activity) {
        super();
        viewType = 2;
        host = activity;
    }

    public MultiTypeListAdapter(WordListTableActivity activity, int unused) {
        this(activity);
    }
}
