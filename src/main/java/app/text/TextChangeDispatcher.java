/*
 * Routes each finished edit of a search box to the matching screen's presenter filter, so the list
 * narrows on every keystroke. Kind 4 goes to JaldeVioActivity and any other kind goes to
 * FenronorWrongBookActivity, which also toggles its clear button.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.jaldevio.JaldeVioActivity;
import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shiciwrongbook.FenronorWrongBookActivity;

/**
 * Search box watcher; kind picks the screen. 4 filters the word list of JaldeVioActivity, 5 filters
 * the wrong-answer book and shows its clear button while there is text.
 */
public class TextChangeDispatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is treated as empty text, which hides the clear button and filters with
        // an empty query.
        String text = s == null ? "" : s.toString();
        switch (kind) {
            case 4:
                ((JaldeVioActivity) target).presenter.filter(text);
                return;
            default:
                // Every kind but 4 lands here, so target must be a FenronorWrongBookActivity or
                // the cast fails.
                FenronorWrongBookActivity activity = (FenronorWrongBookActivity) target;
                activity.clearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                activity.presenter.filter(text);
        }
    }
}
