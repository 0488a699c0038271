/*
 * Tracks the resumed activity in a static field through the application lifecycle callbacks:
 * resuming an activity sets it, and destroying that same activity clears it. The other callbacks
 * do nothing.
 */
package startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Keeps the activity that is currently in front. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static Activity current;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the matching activity clears the field, so destroying an older activity leaves a
        // newer resumed one in place.
        if (current == activity) {
            current = null;
        }
    }
}
