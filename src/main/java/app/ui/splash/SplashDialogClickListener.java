/*
 * Handles the two buttons of the splash privacy dialog. Action 0 stores a refusal flag, closes the
 * dialog and ends the process. Any other action stores consent, collects device info, starts
 * onboarding with fixed intent flags and finishes the splash.
 */
package app.ui.splash;

import app.poem.util.AppUiHelper;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.health.aimanager.iwenyan.modules.myuser.mysplash.MySplashActivity;
import com.health.aimanager.iwenyan.modules.myuser.onboarding.OnboardingActivity;

public final class SplashDialogClickListener implements View.OnClickListener  {
    public final int action;
    public final Dialog dialog;
    public final MySplashActivity activity;

    public SplashDialogClickListener(MySplashActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        MySplashActivity host = this.activity;
        switch (action) {
            case 0:
                int declineDefault = MySplashActivity.DEFAULT_VALUE;
                // Remember the refusal, then quit the app
                AppUiHelper.saveInt("myFlashFlag", 2);
                dialog.dismiss();
                // finishAffinity first finishes the splash and the activities below it with the
                // same affinity; System.exit then stops the process outright.
                host.finishAffinity();
                System.exit(0);
                return;
            default:
                int acceptDefault = MySplashActivity.DEFAULT_VALUE;
                dialog.dismiss();
                // Remember the consent, so the next launch goes straight to the tabs.
                AppUiHelper.saveInt("myFlashFlag", 1);
                // The flag is saved before collectDeviceInfo runs, so consent is recorded even if
                // that call throws.
                host.collectDeviceInfo();
                Intent intent = new Intent(host, OnboardingActivity.class);
                intent.addFlags(268468224);
                host.startActivity(intent);
                // Finishing the splash keeps back navigation from onboarding from returning to it.
                host.finish();
                return;
        }
    }
}
