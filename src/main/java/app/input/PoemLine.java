/*
 * Wraps another TransformationMethod so whatever text it produces also goes through EmojiCompat
 * before display, and passes focus changes on to it unchanged.
 */
package app.input;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/** Wraps a text view's transformation so the text it shows has its emoji processed. */
public final class PoemLine implements TransformationMethod {
    public final TransformationMethod wrapped;

    public PoemLine(TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Layout previews skip both transformations and show the raw source.
        if (view.isInEditMode()) {
            return source;
        }
        CharSequence text = wrapped != null ? wrapped.getTransformation(source, view) : source;
        // Emoji are processed only once EmojiCompat has finished loading; before that, or when the
        // text is null, the inner result is returned as it is.
        if (text != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(text);
        }
        return text;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (wrapped != null) {
            wrapped.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
