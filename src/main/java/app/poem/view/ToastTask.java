/*
 * Runs one of two jobs chosen by kind. Kinds 0 and 1 pass message to AppHelper.refreshPlanProgress
 * and ignore any exception. Other kinds show message as a toast using the App.instance context.
 */
package app.poem.view;

import android.widget.Toast;

import com.health.aimanager.iwenyan.App;

import app.poem.util.AppHelper;

public final class ToastTask implements Runnable {
    public final int kind;
    public final String message;

    public ToastTask(String str, int i) {
        this.kind = i;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.message;
        switch (i) {
            case 0:
            try {
                AppHelper.refreshPlanProgress(str);
                return;
            } catch (Exception e) {
                return;
            }
            case 1:
            try {
                AppHelper.refreshPlanProgress(str);
                return;
            } catch (Exception e2) {
                return;
            }
            default:
                // Toast needs a thread with a Looper, so this kind has to run on one, such as the
                // main thread.
                Toast.makeText(App.instance, str, 0).show();
                return;
        }
    }
}
