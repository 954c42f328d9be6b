/*
 * Builds the settings screen: onCreate inflates the view binding, colours the status bar and gives
 * every row its click handler. The agreement rows and the account-cancellation row each open a web
 * activity, passing the address from WebPageRoute.getRoute on a string resource as WEB_PAGE_URL,
 * plus SHOW_TOP_NAV and a TOP_NAV_TITLE. The notification row leaves for the system settings page
 * of this package. The cache row deletes files on the application's shared thread pool and reports
 * back on the UI thread. Logout needs a confirmation dialog before JSOpenAPI.loginOut runs.
 */
package com.bratevel.parent.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bratevel.parent.BuildConfig;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.databinding.ActivitySettingBinding;
import com.bratevel.parent.jsapi.JSOpenAPI;
import com.bratevel.parent.util.TaskBarQuiet;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;

/**
 * 系统设置: about, the six agreements, notification settings, cache clearing, account cancellation
 * and logout.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingBinding binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The bar gets the top bar colour, and the light-status-bar flag on the next line switches
        // the bar's icons to dark so they can be read on it.
        TaskBarQuiet.setStatusBarColor(this, ContextCompat.getColor(this, R.color.top_bar_color));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ((TextView) findViewById(R.id.title)).setText("设置");
        findViewById(R.id.go_back).setOnClickListener(v -> finish());

        // Shows the version name compiled into this build, not a value read at run time.
        binding.versionName.setText(BuildConfig.VERSION_NAME);
        binding.aboutApp.setOnClickListener(v -> startActivity(new Intent(this, AboutAppActivity.class)));
        bindAgreement(binding.agreement1, R.string.USER_AGREEMENT);
        bindAgreement(binding.agreement2, R.string.PRIVACY_AGREEMEN);
        bindAgreement(binding.agreement3, R.string.SUMMARY_PRIVACY_POLICY);
        bindAgreement(binding.agreement4, R.string.CHILDREN_PRIVACY);
        bindAgreement(binding.agreement5, R.string.DATA_COLLECT_LIST);
        bindAgreement(binding.agreement6, R.string.DATA_SHARE_LIST);
        binding.messagePush.setOnClickListener(v -> openNotificationSettings());
        binding.clearCache.setOnClickListener(v -> clearCache());
        binding.cancelUser.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebMainActivity.class);
            // Account cancellation opens in WebMainActivity, while the agreements open in
            // WebNoLoginActivity. Its title is fixed text rather than the row's label.
            intent.putExtra("WEB_PAGE_URL", WebPageRoute.getRoute(getString(R.string.ACCOUNT_CANCELLATION)));
            intent.putExtra("SHOW_TOP_NAV", true);
            intent.putExtra("TOP_NAV_TITLE", "注销账号");
            startActivity(intent);
        });
        // The dialog's positive button is the only path to loginOut. Cancel only closes the
        // dialog.
        binding.exitLogin.setOnClickListener(v -> new MaterialDialog.Builder(this)
                .title("退出登录")
                .content("确定退出当前账号吗？")
                .positiveText("退出")
                .onPositive((dialog, which) -> new JSOpenAPI(this, null).loginOut())
                .negativeText("取消")
                .show());
    }

    /**
     * The agreement opens with its own name as the top bar title.
     */
    private void bindAgreement(TextView item, int routeId) {
        // The route id is captured per row, so the six calls above give six independent listeners.
        item.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebNoLoginActivity.class);
            intent.putExtra("WEB_PAGE_URL", WebPageRoute.getRoute(getString(routeId)));
            intent.putExtra("SHOW_TOP_NAV", true);
            // The title is read from the row when it is clicked, so the top bar always shows
            // whatever label the row has at that moment.
            intent.putExtra("TOP_NAV_TITLE", item.getText().toString());
            startActivity(intent);
        });
    }

    private void openNotificationSettings() {
        Intent intent;
        // From Android 8 (API 26) the app's own notification page can be opened directly, naming
        // the package in EXTRA_APP_PACKAGE. Older versions get the app details page, addressed by
        // a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
    }

    /**
     * Clears the WebView cache, the internal cache (images) and the video cache. The rest of the
     * external cache stays: it holds the first-use marker and crash logs.
     */
    private void clearCache() {
        // The WebView cache is app-wide, so a throwaway instance is enough to clear it. Passing
        // true also removes the disk files.
        new WebView(this).clearCache(true);
        // Only the video folder of the external cache is emptied. The folder itself stays.
        File videoDir = new File(getExternalCacheDir(), "video");
        // The recursive deletes run off the main thread. The toast is posted back with
        // runOnUiThread, so it appears only after both folders have been walked.
        MApplication.getThreadPoolExecutor().execute(() -> {
            deleteContents(getCacheDir());
            deleteContents(videoDir);
            runOnUiThread(() -> ToastUtils.toast("缓存已清除"));
        });
    }

    /**
     * Deletes everything under dir but keeps dir itself.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        // listFiles gives null for a plain file, a missing folder or an unreadable one, and the
        // null dir check covers a missing folder argument. Any of these makes the call a no-op,
        // which also ends the recursion at files.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied first, because File.delete fails on a non-empty directory. A
            // failed delete is ignored and the loop goes on.
            deleteContents(file);
            file.delete();
        }
    }
}
