/*
 * Shows the page named in the WEB_PAGE_URL extra in a WebView set up by WebViewSetting. A top bar
 * with a back button and title is shown only when SHOW_TOP_NAV is true. The baby home route gets a
 * translucent status bar, and every other page gets a white bar with dark icons. Back steps
 * through the WebView's history before it closes the activity.
 */
package com.bratevel.parent.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.bratevel.parent.R;
import com.bratevel.parent.util.TaskBarQuiet;

public class WebNoLoginActivity extends AppCompatActivity {

    private WebView vWebView ;
    private TabLayout vNavTabLayout ;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_main);
        vWebView = findViewById(R.id.main_container);
        // The WebView settings are applied here, before loadUrl, so the first page load already
        // uses them.
        initView();
        //输入法弹出时调整页面大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        String webPage = getIntent().getStringExtra("WEB_PAGE_URL");
        if (getIntent().getBooleanExtra("SHOW_TOP_NAV", false)) {
            String title = getIntent().getStringExtra("TOP_NAV_TITLE");
            findViewById(R.id.top_nav).setVisibility(View.VISIBLE);
            findViewById(R.id.go_back).setOnClickListener(v -> finish());
            ((TextView)findViewById(R.id.title)).setText(title);
        } else {
            findViewById(R.id.top_nav).setVisibility(View.GONE);
        }
        // WEB_PAGE_URL must be present, because equals on a null extra throws. The match is an
        // exact string comparison against the route that WebPageRoute builds from the BABY_HOME
        // string resource.
        if (webPage.equals(WebPageRoute.getRoute(getResources().getString(R.string.BABY_HOME)))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            TaskBarQuiet.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        vWebView.loadUrl(webPage);
    }

    private void initView(){
        WebViewSetting.setWebViewParam(vWebView, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event counts, so holding Back does not step back through several
        // history entries.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if( vWebView.canGoBack() ) {
                vWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
