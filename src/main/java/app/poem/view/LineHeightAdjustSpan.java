package app.poem.view;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class LineHeightAdjustSpan implements LineHeightSpan {
    public final int targetHeight;
    public final int kind;

    public LineHeightAdjustSpan(int i, int i2) {
        this.kind = i2;
        this.targetHeight = i;
    }

    @Override
    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        int i5 = this.kind;
        int i6 = this.targetHeight;
        switch (i5) {
            case 0:
                // Kind 0 sets the line height to exactly targetHeight and keeps descent's share.
                // Ascent -30, descent 10, targetHeight 60 gives descent 15 and ascent -45. A zero
                // height is left alone.
                int i7 = fontMetricsInt.descent - fontMetricsInt.ascent;
                if (i7 > 0) {
                    int iRound = Math.round(fontMetricsInt.descent * ((i6 * 1.0f) / i7));
                    fontMetricsInt.descent = iRound;
                    fontMetricsInt.ascent = iRound - i6;
                    return;
                }
                return;
            default:
                int i8 = fontMetricsInt.descent - fontMetricsInt.ascent;
                // Other kinds split the difference, with the odd unit going to descent. Height 40
                // and targetHeight 45 give 5, so ascent moves up 2 and descent down 3. Top and
                // bottom only widen.
                int i9 = i6 - i8;
                if (i9 != 0) {
                    int i10 = i9 / 2;
                    fontMetricsInt.ascent -= i10;
                    fontMetricsInt.top = Math.min(fontMetricsInt.top, fontMetricsInt.ascent);
                    fontMetricsInt.descent += i9 - i10;
                    fontMetricsInt.bottom = Math.max(fontMetricsInt.bottom, fontMetricsInt.descent);
                    return;
                }
                return;
        }
    }
}
