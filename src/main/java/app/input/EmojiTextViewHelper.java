/*
 * Puts a TextViewHelper behind EmojiCompat.isConfigured. With EmojiCompat configured, every call
 * is forwarded. Otherwise transformations and filters pass through unchanged and
 * applyTransformation does nothing.
 */
package app.input;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import emoji.EmojiHelperBase;

public final class EmojiTextViewHelper extends EmojiHelperBase {
    public final TextViewHelper helper;

    public EmojiTextViewHelper(TextView textView) {
        super(16);
        TextViewHelper textViewHelper = new TextViewHelper(textView);
        this.helper = textViewHelper;
    }

    @Override
    public final void setEnabled(boolean z) {
        boolean isConfigured = EmojiCompat.isConfigured();
        TextViewHelper textViewHelper;
        if (isConfigured) {
            textViewHelper = this.helper;
            textViewHelper.setEnabled(z);
        } else {
            textViewHelper = this.helper;
            // Without EmojiCompat only the flag is stored, and the TextView's transformation and
            // filters are left untouched. isEnabled still reports the new value.
            textViewHelper.enabled = z;
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.helper.isEnabled();
    }

    @Override
    public final void applyTransformation(boolean reapply) {
        if (EmojiCompat.isConfigured()) {
            this.helper.applyTransformation(reapply);
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return !EmojiCompat.isConfigured() ? transformationMethod : this.helper.wrapTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] wrapFilters(InputFilter[] filters) {
        return !EmojiCompat.isConfigured() ? filters : this.helper.wrapFilters(filters);
    }
}
