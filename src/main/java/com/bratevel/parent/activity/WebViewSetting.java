/*
 * Applies one fixed set of WebSettings to the given WebView. It is called before a page loads,
 * since these settings govern later loads.
 */
package com.bratevel.parent.activity;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings every app WebView uses: JavaScript and DOM storage for the H5 pages (they keep the
 * login in localStorage), no file access, and pages fitted to the screen width.
 */
public class WebViewSetting {

    public static void setWebViewParam(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        // A wide viewport together with overview mode makes pages honour their viewport meta width
        // and zoom out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Text zoom is pinned at 100 %, so the system font size doesn't rescale page text.
        settings.setTextZoom(100);
        settings.setGeolocationEnabled(true);
        // Media may start playing without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // LOAD_DEFAULT uses the cache as the HTTP cache headers allow.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }
}
