/*
 * Click handler for a book row that does one of two things, fixed by the action code given at
 * construction. Action 0 puts the book's code, name, user string, a word count computed from the
 * name and the parsed count into a Bundle, then routes to the word-list table. Any other action
 * first checks whether the book is already among the saved plans. It then either builds a
 * pace-picker dialog or hands off to the owning adapter's change-book navigation. The picker is
 * built only when there are no plans and no recorded check-in days. The picker's row listeners and
 * its dismiss listener share a one-element array for the chosen value, and the dismiss listener
 * also gets a title provider built from this row's strings.
 */
package app.feedback;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;

import app.bookselect.tasks.StudyPlanManager;
import app.exec.FontCache;
import app.exec.ViewClipUtils;
import app.poem.text.LayoutHelper;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;
import com.health.aimanager.iwenyan.services.AppHelpers;
import app.dialog.ComparisonDialog;
import app.bookselect.state.PlanTier;
import norderex.BookItem;

/**
 * All state is set once in the constructor, so each instance always performs the same action with
 * the same strings.
 */
public final class WordListClickListener implements View.OnClickListener {
    public final String bookName;
    public final String countText;
    public final String bookCode;
    /**
     * Sent as bookUser in action 0; in every other action it is matched against plan summaries'
     * bookCode and passed on as the third argument to navigateToChangeBook.
     */
    public final String bookUser;
    /**
     * 0 selects the word-list table route; every other value takes the add-to-study branch of
     * onClick.
     */
    public final int action;
    /**
     * Supplies the Activity used for routing and for building the dialog, and in the non-zero
     * branch, navigateToChangeBook.
     */
    public final BookListAdapter owner;

    public WordListClickListener(BookListAdapter owner, String bookName, String countText, String bookCode, String bookUser, int action) {
        this.action = action;
        this.owner = owner;
        this.bookName = bookName;
        this.countText = countText;
        this.bookCode = bookCode;
        this.bookUser = bookUser;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BookListAdapter adapter = this.owner;
                String countText = this.countText;
                String bookName = this.bookName;
                // bookWordCount is derived from the book name alone, independently of countText,
                // which is stored separately as bookCount.
                int totalItems = WordCounter.countWords(bookName);
                int pendingCount = 0;
                try {
                    // For example "120" gives 120, while "12x", an empty string or null all throw
                    // and leave pendingCount at 0.
                    pendingCount = Integer.parseInt(countText);
                } catch (Exception e) {
                    // Non-numeric count falls back to 0
                }
                Bundle args = new Bundle();
                args.putString("bookCode", this.bookCode);
                args.putString("bookName", bookName);
                String tags = this.bookUser;
                args.putString("bookUser", tags);
                args.putInt("bookWordCount", totalItems);
                args.putInt("bookCount", pendingCount);
                AppUiHelper.routeTo(adapter.activity, "/word-list-table", args);
                break;
            }
            default: {
                BookListAdapter adapter = this.owner;
                String bookUser = this.bookUser;
                // For this action the row passes the book code in the bookUser slot. A book counts
                // as already studied when any plan summary has that code. In that case the user
                // only gets a toast and no dialog or navigation happens.
                Iterator<BookItem> it = AppHelper.loadAllPlanSummaries().iterator();
                while (it.hasNext()) {
                    if (it.next().bookCode.equals(bookUser)) {
                        AppHelper.postToast("已加入在学");
                        return;
                    }
                }
                String bookName = this.bookName;
                String countText = this.countText;
                String bookCode = this.bookCode;
                // The plan summaries are loaded again here, since the loop above only searched
                // them for this book. The picker appears only when that list is empty and the
                // stored checkin_total_days is 0, which is also the default when the key is
                // absent. A single existing plan or any recorded check-in day sends control to the
                // else branch.
                if (AppHelper.loadAllPlanSummaries().isEmpty() && AppUiHelper.getInt2("checkin_total_days", 0) == 0) {
                    // First plan ever: let the user pick a daily pace before starting
                    WordListTitleProvider titleProvider = new WordListTitleProvider(adapter, bookName, countText, bookUser, bookCode);
                    Activity act2 = adapter.activity;
                    final ComparisonDialog dialog = new ComparisonDialog(act2);
                    // One-element array used as a mutable slot that every row's
                    // ClickActionListener and the DismissActionListener receive by reference; it
                    // holds null until something writes into it.
                    final Integer[] selectedDays = new Integer[1];
                    LinearLayout root = new LinearLayout(act2);
                    root.setOrientation(LinearLayout.VERTICAL);
                    GradientDrawable bg = LayoutHelper.createSolidDrawable(-724760);
                    float r = AppHelper.dpToPxDesign(act2, 22.0f);
                    // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the two top corners are rounded and the bottom edge
                    // stays square.
                    bg.setCornerRadii(new float[]{r, r, r, r, 0.0f, 0.0f, 0.0f, 0.0f});
                    root.setBackground(bg);
                    // Horizontal sizes go through dpToPxDesign and vertical sizes through
                    // heightScale, the same split used for widths versus heights throughout this
                    // builder.
                    root.setPadding((int) AppHelper.dpToPxDesign(act2, 18.0f), (int) AppHelper.heightScale(act2, 10.0f), (int) AppHelper.dpToPxDesign(act2, 18.0f), (int) AppHelper.heightScale(act2, 18.0f));
                    View handle = new View(act2);
                    GradientDrawable handleBg = LayoutHelper.createSolidDrawable(-1712688);
                    handleBg.setCornerRadius(AppHelper.dpToPxDesign(act2, 3.0f));
                    handle.setBackground(handleBg);
                    LinearLayout.LayoutParams handleLp = new LinearLayout.LayoutParams((int) AppHelper.dpToPxDesign(act2, 38.0f), (int) AppHelper.heightScale(act2, 5.0f));
                    // Centres the drag handle.
                    handleLp.gravity = Gravity.CENTER_HORIZONTAL;
                    root.addView(handle, handleLp);
                    TextView t1 = AppHelpers.createTextView(act2, "每天学几个词义？", 20.0f);
                    t1.setLetterSpacing(0.05f);
                    LinearLayout.LayoutParams t1Lp = AppHelpers.createWrapContentLayoutParams();
                    t1Lp.topMargin = (int) AppHelper.heightScale(act2, 14.0f);
                    root.addView(t1, t1Lp);
                    TextView t2 = AppHelpers.createTextView(act2, "《" + bookName + "》", 13.5f);
                    LinearLayout.LayoutParams t2Lp = AppHelpers.createWrapContentLayoutParams();
                    t2Lp.topMargin = (int) AppHelper.heightScale(act2, 6.0f);
                    root.addView(t2, t2Lp);
                    TextView hint = new TextView(act2);
                    hint.setText("点一档就开始，之后随时能在「修改学习计划」里调");
                    // designWidthScale already returns pixels.
                    hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(act2, 12.5f));
                    hint.setTextColor(-10853261);
                    AppHelper.applyAutoFit(hint, 1.6f);
                    LinearLayout.LayoutParams hintLp = AppHelpers.createWrapContentLayoutParams();
                    hintLp.topMargin = (int) AppHelper.heightScale(act2, 2.0f);
                    root.addView(hint, hintLp);

                    // Acts as a flag that is non-zero only on the first loop pass, giving the
                    // first tier row a 12-unit top margin and each later row 8.
                    int firstRow = 1;
                    int[] intervals = StudyPlanManager.REVIEW_INTERVALS;

                    // This assumes REVIEW_INTERVALS has at least 5 entries. A shorter array
                    // throws ArrayIndexOutOfBoundsException.
                    for (int i = 0; i < 5; i++) {
                        int idx = intervals[i];
                        PlanTier tier = StudyPlanManager.buildPlanTier(idx);
                        // Only a tier whose interval value equals 5 is highlighted; if 5 is not
                        // among the first five values no row is marked, and if it appears twice
                        // both are.
                        boolean recommended = idx == 5;

                        // The inline recommendation marker is removed because the recommended row
                        // gets a separate badge below; trim drops the spacing left around it.
                        String subtitle = tier.subtitle.replace("（推荐）", "").trim();

                        LinearLayout row = new LinearLayout(act2);
                        row.setOrientation(LinearLayout.HORIZONTAL);
                        row.setGravity(Gravity.CENTER_VERTICAL);
                        GradientDrawable rowBg = LayoutHelper.createPaddedDrawable(row, (int) AppHelper.dpToPxDesign(act2, 14.0f), (int) AppHelper.heightScale(act2, 11.0f), (int) AppHelper.dpToPxDesign(act2, 14.0f), (int) AppHelper.heightScale(act2, 11.0f));
                        rowBg.setColor(recommended ? -1039 : -132364);
                        rowBg.setCornerRadius(AppHelper.dpToPxDesign(act2, 12.0f));
                        // Math.max keeps the stroke at least one pixel wide where the converted
                        // width would round to 0.
                        rowBg.setStroke(Math.max(1, Math.round(AppHelper.dpToPxFloat(act2, 1.0f))), recommended ? -2572665 : -1712688);
                        row.setBackground(rowBg);
                        row.setClickable(true);

                        int bSize = (int) AppHelper.dpToPxDesign(act2, 34.0f);
                        FrameLayout bFrame = new FrameLayout(act2);
                        GradientDrawable bFrameBg = new GradientDrawable();
                        bFrameBg.setColor(recommended ? -14274243 : -264470);
                        bFrameBg.setCornerRadius(AppHelper.dpToPxDesign(act2, 7.0f));
                        bFrameBg.setStroke(Math.max(1, Math.round(AppHelper.dpToPxFloat(act2, 1.2f))), recommended ? -14274243 : AppHelpers.withAlpha(-15067888, 0.72f));
                        bFrame.setBackground(bFrameBg);
                        if (recommended) {
                            AppUiHelper.setElevationWithShadow(bFrame, 6.0f, AppUiHelper.withAlpha(-14274243, 0.18f));
                        }

                        TextView tvB = new TextView(act2);
                        // One badge character is chosen for each of the interval values 3, 5, 8,
                        // 12 and 18; any other value shows a middle dot.
                        tvB.setText(idx == 3 ? "徐" : (idx == 5 ? "稳" : (idx == 8 ? "勤" : (idx == 12 ? "锐" : (idx == 18 ? "疾" : "·")))));
                        tvB.setGravity(Gravity.CENTER);
                        tvB.setIncludeFontPadding(false);
                        tvB.setTypeface(FontCache.getBoldTypeface(act2));
                        tvB.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(act2, 16.0f));
                        tvB.setTextColor(recommended ? -2572665 : -15067888);
                        GradientDrawable tvBBg = new GradientDrawable();
                        tvBBg.setCornerRadius(AppHelper.dpToPxDesign(act2, 4.5f));
                        tvBBg.setStroke(Math.max(1, Math.round(AppHelper.dpToPxFloat(act2, 0.6f))), recommended ? AppHelpers.withAlpha(-2572665, 0.55f) : AppHelpers.withAlpha(-15067888, 0.18f));
                        tvB.setBackground(tvBBg);

                        // The badge text is inset by m on every side inside the bordered frame, so
                        // its own thin stroke draws a second border within the frame's border.
                        int m = Math.round(AppHelper.dpToPxDesign(act2, 2.5f));
                        // -1 is MATCH_PARENT, so the text fills the frame minus the margins, while
                        // bSize makes the frame itself a fixed square.
                        FrameLayout.LayoutParams tvLp = new FrameLayout.LayoutParams(-1, -1);
                        tvLp.setMargins(m, m, m, m);
                        bFrame.addView(tvB, tvLp);
                        row.addView(bFrame, new LinearLayout.LayoutParams(bSize, bSize));

                        LinearLayout col = new LinearLayout(act2);
                        col.setOrientation(LinearLayout.VERTICAL);
                        LinearLayout row1 = new LinearLayout(act2);
                        row1.setOrientation(LinearLayout.HORIZONTAL);
                        row1.setGravity(Gravity.CENTER_VERTICAL);
                        // The title line is the tier title followed by the raw interval value, so
                        // idx 8 shows the title, " · " and 8.
                        row1.addView(AppHelpers.createTextView(act2, tier.title + " · " + idx, 16.0f), AppHelpers.createWrapContentLayoutParams());

                        if (recommended) {
                            TextView rec = new TextView(act2);
                            rec.setText("推荐");
                            rec.setTypeface(Typeface.DEFAULT_BOLD);
                            rec.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(act2, 10.5f));
                            rec.setTextColor(-10862061);
                            rec.setPadding((int) AppHelper.dpToPxDesign(act2, 6.0f), (int) AppHelper.heightScale(act2, 1.0f), (int) AppHelper.dpToPxDesign(act2, 6.0f), (int) AppHelper.heightScale(act2, 1.0f));
                            GradientDrawable recBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1058394, -2572665});
                            recBg.setCornerRadius(AppHelper.dpToPxDesign(act2, 4.0f));
                            rec.setBackground(recBg);
                            LinearLayout.LayoutParams recLp = AppHelpers.createWrapContentLayoutParams();
                            recLp.leftMargin = (int) AppHelper.dpToPxDesign(act2, 6.0f);
                            row1.addView(rec, recLp);
                        }

                        col.addView(row1, AppHelpers.createWrapContentLayoutParams());

                        TextView tSub = new TextView(act2);
                        tSub.setText(subtitle);
                        tSub.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(act2, 12.0f));
                        tSub.setTextColor(-5201782);
                        LinearLayout.LayoutParams tSubLp = AppHelpers.createWrapContentLayoutParams();
                        tSubLp.topMargin = (int) AppHelper.heightScale(act2, 2.0f);
                        col.addView(tSub, tSubLp);

                        // Width 0 with weight 1 gives the text column whatever space the badge and
                        // the right-hand summary leave, which keeps the summary at the row's end.
                        LinearLayout.LayoutParams colLp = new LinearLayout.LayoutParams(0, -2, 1.0f);
                        colLp.leftMargin = (int) AppHelper.dpToPxDesign(act2, 12.0f);
                        row.addView(col, colLp);

                        TextView tRight = new TextView(act2);
                        tRight.setText(tier.summary);
                        tRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(act2, 12.5f));
                        tRight.setTextColor(-10853261);
                        row.addView(tRight, AppHelpers.createWrapContentLayoutParams());

                        // Each row gets its own listener carrying its interval value, the literal
                        // 1, the shared selection slot and the dialog.
                        row.setOnClickListener(new ClickActionListener(idx, 1, selectedDays, dialog));

                        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(-1, -2);
                        rowLp.topMargin = (int) AppHelper.heightScale(act2, firstRow != 0 ? 12.0f : 8.0f);
                        root.addView(row, rowLp);
                        firstRow = 0;
                    }

                    TextView tipFoot = new TextView(act2);
                    tipFoot.setText("时长为稳定后每天的学习 + 复习量");
                    tipFoot.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(act2, 11.5f));
                    tipFoot.setTextColor(-5201782);
                    LinearLayout.LayoutParams tipFootLp = AppHelpers.createWrapContentLayoutParams();
                    tipFootLp.gravity = Gravity.CENTER_HORIZONTAL;
                    tipFootLp.topMargin = (int) AppHelper.heightScale(act2, 10.0f);
                    root.addView(tipFoot, tipFootLp);

                    // The listeners are attached before show() so that the show listener is
                    // already registered when the dialog first appears. The dismiss listener
                    // receives the title provider and the shared selection slot.
                    dialog.setContentView(root);
                    dialog.setOnDismissListener(new DismissActionListener(titleProvider, 0, selectedDays));
                    dialog.setOnShowListener(new ShowActionListener(0, dialog));
                    dialog.show();
                    // Called only after show(), with the same dialog instance the listeners hold.
                    ViewClipUtils.attachLayoutListener(dialog);
                } else {
                    // Users who already have a plan or any check-in history skip the picker. The
                    // adapter receives the strings with bookUser third, bookCode fourth and null
                    // as the last argument.
                    adapter.navigateToChangeBook(bookName, countText, bookUser, bookCode, null);
                }
                break;
            }
        }
    }
}
