/*
 * Every callback is empty, so registering this changes nothing in the lifecycle by itself. It only
 * carries the activity and token, both mutable, for callers to set or clear.
 */
package app.baseactivity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Registered while an activity is relaunched: activity is the one relaunched, token its relaunch token. */
public final class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * The constructor does not set this, so it starts null.
     */
    public Object token;
    public Activity activity;

    public ActivityLifecycleCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
