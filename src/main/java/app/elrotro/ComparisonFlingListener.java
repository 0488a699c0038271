/*
 * Turns horizontal fling gestures on the comparison screen into quiz navigation, using the speed
 * threshold given at construction. A fast leftward fling advances, but only once the current
 * question has been answered. A fast rightward fling steps back the same way the back button does.
 * Mostly vertical flings, and flings that trigger nothing, return false as not consumed.
 */
package app.elrotro;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.health.aimanager.iwenyan.modules.ienglish.fenronor.shicicomparison.FenronorComparisonActivity;

public final class ComparisonFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final float _value;
    public final FenronorComparisonActivity _host;
    public ComparisonFlingListener(FenronorComparisonActivity activity, float speed) {
        this._host = activity;
        this._value = speed;
    }
    @Override
    public final boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float speedX, float speedY) {
        if(Math.abs(speedX) > Math.abs(speedY)) {
            // A negative X velocity means leftward: with a threshold of 1000, a speedX of -1500
            // qualifies and -800 does not.
            if(speedX < -this._value) {
                ComparisonQuiz state = this._host.state;
                if(state.answered) {   //判断是否已选择答案
                    state.nextQuestion();
                    return true;
                }
            }
            if(speedX > this._value && this._host.state.questionIndex > 0) {
                ComparisonQuiz quiz = this._host.state;
                if(quiz.questionIndex > 0) {
                    quiz.questionIndex--;
                    quiz.showQuestion();
                    quiz.saveProgress();
                    quiz.refreshView();
                }
                return true;
            }
        }
        return false;
    }
}
