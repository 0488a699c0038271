/*
 * Decorates a KeyListener so that delete keys can go through EmojiCompat.handleOnKeyDown first.
 * Every other callback, and every other key, goes straight to the delegate.
 */
package app.input;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

import emoji.EmojiHelperBase;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final EmojiHelperBase emojiHelper;

    public EmojiKeyListener(KeyListener keyListener) {
        EmojiHelperBase helper = new EmojiHelperBase(15);
        this.delegate = keyListener;
        this.emojiHelper = helper;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent event) {
        this.emojiHelper.getClass();
        int action;
        KeyEvent keyEvent = event;
        // Only key codes 67 and 112 get an action other than -1. The action value is used for
        // nothing beyond that check.
        switch (i) {
            case 67:
                action = 0;
                break;
            case 112:
                action = 1;
                break;
            default:
                action = -1;
        }
        // backspace deletes backwards, forward-delete deletes forwards
        if (action != -1 && EmojiCompat.handleOnKeyDown(editable, i, keyEvent)) {
            // The delegate is skipped on this path, so meta-key state is adjusted here, and true
            // ends the key handling.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        // Reached for other keys, or when handleOnKeyDown returns false.
        return this.delegate.onKeyDown(view, editable, i, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
