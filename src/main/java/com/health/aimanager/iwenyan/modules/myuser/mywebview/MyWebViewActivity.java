/*
 * Shows a web page in a WebView under a title bar; the title and address come from the "title" and
 * "url" intent extras, and the back button uses a SharedClickListener.
 */
package com.health.aimanager.iwenyan.modules.myuser.mywebview;

import web.WebChromeClientImpl;
import web.WebViewClientImpl;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.datepicker.SharedClickListener;
import com.health.aimanager.iwenyan.R;

import app.baseactivity.BaseActivity;

public class MyWebViewActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_webview);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");

        // Missing extras become empty strings, so setText and loadUrl never receive null; with no
        // url extra, the WebView is asked to load an empty URL.
        if (title == null) {
            title = "";
        }
        if (url == null) {
            url = "";
        }

        ((TextView) this.findViewById(R.id.webViewTitle)).setText(title);

        findViewById(R.id.webViewBackBtn).setOnClickListener(new SharedClickListener(17, this));

        WebView webView = (WebView) this.findViewById(R.id.webView);
        // JavaScript and DOM storage are enabled, so pages that depend on scripts and localStorage
        // can run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setBackgroundColor(-1);

        // Both clients are set before loadUrl so that they handle the very first page load.
        webView.setWebChromeClient(new WebChromeClientImpl());
        webView.setWebViewClient(new WebViewClientImpl());
        webView.loadUrl(url);
    }
}
