/*
 * Routes listener calls from several screens through one object: the constructor fixes kind and
 * target, and each interface method switches on kind and casts target to the screen type that
 * branch expects. onSelected acts only for kind 9, onRefresh only for kind 8, and onComplete only
 * for kinds 3 and 4; any other kind makes the call do nothing. A kind paired with a target of
 * another type fails with ClassCastException only when the callback fires, not at construction.
 */
package app.callback;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicimanualselect.FenronorManualSelectActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicidownload.FenronorDownloadActivity;
import app.pdf.WordBookListener;

import app.exec.AppExecutors;
import app.host.DispatchTask;
import app.poem.icon.OnOptionSelectedListener;
import app.poem.ui.DictationProgressView;
import com.health.aimanager.iwenyan.modules.poem.PoemFullTextListActivity;
import com.health.aimanager.iwenyan.modules.poem.services.UserSession;
import refresh.RefreshLayout;

/**
 * One callback object for several screens; kind picks the branch, target is the screen or view it
 * acts on.
 */
public class Callback implements OnOptionSelectedListener, RefreshLayout.OnRefreshListener, WordBookListener {
    public final int kind;
    public final Object target;

    public Callback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 9: the junior / senior selector of the poem page. */
    @Override
    public final void onSelected(boolean junior) {
        switch (kind) {
            case 9: {
                UserSession session = UserSession.getInstance();
                // The new level is stored in the shared session first, so each reload below
                // already reads it.
                session.setJunior(junior);
                // Every poem page on screen shows the new level's books.
                for (Object listener : session.listeners) {
                    // Session listeners of other types are skipped; only progress views reload.
                    if (listener instanceof DictationProgressView) {
                        ((DictationProgressView) listener).loadPoemsAsync();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /** Kind 8: pull-to-refresh on the full-text list reloads the current textbook. */
    @Override
    public final void onRefresh() {
        switch (kind) {
            case 8: {
                PoemFullTextListActivity activity = (PoemFullTextListActivity) target;
                // The textbook is read at refresh time and handed, with action 29, to a
                // DispatchTask run on the worker pool rather than on the calling thread.
                AppExecutors.workerPool.execute(new DispatchTask(activity, 29, UserSession.getInstance().getTextbook()));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Kind 3: the export screen's word book has loaded, so its sections are taken and the cards
     * redrawn. Kind 4: the manual selection is saved, so the screen closes.
     */
    @Override
    public void onComplete() {
        switch (kind) {
            case 3: {
                FenronorDownloadActivity activity = (FenronorDownloadActivity) target;
                // The load finishes later; if the screen is closing or gone by then, its views are
                // left untouched.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // The loaded list is copied and the loading flag cleared before populateCards
                // runs.
                activity.items = activity.presenter.items;
                activity.isLoading = false;
                activity.populateCards();
                break;
            }
            case 4:
                ((FenronorManualSelectActivity) target).finish();
                break;
            default:
                break;
        }
    }
}
