/*
 * Click handler for PoemQuizView chosen by mode. Mode 0 toggles hintHidden. Mode 1 builds a
 * CharQuiz from the edit diff between author and the typed input. Any other mode clears the
 * attempt and its stored draft. Each branch ends with refresh, which picks the entry or review
 * section from whether service is null.
 */
package app.poem.view;

import android.view.View;

import app.poem.util.AppUiHelper;

public final class PoemCardClickListener implements View.OnClickListener {
    public final int mode;

    public final PoemQuizView owner;

    public PoemCardClickListener(final PoemQuizView poemQuizView, int mode) {
        this.mode=mode;
        this.owner=poemQuizView;
    }

    @Override
    public final void onClick(View view) {

        int mode = this.mode;
        final PoemQuizView owner = this.owner;

        switch (mode) {
            case 0:
                owner.hintHidden = owner.hintHidden ^ true;
                owner.refresh();
                return;

            case 1:
                owner.service = AppUiHelper.computeEditDiff(owner.author, owner.inputField.getText().toString());
                owner.refresh();
                return;

            default:
                owner.service = null;
                // suppressWatcher is true only while setText runs, so the text-change callbacks
                // fired by clearing the field see it raised.
                owner.suppressWatcher = true;
                owner.inputField.setText("");
                owner.suppressWatcher = false;
                owner.hintHidden = false;
                AppUiHelper.removeDraftEntry("fenronor_meaning_dict", owner.buildDictKey());
                owner.refresh();
                return;
        }
    }
}
