/*
 * Registered as activity lifecycle callbacks. Every callback is empty except onActivityResumed,
 * which writes the baseline profile through ProfileInstaller the first time any activity resumes.
 */
package exec;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.profileinstaller.ProfileInstaller;

/** Installs the app's baseline profile once, when the first activity comes to the front. */
public final class BaselineProfiles implements Application.ActivityLifecycleCallbacks {

    /**
     * Stays true after the first resume, so later resumes of any activity skip the write.
     */
    public boolean written;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!written) {
            // Set before writing, so even if the write throws it is not attempted again.
            written = true;
            ProfileInstaller.writeProfile(activity.getApplicationContext());
        }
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
    }
}
