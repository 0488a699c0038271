/*
 * On each layout pass, builds a new horizontal gradient shader that spans the measured width of
 * the text.
 */
package app.poem.gradient;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

/** Paints a TextView's text with a left-to-right gradient sized to its laid-out width. */
public final class GradientTextListener implements View.OnLayoutChangeListener {
    public final TextView textView;
    public final int[] colors;

    public GradientTextListener(TextView textView, int[] colors) {
        this.textView = textView;
        this.colors = colors;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // This is the width of the text itself, not of the view, so short text still gets the full
        // colour range.
        float width = textView.getPaint().measureText(String.valueOf(textView.getText()));
        // The end point is at least 1 pixel, so empty text still gives distinct end points; CLAMP
        // repeats the edge colours beyond them.
        textView.getPaint().setShader(new LinearGradient(0, 0, Math.max(1f, width), 0, colors, null, Shader.TileMode.CLAMP));
        textView.invalidate();
    }
}
