/*
 * Shows a fixed hint on the trace demo screen: action 0 shows one message, and any other value
 * shows the other.
 */
package app.poem.ui;

import com.health.aimanager.iwenyan.modules.poem.PoemTraceDemoActivity;

public final class TraceDemoTask implements Runnable {
    public final PoemTraceDemoActivity activity;
    public final int action;

    public TraceDemoTask(PoemTraceDemoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                activity.showHint("\u2713 \u5df2\u70b9\u300c\u63cf\u597d\u4e86\u300d\uff08\u6b63\u5f0f\u6d41\u7a0b\u4e0b\u4e00\u6b65\u4f1a\u8fdb\u81ea\u8bc4\uff09");
                break;
            default:
                activity.showHint("\u5df2\u6e05\u9664\u7b14\u8ff9");
                break;
        }
    }
}
