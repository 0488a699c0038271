/*
 * Base of the emoji helpers: every hook returns its input unchanged and isEnabled reports false,
 * so a subclass overrides only the hooks it needs and the rest pass through. The static
 * deleteSurrounding forwards to EmojiCompat so that an emoji is deleted whole.
 */
package emoji;

import android.text.Editable;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

/**
 * The emoji helpers' common base (kind names the helper). Each hook leaves its input as it is
 * until a helper overrides it.
 */
public class EmojiHelperBase {
    public final int kind;

    public EmojiHelperBase(int kind) {
        this.kind = kind;
    }

    public void setEnabled(boolean enabled) {
    }

    /**
     * Reports false whatever setEnabled was given, because the base keeps no state until a
     * subclass overrides both.
     */
    public boolean isEnabled() {
        return false;
    }

    public void applyTransformation(boolean reapply) {
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    public InputFilter[] wrapFilters(InputFilter[] filters) {
        return filters;
    }

    /** Deletes whole emoji around the cursor, {@link EmojiCompat#handleDeleteSurroundingText}. */
    public static boolean deleteSurrounding(InputConnection inputConnection, Editable editable, int beforeLength,
            int afterLength, boolean inCodePoints) {
        // Returns true when EmojiCompat performed the deletion itself and false when the caller
        // should run the normal delete. inCodePoints says whether the two lengths count code
        // points or chars.
        return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength, afterLength, inCodePoints);
    }
}
