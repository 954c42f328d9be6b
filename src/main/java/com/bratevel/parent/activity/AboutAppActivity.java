package com.bratevel.parent.activity;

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
import com.bratevel.parent.util.TaskBarQuiet;
import com.bratevel.parent.vo.AppVersion;
import com.bratevel.parent.vo.AppVersionResponse;
import com.bratevel.parent.vo.LoginAccount;
import com.bratevel.parent.vo.TokenResponse;
import com.xuexiang.xutil.tip.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

public class AboutAppActivity extends AppCompatActivity {
    private TextView mTitle;
    private View mBack;
    private TextView mNewVersionFound;
    private TextView mNewVersionNotFound;
    private TextView mVersionName;

    private PackageInfo packageInfo;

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
            String oraId = account.getOrgId() != null ? account.getOrgId().toString() : "0";
            int versionCode = packageInfo.versionCode;
            MApplication.getThreadPoolExecutor().execute(() -> {
                Request request = new Request.Builder().url("https://portal.example:9091/parent/user/queryAppVersion?orgId=" + oraId + "&curVersion=" + versionCode + "&systemType=android&versionType=3").get().addHeader("token", token.getMessage().getToken()).build();
                try {
                    Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        AppVersionResponse appVersionRes = (new Gson()).fromJson(json, AppVersionResponse.class);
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
        if (newVersion.getNewVersionCode() != null && Integer.parseInt(newVersion.getNewVersionCode()) > packageInfo.versionCode) {
            mNewVersionFound.setVisibility(View.VISIBLE);
            mNewVersionNotFound.setVisibility(View.GONE);
        }
    }

    /**
     * 版本更新
     */
    private void updateApp() {
    }
}
