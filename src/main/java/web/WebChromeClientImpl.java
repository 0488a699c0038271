package web;

import android.webkit.WebChromeClient;

/** The WebView's chrome client (JavaScript dialogs, progress) with the platform behaviour. */
public class WebChromeClientImpl extends WebChromeClient {
}
