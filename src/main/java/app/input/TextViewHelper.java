/*
 * Adds or removes emoji handling on a TextView by wrapping its TransformationMethod in a PoemLine
 * and adding a BaselineProfiles input filter. The enabled flag decides which way both wraps go,
 * and setEnabled applies them to the view at once. Both wraps give the same result when repeated
 * under the same flag, so repeated calls do not stack wrappers or filters.
 */
package app.input;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import emoji.EmojiHelperBase;

public final class TextViewHelper extends EmojiHelperBase {
    public final TextView textView;
    public boolean enabled;
    public final BaselineProfiles filter;

    public TextViewHelper(TextView textView) {
        super(16);
        this.textView = textView;
        this.enabled = true;
        filter = new BaselineProfiles(textView);
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
        TextViewHelper helper = this;
        TextView textView = helper.textView;
        textView.setTransformationMethod(helper.wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(helper.wrapFilters(textView.getFilters()));
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void applyTransformation(boolean reapply) {
        if (reapply) {
            TextViewHelper helper = this;
            TextView textView = helper.textView;
            textView.setTransformationMethod(helper.wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (this.enabled) {
            // Password transformations are never wrapped, and an existing PoemLine is kept rather
            // than nested.
            return !(transformationMethod instanceof PoemLine) && !(transformationMethod instanceof PasswordTransformationMethod) ? new PoemLine(transformationMethod) : transformationMethod;
        } else {
            // Disabling unwraps one PoemLine level back to the method it held.
            return transformationMethod instanceof PoemLine ? ((PoemLine) transformationMethod).wrapped : transformationMethod;
        }
    }

    @Override
    public final InputFilter[] wrapFilters(InputFilter[] inputFilterArr) {
        // Disabling removes every BaselineProfiles filter, not only this helper's own. The
        // SparseArray records their indexes: for example, [A, B1, C] with B1 at index 1 becomes
        // [A, C]. When none is found, the same array comes back.
        if (!this.enabled) {
            SparseArray sparseArray = new SparseArray(1);
            int i = 0;
            for (int i2 = 0; i2 < inputFilterArr.length; i2++) {
                InputFilter inputFilter = inputFilterArr[i2];
                if (inputFilter instanceof BaselineProfiles) {
                    sparseArray.put(i2, (BaselineProfiles) inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            InputFilter[] result = new InputFilter[(inputFilterArr.length - sparseArray.size())];
            int i3 = 0;
            while (i < length) {
                if (sparseArray.indexOfKey(i) < 0) {
                    int i4 = i3 + 1;
                    result[i3] = inputFilterArr[i];
                    i3 = i4;
                }
                i++;
            }
            return result;
        }
        // Enabling appends this helper's filter once, checked by identity. [A] becomes [A,
        // filter], while an array that already holds it is returned unchanged.
        int length2 = inputFilterArr.length;
        for (int i5 = 0; i5 < length2; i5++) {
            if (inputFilterArr[i5] == this.filter) {
                return inputFilterArr;
            }
        }
        InputFilter[] extended = new InputFilter[(inputFilterArr.length + 1)];
        System.arraycopy(inputFilterArr, 0, extended, 0, length2);
        extended[length2] = this.filter;
        return extended;
    }
}
