/*
 * Describes one WeightedRowBlock cell: text, alignment, padding applied on both sides of each
 * axis, and the builder that lays it out; underlined starts false and is the only mutable field.
 */
package app.pdf;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class SegmentSpec {
        public final CharSequence text;
        public final Layout.Alignment alignment;
        public final float horizontalPadding;
        public final float verticalPadding;
        public boolean underlined;
        public final WordCardPdfBuilder painter;

        public SegmentSpec(final WordCardPdfBuilder bldr, final SpannableStringBuilder text, Layout.Alignment alignment, final float horizontalPadding, final float verticalPadding) {
            painter = bldr;
            this.underlined = false;
            this.text = text;
            this.alignment = alignment;
            this.horizontalPadding = horizontalPadding;
            this.verticalPadding = verticalPadding;
        }
    }
