/*
 * Sets up the application when the process starts. It stores itself in the static instance field
 * and registers two activity lifecycle callbacks. It then opens the key-value preferences that
 * AppUiHelper uses and initializes Nx. Last, it queues two StartupTask jobs on the shared
 * AppExecutors executor.
 */
package com.health.aimanager.iwenyan;

import app.exec.AppExecutors;
import exec.BaselineProfiles;
import app.exec.ViewClipUtils;

import app.poem.util.AppUiHelper;

import android.app.Application;

import com.health.aimanager.iwenyan.util.Nx;

import java.util.concurrent.Executor;

import startup.ActivityTracker;
import startup.StartupTask;

public class App extends Application {
    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        int clipMode = ViewClipUtils.NONE;
        registerActivityLifecycleCallbacks(new BaselineProfiles());
        // Preferences are opened only when AppUiHelper has none yet, so an existing assignment is
        // kept; mode 0 is MODE_PRIVATE.
        if (AppUiHelper.preferences == null) {
            AppUiHelper.preferences = getApplicationContext().getSharedPreferences("iwenyan_kv", 0);
        }
        Nx.init(this);
        Executor pool = AppExecutors.executor;
        // These are queued only after instance, the callbacks, the preferences and Nx are set up,
        // so each task starts with them in place; the tasks differ only in the index 0 or 1 they
        // are built with.
        pool.execute(new StartupTask(this, 0));
        pool.execute(new StartupTask(this, 1));
    }
}
