/*
 * Small holder with three shapes: an empty 256-slot EmojiHolder array, a key code with a
 * normalized meta value, or an EmojiEditTextHelper bound to a non-null EditText.
 */
package app.input;

import android.widget.EditText;

import com.health.aimanager.iwenyan.services.AppHelpers;

public final class EmojiHolder {
    public final int maxLength;
    public final int mode;
    public final Object helper;

    public EmojiHolder() {
        this.helper = new EmojiHolder[256];
        this.maxLength = 0;
        this.mode = 0;
    }

    public EmojiHolder(int keyCode, int metaState) {
        this.helper = null;
        this.maxLength = keyCode;
        int actualMetaState = metaState & 7;
        // Only the low three bits of metaState are kept, and zero becomes 8. For example, 13 gives
        // 5 and 8 gives 8.
        this.mode = actualMetaState == 0 ? 8 : actualMetaState;
    }

    public EmojiHolder(EditText editText) {
        this.maxLength = Integer.MAX_VALUE;
        this.mode = 0;
        AppHelpers.checkNotNull(editText, "editText cannot be null");
        this.helper = new EmojiEditTextHelper(editText);
    }
}
