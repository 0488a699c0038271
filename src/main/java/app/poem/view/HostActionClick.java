/*
 * Handles two card buttons by action code. Code 0 resets the presenter and redraws the activity's
 * views; any other code flips the holder's translationExpanded flag and redraws its translation.
 */
package app.poem.view;

import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.FenronorCardListActivity;

public final class HostActionClick implements View.OnClickListener {

    public final int action;
    public final FenronorCardViewHolder host;

    public HostActionClick(FenronorCardViewHolder host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FenronorCardViewHolder host = this.host;
        switch (action) {
            case 0:
                FenronorCardListActivity activity = host.activity;
                // reset runs before refreshViews, so the redraw sees the cleared presenter.
                activity.presenter.reset();
                activity.refreshViews();
                return;
            default:
                host.translationExpanded = !host.translationExpanded;
                host.refreshTranslation();
        }
    }
}
