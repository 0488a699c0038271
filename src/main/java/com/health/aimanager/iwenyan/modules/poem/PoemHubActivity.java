package com.health.aimanager.iwenyan.modules.poem;

import app.poem.ui.DictationProgressView;

import app.handwriting.TitleBar;

import app.poem.util.AppUiHelper;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.baseactivity.BaseActivity;

import com.health.aimanager.iwenyan.R;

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
        setContentView(R.layout.activity_poem_hub);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("古诗词名句默写");
        ((FrameLayout) findViewById(R.id.poem_hub_01bc)).addView(titleBar, new FrameLayout.LayoutParams(-1, -2));
        hubView = new DictationProgressView(this);
        ((FrameLayout) findViewById(R.id.poem_hub_01bb)).addView(hubView, new FrameLayout.LayoutParams(-1, -1));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on every resume so the view shows progress made on other screens.
        hubView.loadPoemsAsync();
    }
}
