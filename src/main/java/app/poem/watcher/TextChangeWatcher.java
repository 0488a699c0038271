/*
 * After each edit, saves the field's full text as a draft. The store name is chosen by kind, and
 * the target is asked for the key at that moment, so the key follows whatever the target currently
 * shows.
 */
package app.poem.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicardlist.PoemDictationBlockView;

import app.poem.util.AppUiHelper;
import app.poem.view.PoemQuizView;

/**
 * Keeps what is typed as a draft: kind 2 for a meaning quiz card ("fenronor_meaning_dict"), kind 3
 * for a dictation block ("fenronor_poem_dict"). Nothing is saved while the field is being cleared
 * by a redo.
 */
public class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextChangeWatcher(int kind, Object target) {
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
        // Any kind other than 2 is treated as a dictation block; a target that does not match its
        // kind fails the cast with ClassCastException.
        if (kind == 2) {
            PoemQuizView view = (PoemQuizView) target;
            // The flag checked here is what lets a redo clear the field without overwriting the
            // saved draft with an empty string.
            if (!view.suppressWatcher) AppUiHelper.saveDraft("fenronor_meaning_dict", view.buildDictKey(), s.toString());
        } else {
            PoemDictationBlockView block = (PoemDictationBlockView) target;
            if (!block.pendingReset) AppUiHelper.saveDraft("fenronor_poem_dict", block.getCacheKey(), s.toString());
        }
    }
}
