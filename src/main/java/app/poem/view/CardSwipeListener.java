/*
 * Watches touches on the card list for a leftward drag past threshold pixels while the last card
 * is showing. It then either schedules a load of more cards or opens the completion page. The
 * presenter's paused flag guards both paths, so the many move events of one drag trigger one
 * action at most; on the load path DelayedCardAction clears the flag about a second later.
 */
package app.poem.view;

import android.view.MotionEvent;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

import app.exec.SyncFieldSets;
import app.touch.SwipeInputListener;

public final class CardSwipeListener implements SwipeInputListener {
    public final FenronorCardListActivity activity;
    public final float threshold;
    public float downX;

    public CardSwipeListener(FenronorCardListActivity activity, float threshold) {
        this.activity = activity;
        this.threshold = threshold;
    }

    @Override
    public final boolean onInterceptTouch(MotionEvent motionEvent) {
        // 0 is ACTION_DOWN, 2 is ACTION_MOVE; a left swipe on the last card loads more or finishes.
        if (motionEvent.getAction() == 0) {
            this.downX = motionEvent.getX();
        } else if (motionEvent.getAction() == 2 && this.downX - motionEvent.getX() > this.threshold) {
            FenronorCardListActivity activity = this.activity;
            FenronorCardPresenter presenter = activity.presenter;
            // reviewCount equal to size minus 1 means the last card is showing; nothing happens
            // while a load is pending.
            if (!presenter.pendingLoad && presenter.reviewCount == presenter.wordDetails.size() - 1) {
                FenronorCardPresenter presenter2 = activity.presenter;
                if (!presenter2.loaded) {
                    if (!presenter2.paused) {
                        presenter2.paused = true;
                        activity.presenter.mainHandler.postDelayed(new DelayedCardAction(activity, 0), 120L);
                    }
                } else if (!presenter2.paused) {
                    presenter2.paused = true;
                    String versionTag = SyncFieldSets.CONNECTION_TYPE_NONE;
                    activity.openCompletePage();
                }
            }
        }
        // Returning false never intercepts, so the list keeps receiving the touch.
        return false;
    }

    @Override
    public final void onTouch(MotionEvent e) {
    }

    @Override
    public final void onDisallowIntercept(boolean disallowIntercept) {
    }
}
