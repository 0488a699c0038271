/*
 * Routes clicks from the comparison screen's buttons either to the host activity or to the
 * ComparisonQuiz it holds in its state field, and the mode number given at construction picks the
 * action. Modes 1 and 4 restart the round and 3 advances. Mode 2 steps back, 5 clears every answer
 * and score and returns to the first question, and 6 returns to the first question with its
 * answers kept. Mode 0, and any unknown mode, finishes the activity. The back and reset paths call
 * showQuestion, saveProgress and refreshView in that order, so the saved progress already matches
 * the question that is drawn.
 */
package app.elrotro;

import android.view.View;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomparison.FenronorComparisonActivity;

public final class ComparisonButtonListener implements View.OnClickListener {
    public final int _type;
    public final FenronorComparisonActivity _host;
    public ComparisonButtonListener(FenronorComparisonActivity activity, int mode) {
        this._type = mode;
        this._host = activity;
    }
    @Override
    public final void onClick(View view) {
        int zero;
        ComparisonQuiz state;
        switch (this._type) {
            case 0:
                zero = FenronorComparisonActivity.ZERO;
                this._host.finish();
                break;
            case 1:
                this._host.state.restart();
                break;
            case 2:
                state = this._host.state;
                // Back does nothing on the first question, so questionIndex never drops below 0.
                if (state.questionIndex > 0) {
                    state.questionIndex--;
                    state.showQuestion();
                    state.saveProgress();
                    state.refreshView();
                }
                break;
            case 3:
                this._host.state.nextQuestion();
                break;
            case 4:
                this._host.state.restart();
                break;
            case 5:
                state = this._host.state;
                int index;
                // Entries are set to null rather than removed, so answers keeps one slot per
                // question and showQuestion sees every question as unanswered.
                for (index = 0; index < state.answers.size(); index++) {
                    state.answers.set(index, null);
                }
                // The counters are zeroed to match the cleared answers; otherwise the score would
                // count answers that no longer exist.
                state.correct = 0;
                state.answeredCount = 0;
                state.questionIndex = 0;
                state.finished = false;
                state.showQuestion();
                state.saveProgress();
                state.questions.size();
                state.refreshView();
                break;
            case 6:
                state = this._host.state;
                // Unlike mode 5, this keeps the recorded answers and the correct count, so
                // revisited questions show as already answered.
                state.questionIndex = 0;
                state.finished = false;
                state.showQuestion();
                state.saveProgress();
                state.refreshView();
                break;
            default:
                zero = FenronorComparisonActivity.ZERO;
                this._host.finish();
        }
    }
}
