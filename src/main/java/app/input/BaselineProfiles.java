/*
 * Input filter that runs typed or set text through EmojiCompat so emoji become spans. It passes
 * text through unchanged in the layout preview, for null input, and until EmojiCompat has loaded.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/** The input filter of an emoji text view: text typed or set is returned with its emoji processed. */
public final class BaselineProfiles implements InputFilter {
    public final TextView textView;

    public BaselineProfiles(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (textView.isInEditMode() || source == null
                || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return source;
        }
        // Setting the whole text of the view again is left as it is.
        boolean process = !(dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText());
        if (!process) {
            return source;
        }
        // Only the changed range start..end is processed, and the source is reused uncopied when
        // that range covers all of it, e.g. start 0 and end 5 on a 5-character source.
        CharSequence text = start == 0 && end == source.length() ? source : source.subSequence(start, end);
        return EmojiCompat.get().process(text, 0, text.length());
    }
}
