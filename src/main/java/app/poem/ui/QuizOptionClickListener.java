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
                // selected doubles as the answered flag. Only the first tap on an item counts,
                // so repeated taps cannot raise firstTryCorrect twice. Then the view redraws at
                // stage 1.
                if (activity.selected == null) {
                    activity.selected = text;
                    if (text.equals(activity.current().charText))
                        activity.firstTryCorrect++;
                    activity.stage = 1;
                    activity.render();
                }
                break;
            default:
                activity.submitRating(text);
                break;
        }
    }
}
