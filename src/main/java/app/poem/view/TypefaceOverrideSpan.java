/*
 * Applies one typeface to its text both when measuring and when drawing, so laid-out widths match
 * what is painted. Kind 0 only swaps the typeface. Other kinds also turn fake bold off, so text
 * the paint would otherwise embolden synthetically stays regular.
 */
package app.poem.view;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceOverrideSpan extends MetricAffectingSpan {
    public final Typeface typeface;
    public final int kind;

    public TypefaceOverrideSpan(Typeface typeface, int i) {
        this.kind = i;
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setTypeface(this.typeface);
                return;
            default:
                textPaint.setTypeface(this.typeface);
                textPaint.setFakeBoldText(false);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setTypeface(this.typeface);
                return;
            default:
                textPaint.setTypeface(this.typeface);
                textPaint.setFakeBoldText(false);
                return;
        }
    }
}
