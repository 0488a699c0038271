/*
 * Wraps an input method connection for an EditText. Deletions requested by the keyboard go through
 * EmojiHelperBase.deleteSurrounding first, and fall back to the wrapped connection when that
 * returns false.
 */
package app.input;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import emoji.EmojiHelperBase;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView editText;
    public final EmojiHelperBase emojiHelper;

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        super(inputConnection, false);
        EmojiHelperBase helper = new EmojiHelperBase(14);
        this.editText = editText;
        this.emojiHelper = helper;
        // EditorInfo is updated only when EmojiCompat is configured, is in load state 1 and an
        // EditorInfo was supplied. extras is created first so the update always has a Bundle to
        // work with.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1 && editorInfo != null) {
                EditorInfo info = editorInfo;
                if (info.extras == null) {
                    info.extras = new Bundle();
                }
                emojiCompat.updateEditorInfo(info);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable editableText = this.editText.getEditableText();
        this.emojiHelper.getClass();
        // The last argument is false here and true in the code-point variant below. Because of the
        // short-circuit, super runs only when the helper returns false.
        return EmojiHelperBase.deleteSurrounding(this, editableText, i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable editableText = this.editText.getEditableText();
        this.emojiHelper.getClass();
        return EmojiHelperBase.deleteSurrounding(this, editableText, i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
