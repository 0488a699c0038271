/*
 * A vertical LinearLayout; the explanation content it receives stacks one child below another, top
 * to bottom.
 */
package app.poem.view;

import android.content.Context;
import android.widget.LinearLayout;

/** The explanation panel under a card's key point (hidden until it has something to show). */
public final class ExplanationPanelView extends LinearLayout {
    public ExplanationPanelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
