package app.poem.view;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

import java.util.ArrayList;

import app.exec.SyncFieldSets;

/**
 * Runs one of several card-list steps by action code: 0 loads more cards and then unlocks swiping,
 * 1 unlocks, 2 loads more, 3 shows completion, and any other code moves on to the next card.
 */
public final class DelayedCardAction implements Runnable {
    public final int action;
    public final FenronorCardListActivity activity;

    public DelayedCardAction(FenronorCardListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        FenronorCardListActivity activity = this.activity;
        switch (action) {
            case 0: {
                boolean loaded = activity.presenter.loaded;
                String versionTag = SyncFieldSets.CONNECTION_TYPE_NONE;
                // Loading is skipped when the activity is finishing or everything is already
                // loaded, but the unlock below is still posted either way.
                if (!activity.isFinishing() && !activity.presenter.loaded) {
                    activity.loadMore();
                }
                // Release the swipe guard after a short delay.
                activity.presenter.mainHandler.postDelayed(new DelayedCardAction(activity, 1), 1000L);
                return;
            }
            case 1:
                // Clears the guard that CardSwipeListener sets, so a later swipe can trigger
                // again.
                activity.presenter.paused = false;
                return;
            case 2: {
                ArrayList sharedList = FenronorCardListActivity.pendingCards;
                activity.loadMore();
                return;
            }
            case 3: {
                ArrayList sharedList = FenronorCardListActivity.pendingCards;
                if (!activity.isFinishing()) {
                    activity.openCompletePage();
                }
                return;
            }
            default: {
                ArrayList sharedList = FenronorCardListActivity.pendingCards;
                activity.goToNextCard();
                return;
            }
        }
    }
}
