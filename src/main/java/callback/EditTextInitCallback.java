package callback;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import app.input.EditTextWatcher;

import java.lang.ref.WeakReference;

/** Once EmojiCompat has loaded, processes the emoji of the field's current text. */
public final class EditTextInitCallback extends EmojiCompat.InitCallback {
    public final WeakReference<EditText> editTextRef;

    public EditTextInitCallback(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public void onInitialized() {
        EditTextWatcher.updateEmojiSpans(EmojiCompat.LOAD_STATE_SUCCEEDED, editTextRef.get());
    }
}
