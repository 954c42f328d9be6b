/*
 * Shows one web page in an activity with a title bar and an error view. Callers build the launch
 * intent through the static start methods. initViews binds the views and calls loadFromIntent,
 * which reads the extras, sets the bar title, configures the WebView and loads the URL. It then
 * calls initListeners, which wires the back and retry buttons and starts a ping check that shows
 * or hides the error view. Retry hides the error view, reloads from the same intent and runs the
 * check again 800 ms later. Most methods first call PatchProxy.proxy with their own index and run
 * their body only when isSupported is false.
 */
package com.evledex.webview.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.base.BaseActivity;
import com.bellarel.basemodel.widget.BaseBar;
import com.bellarel.basemodel.widget.ErrorView;

import gmcc.video.sdk.Logger3;
import gmcc.video.sdk.ParseUtils;
import gmcc.video.sdk.R;
import gmcc.video.sdk.StatusBarHelper;
import gmcc.video.sdk.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to each PatchProxy.proxy call in this class; a method's own body is skipped whenever
     * that call reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by loadPage to the last URL handed to loadUrl.
     */
    private String currentUrl;

    /**
     * Left bar text; it is '返回' when the intent has no usable title, and only that value lets
     * onReceivedTitle replace it with the page's title.
     */
    private String title;

    private String picUrl;
    private BaseBar titleBar;

    private ErrorView errorView;

    /**
     * Read from the intent, and false when the extra is absent; start and startWithPic always pass
     * true.
     */
    private boolean isToken;
    private WebView webView;

    /**
     * The lambda's this is the activity, so the proxy check targets the activity just as the other
     * methods do.
     */
    private final View.OnClickListener retryClickListener = view -> {
        if (PatchProxy.proxy(new Object[]{view}, this, WebViewActivity.changeQuickRedirect, false, 2405, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        retry();
    };

    /**
     * Launches with an empty picture URL, the token flag true and a null last event id.
     */
    public static void start(Context context, String title, String url) {
        if (!PatchProxy.proxy(new Object[]{context, title, url}, null, changeQuickRedirect, true, 2383, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            startWithOptions(context, title, url, "", true, null);
        }
    }

    public static void startWithPic(Context context, String title, String url, String picUrl, String lastEventId) {
        if (!PatchProxy.proxy(new Object[]{context, title, url, picUrl, lastEventId}, null, changeQuickRedirect, true, 2384, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            startWithOptions(context, title, url, picUrl, true, lastEventId);
        }
    }

    /**
     * Packs every argument into extras of an explicit intent; loadFromIntent later reads title,
     * url, picUrl and isToken back by the same keys. The boolean reaches PatchProxy as byte 1 or
     * 0.
     */
    public static void startWithOptions(Context context, String title, String url, String picUrl, boolean isToken, String lastEventId) {
        if (!PatchProxy.proxy(new Object[]{context, title, url, picUrl, isToken ? (byte) 1 : 0, lastEventId}, null, changeQuickRedirect, true, 2385, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("picUrl", picUrl);
            intent.putExtra("isToken", isToken);
            intent.putExtra("lastEventId", lastEventId);
            context.startActivity(intent);
        }
    }

    /**
     * Makes the status bar transparent, using the view that createStatusBarView returns.
     */
    @Override // com.bellarel.basemodel.base.BaseActivity
    public void setStatusBarColor2() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2387, new Class[0], Void.TYPE).isSupported) {
            StatusBarHelper.setTransparentStatusBar(this, createStatusBarView());
        }
    }

    @Override // com.bellarel.basemodel.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_g5_webview;
    }

    @Override // com.bellarel.basemodel.base.BaseActivity
    public void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2388, new Class[0], Void.TYPE).isSupported) {
            // All three views must be bound first, because loadFromIntent writes to the bar and
            // the WebView and initListeners attaches listeners to the bar and the error view.
            this.webView = findViewById(R.id.g5_webview);
            this.titleBar = findViewById(R.id.webview_base_bar);
            this.errorView = findViewById(R.id.webview_error_view);
            loadFromIntent();
            initListeners();
        }
    }

    private void initListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2389, new Class[0], Void.TYPE).isSupported) {
            // Back calls this activity's finish, so the bar's back button also sets result code
            // 102.
            this.titleBar.setBackClickListener(view -> {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2407, new Class[]{View.class}, Void.TYPE).isSupported) {
                    finish();
                }
            });
            this.errorView.setRetryListener(this.retryClickListener);
            // The first check starts after loadFromIntent has already begun loading the page, so
            // the page and the check run side by side.
            checkNetwork();
        }
    }

    private void checkNetwork() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2390, new Class[0], Void.TYPE).isSupported) {
            // This ping check blocks until it gets an answer or gives up, so it runs on an IO
            // thread and its result is handled on the UI thread.
            Observable.fromCallable(() -> NetworkUtils.isAvailableByPing())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(available -> {
                        // A failed ping shows the error view and a long toast asking the user to
                        // retry; a successful one hides any error view left from an earlier check.
                        if (!available) {
                            this.errorView.showError();
                            runOnUiThread(() -> {
                                if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2406, new Class[0], Void.TYPE).isSupported) {
                                    ToastUtils2.getInstance().showLongToast("加载失败，请重试");
                                }
                            });
                        } else {
                            this.errorView.hide();
                        }
                    });
        }
    }

    private void retry() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2391, new Class[0], Void.TYPE).isSupported) {
            Logger3.log("[WebViewActivity]:点击重试按钮");
            // Order matters: the error view is hidden, the re-check is scheduled, and only then is
            // the page reloaded.
            this.errorView.hide();
            // Re-check the network shortly after the reload has been started
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2408, new Class[0], Void.TYPE).isSupported) {
                        WebViewActivity.this.checkNetwork();
                    }
                }
            }, 800);
            loadFromIntent();
        }
    }

    /**
     * The same extras are read on every call, so a retry reloads the URL the activity was launched
     * with, even if the page has navigated elsewhere since.
     */
    private void loadFromIntent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2392, new Class[0], Void.TYPE).isSupported) {
            Intent intent = getIntent();
            // '返回' is the fallback passed to ParseUtils.getStringOrDefault, and ChromeClient
            // compares the title against that same literal.
            this.title = ParseUtils.getStringOrDefault(intent.getStringExtra("title"), "返回");
            String stringExtra = intent.getStringExtra("url");
            this.picUrl = intent.getStringExtra("picUrl");
            this.titleBar.setLeftTitle(this.title);
            this.isToken = intent.getBooleanExtra("isToken", false);
            initRightTitle(stringExtra);
            // The clients and settings are set before loadUrlIfValid, so the first load already
            // runs with JavaScript on and the extended user agent.
            initWebView();
            loadUrlIfValid(stringExtra);
        }
    }

    private void loadUrlIfValid(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 2393, new Class[]{String.class}, Void.TYPE).isSupported) {
            // TextUtils.isEmpty is true for both null and "", so a missing URL only shows a toast;
            // the WebView keeps its current content and currentUrl is left unchanged.
            if (TextUtils.isEmpty(url)) {
                ToastUtils2.getInstance().showToast("资源找不到了,请稍后再试！");
            } else {
                loadPage(url);
            }
        }
    }

    private void initRightTitle(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 2394, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The URL is not used here; the right title is always hidden.
            this.titleBar.setRightTitleVisibility(View.GONE);
        }
    }

    private void initWebView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2395, new Class[0], Void.TYPE).isSupported) {
            // The app tag is appended to the WebView's own agent with two spaces before it. For
            // example, with agent X and version name 1.2.0 the result is "X  yx5g/1.2.0".
            String userAgentString = this.webView.getSettings().getUserAgentString();
            this.webView.getSettings().setUserAgentString(userAgentString + "  yx5g/" + AppUtils.getAppVersionName());
            this.webView.setWebViewClient(new WebClient());
            this.webView.setWebChromeClient(new ChromeClient());
            configureWebSettings(this.webView);
        }
    }

    private void configureWebSettings(WebView webView) {
        if (!PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 2396, new Class[]{WebView.class}, Void.TYPE).isSupported) {
            WebSettings settings = webView.getSettings();
            // Wide viewport plus overview mode lays the page out at its viewport width and zooms
            // it out to fit the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setAllowContentAccess(true);
            // JavaScript and DOM storage let script-driven pages run, and turning off the gesture
            // requirement lets media start without a tap.
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
    }

    private void loadPage(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 2397, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The URL is logged once through each logging call before it is stored and loaded.
            Logger3.log("[WebViewActivity]:h5链接:" + url);
            Logger3.logAll(new Object[]{"dev h5链接:" + url});
            this.currentUrl = url;
            this.webView.loadUrl(url);
        }
    }

    @Override // android.app.Activity
    public void finish() {
        // The result code 102 is set before the base class closes the activity, whichever path
        // calls finish.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2398, new Class[0], Void.TYPE).isSupported) {
            setResult(102);
            super.finish();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), keyEvent}, this, changeQuickRedirect, false, 2399, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (!proxyResult.isSupported) {
            // The WebView sees the key first, and the activity's default handling, such as closing
            // on Back, runs only when the WebView does not consume it.
            return this.webView.onKeyDown(keyCode, keyEvent) ? true : super.onKeyDown(keyCode, keyEvent);
        }
        return ((Boolean) proxyResult.result).booleanValue();
    }

    public void onClick(View view) {
    }

    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2400, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // The WebView is paused and resumed together with the activity, so its processing,
            // such as animations, follows the activity's lifecycle.
            this.webView.onPause();
        }
    }

    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2401, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            this.webView.onResume();
        }
    }

    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2402, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // The WebView is destroyed after the base class teardown, and none of its methods may
            // be called afterwards.
            this.webView.destroy();
        }
    }

    private void updateTitle(String newTitle) {
        if (!PatchProxy.proxy(new Object[]{newTitle}, this, changeQuickRedirect, false, 2403, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The new title is stored first, so it no longer equals '返回' and later onReceivedTitle
            // calls leave it alone.
            this.title = newTitle;
            // observeOn queues the bar update on the main thread, so it runs on a later turn of
            // the main looper rather than inside this call.
            Observable.just(newTitle).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                if (!PatchProxy.proxy(new Object[]{newTitle, value}, this, changeQuickRedirect, false, 2404, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    this.titleBar.setLeftTitle(newTitle);
                }
            });
        }
    }

    /**
     * Each override runs the proxy check and otherwise defers to WebViewClient. Because the
     * default shouldOverrideUrlLoading returns false, links open inside this WebView rather than
     * in another app.
     */
    public class WebClient extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WebClient() {
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 2413, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : super.shouldOverrideUrlLoading(webView, url);
        }

        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webView, webResourceRequest}, this, changeQuickRedirect, false, 2414, new Class[]{WebView.class, WebResourceRequest.class}, Boolean.TYPE);
            if (!proxyResult.isSupported) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
            return ((Boolean) proxyResult.result).booleanValue();
        }

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView webView, String url) {
            if (!PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 2415, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                super.onPageFinished(webView, url);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            if (!PatchProxy.proxy(new Object[]{webView, url, bitmap}, this, changeQuickRedirect, false, 2416, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
                super.onPageStarted(webView, url, bitmap);
            }
        }
    }

    public class ChromeClient extends WebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ChromeClient() {
        }

        /**
         * Progress is only passed on to WebChromeClient; nothing on screen shows it.
         */
        public void onProgressChanged(WebView webView, int newProgress) {
            if (!PatchProxy.proxy(new Object[]{webView, Integer.valueOf(newProgress)}, this, changeQuickRedirect, false, 2409, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                super.onProgressChanged(webView, newProgress);
            }
        }

        @Override // android.webkit.WebChromeClient
        public void onReceivedTitle(WebView webView, String pageTitle) {
            if (!PatchProxy.proxy(new Object[]{webView, pageTitle}, this, changeQuickRedirect, false, 2410, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                super.onReceivedTitle(webView, pageTitle);
                // Only the default title is replaced by the page's own title
                if (WebViewActivity.this.title.equals("返回")) {
                    WebViewActivity.this.updateTitle(pageTitle);
                }
            }
        }

        public void onHideCustomView() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2411, new Class[0], Void.TYPE).isSupported) {
                super.onHideCustomView();
                // The bar comes back when a full-screen custom view, such as fullscreen video,
                // closes.
                WebViewActivity.this.titleBar.setVisibility(View.VISIBLE);
            }
        }

        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
            if (!PatchProxy.proxy(new Object[]{view, customViewCallback}, this, changeQuickRedirect, false, 2412, new Class[]{View.class, WebChromeClient.CustomViewCallback.class}, Void.TYPE).isSupported) {
                super.onShowCustomView(view, customViewCallback);
                // The bar is hidden while the page shows a full-screen custom view.
                WebViewActivity.this.titleBar.setVisibility(View.GONE);
            }
        }
    }
}
