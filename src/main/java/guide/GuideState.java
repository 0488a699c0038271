/*
 * Holds a process-wide flag for whether the newbie guide was shown this session, plus a
 * thread-safe listener list; changing the flag posts a StartupTask with code 3 to the main
 * handler.
 */
package guide;

import app.exec.AppExecutors;
import app.feedback.StartupTask;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class GuideState {
    public static boolean guideShownForSession;
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public static void setGuideShown(boolean shown) {
        // Setting the same value again returns early, so the task is posted only on a real change.
        if (guideShownForSession == shown) {
            return;
        }
        guideShownForSession = shown;
        AppExecutors.mainHandler.post(new StartupTask(3));
    }
}
