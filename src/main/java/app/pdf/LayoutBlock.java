/*
 * Draws text at a fixed left offset in one of two shapes chosen by kind: kind 0 stacks two
 * ready-made StaticLayouts with a 6-unit gap, and any other kind lays out a CharSequence at width
 * 509.9605 with an alignment. first and second change type with kind, so getHeight2 and draw2 must
 * cast them the same way.
 */
package app.pdf;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;

/**
     * A text block: for kind 0 two prepared {@link StaticLayout}s drawn one under the other,
     * otherwise a text laid out with the given alignment.
     */
    public final class LayoutBlock implements TextBlock {
        public final Object second;
        public final Object first;
        public final WordCardPdfBuilder painter;
        /**
         * 0 means first and second are StaticLayouts; any other value means first is a
         * CharSequence and second a Layout.Alignment, and a wrong pairing throws
         * ClassCastException at the cast.
         */
        public final int kind;

        public LayoutBlock(final WordCardPdfBuilder painter, final Object first, final Object second, final int kind) {
            this.kind = kind;
            this.painter = painter;
            this.first = first;
            this.second = second;
        }

        @Override
        public float getHeight2() {
            // Arrow cases do not fall through, so listing default first still sends kind 0 to its
            // own case.
            return switch (kind) {
                default -> {
                    final CharSequence text = (CharSequence) first;
                    final Layout.Alignment alignment = (Layout.Alignment) second;
                    StaticLayout layout = painter.buildLayout(text, 509.9605F, alignment);
                    yield layout.getHeight();
                }
                case 0 -> {
                    final StaticLayout origLayout = (StaticLayout) first;
                    final StaticLayout transLayout = (StaticLayout) second;
                    yield origLayout.getHeight() + 6 + transLayout.getHeight();
                }
            };
        }

        @Override
        public void draw2(final Canvas canvas, final float y) {
            switch (kind) {
                default -> {
                    final CharSequence text = (CharSequence) first;
                    final Layout.Alignment alignment = (Layout.Alignment) second;
                    StaticLayout layout = painter.buildLayout(text, 509.9605F, alignment);
                    canvas.save();
                    canvas.translate(42.519753F, y);
                    layout.draw(canvas);
                    canvas.restore();
                }
                case 0 -> {
                    final StaticLayout origLayout = (StaticLayout) first;
                    final StaticLayout transLayout = (StaticLayout) second;
                    canvas.save();
                    canvas.translate(42.519753F, y);
                    origLayout.draw(canvas);
                    // Moves down by the first layout's height plus 6, the same sum getHeight2
                    // adds, so the reported height matches the drawn stack.
                    canvas.translate(0, origLayout.getHeight() + 6);
                    transLayout.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }
