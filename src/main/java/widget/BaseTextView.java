/*
 * Offers only the three-argument constructor, which passes context, attributes and default style
 * attribute straight through to AppCompatTextView.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** appcompat's AppCompatTextView under its short name. */
public class BaseTextView extends AppCompatTextView {
    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
