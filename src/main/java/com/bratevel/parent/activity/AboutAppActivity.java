/*
 * Shows the installed version name and, on every resume, asks the server whether a newer Android
 * build exists for the logged-in account's organisation; if one does, a tappable new-version label
 * appears. Tapping the label registers apkWatcher with DownloadManager and queues the APK link.
 * The watcher filters events by that link, writes percentage progress into the label, and on
 * completion or error detaches itself. It then either opens the system installer for the file or
 * shows a failure toast. newVersion is set only by setAppVersion, and updateApp depends on it
 * having been set.
 */
package com.bratevel.parent.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.util.APKDownloadListener;
import com.bratevel.parent.util.TaskBarQuiet;
import com.bratevel.parent.vo.AppVersion;
import com.bratevel.parent.vo.AppVersionResponse;
import com.bratevel.parent.vo.LoginAccount;
import com.bratevel.parent.vo.TokenResponse;
import com.qw.download.entities.DownloadFile;
import com.qw.download.manager.DownloadManager;
import com.qw.download.manager.DownloadWatcher;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

public class AboutAppActivity extends AppCompatActivity implements APKDownloadListener {
    private TextView mTitle;
    private View mBack;
    private TextView mNewVersionFound;
    private TextView mNewVersionNotFound;
    private TextView mVersionName;

    /**
     * Read once in onCreate; null when the package lookup fails, which makes checkVersion do
     * nothing and leaves the version label unset.
     */
    private PackageInfo packageInfo;
    /**
     * Set only when the server reports a higher version code; updateApp reads its download link
     * and apkWatcher uses it to recognise its own download.
     */
    private AppVersion newVersion;

    /**
     * Hands the download manager's news of the new version's APK to this page's APKDownloadListener.
     */
    private final DownloadWatcher apkWatcher = new DownloadWatcher() {
        @Override
        protected void onChanged(DownloadFile downloadFile) {
            // Events whose URL is not this version's APK link are ignored, so other downloads
            // never drive this page.
            if (!downloadFile.getUrl().equals(newVersion.getAndroidLink())) {
                return;
            }
            // Done and error are final states: the watcher removes itself first so later events
            // for the same URL cannot trigger a second install screen or toast.
            if (downloadFile.isDone()) {
                DownloadManager.removeObserver(this);
                onDownloadSuccess(new File(downloadFile.getPath()));
            } else if (downloadFile.isError()) {
                DownloadManager.removeObserver(this);
                onDownloadFailed();
            } else if (downloadFile.isDownloading() && downloadFile.getContentLength() > 0) {
                onDownloading((int) (downloadFile.getCurrentLength() * 100 / downloadFile.getContentLength()), downloadFile.getCurrentLength());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        TaskBarQuiet.setStatusBarColor(this, ContextCompat.getColor(this, R.color.top_bar_color));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mTitle = findViewById(R.id.title);
        mTitle.setText("关于粤宝贝");
        mBack = findViewById(R.id.go_back);
        mNewVersionFound = findViewById(R.id.new_version_found);
        mNewVersionNotFound = findViewById(R.id.new_vesion_not_found);
        mVersionName = findViewById(R.id.version_name);

        packageInfo = getVersion();
        if (packageInfo != null) {
            mVersionName.setText(packageInfo.versionName);
        }

        bindEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the installer or another page queries the
        // server again.
        checkVersion();
    }

    /**
     * 获取版本信息
     */
    private PackageInfo getVersion() {
        PackageManager pckMan = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pckMan.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo;
    }

    /**
     * 事件绑定
     */
    private void bindEvents() {
        mBack.setOnClickListener(v -> finish());
        mNewVersionFound.setOnClickListener(v -> {
            updateApp();
        });
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        if (packageInfo != null) {
            TokenResponse token = MApplication.getLocalToken();
            LoginAccount account = MApplication.getLoginContext().getMessage();
            // An account without an org ID is sent as orgId 0.
            String oraId = account.getOrgId() != null ? account.getOrgId().toString() : "0";
            // The integer versionCode, not the display name, is sent as curVersion, and
            // setAppVersion compares the reply against this same number.
            int versionCode = packageInfo.versionCode;
            // The blocking OkHttp call runs on the application's thread pool; the UI change is
            // posted back with runOnUiThread.
            MApplication.getThreadPoolExecutor().execute(() -> {
                Request request = new Request.Builder().url("https://portal.example:9091/parent/user/queryAppVersion?orgId=" + oraId + "&curVersion=" + versionCode + "&systemType=android&versionType=3").get().addHeader("token", token.getMessage().getToken()).build();
                try {
                    Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        AppVersionResponse appVersionRes = (new Gson()).fromJson(json, AppVersionResponse.class);
                        // A non-ok reply shows the server's error text, while non-2xx responses
                        // and exceptions such as network or parse failures are only printed.
                        if (appVersionRes.isOk()) {
                            AppVersion newVersion = appVersionRes.getMessage();
                            // 界面控制
                            runOnUiThread(() -> setAppVersion(newVersion));
                        } else {
                            ToastUtils.toast(appVersionRes.getError());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 设置APP版本
     */
    private void setAppVersion(AppVersion newVersion) {
        // Only a strictly greater code reveals the update label; e.g. installed 12 with server
        // "13" shows it, while "12" leaves it hidden. A null code counts as no update.
        if (newVersion.getNewVersionCode() != null && Integer.parseInt(newVersion.getNewVersionCode()) > packageInfo.versionCode) {
            this.newVersion = newVersion;
            mNewVersionFound.setVisibility(View.VISIBLE);
            mNewVersionNotFound.setVisibility(View.GONE);
        }
    }

    /**
     * 版本更新
     */
    private void updateApp() {
        // The observer is attached before the download is queued so that every event for the
        // queued URL reaches it.
        DownloadManager.addObserver(apkWatcher);
        DownloadManager.add(newVersion.getAndroidLink(), null);
    }

    @Override
    public void onDownloading(int progress, long hasDownloadSize) {
        mNewVersionFound.setText("正在下载 " + progress + "%");
    }

    /**
     * 打开安装界面
     */
    @Override
    public void onDownloadSuccess(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // WebMainActivity.getPathUri turns the file path into a Uri, and
        // FLAG_GRANT_READ_URI_PERMISSION lets the activity that handles ACTION_VIEW read it.
        intent.setDataAndType(WebMainActivity.getPathUri(this, file.getAbsolutePath()), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onDownloadFailed() {
        ToastUtils.toast("下载失败");
    }
}
