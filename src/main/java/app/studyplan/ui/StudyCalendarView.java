/*
 * Builds a month calendar card for a study plan: a header with previous, "back to today" and next
 * controls around a year-month title, a Monday-first weekday row, a six-week day grid and a
 * legend. The constructor only builds the fixed parts and leaves the grid empty. refreshDays fills
 * the grid, and it does nothing until studyPlan is set. It matches each cell to an entry in
 * dayEntries by its day offset from the plan's start date, then sets the cell's fill, ring, dots
 * and check mark from that entry. It reads completion from the host activity's plan model when
 * host is set, and from the entry's own counts when it is not.
 */
package app.studyplan.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fenronor.select.MultiTypeListAdapter;
import callback.Callback;
import app.poem.icon.IconTextView;
import app.poem.text.LayoutHelper;
import listener.CardClickListener;
import app.studyplan2.StudyPlanLoader;
import app.studydata.BookInfo;
import app.studydata.DayEntry;
import app.poem.util.AppHelper;
import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.ienglish.studyplanlist.StudyPlanListActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class StudyCalendarView extends LinearLayout {
    /**
     * Raw list whose items are cast to DayEntry; index i holds plan day i + 1, so index 0 is the
     * plan's start date.
     */
    public List dayEntries = new ArrayList<>();
    /**
     * While null, refreshDays returns at once; its startDate, cut to local midnight, becomes plan
     * day 1.
     */
    public BookInfo studyPlan;
    public final LinearLayout gridContainer;
    /**
     * Kept at the first day of a month at midnight; refreshDays reads its year and month for the
     * title and for the in-month test.
     */
    public Calendar monthCursor;
    /**
     * When non-null, its target is cast to MultiTypeListAdapter and that adapter's host to
     * StudyPlanListActivity, so any other wiring fails with a ClassCastException inside
     * refreshDays.
     */
    public Callback host;
    /**
     * A cell gets a click listener only when this is non-null and the cell has a plan entry.
     */
    public Callback dayListener;
    public final TextView titleView;

    public StudyCalendarView(StudyPlanListActivity activity) {
        super(activity, null);
        this.setOrientation(LinearLayout.VERTICAL);
        // Horizontal padding uses the design-width scale (toPx), while vertical padding uses the
        // height scale (toPxFromDp).
        this.setPadding(this.toPx(12.0F), this.toPxFromDp(12.0F), this.toPx(12.0F), this.toPxFromDp(12.0F));
        // The stroke width is floored at 1 px so the border never rounds away on low-density
        // screens.
        this.setBackground(AppHelper.createStrokedRect(AppHelper.dpToPxDesign(activity, 14.0F), -132364, -1712688,
                Math.max(1, AppHelper.dpToPx(activity, 1.0F))));
        // Start at the first day of the current month, midnight
        Calendar monthStart = Calendar.getInstance();
        monthStart.setTime(new Date());
        // refreshDays clones this cursor as the grid origin, so every cell time is a
        // local midnight.
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        monthStart.set(Calendar.HOUR_OF_DAY, 0);
        monthStart.set(Calendar.MINUTE, 0);
        monthStart.set(Calendar.SECOND, 0);
        monthStart.set(Calendar.MILLISECOND, 0);
        this.monthCursor = monthStart;
        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previousButton = new TextView(activity);
        setIconGlyph(previousButton, 57694, 22.0F, -10853261);
        // The three header buttons share one listener class with this view and are told apart only
        // by the int passed: 0, 1 and 2.
        previousButton.setOnClickListener(new CalendarNavClickListener(this, 0));
        header.addView(previousButton, new LayoutParams(this.toPx(32.0F), this.toPx(32.0F)));
        LinearLayout titleRow = new LinearLayout(activity);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER);
        this.titleView = new TextView(activity);
        AppHelper.applyTextStyle(this.titleView, 15.0F, -15067888, true);
        this.titleView.setLetterSpacing(0.06666667F);
        titleRow.addView(this.titleView);
        TextView todayButton = new TextView(activity);
        todayButton.setText("回到今日");
        AppHelper.applyTextStyle(todayButton, 10.0F, -8669519, false);
        todayButton.setPadding(this.toPx(6.0F), this.toPxFromDp(2.0F), this.toPx(6.0F), this.toPxFromDp(2.0F));
        todayButton.setBackground(AppHelper.createRoundRect(-2035473, AppHelper.dpToPxDesign(activity, 3.0F)));
        todayButton.setOnClickListener(new CalendarNavClickListener(this, 1));
        LayoutParams todayParams = new LayoutParams(-2, -2);
        todayParams.leftMargin = this.toPx(8.0F);
        titleRow.addView(todayButton, todayParams);
        // Zero width with weight 1 lets the title row fill all the space between the two fixed
        // 32-unit arrow buttons.
        header.addView(titleRow, new LayoutParams(0, -2, 1.0F));
        TextView nextButton = new TextView(activity);
        setIconGlyph(nextButton, 57695, 22.0F, -10853261);
        nextButton.setOnClickListener(new CalendarNavClickListener(this, 2));
        header.addView(nextButton, new LayoutParams(this.toPx(32.0F), this.toPx(32.0F)));
        this.addView(header, new LayoutParams(-1, -2));
        this.addView(this.createSpacer(10.0F));
        LinearLayout weekdayRow = new LinearLayout(activity);
        weekdayRow.setOrientation(LinearLayout.HORIZONTAL);
        // Monday comes first, which matches the column arithmetic in refreshDays that maps Sunday
        // to column 7.
        String[] weekdays = new String[]{"一", "二", "三", "四", "五", "六", "日"};

        // Each label gets width 0 and weight 1, so the seven headers line up with the seven
        // equal-weight grid columns built in refreshDays.
        for (int index = 0; index < 7; ++index) {
            String weekday = weekdays[index];
            TextView weekdayView = new TextView(activity);
            weekdayView.setText(weekday);
            weekdayView.setGravity(Gravity.CENTER);
            AppHelper.applyTextStyle(weekdayView, 11.0F, -10853261, false);
            weekdayRow.addView(weekdayView, new LayoutParams(0, -2, 1.0F));
        }

        this.addView(weekdayRow, new LayoutParams(-1, -2));
        this.addView(this.createSpacer(6.0F));
        this.gridContainer = new LinearLayout(activity);
        this.gridContainer.setOrientation(LinearLayout.VERTICAL);
        this.addView(this.gridContainer, new LayoutParams(-1, -2));
        this.addView(this.createSpacer(8.0F));
        LinearLayout legend = new LinearLayout(activity);
        legend.setOrientation(LinearLayout.HORIZONTAL);
        legend.setGravity(Gravity.CENTER_VERTICAL);
        legend.setPadding(this.toPx(4.0F), 0, this.toPx(4.0F), 0);
        // These dot colours are the same ones refreshDays uses for the new-task dot and the review
        // dot, so the legend matches the grid.
        View newDot = this.createDot(-5206705);
        newDot.setLayoutParams(new LayoutParams(AppHelper.dpToPx(this.getContext(), 5.0F), AppHelper.dpToPx(this.getContext(), 5.0F)));
        LayoutHelper.addWeighted(0, -2, 1.0F, legend, this.createLabeledIcon(newDot, "新学"));
        View reviewDot = this.createDot(-13731211);
        reviewDot.setLayoutParams(new LayoutParams(AppHelper.dpToPx(this.getContext(), 5.0F), AppHelper.dpToPx(this.getContext(), 5.0F)));
        legend.addView(this.createLabeledIcon(reviewDot, "复习"), new LayoutParams(0, -2, 1.0F));
        View todayRing = new View(activity);
        GradientDrawable ring = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL and colour 0 is fully transparent, leaving only a ring,
        // like the stroke refreshDays draws around today's cell.
        ring.setShape(1);
        ring.setColor(0);
        ring.setStroke(Math.max(1, Math.round(AppHelper.dpToPx(activity, 1.5F))), -8669519);
        todayRing.setBackground(ring);
        todayRing.setLayoutParams(new LayoutParams(AppHelper.dpToPx(activity, 10.0F), AppHelper.dpToPx(activity, 10.0F)));
        legend.addView(this.createLabeledIcon(todayRing, "今日"), new LayoutParams(0, -2, 1.0F));
        TextView doneIcon = new TextView(activity);
        // The same glyph and colour as the check mark shown in completed cells.
        setIconGlyph(doneIcon, 57689, 11.0F, -13731211);
        LayoutHelper.addWeighted(0, -2, 1.0F, legend, this.createLabeledIcon(doneIcon, "已完成"));
        this.addView(legend);
    }

    /**
     * Character.toChars yields a surrogate pair for code points above 0xFFFF, so glyphs outside
     * the BMP also work. The size is already scaled to pixels here.
     */
    public static void setIconGlyph(TextView view, int codePoint, float size, int color) {
        view.setTypeface(IconTextView.loadIconTypeface(view.getContext()));
        view.setIncludeFontPadding(false);
        view.setGravity(Gravity.CENTER);
        view.setText(new String(Character.toChars(codePoint)));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHelper.designWidthScale(view.getContext(), size));
        view.setTextColor(color);
    }

    /**
     * The oval has no intrinsic size, so callers must size the returned view through layout
     * params.
     */
    public final View createDot(int color) {
        View dot = new View(this.getContext());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(1);
        drawable.setColor(color);
        dot.setBackground(drawable);
        return dot;
    }

    /**
     * Rounds a height-scaled value; it is used for vertical paddings, margins and spacers.
     */
    public final int toPxFromDp(float value) {
        return Math.round(AppHelper.heightScale(this.getContext(), value));
    }

    /**
     * The icon keeps whatever layout params the caller set on it; only the label gets new params,
     * with a 4-unit left margin.
     */
    public final LinearLayout createLabeledIcon(View icon, String label) {
        LinearLayout container = new LinearLayout(this.getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        container.addView(icon);
        TextView labelView = new TextView(this.getContext());
        labelView.setText(label);
        AppHelper.applyTextStyle(labelView, 10.0F, -10853261, false);
        LayoutParams labelParams = new LayoutParams(-2, -2);
        labelParams.leftMargin = this.toPx(4.0F);
        container.addView(labelView, labelParams);
        return container;
    }

    /**
     * Rebuilds the whole grid from monthCursor, studyPlan, dayEntries and host; call it again
     * after any of these change.
     */
    public final void refreshDays() {
        if (this.studyPlan == null) {
            return;
        }
        this.titleView.setText(this.monthCursor.get(Calendar.YEAR) + " 年 " + (this.monthCursor.get(Calendar.MONTH) + 1) + " 月");
        // Clearing first means repeated calls replace the rows instead of stacking new ones under
        // the old.
        this.gridContainer.removeAllViews();
        Calendar monthStart = (Calendar) this.monthCursor.clone();
        int dayOfWeek = monthStart.get(Calendar.DAY_OF_WEEK);
        // Monday-based column (1..7) of the month's first day
        int column = dayOfWeek == 1 ? 7 : dayOfWeek - 1;
        Calendar gridStart = (Calendar) monthStart.clone();
        gridStart.add(Calendar.DAY_OF_MONTH, -(column - 1));
        List<Calendar> days = new ArrayList<>();

        // 42 cells are six full weeks. Even a 31-day month starting in column 7 needs only 6 + 31
        // = 37, so the month always fits and the rest shows next-month days.
        for (int index = 0; index < 42; ++index) {
            Calendar day = (Calendar) gridStart.clone();
            day.add(Calendar.DAY_OF_MONTH, index);
            days.add(day);
        }

        // With a positive screen width the height is the design-scaled 319 divided by 7 and by
        // 1.05, about 43.4 units before rounding; otherwise it falls back to 44 units.
        int cellHeight = Math.round(AppHelper.getScreenWidthPx(this.getContext()) > 0
                ? AppHelper.dpToPxDesign(this.getContext(), 319.0F) / 7.0F / 1.05F
                : AppHelper.dpToPxDesign(this.getContext(), 44.0F));

        for (int row = 0; row < 6; ++row) {
            LinearLayout rowLayout = new LinearLayout(this.getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

            for (int col = 0; col < 7; ++col) {
                Calendar day = days.get(row * 7 + col);
                Context context = this.getContext();
                BookInfo plan = this.studyPlan;
                DayEntry entry = null;
                if (plan != null) {
                    // Day index of this cell relative to the plan's start date
                    Calendar start = Calendar.getInstance();
                    start.setTime(plan.startDate);
                    start.set(Calendar.HOUR_OF_DAY, 0);
                    start.set(Calendar.MINUTE, 0);
                    start.set(Calendar.SECOND, 0);
                    start.set(Calendar.MILLISECOND, 0);
                    Calendar current = Calendar.getInstance();
                    current.setTime(day.getTime());
                    current.set(Calendar.HOUR_OF_DAY, 0);
                    current.set(Calendar.MINUTE, 0);
                    current.set(Calendar.SECOND, 0);
                    current.set(Calendar.MILLISECOND, 0);
                    // Dividing by 86,400,000 ms and rounding absorbs a daylight-saving hour: a 23-
                    // or 25-hour gap gives about 0.96 or 1.04, which rounds to 1. For a cell 3
                    // days after the start, offset is 3, dayNumber is 4 and the entry is
                    // dayEntries[3]. Cells before the start give a negative offset and no entry.
                    int offset = (int) Math.round((current.getTimeInMillis() - start.getTimeInMillis()) / 86400000.0);
                    int dayNumber = offset + 1;
                    if (dayNumber >= 1 && dayNumber <= this.dayEntries.size()) {
                        entry = (DayEntry) this.dayEntries.get(offset);
                    }
                }

                // Comparing only the month is enough, because the 42-day grid around the cursor
                // month never reaches the same month in another year.
                boolean inMonth = day.get(Calendar.MONTH) == this.monthCursor.get(Calendar.MONTH);
                Calendar now = Calendar.getInstance();
                // The current time is read fresh for each cell, so today is found by year, month
                // and day rather than by the cell's midnight timestamp.
                boolean isToday = day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.MONTH) == now.get(Calendar.MONTH) && day.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);

                boolean completed;
                if (entry != null) {
                    Callback host = this.host;
                    if (host != null) {
                        StudyPlanListActivity hostActivity = (StudyPlanListActivity) ((MultiTypeListAdapter) host.target).host;
                        ArrayList dayResults = hostActivity.planModel.dayResults;
                        // entry.day is a 1-based index into the host's dayResults; an index
                        // outside 1..size counts as not completed.
                        int dayIndex = entry.day;
                        if (dayIndex < 1 || dayIndex > dayResults.size()) {
                            completed = false;
                        } else {
                            StudyPlanLoader planModel = hostActivity.planModel;
                            DayEntry result = (DayEntry) dayResults.get(dayIndex - 1);
                            // A day is complete only when its key is in finishedKeys and, if it
                            // has review work, its key is also in wrongWords.
                            boolean finished = planModel.finishedKeys.contains(result.day);
                            // Days without review need no review record
                            boolean reviewed = result.reviewCount() == 0 || planModel.wrongWords.contains(result.day);
                            completed = finished && reviewed;
                        }
                    } else {
                        // Without a host, a day with zero total tasks can never be complete,
                        // because totalCount must be positive.
                        completed = entry.totalCount() > 0 && entry.doneCount >= entry.totalCount();
                    }
                } else {
                    completed = false;
                }

                // A fill of 0 is transparent, so cells without an entry, and cells with an entry
                // that is not completed, show no fill.
                int fillColor = 0;
                int strokeColor = 0;
                float strokeWidth = 0.0F;
                if (entry != null) {
                    if (completed) {
                        fillColor = -2035473;
                    } else if (day.getTimeInMillis() < System.currentTimeMillis() && !isToday) {
                        // Missed day
                        strokeColor = AppUiHelper.withClampedAlpha(-2076078, 0.45F);
                        strokeWidth = 1.0F;
                    }
                }

                int textColor = -8669519;
                // The today ring is applied after the missed-day stroke, so it replaces that
                // stroke with a wider one.
                if (isToday) {
                    strokeWidth = 1.5F;
                    strokeColor = -8669519;
                }
                // Out-of-month days get muted text even when one is today. Today inside the month
                // keeps the default colour, which is the ring colour.
                if (!inMonth) {
                    textColor = -5201782;
                } else if (!isToday) {
                    textColor = -15067888;
                }

                LinearLayout cell = LayoutHelper.createLinearLayout(context, LinearLayout.VERTICAL, Gravity.CENTER);
                GradientDrawable background = new GradientDrawable();
                background.setShape(1);
                background.setColor(fillColor);
                if (strokeWidth > 0.0F) {
                    // The stroke is floored at 1 px; cells without a stroke (width 0) skip
                    // setStroke entirely.
                    background.setStroke(Math.max(1, Math.round(AppHelper.dpToPx(context, strokeWidth))), strokeColor);
                }

                cell.setBackground(background);
                TextView dayView = new TextView(context);
                dayView.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                AppHelper.applyTextStyle(dayView, 12.0F, textColor, true);
                LayoutHelper.addSized(-2, -2, cell, dayView);
                // A completed day shows the check mark instead of the task dots.
                if (completed) {
                    TextView checkView = new TextView(context);
                    setIconGlyph(checkView, 57689, 9.0F, -13731211);
                    LayoutHelper.addSized(-2, -2, cell, checkView);
                } else if (entry != null) {
                    List tasks = entry.tasks;
                    // At most two dots are drawn: the new-task dot when tasks is non-empty and the
                    // review dot when reviewCount is positive, with a 2-unit spacer only when both
                    // appear.
                    if (tasks.size() > 0 || entry.reviewCount() > 0) {
                        Context dotContext = this.getContext();
                        LinearLayout dots = LayoutHelper.createLinearLayout(dotContext, LinearLayout.HORIZONTAL, Gravity.CENTER);
                        LayoutParams dotsParams = new LayoutParams(-2, -2);
                        dotsParams.topMargin = this.toPxFromDp(1.0F);
                        dots.setLayoutParams(dotsParams);
                        if (tasks.size() > 0) {
                            dots.addView(this.createDot(-5206705), new LayoutParams(this.toPx(4.0F), this.toPx(4.0F)));
                        }

                        if (tasks.size() > 0 && entry.reviewCount() > 0) {
                            dots.addView(new View(dotContext), new LayoutParams(this.toPx(2.0F), 1));
                        }

                        if (entry.reviewCount() > 0) {
                            dots.addView(this.createDot(-13731211), new LayoutParams(this.toPx(4.0F), this.toPx(4.0F)));
                        }

                        cell.addView(dots);
                    }
                }

                if (entry != null && this.dayListener != null) {
                    // The listener is built with this view, the int 11 and the cell's entry.
                    cell.setOnClickListener(new CardClickListener(this, 11, entry));
                }

                // The 2-unit padding on every side of the wrapper makes the gaps between
                // neighbouring circles, and the cell fills what is left.
                LinearLayout wrapper = new LinearLayout(context);
                wrapper.setOrientation(LinearLayout.VERTICAL);
                wrapper.setPadding(this.toPx(2.0F), this.toPx(2.0F), this.toPx(2.0F), this.toPx(2.0F));
                wrapper.addView(cell, new LayoutParams(-1, -1));
                // Width 0 with weight 1 gives seven equal columns; every row uses the same fixed
                // cellHeight.
                rowLayout.addView(wrapper, new LayoutParams(0, cellHeight, 1.0F));
            }

            this.gridContainer.addView(rowLayout, new LayoutParams(-1, -2));
        }
    }

    /**
     * One pixel wide, with a height-scaled height; it only adds vertical space between sections.
     */
    public final View createSpacer(float height) {
        View spacer = new View(this.getContext());
        spacer.setLayoutParams(new LayoutParams(1, this.toPxFromDp(height)));
        return spacer;
    }

    /**
     * Rounds a design-width-scaled value; it is used for horizontal paddings, margins, button and
     * dot sizes.
     */
    public final int toPx(float value) {
        return Math.round(AppHelper.dpToPxDesign(this.getContext(), value));
    }
}
