/*
 * One listener class serves three controls on the focus screen, chosen by mode. Mode 0 closes the
 * activity, mode 1 routes to the search page, and any other value routes to the help page.
 */
package app.ui.focus;

import android.app.Activity;
import android.view.View;

import app.poem.util.AppUiHelper;

import com.health.aimanager.iwenyan.modules.myuser.myfocus.MyFocusActivity;

public final class MyFocusClickListener implements View.OnClickListener {
    public final int mode;
    public final MyFocusActivity activity;

    /**
     * mode is fixed for each instance, so every control gets its own listener.
     */
    public MyFocusClickListener(MyFocusActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = mode;
        Activity host = activity;
        switch (i) {
            case 0:
                int backIndex = MyFocusActivity.FIRST_INDEX;
                host.finish();
                return;
            case 1:
                int searchIndex = MyFocusActivity.FIRST_INDEX;
                AppUiHelper.routeTo(host, "/search", null);
                return;
            default:
                int helpIndex = MyFocusActivity.FIRST_INDEX;
                AppUiHelper.routeTo(host, "/my-help", null);
                return;
        }
    }
}
