/*
 * Wires emoji support into one EditText. It attaches an EditTextWatcher, installs a process-wide
 * editable factory, and hands out wrapped key listeners and input connections. setEnabled switches
 * the watcher: it drops any pending EmojiCompat init callback and, when re-enabling, reprocesses
 * the text that is already there.
 */
package app.input;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import callback.EditTextInitCallback;


import com.health.aimanager.iwenyan.services.AppHelpers;

import emoji.EmojiHelperBase;

public final class EmojiEditTextHelper extends EmojiHelperBase {
    public final EditText editText;
    public final EditTextWatcher mTextWatcher;

    public EmojiEditTextHelper(EditText ex) {
        super(13);
        this.editText = ex;
        this.mTextWatcher = new EditTextWatcher(this.editText);
        this.editText.addTextChangedListener(this.mTextWatcher);
        // lazily create the shared editable factory
        if (ExplanationPanelView.instance == null) {
            // Double-checked under ExplanationPanelView.lock, so concurrent helpers build only one
            // factory. A failing Class.forName lookup is swallowed, and the factory is published
            // anyway.
            synchronized (ExplanationPanelView.lock) {
                if (ExplanationPanelView.instance == null) {
                    ExplanationPanelView factory = new ExplanationPanelView();
                    try {
                        ExplanationPanelView.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, ExplanationPanelView.class.getClassLoader());
                    } catch (Throwable th) {
                    }
                    ExplanationPanelView.instance = factory;
                }
            }
        }
        this.editText.setEditableFactory(ExplanationPanelView.instance);
    }

    @Override
    public final void setEnabled(boolean z) {
        EditTextWatcher editTextWatcher = this.mTextWatcher;
        // Nothing happens when the requested state equals the current one.
        if (editTextWatcher.enabled != z) {
            if (editTextWatcher.callback != null) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                EditTextInitCallback callback = editTextWatcher.callback;
                emojiCompat.getClass();
                AppHelpers.checkNotNull(callback, "initCallback cannot be null");
                // Under EmojiCompat's write lock, the pending init callback is dropped so that a
                // watcher that was switched off gets no later notification.
                emojiCompat.unregisterInitCallback(callback);
            }
            editTextWatcher.enabled = z;
            // Re-enabling reprocesses the whole text through updateEmojiSpans, which acts only at
            // load state 1.
            if (z) {
                editTextWatcher.updateEmojiSpans(EmojiCompat.get().getLoadState(), editTextWatcher.editText);
            }
        }
    }

    @Override
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        // Already-wrapped listeners are returned as they are, so wrapping never nests. Null stays
        // null, and NumberKeyListener instances are left unwrapped.
        if (keyListener instanceof EmojiKeyListener) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new EmojiKeyListener(keyListener);
    }

    @Override
    public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // As with key listeners, an EmojiInputConnection is never wrapped a second time.
        return inputConnection instanceof EmojiInputConnection ? inputConnection : new EmojiInputConnection(this.editText, inputConnection, editorInfo);
    }
}
