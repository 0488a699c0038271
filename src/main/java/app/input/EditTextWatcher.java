/*
 * Keeps emoji spans in an EditText up to date as the user types, using EmojiCompat. onTextChanged
 * processes only the newly inserted range once EmojiCompat has loaded. While loading is still
 * pending, it registers a single EditTextInitCallback per watcher instead. updateEmojiSpans
 * reprocesses the whole editable and puts the selection back, and EmojiEditTextHelper.setEnabled
 * calls it when the watcher is switched back on.
 */
package app.input;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import callback.EditTextInitCallback;

public final class EditTextWatcher implements TextWatcher {
    public boolean enabled;
    public final boolean emojiAlways;
    public final EditText editText;
    public EditTextInitCallback callback;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
        this.emojiAlways = false;
        this.enabled = true;
    }

    /**
     * Runs only for load state 1 on a view attached to a window. Selection offsets are read before
     * processing and written back after. When only one of start or end is valid (>= 0), it becomes
     * a collapsed caret.
     */
    public static void updateEmojiSpans(int state, EditText editText) {
        if (state == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat emojiCompat = EmojiCompat.get();
            emojiCompat.process(editable, 0, editable == null ? 0 : editable.length());
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence inputText, int start, int before, int count) {
        EditText editText = this.editText;
        if (editText.isInEditMode() || !this.enabled) {
            return;
        }
        if (this.emojiAlways || EmojiCompat.isConfigured()) {
            // Only insertions or same-length replacements (before <= count) on a Spannable are
            // handled, so pure deletions are skipped.
            if (before <= count && inputText instanceof Spannable) {
                // State 1 processes just start..start+count and returns. States 0 and 3 fall
                // through to registering the init callback. Any other state returns with no work.
                int emojiState = EmojiCompat.get().getLoadState();
                if (emojiState != 0) {
                    if (emojiState == 1) {
                        Spannable spannable = (Spannable) inputText;
                        EmojiCompat.get().process(spannable, start, count + start);
                        return;
                    } else if (emojiState != 3) {
                        return;
                    }
                }

                EmojiCompat emojiCompat = EmojiCompat.get();
                // The callback is created once and reused for later edits made while loading.
                if (this.callback == null) {
                    this.callback = new EditTextInitCallback(editText);
                }

                emojiCompat.registerInitCallback(this.callback);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
