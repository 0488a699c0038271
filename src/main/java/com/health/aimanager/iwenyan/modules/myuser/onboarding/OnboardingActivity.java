package com.health.aimanager.iwenyan.modules.myuser.onboarding;

import android.content.Intent;
import android.os.Bundle;

import app.baseactivity.BaseActivity;

import com.health.aimanager.iwenyan.modules.myuser.newbieguide.NewbieGuideActivity;

/**
 * First screen after the privacy notice is accepted: hands the new user on to the newbie guide.
 */
public class OnboardingActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, NewbieGuideActivity.class));
        finish();
    }
}
