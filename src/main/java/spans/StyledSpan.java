/*
 * Adds nothing to FontStyleSpan; the constructor passes the typeface, size, colour and kind
 * straight through.
 */
package spans;

import android.graphics.Typeface;

import app.span.FontStyleSpan;

/** The word-list screen's name for FontStyleSpan. */
public final class StyledSpan extends FontStyleSpan {
    public StyledSpan(Typeface typeface, float textSize, int color, int kind) {
        super(typeface, textSize, color, kind);
    }
}
