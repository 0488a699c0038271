/*
 * Attaches androidx's lifecycle-reporting fragment to an activity, adding it only if it is not
 * already there.
 */
package lifecycle;

import android.app.Activity;

import androidx.lifecycle.ReportFragment;

/** Hooks an activity's lifecycle events into its LifecycleRegistry. */
public final class LifecycleHooks {

    public static void inject(Activity activity) {
        ReportFragment.injectIfNeededIn(activity);
    }
}
