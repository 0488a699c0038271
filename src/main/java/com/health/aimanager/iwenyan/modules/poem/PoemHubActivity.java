package com.health.aimanager.iwenyan.modules.poem;

import app.poem.ui.DictationProgressView;

import app.handwriting.TitleBar;

import app.poem.util.AppUiHelper;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.baseactivity.BaseActivity;

/**
 * Hub screen that hosts a dictation progress view below a title bar.
 */
public class PoemHubActivity extends BaseActivity {

    public DictationProgressView hubView;

    public PoemHubActivity() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        AppUiHelper.setTransparentStatusBar(this);
        setContentView(2131427378);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("古诗词名句默写");
        ((FrameLayout) findViewById(2131231164)).addView(titleBar, new FrameLayout.LayoutParams(-1, -2));
        hubView = new DictationProgressView(this);
        ((FrameLayout) findViewById(2131231163)).addView(hubView, new FrameLayout.LayoutParams(-1, -1));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on every resume so the view shows progress made on other screens.
        hubView.loadPoemsAsync();
    }
}
