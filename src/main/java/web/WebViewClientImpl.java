package web;

import android.webkit.WebViewClient;

/** The WebView's client: pages, links included, load inside the WebView itself. */
public class WebViewClientImpl extends WebViewClient {
}
