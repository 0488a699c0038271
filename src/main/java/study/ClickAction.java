/*
 * Steps the calendar activity's tracker one month back or forward, then rebuilds the views.
 */
package study;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicalendar.FenronorCalendarActivity;

/** Month navigation of the check-in calendar: kind 0 shows the month before, 1 the month after. */
public final class ClickAction implements Runnable {
    public final FenronorCalendarActivity activity;
    public final int kind;

    public ClickAction(FenronorCalendarActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind but 0 moves forward; moveMonth also recounts monthCount, so buildViews shows
        // the new month's figures.
        activity.studyTracker.moveMonth(kind == 0 ? -1 : 1);
        activity.buildViews();
    }
}
