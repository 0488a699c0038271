package app.studyplan.ui;

import android.view.View;

import java.util.Calendar;
import java.util.Date;

public final class CalendarNavClickListener implements View.OnClickListener {
    public final int type;
    public final StudyCalendarView view;

    public CalendarNavClickListener(StudyCalendarView studyCalendarView, int type) {
        this.type = type;
        this.view = studyCalendarView;
    }

    @Override
    public final void onClick(View clicked) {
        // 0 steps back a month, 1 jumps to the current month, and any other value steps forward.
        switch (this.type) {
            case 0:
                StudyCalendarView calendarView = this.view;
                // add() rolls the year, so January minus one gives December of the previous year.
                calendarView.monthCursor.add(Calendar.MONTH, -1);
                calendarView.refreshDays();
                return;
            case 1: {
                // Jump back to the first day of the current month at midnight
                StudyCalendarView todayView = this.view;
                Date date = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Pinning day 1 keeps later month steps from clamping a day like the
                // 31st.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Replaces the cursor with a new Calendar instead of changing the old one in
                // place.
                todayView.monthCursor = calendar;
                todayView.refreshDays();
                return;
            }
            default:
                StudyCalendarView studyCalendarView = this.view;
                studyCalendarView.monthCursor.add(Calendar.MONTH, 1);
                studyCalendarView.refreshDays();
                return;
        }
    }
}
