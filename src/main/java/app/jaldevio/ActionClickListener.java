package app.jaldevio;

import android.view.View;

import androidx.activity.ViewTaskRunnable;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;

// Action 0 clears the search input; any other action (撤销) undoes the last swipe mark and reloads
// the word list.
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final JaldeVioActivity activity;

    public ActionClickListener(JaldeVioActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        JaldeVioActivity activity = this.activity;
        if (action == 0) {
            activity.searchInput.setText("");
            return;
        }
        WordListPresenter presenter = activity.presenter;
        // Cleared before the refresh so the view shows the reload as pending; with an empty
        // keyword flushPending sets it back to true on this same thread.
        presenter.ready = false;
        ((JaldeVioActivity) presenter.view).updateListVisibility();
        // 撤销 first writes the swiped rows back, then the list is loaded again.
        JaldeVioActivity.undoMark(activity, () -> presenter.flushPending(new ViewTaskRunnable(21, presenter)));
    }
}
