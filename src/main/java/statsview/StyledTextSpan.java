/*
 * Adds nothing to FontStyleSpan and hands every constructor argument straight to it.
 */
package statsview;

import android.graphics.Typeface;

import app.span.FontStyleSpan;

/** The statistics screen's name for FontStyleSpan. */
public final class StyledTextSpan extends FontStyleSpan {
    public StyledTextSpan(Typeface typeface, float textSize, int color, int kind) {
        super(typeface, textSize, color, kind);
    }
}
