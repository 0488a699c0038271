package app.poem.ui;

import android.view.View;

import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharQuizActivity;

public final class QuizOptionClickListener implements View.OnClickListener {
    public final PoemErrorCharQuizActivity activity;
    public final String text;
    public final int action;

    public QuizOptionClickListener(PoemErrorCharQuizActivity activity, String text, int action) {
        this.action = action;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // correctChar doubles as the answered flag. Only the first tap on an item counts,
                // so repeated taps cannot raise correctCount twice. Then the view redraws with
                // optionMode 1.
                if (activity.correctChar == null) {
                    activity.correctChar = text;
                    if (text.equals(activity.currentItem().charText))
                        activity.correctCount++;
                    activity.optionMode = 1;
                    activity.renderContent();
                }
                break;
            default:
                activity.submitAnswer(text);
                break;
        }
    }
}
