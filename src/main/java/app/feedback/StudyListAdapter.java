/*
 * Drives the lists and pagers of many study screens through one RecyclerView adapter.
 * getItemCount, onCreateViewHolder and onBindViewHolder each test the host's concrete type with
 * instanceof and read that host's own list, so supporting a new host needs a matching branch in
 * all three. Two hosts get layout-inflated holders with their own binders. Every other host gets
 * an empty FrameLayout that each bind clears and refills with a view built fresh by a per-host
 * method. Those builders share helpers for sizing, card backgrounds, text and highlighting, and
 * wire taps to intents or task objects that act on the host.
 */
package app.feedback;
import app.markedwords.MarkedWordsTask;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciwrongbook.FenronorWrongBookActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciworddetail.FenronorWordDetailActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicistats.FenronorStatWordsActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicifillblank.ZalreZaBlankActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;
import com.health.aimanager.iwenyan.data.db.WordListDetail;
import com.health.aimanager.R;
import app.zalreza.ui.PoemInfo;
import app.zalreza.ui.BlankClickListener;
import app.jaldevio.WordListViewHolder;
import app.exec.FontCache;
import android.util.TypedValue;
import android.graphics.drawable.GradientDrawable;
import android.text.style.ForegroundColorSpan;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cyrevan.ToggleClickListener;
import app.host.DispatchTask;
import app.poem.model.PoemSentence;
import app.poem.ui.ImageryCount;
import app.poem.ui.PoemHistoryClickListener;
import app.poem.ui.PoemInputUpdateTask;
import app.poem.ui.PoemItemHolder;
import app.poem.ui.PoemQuizActionTask;
import app.poem.ui.PoemQuizStepTask;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharFilteredActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharLevelsActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharListActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharQuizActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemMockExamActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemMockHistoryActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemMockThemeActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemOpenHistoryActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemQuizActivity;
import com.health.aimanager.iwenyan.modules.poem.services.CharQuiz;
import com.health.aimanager.iwenyan.modules.poem.services.ItemAnswer;
import com.health.aimanager.iwenyan.modules.poem.services.JsonUtils;
import com.health.aimanager.iwenyan.modules.poem.services.PoemRound;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One RecyclerView adapter for many screens: host is the screen (or view) that owns the list, and
 * the rows it shows are read from the host's own fields.
 */
public final class StudyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; every count and bind reads from it, and a host of an unsupported type
     * gets zero rows.
     */
    public final Object host;

    public StudyListAdapter(Object host) {
        this.host = host;
    }

    /**
     * The adapter keeps no copy of the rows, so after the host's list changes, a full rebind is
     * how the visible rows catch up.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // The first matching type wins, and each branch must read the same list its builder reads
        // by position, or a bind can go out of range.
        Object h = host;
        if (h instanceof PoemQuizActivity) return ((PoemQuizActivity) h).lines.size();
        if (h instanceof PoemMockThemeActivity) return ((PoemMockThemeActivity) h).themes.size();
        if (h instanceof PoemMockHistoryActivity) return ((PoemMockHistoryActivity) h).records.size();
        if (h instanceof PoemOpenHistoryActivity) return ((PoemOpenHistoryActivity) h).historyItems.size();
        if (h instanceof PoemErrorCharLevelsActivity) return ((PoemErrorCharLevelsActivity) h).levels.size();
        if (h instanceof PoemErrorCharFilteredActivity) return ((PoemErrorCharFilteredActivity) h).items.size();
        // presenter.codec is cast to List here and in clozeRow, so it must hold a List of PoemInfo
        // for this host.
        if (h instanceof ZalreZaBlankActivity) return ((List) ((ZalreZaBlankActivity) h).presenter.codec).size();
        if (h instanceof JaldeVioActivity) return ((JaldeVioActivity) h).presenter.filteredWords.size();
        if (h instanceof FenronorStatWordsActivity) return ((FenronorStatWordsActivity) h).words.size();
        // filterRecords is called on every count, and again by senseRow per bind, so both calls
        // must give the same list for positions to line up.
        if (h instanceof FenronorWordDetailActivity) return ((FenronorWordDetailActivity) h).model.filterRecords().size();
        if (h instanceof FenronorWrongBookActivity) return ((FenronorWrongBookActivity) h).presenter.filteredItems.size();
        if (h instanceof com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.NewWordTab)
            return ((com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.NewWordTab) h).items.size();
        if (h instanceof com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.ReviewTab)
            return ((com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.ReviewTab) h).items.size();
        if (h instanceof com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity)
            return ((com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity) h).presenter.wordDetails.size();
        if (h instanceof WordBookPickerView) return ((WordBookPickerView) h).state.items.size();
        // Any other host type gets an empty list.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (host instanceof com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity) {
            // One card page per word sense, filling the pager.
            View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fenronor_card, parent, false);
            // -1 by -1 is MATCH_PARENT in both directions, so each card page covers the whole
            // pager viewport.
            page.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
            return new app.poem.view.FenronorCardViewHolder(
                    (com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity) host, page);
        }
        if (host instanceof JaldeVioActivity) {
            // The word list's rows come from a layout, and the swipe helper works on this holder.
            View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jaldevio_word, parent, false);
            // This holder keeps its own child views, which bindWordRow fills directly instead of
            // building a new row.
            return new WordListViewHolder((JaldeVioActivity) host, card);
        }
        // All other hosts share this one holder type with a childless frame, so a recycled frame
        // can serve any position; it gets its content only in onBindViewHolder.
        FrameLayout frame = new FrameLayout(parent.getContext());
        // Pager pages must fill the pager; list rows wrap their content.
        frame.setLayoutParams(new RecyclerView.LayoutParams(-1, host instanceof PoemQuizActivity || host instanceof WordBookPickerView ? -1 : -2));
        return new PoemItemHolder(frame);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These two early returns keep the inflated holders away from the FrameLayout cast below,
        // which would fail for them.
        if (host instanceof com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity) {
            app.poem.view.FenronorCardBinder.bind((app.poem.view.FenronorCardViewHolder) holder, position);
            return;
        }
        if (host instanceof JaldeVioActivity) {
            bindWordRow((JaldeVioActivity) host, (WordListViewHolder) holder, position);
            return;
        }
        FrameLayout frame = (FrameLayout) holder.itemView;
        // A recycled frame still holds the row of its previous position; clearing it first keeps
        // exactly one child.
        frame.removeAllViews();
        Object h = host;
        View row = null;
        // Each bind builds a new row view for its position; nothing inside the frame is reused.
        if (h instanceof PoemQuizActivity) row = quizPage((PoemQuizActivity) h, position);
        else if (h instanceof PoemMockThemeActivity) row = themeRow((PoemMockThemeActivity) h, position);
        else if (h instanceof PoemMockHistoryActivity) row = mockRecordRow((PoemMockHistoryActivity) h, position);
        else if (h instanceof PoemOpenHistoryActivity) row = openRecordRow((PoemOpenHistoryActivity) h, position);
        else if (h instanceof PoemErrorCharLevelsActivity) row = levelCell((PoemErrorCharLevelsActivity) h, position);
        else if (h instanceof PoemErrorCharFilteredActivity) {
            ItemAnswer item = (ItemAnswer) ((PoemErrorCharFilteredActivity) h).items.get(position);
            // The row's callback is a DispatchTask carrying this adapter, code 22 and the item.
            row = PoemErrorCharListActivity.createCharItemView(frame.getContext(), item, new DispatchTask(this, 22, item));
        }
        else if (h instanceof ZalreZaBlankActivity) row = clozeRow((ZalreZaBlankActivity) h, position);
        else if (h instanceof FenronorStatWordsActivity) row = statWordRow((FenronorStatWordsActivity) h, position);
        else if (h instanceof FenronorWordDetailActivity) row = senseRow((FenronorWordDetailActivity) h, position);
        else if (h instanceof FenronorWrongBookActivity) row = wrongWordRow((FenronorWrongBookActivity) h, position);
        else if (h instanceof com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.NewWordTab
                || h instanceof com.health.aimanager.iwenyan.modules.ienglish.studyplanday.widgets.ReviewTab)
            row = app.studyplan.words.PlanDayRows.row(h, position);
        else if (h instanceof WordBookPickerView) {
            // A page of the book chooser: the books of its tab's subject, by group.
            WordBookPickerView picker = (WordBookPickerView) h;
            // Every page gets a new CategoryPickerView for the tab title at its position, while
            // all pages share the same state object.
            row = new CategoryPickerView(picker.activity, picker.state, ((com.health.aimanager.iwenyan.models.TabModel) picker.state.items.get(position)).title);
        }
        // If no branch built a row, the frame stays empty.
        if (row != null) frame.addView(row);
    }

    /**
     * Rounds AppHelper.dpToPxDesign to whole pixels. The builders use it for widths and left and
     * right padding, and dpV (AppHelper.heightScale) for top and bottom, so the two axes can scale
     * differently.
     */
    public static int dp(Context context, float value) {
        return Math.round(AppHelper.dpToPxDesign(context, value));
    }

    public static int dpV(Context context, float value) {
        return Math.round(AppHelper.heightScale(context, value));
    }

    /**
     * Full width and wrapped height, with a height-scaled 10 below each card to separate rows.
     */
    public static LinearLayout.LayoutParams rowParams(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = dpV(context, 10);
        return params;
    }

    /**
     * The card sits inside a vertical LinearLayout so the bottom margin from rowParams takes
     * effect, and the wrapper gets FrameLayout params to fit the holder's frame.
     */
    public static LinearLayout wrapRow(Context context, View card) {
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(card, rowParams(context));
        wrapper.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        return wrapper;
    }

    /** One page of the quiz pager: the situation, then either the input or the checked result. */
    public final View quizPage(PoemQuizActivity activity, int i) {
        PoemSentence item = activity.lines.get(i);
        LinearLayout col = activity.newCol();
        col.addView(activity.buildSituationCard(item), PoemQuizActivity.matchParams());
        col.addView(AppUiHelper.createSpacer(activity, 11));
        // containsKey, not get, picks the mode: a key mapped to null still counts as answered, and
        // the null checks below then skip the feedback card and the explanation.
        boolean answered = activity.resultsByIndex.containsKey(i);
        if (!answered) {
            col.addView(AppUiHelper.createLegendItem(0xFFB08D4F, activity, "凭记忆默写整句"));
            col.addView(AppUiHelper.createSpacer(activity, 8));
            EditText input = AppUiHelper.createInputField(0xFFFFFFFF, activity, "在此输入整句…");
            // The field starts from getUsageKey(i), and the text callback is attached only after
            // setText, so filling in the field does not itself fire PoemInputUpdateTask.
            input.setText(activity.getUsageKey(i));
            AppUiHelper.addTextChangedCallback(input, new PoemInputUpdateTask(activity, input, i, item));
            col.addView(input, PoemQuizActivity.matchParams());
            col.addView(AppUiHelper.createSpacer(activity, 12));
            // PoemQuizStepTask gets step 1 on the submit button and 4 on the show-answer button;
            // the answered page below uses 3 for next and 0 for redo.
            col.addView(AppUiHelper.createTagView(activity, "提交核对", new PoemQuizStepTask(activity, i, 1)), AppUiHelper.matchWidthLayoutParams(activity));
            col.addView(AppUiHelper.createSpacer(activity, 9));
            col.addView(AppUiHelper.createOutlinedButton(activity, "想不起，看答案", new PoemQuizStepTask(activity, i, 4)), AppUiHelper.matchWidth40LayoutParams(activity));
        } else {
            CharQuiz result = activity.resultsByIndex.get(i);
            LinearLayout card = AppUiHelper.createCardLayout(activity);
            if (result != null) {
                card.addView(activity.buildFeedbackCard(result), PoemQuizActivity.matchParams());
                card.addView(AppUiHelper.createSpacer(activity, 10));
            }
            activity.buildAnswerReveal(card, item, result);
            activity.addCard(col, card);
            if (result != null && !result.meaning.isEmpty()) {
                activity.addCard(col, activity.buildExplanationView(activity.getUsageKey(i), result));
            }
            if (!item.memoryTip.isEmpty()) {
                col.addView(activity.buildMemoryTip(item.memoryTip), PoemQuizActivity.matchParams());
            }
            activity.addHistory(col, item);
            col.addView(AppUiHelper.createSpacer(activity, 16));
            // On the final page (for example i = 9 of 10 lines), the main button reads 完成本组 and
            // runs PoemQuizActionTask 17 instead of stepping on from i.
            boolean last = i >= activity.lines.size() - 1;
            col.addView(AppUiHelper.createTagView(activity, last ? "完成本组" : "下一题",
                    last ? new PoemQuizActionTask(activity, 17) : new PoemQuizStepTask(activity, i, 3)), AppUiHelper.matchWidthLayoutParams(activity));
            col.addView(AppUiHelper.createSpacer(activity, 10));
            col.addView(AppUiHelper.createOutlinedButton(activity, "重新默写本题", new PoemQuizStepTask(activity, i, 0)), AppUiHelper.matchWidth40LayoutParams(activity));
        }
        // The page height is fixed by the pager, so the column scrolls inside a view that fills
        // the page in both directions.
        ScrollView scroll = activity.wrapInScroll(col, 10);
        scroll.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return scroll;
    }

    /** A theme of the new-format exam, with how often it was taken and the best score. */
    public final View themeRow(PoemMockThemeActivity activity, int position) {
        ImageryCount theme = (ImageryCount) activity.themes.get(position);
        // themeMap is keyed by the theme's imagery; stat is null for a theme that has no record.
        int[] stat = (int[]) activity.themeMap.get(theme.imagery);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding(dp(activity, 12), dpV(activity, 11), dp(activity, 12), dpV(activity, 11));
        card.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(activity, 11), 0xFFFDFAF4, 0xFFE5DDD0, AppUiHelper.minLineWidth(activity)));
        TextView badge = AppUiHelper.createFontTextView(activity, theme.imagery, 19, 0xFFB08D4F, true);
        badge.setGravity(Gravity.CENTER);
        badge.setBackground(AppUiHelper.createRoundedDrawable(0xFFF3E9D2, AppHelper.dpToPxDesign(activity, 9)));
        card.addView(badge, new LinearLayout.LayoutParams(dp(activity, 42), dp(activity, 42)));
        LinearLayout text = new LinearLayout(activity);
        text.setOrientation(LinearLayout.VERTICAL);
        text.addView(AppUiHelper.createFontTextView(activity, "《" + theme.imagery + "》主题", 14, 0xFF1A1510, true));
        String sub = theme.usageCount + " 句名句";
        // stat holds times taken, best score and total, so {2, 7, 10} with 5 lines gives "5 句名句 ·
        // 已考 2 次 · 最高 7/10". When stat is null or its count is 0, only the line count shows.
        if (stat != null && stat[0] > 0) sub += " · 已考 " + stat[0] + " 次 · 最高 " + stat[1] + "/" + stat[2];
        text.addView(AppUiHelper.createTextView(activity, sub, 11, 0xFFB0A08A));
        // Width 0 with weight 1 gives the text column whatever width the 42 by 42 badge leaves.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, -2, 1);
        textParams.leftMargin = dp(activity, 10);
        card.addView(text, textParams);
        // The tap opens the exam for this theme, passing its imagery under "key" and a fixed label
        // under "from".
        card.setOnClickListener(v -> {
            Intent intent = new Intent(activity, PoemMockExamActivity.class);
            intent.putExtra("key", theme.imagery);
            intent.putExtra("from", "选主题");
            activity.startActivity(intent);
        });
        return wrapRow(activity, card);
    }

    /** A mock exam record; tapping expands its questions. */
    public final View mockRecordRow(PoemMockHistoryActivity activity, int position) {
        Map record = (Map) activity.records.get(position);
        // Only the record at selectedIndex is expanded; all others show just their title and time.
        boolean expanded = activity.selectedIndex == position;
        String key = PoemMockHistoryActivity.asString(record.get("key"));
        LinearLayout card = AppUiHelper.createCardLayout(activity);
        card.addView(AppUiHelper.createFontTextView(activity, "《" + key + "》主题 · 得分 "
                + PoemMockHistoryActivity.asInt(record.get("score")) + " / " + PoemMockHistoryActivity.asInt(record.get("total")), 14, 0xFF1A1510, true));
        card.addView(AppUiHelper.createTextView(activity, PoemMockHistoryActivity.asString(record.get("time")), 11, 0xFFB0A08A));
        if (expanded) {
            // The questions are parsed from the record by JsonUtils.toMapList on every bind of an
            // expanded row.
            for (Map question : (List<Map>) JsonUtils.toMapList(record.get("questions"))) {
                card.addView(AppUiHelper.createSpacer(activity, 8));
                card.addView(AppUiHelper.createTextView(activity, PoemMockHistoryActivity.asString(question.get("stem")), 12, 0xFF5A6473));
                String user = PoemMockHistoryActivity.asString(question.get("user")).trim();
                // The answer is trimmed first, so a whitespace-only answer also shows the
                // unanswered placeholder.
                card.addView(AppUiHelper.createTextView(activity, "我的作答：" + (user.isEmpty() ? "（未作答）" : user), 13, 0xFF1A1510));
                String answer = PoemMockHistoryActivity.asString(question.get("answer"));
                // The reference line, with its rate as a percent, appears only when an answer is
                // stored.
                if (!answer.isEmpty()) {
                    card.addView(AppUiHelper.createTextView(activity, "参考答案：" + answer + " · " + PoemMockHistoryActivity.asInt(question.get("rate")) + "%", 12, 0xFF2E7A75));
                }
            }
            card.addView(AppUiHelper.createSpacer(activity, 10));
            TextView again = AppUiHelper.createOutlinedButton(activity, "再考一次", () -> {
                Intent intent = new Intent(activity, PoemMockExamActivity.class);
                intent.putExtra("key", key);
                // Request code 1 sends the exam's result back to the history screen's
                // onActivityResult.
                activity.startActivityForResult(intent, 1);
            });
            card.addView(again, AppUiHelper.matchWidth40LayoutParams(activity));
        }
        // The whole card toggles. The listener gets this adapter, the current expanded flag and
        // the position, with mode 1 here and 2 in openRecordRow.
        card.setOnClickListener(new ToggleClickListener(this, expanded, position, 1));
        return wrapRow(activity, card);
    }

    /** An open-question record (飞花令 or a group of lines); tapping expands the answers. */
    public final View openRecordRow(PoemOpenHistoryActivity activity, int position) {
        Map record = (Map) activity.historyItems.get(position);
        boolean expanded = activity.selectedIndex == position;
        // The mode picks the title format: for feihua records the group is shown as the text the
        // lines must contain, otherwise as the group name.
        boolean feihua = "feihua".equals(record.get("mode"));
        String group = PoemOpenHistoryActivity.asString(record.get("group"));
        LinearLayout card = AppUiHelper.createCardLayout(activity);
        card.addView(AppUiHelper.createFontTextView(activity, (feihua ? "飞花令 · 含「" + group + "」" : "名句默写 · " + group)
                + " · 命中 " + PoemOpenHistoryActivity.asInt(record.get("hits")) + " / " + PoemOpenHistoryActivity.asInt(record.get("count")), 14, 0xFF1A1510, true));
        card.addView(AppUiHelper.createTextView(activity, PoemOpenHistoryActivity.asString(record.get("time")), 11, 0xFFB0A08A));
        if (expanded) {
            for (Map answer : (List<Map>) JsonUtils.toMapList(record.get("answers"))) {
                card.addView(AppUiHelper.createSpacer(activity, 6));
                Object status = answer.get("status");
                Object rate = answer.get("rate");
                // "hit" gives ✓ and "open" gives ○. Any other status gives ✓ only when rate is a
                // Number of at least 100, so rate 100 gives ✓, 85 gives ✗, and a rate stored as
                // the string "100" also gives ✗.
                String mark = "hit".equals(status) ? "✓ " : "open".equals(status) ? "○ " : rate instanceof Number && ((Number) rate).intValue() >= 100 ? "✓ " : "✗ ";
                card.addView(AppUiHelper.createTextView(activity, mark + PoemOpenHistoryActivity.asString(answer.get("user")), 13, 0xFF1A1510));
            }
            card.addView(AppUiHelper.createSpacer(activity, 10));
            PoemHistoryClickListener reopen = new PoemHistoryClickListener(activity, feihua, group);
            // The listener is built once per bind, and the button calls onClick(null), so
            // PoemHistoryClickListener.onClick must not rely on its view argument.
            TextView again = AppUiHelper.createOutlinedButton(activity, "再写一次", () -> reopen.onClick(null));
            card.addView(again, AppUiHelper.matchWidth40LayoutParams(activity));
        }
        card.setOnClickListener(new ToggleClickListener(this, expanded, position, 2));
        return wrapRow(activity, card);
    }

    /** A level of the error-character book: its number, stars, and a tap to practise it. */
    public final View levelCell(PoemErrorCharLevelsActivity activity, int position) {
        PoemRound round = (PoemRound) activity.levels.get(position);
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, dpV(activity, 12), 0, dpV(activity, 12));
        // A round with limit 3 has all three stars filled and is drawn with the cleared colours;
        // limit 2 shows ★★☆.
        boolean cleared = round.limit == 3;
        cell.setBackground(AppUiHelper.createStrokedDrawable(AppHelper.dpToPxDesign(activity, 12), cleared ? 0xFFF3E9D2 : 0xFFFDFAF4, cleared ? 0xFFB08D4F : 0xFFE5DDD0, AppUiHelper.minLineWidth(activity)));
        cell.addView(AppUiHelper.createFontTextView(activity, "第 " + round.count + " 关", 14, 0xFF1A1510, true));
        StringBuilder stars = new StringBuilder();
        for (int s = 0; s < 3; s++) stars.append(s < round.limit ? "★" : "☆");
        cell.addView(AppUiHelper.createTextView(activity, stars.toString(), 12, 0xFFB08D4F));
        // Progress reads cursor over the number of choices, for example "4 / 10 字".
        cell.addView(AppUiHelper.createTextView(activity, round.cursor + " / " + round.choices.size() + " 字", 11, 0xFF5A6473));
        cell.setOnClickListener(v -> {
            Intent intent = new Intent(activity, PoemErrorCharQuizActivity.class);
            // A fresh ArrayList copy goes into the extra, so the quiz receives a Serializable list
            // whatever List type choices has.
            intent.putExtra("items", new ArrayList(round.choices));
            activity.startActivityForResult(intent, 1);
        });
        LinearLayout wrapper = new LinearLayout(activity);
        // Padding of 4 on every side of the wrapper spaces neighbouring cells, in place of the
        // bottom margin that wrapRow gives list rows.
        wrapper.setPadding(dp(activity, 4), dpV(activity, 4), dp(activity, 4), dpV(activity, 4));
        wrapper.addView(cell, new LinearLayout.LayoutParams(-1, -2));
        wrapper.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        return wrapper;
    }

    /** The fill-blank list redraws after its entries or revealed set changed. */
    public final void reload() {
        notifyDataSetChanged();
    }

    static TextView rowText(Context context, CharSequence text, float size, int color, android.graphics.Typeface typeface) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTypeface(typeface);
        // The size is scaled by designWidthScale and set in raw pixels, so the system font-size
        // setting is not applied.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(context, size));
        return view;
    }

    static LinearLayout rowCard(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(context, 12), dpV(context, 10), dp(context, 12), dpV(context, 10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFDFAF4);
        bg.setCornerRadius(AppHelper.dpToPxDesign(context, 6));
        // The stroke width of 1 is in raw pixels, not scaled.
        bg.setStroke(1, 0xFFE5DDD0);
        card.setBackground(bg);
        return card;
    }

    /** Text with every occurrence of word in the accent colour. */
    static CharSequence markWord(String text, String word) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // Returning here on an empty word also keeps the loop below from spinning, since indexOf
        // of an empty string would return the same start forever.
        if (word == null || word.isEmpty()) {
            return builder;
        }
        // Span indices come from plain, which has the same text as builder, so they line up.
        String plain = builder.toString();
        int start = plain.indexOf(word);
        while (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(0xFF7BB6B1), start, start + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search restarts after the end of each match, so matches never overlap: "aa" in
            // "aaa" marks only the first two characters.
            start = plain.indexOf(word, start + word.length());
        }
        return builder;
    }

    /**
     * A fill-blank entry: its number and the sentence (for 名句 books the translation), then the
     * answer, shown only once revealed (or with everything shown) and a dashed blank before that.
     */
    public final View clozeRow(ZalreZaBlankActivity activity, int position) {
        PoemInfo info = (PoemInfo) ((List) activity.presenter.codec).get(position);
        // A call string starting with "gs" selects sentence mode; anything else is word mode.
        boolean sentences = ((String) activity.presenter.call).startsWith("gs");
        LinearLayout card = rowCard(activity);
        SpannableStringBuilder prompt = new SpannableStringBuilder();
        activity.appendIndexPrefix(prompt, position);
        if (sentences) {
            // Sentence mode prompts with notes when present, else content, and its answer is
            // author. Word mode prompts with author, with title marked, and its answer is
            // "title：dynasty".
            prompt.append(info.notes == null || info.notes.isEmpty() ? info.content : info.notes);
        } else {
            prompt.append(markWord(info.author, info.title));
        }
        card.addView(rowText(activity, prompt, 15, 0xFF1A1510, FontCache.getRegularTypeface(activity)));
        card.addView(AppUiHelper.createSpacer(activity, 6));
        // containsStream(position) decides whether this entry's answer is revealed.
        if (activity.presenter.containsStream(position)) {
            String answer = sentences ? info.author : info.title + "：" + info.dynasty;
            TextView answerView = rowText(activity, answer, 14, 0xFF13836B, FontCache.getBoldTypeface(activity));
            card.addView(answerView);
            activity.revealAnswer(answerView, position);
        } else {
            LinearLayout blank = new LinearLayout(activity);
            blank.setOrientation(LinearLayout.HORIZONTAL);
            blank.setGravity(Gravity.BOTTOM);
            if (!sentences) {
                blank.addView(rowText(activity, info.title + "：", 14, 0xFF5A6473, FontCache.getBoldTypeface(activity)));
            }
            // The dashed blank is 220 wide in sentence mode and 140 in word mode, where the title
            // label comes before it.
            blank.addView(activity.createDivider(sentences ? 220 : 140));
            card.addView(blank);
        }
        // Only word mode shows content as a right-aligned source line; in sentence mode content
        // can already be the prompt.
        if (!sentences && info.content != null && !info.content.isEmpty()) {
            TextView source = rowText(activity, "—— " + info.content, 11, 0xFFB0A08A, FontCache.getRegularTypeface(activity));
            source.setGravity(Gravity.END);
            card.addView(source, new LinearLayout.LayoutParams(-1, -2));
        }
        // The whole card reacts to taps through BlankClickListener with this position and 0.
        card.setOnClickListener(new BlankClickListener(activity, position, 0));
        return wrapRow(activity, card);
    }

    /**
     * A word of the status list: its 生词/熟词/已学/待学 tag, the word and meaning with the search
     * matches marked, the example sentence, and a filled icon for words marked 生词.
     */
    public final void bindWordRow(JaldeVioActivity activity, WordListViewHolder holder, int position) {
        WordListDetail detail = (WordListDetail) activity.presenter.filteredWords.get(position);
        String query = activity.presenter.query;
        String status = detail.wordStatus == null ? "" : detail.wordStatus;
        // Tag precedence: MARK_NEW gives 生词 and MARK_FAMILIAR gives 熟词. Otherwise a null or "0"
        // wordStudying gives 待学 and any other value 已学, so status "" with wordStudying "3" shows
        // 已学.
        String tag = JaldeVioActivity.MARK_NEW.equals(status) ? "生词" : JaldeVioActivity.MARK_FAMILIAR.equals(status) ? "熟词"
                : detail.wordStudying == null || "0".equals(detail.wordStudying) ? "待学" : "已学";
        holder.tagView.setText(tag);
        // A new drawable on every bind gives a recycled holder the colour of its current word.
        GradientDrawable tagBg = new GradientDrawable();
        tagBg.setColor(JaldeVioActivity.MARK_NEW.equals(status) ? 0x33F5B942 : 0x337BB6B1);
        tagBg.setCornerRadius(AppHelper.dpToPxDesign(activity, 3));
        holder.tagView.setBackground(tagBg);
        // The word and the meaning both have the search query highlighted; only the word uses
        // titleTypeface.
        holder.wordView.setText(JaldeVioActivity.highlightMatches(detail.word == null ? "" : detail.word, query, activity.titleTypeface));
        holder.iconView.setImageResource(JaldeVioActivity.MARK_NEW.equals(status) ? R.drawable.words_filled : R.drawable.words_outline);
        String example = detail.classicSentence == null ? "" : detail.classicSentence;
        holder.exampleView.setText(example);
        // Visibility is set both ways because a recycled holder may still be hidden from an
        // earlier word with no example.
        holder.exampleView.setVisibility(example.isEmpty() ? View.GONE : View.VISIBLE);
        holder.translationView.setText(JaldeVioActivity.highlightMatches(detail.meaning == null ? "" : detail.meaning, query, null));
    }

    /** A sense of the status group: word and meaning, then its example sentence and source. */
    public final View statWordRow(FenronorStatWordsActivity activity, int position) {
        WordListDetail detail = (WordListDetail) activity.words.get(position);
        // Each field passes through AppUiHelper.decryptOrEmpty before display, and the same word
        // value is later marked in the sentence.
        String word = AppUiHelper.decryptOrEmpty(detail.word);
        LinearLayout card = rowCard(activity);
        SpannableStringBuilder title = new SpannableStringBuilder(word);
        // The span colours only the word; the meaning appended after two spaces takes the view's
        // own colour.
        title.setSpan(new ForegroundColorSpan(0xFF1A1510), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.append("  ").append(AppUiHelper.decryptOrEmpty(detail.meaning));
        card.addView(rowText(activity, title, 15, 0xFF5A6473, activity.titleTypeface));
        String sentence = AppUiHelper.decryptOrEmpty(detail.classicSentence);
        if (!sentence.isEmpty()) {
            card.addView(AppUiHelper.createSpacer(activity, 4));
            card.addView(rowText(activity, markWord(sentence, word), 13, 0xFF1A1510, activity.bodyTypeface));
        }
        String source = AppUiHelper.decryptOrEmpty(detail.sourceTitle);
        if (!source.isEmpty()) {
            card.addView(rowText(activity, "——《" + source + "》", 11, 0xFFB0A08A, activity.bodyTypeface));
        }
        return wrapRow(activity, card);
    }

    /**
     * A sense of the word: its number, part of speech and meaning with the learning status, then
     * the example sentence and its source.
     */
    public final View senseRow(FenronorWordDetailActivity activity, int position) {
        // filterRecords is called again here, so it must return the list getItemCount counted.
        Map record = (Map) activity.model.filterRecords().get(position);
        String status = activity.model.getLearningStatus(record);
        LinearLayout card = rowCard(activity);
        LinearLayout head = new LinearLayout(activity);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        String order = FenronorWordDetailActivity.getString("usageOrder", record);
        int number = 0;
        try {
            number = Integer.parseInt(order.trim());
        } catch (NumberFormatException ignored) {
        }
        // usageOrder that fails to parse becomes 0 and gets no mark; only 1 to 20 map to
        // circledNumbers[n - 1], so "3" uses circledNumbers[2] and "21" shows none.
        String mark = number >= 1 && number <= 20 ? FenronorWordDetailActivity.circledNumbers[number - 1] + " " : "";
        String pos = FenronorWordDetailActivity.getString("pos", record);
        // Example: mark "① ", pos "v" and meaning "go" give "① [v] go"; an empty pos drops the
        // brackets.
        String meaning = mark + (pos.isEmpty() ? "" : "[" + pos + "] ") + FenronorWordDetailActivity.getString("meaning", record);
        head.addView(rowText(activity, meaning, 15, 0xFF1A1510, activity.boldTypeface), new LinearLayout.LayoutParams(0, -2, 1));
        // "mastered" and "fuzzy" get their own label and colour, and any other status, including a
        // missing one, reads 未学.
        String label = "mastered".equals(status) ? "掌握" : "fuzzy".equals(status) ? "模糊" : "未学";
        TextView badge = rowText(activity, label, 11, "mastered".equals(status) ? 0xFF13836B : "fuzzy".equals(status) ? 0xFFF5B942 : 0xFFB0A08A, activity.titleTypeface);
        head.addView(badge);
        card.addView(head);
        String sentence = FenronorWordDetailActivity.getString("classicSentence", record);
        if (!sentence.isEmpty()) {
            card.addView(AppUiHelper.createSpacer(activity, 4));
            card.addView(rowText(activity, markWord(sentence, FenronorWordDetailActivity.getString("word", record)), 13, 0xFF1A1510, activity.titleTypeface));
        }
        String source = FenronorWordDetailActivity.getString("sourceTitle", record);
        if (!source.isEmpty()) {
            card.addView(rowText(activity, "——《" + source + "》", 11, 0xFFB0A08A, activity.titleTypeface));
        }
        return wrapRow(activity, card);
    }

    /** A wrong answer: word and meaning with how often it was missed (3 or more in red). */
    public final View wrongWordRow(FenronorWrongBookActivity activity, int position) {
        WordListDetail detail = (WordListDetail) activity.presenter.filteredItems.get(position);
        // MarkedWordsTask.markCount turns wordMarkCount into the number shown as misses.
        int misses = MarkedWordsTask.markCount(detail.wordMarkCount);
        LinearLayout card = rowCard(activity);
        LinearLayout head = new LinearLayout(activity);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.addView(rowText(activity, AppUiHelper.decryptOrEmpty(detail.word), 17, 0xFF1A1510, activity.typefaceNumber));
        TextView meaning = rowText(activity, AppUiHelper.decryptOrEmpty(detail.meaning), 13, 0xFF5A6473, activity.typefaceBody);
        LinearLayout.LayoutParams meaningParams = new LinearLayout.LayoutParams(0, -2, 1);
        meaningParams.leftMargin = dp(activity, 8);
        head.addView(meaning, meaningParams);
        // The count turns red at 3 misses; 2 still shows in grey.
        head.addView(rowText(activity, "错 " + misses + " 次", 12, misses >= 3 ? 0xFFE05252 : 0xFFB0A08A, activity.typefaceTitle));
        card.addView(head);
        String sentence = AppUiHelper.decryptOrEmpty(detail.classicSentence);
        if (!sentence.isEmpty()) {
            card.addView(AppUiHelper.createSpacer(activity, 4));
            // The word is passed through decryptOrEmpty again, so the marked text matches the word
            // shown in the header.
            card.addView(rowText(activity, markWord(sentence, AppUiHelper.decryptOrEmpty(detail.word)), 13, 0xFF1A1510, activity.typefaceBody));
        }
        return wrapRow(activity, card);
    }
}
