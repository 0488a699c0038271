/*
 * Handles a tap on a history entry in PoemOpenHistoryActivity, and a flag fixed at construction
 * picks one of two actions. With the flag set, it opens PoemOpenActivity with the entry's text.
 * Otherwise it hands the text to a BackgroundTask of kind 3 on the shared worker pool, so that
 * work runs off the main thread.
 */
package app.poem.ui;

import android.content.Intent;
import android.view.View;

import com.health.aimanager.iwenyan.modules.poem.PoemOpenActivity;
import com.health.aimanager.iwenyan.modules.poem.PoemOpenHistoryActivity;

import app.exec.AppExecutors;

public final class PoemHistoryClickListener implements View.OnClickListener {
    public final PoemOpenHistoryActivity activity;
    public final boolean openEditor;
    public final String poemText;

    public PoemHistoryClickListener(PoemOpenHistoryActivity activity, boolean openEditor, String poemText) {
        this.activity = activity;
        this.openEditor = openEditor;
        this.poemText = poemText;
    }



    @Override
    public final void onClick(View v) {
        int INITIAL_VALUE = PoemOpenHistoryActivity.INITIAL_VALUE;
        final PoemOpenHistoryActivity activity = this.activity;
        if (openEditor) {
            Intent intent = new Intent(activity, PoemOpenActivity.class);
            intent.putExtra("key", poemText);
            // The editor is started with request code 1, so its result comes back to the history
            // activity under that code.
            activity.startActivityForResult(intent, 1);
        } else {
            AppExecutors.workerPool.execute(new BackgroundTask(activity, 3, poemText));
        }
    }
}
