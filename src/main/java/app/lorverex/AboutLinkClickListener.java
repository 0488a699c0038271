package app.lorverex;

import android.view.View;

import com.health.aimanager.iwenyan.modules.myuser.myabout.MyAboutActivity;

import app.poem.util.AppHelper;

/**
 * Click listener for the about screen: closes it or opens one of the
 * agreement and privacy pages in a web view.
 */
public final class AboutLinkClickListener implements View.OnClickListener {

    /** 0 = close, 1 = user agreement, 2 = privacy policy, other = children's privacy statement. */
    public final int action;
    public final MyAboutActivity activity;

    /**
     * The activity is the page that gets closed and also the context for opening web views.
     */
    public AboutLinkClickListener(MyAboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any action outside 0 to 2 opens the last page rather than failing.
        switch (this.action) {
            case 0:
                // Only closes this screen. No result is returned.
                activity.finish();
                break;
            case 1:
                AppHelper.openWebView(activity,
                        "\u7528\u6237\u670d\u52a1\u534f\u8bae",
                        "https://docs.example/android/user_agreement.html");
                break;
            case 2:
                AppHelper.openWebView(activity,
                        "\u9690\u79c1\u653f\u7b56",
                        "https://docs.example/android/privacy_policy.html");
                break;
            default:
                AppHelper.openWebView(activity,
                        "\u513f\u7ae5\u9690\u79c1\u4fdd\u62a4\u58f0\u660e",
                        "https://docs.example/android/children_privacy.html");
                break;
        }
    }
}
