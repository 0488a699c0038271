/*
 * Sets one verdict flag on the character quiz and redraws it. The holder passed in carries both
 * the activity and which flag to set. Its own action decides the value.
 */
package app.poem.ui;

public final class QuizFlagTask implements Runnable {
    /**
     * Typed as the interface, but the constructor accepts only QuizStateHolder, so the casts in
     * run() always hold.
     */
    public final QuizCallback callback;
    public final int action;

    public QuizFlagTask(QuizStateHolder callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Action 0 sets the flag to TRUE and any other value sets it to FALSE. The holder's own
        // action picks the flag, shapeCorrect or writingCorrect, and each change redraws.
        switch (action) {
            case 0:
                QuizStateHolder holder = (QuizStateHolder) callback;
                switch (holder.action) {
                    case 0:
                        holder.activity.shapeCorrect = Boolean.TRUE;
                        // render() follows each assignment so the new verdict shows at once.
                        holder.activity.render();
                        break;
                    default:
                        holder.activity.writingCorrect = Boolean.TRUE;
                        holder.activity.render();
                        break;
                }
                break;
            default:
                QuizStateHolder holder2 = (QuizStateHolder) callback;
                switch (holder2.action) {
                    case 0:
                        holder2.activity.shapeCorrect = Boolean.FALSE;
                        holder2.activity.render();
                        break;
                    default:
                        holder2.activity.writingCorrect = Boolean.FALSE;
                        holder2.activity.render();
                        break;
                }
                break;
        }
    }
}
