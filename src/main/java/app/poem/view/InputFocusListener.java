/*
 * Restyles a PoemQuizView's input field whenever its focus changes. It rebuilds the rounded
 * background with a 1.5-unit stroke whose colour depends on focus. On gaining focus, it also posts
 * a ViewTaskRunnable to the quiz view after a 260 ms delay.
 */
package app.poem.view;

import android.content.Context;
import android.view.View;

import app.poem.util.AppHelper;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final PoemQuizView owner;
    public final Context context;


    public InputFocusListener(final PoemQuizView poemQuizView, final Context context) {
        this.owner=poemQuizView;
        this.context=context;

    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        PoemQuizView poemQuizView = this.owner;
        View view2 = poemQuizView.inputField;
        float px = poemQuizView.toPx(8.0f);
        // Focused and unfocused stroke colours; the unfocused one matches the background
        // PoemQuizView installs when it builds the field.
        int dpToPxFloat = z ? -8669519 : -1712688;

        Context context = this.context;

        view2.setBackground(PoemQuizView.roundedBackground(
				px,
				AppHelper.dpToPxFloat(context, 1.5f), -1, dpToPxFloat));

        if (z) {
            poemQuizView.postDelayed(new androidx.activity.ViewTaskRunnable(15, poemQuizView), 260L);
        }
    }
}
