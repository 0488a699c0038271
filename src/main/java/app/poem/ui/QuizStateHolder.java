package app.poem.ui;

import com.health.aimanager.iwenyan.modules.poem.PoemErrorCharQuizActivity;

/**
 * Holds the quiz activity plus the action QuizFlagTask reads: 0 selects shapeCorrect, and any other
 * value selects writingCorrect.
 */
public final class QuizStateHolder implements QuizCallback {
    public final PoemErrorCharQuizActivity activity;
    public final int action;

    public QuizStateHolder(PoemErrorCharQuizActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

}
