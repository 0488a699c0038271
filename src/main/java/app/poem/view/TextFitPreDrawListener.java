/*
 * Removes itself first so it runs once, then lets AppHelper.adjustLineSpacing fit the text. A true
 * result makes onPreDraw return false, which cancels this frame so it is drawn again with the new
 * spacing.
 */
package app.poem.view;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.poem.util.AppHelper;

public final class TextFitPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final float textSize;
    public final TextView view;

    public TextFitPreDrawListener(TextView textView, float f) {
        this.view = textView;
        this.textSize = f;
    }

    @Override
    public final boolean onPreDraw() {
        TextView textView = this.view;
        textView.getViewTreeObserver().removeOnPreDrawListener(this);
        return !AppHelper.adjustLineSpacing(textView, this.textSize);
    }
}
