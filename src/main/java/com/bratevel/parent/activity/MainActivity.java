/*
 * Hosts four tabs whose fragments are created lazily and tagged MAIN_TAB_ plus their index.
 * Switching tabs hides every other tagged fragment and shows the target in one transaction. Index
 * 1 lives in container_webview and the others in container_app, and only the matching container is
 * visible. Each resume fetches the unread count for the badge on a worker thread. Back steps
 * through the web tab's history before the double-press exit. startDown runs a download behind a
 * progress overlay and remembers actionType and needCallback for when it finishes.
 */
package com.bratevel.parent.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratevel.parent.BuildConfig;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.databinding.ActivityMainBinding;
import com.bratevel.parent.fragment.FoundFragment;
import com.bratevel.parent.fragment.HomeFragment;
import com.bratevel.parent.fragment.MineFragment;
import com.bratevel.parent.fragment.WebPageFragment;
import com.bratevel.parent.http.AccessLogUtil;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.http.callback.ResponseResult;
import com.bratevel.parent.util.DownloadListener;
import com.bratevel.parent.util.Downloader;
import com.bratevel.parent.util.FileScanner;
import com.bratevel.parent.util.TaskBarQuiet;
import com.bratevel.parent.vo.LoginAccount;
import com.bratevel.parent.vo.TokenResponse;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.widget.progress.CircleProgressView;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The tab host every login ends in: Home, class dynamic (an H5 page), Found (the video SDK feed)
 * and Mine. Native tabs live in container_app, the H5 tab in container_webview; the bottom tabs
 * carry the unread-dynamic badge. Also downloads the files H5 pages save (JSOpenAPI.saveFile).
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Prefix for fragment tags; showTab relies on it to find a tab's fragment again and to tell
     * tab fragments apart from any others.
     */
    private static final String TAB_TAG = "MAIN_TAB_";
    /**
     * Index of the web tab, which uses the other container and takes part in back navigation.
     */
    private static final int TAB_DYNAMIC = 1;
    /**
     * TAB_TITLES, TAB_ICONS and TAB_LOG_CODES are parallel arrays indexed by tab position, so all
     * three must keep the same length and order.
     */
    private static final String[] TAB_TITLES = {"首页", "班级圈", "发现", "我的"};
    private static final int[] TAB_ICONS = {R.drawable.selector_tab_home_icon, R.drawable.selector_tab_baby_icon,
            R.drawable.selector_tab_find_icon, R.drawable.selector_tab_mine_icon};
    private static final int[] TAB_LOG_CODES = {R.string.LOG_HOME, R.string.LOG_DYNAMIC, R.string.LOG_FOUND, R.string.LOG_MINE};

    private ActivityMainBinding binding;
    /**
     * Stays -1 until the first tab is selected, so back handling cannot treat the web tab as
     * current before then.
     */
    private int currentTab = -1;
    private long lastBackTime;

    private CircleProgressView progressValue;
    private View progressText;
    private View actionSuccessIcon;
    private TextView actionSuccessText;
    /**
     * 1 save to the album, 2 save to the download folder
     */
    private int actionType;
    /**
     * Both fields are set by startDown and read by downloadDone, so they always hold the values of
     * the most recent call.
     */
    private boolean needCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TaskBarQuiet.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Registers this instance under its class name so other code can reach it; onDestroy
        // removes the entry only if it still points to this instance.
        MApplication.getActivityOpened().put(MainActivity.class.getName(), this);

        progressValue = findViewById(R.id.progress_value);
        progressText = findViewById(R.id.progress_text);
        actionSuccessIcon = findViewById(R.id.action_success_icon);
        actionSuccessText = findViewById(R.id.action_success_text);

        TabLayout tabs = binding.navContainer.bottomNavContainer;
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // Tabs are added unselected so nothing is shown before the listener exists; the
            // explicit select below triggers the first showTab.
            tabs.addTab(tabs.newTab().setText(TAB_TITLES[i]).setIcon(TAB_ICONS[i]), false);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selecting tab 0 after the listener is in place is what creates and shows the Home
        // fragment.
        tabs.getTabAt(0).select();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge is brought up to date after returning from other
        // pages.
        queryUnreadDynamicCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer MainActivity may have registered itself under the same key, and this identity
        // check avoids removing that one.
        if (MApplication.getActivityOpened().get(MainActivity.class.getName()) == this) {
            MApplication.getActivityOpened().remove(MainActivity.class.getName());
        }
    }

    /**
     * Shows one tab's fragment, created on first use (Home shows the current child again), and
     * logs the page visit.
     */
    private void showTab(int index) {
        currentTab = index;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments are looked up by tag rather than kept as fields, so ones restored by the
        // FragmentManager after recreation are reused.
        Fragment target = fragmentManager.findFragmentByTag(TAB_TAG + index);
        // A new fragment is created and added on first use. An existing Home fragment (index 0) is
        // refreshed instead, each time its tab is shown again.
        if (target == null) {
            target = createTab(index);
            transaction.add(index == TAB_DYNAMIC ? R.id.container_webview : R.id.container_app, target, TAB_TAG + index);
        } else if (index == 0) {
            ((HomeFragment) target).refresh();
        }
        // Hides every other tab fragment, recognised by the tag prefix; untagged or other
        // fragments are left alone.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != target && fragment.getTag() != null && fragment.getTag().startsWith(TAB_TAG)) {
                transaction.hide(fragment);
            }
        }
        transaction.show(target).commit();
        // Example: index 1 hides the scroll container and shows the web container, and any other
        // index does the reverse.
        binding.containerScrollView.setVisibility(index == TAB_DYNAMIC ? View.GONE : View.VISIBLE);
        binding.containerWebview.setVisibility(index == TAB_DYNAMIC ? View.VISIBLE : View.GONE);
        // Restores the bottom tabs, which the web tab may have hidden on an inner page.
        setBottomMenuShow(true);
        AccessLogUtil.savePageAccessLog(getString(TAB_LOG_CODES[index]));
    }

    /**
     * Index 3, and any index above it, falls to the default branch. Mine gets orgId and
     * childUserId as strings, or null when they are missing.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance(MApplication.isNoChild(), MApplication.getLoginUser());
            case TAB_DYNAMIC:
                return WebPageFragment.newInstance(WebPageRoute.getRoute(getString(R.string.CLASS_DYNAMIC)), null);
            case 2:
                return FoundFragment.newInstance(null, null);
            default:
                LoginAccount account = MApplication.getLoginContext().getMessage();
                return MineFragment.newInstance(account.getOrgId() == null ? null : account.getOrgId().toString(),
                        account.getChildUserId() == null ? null : account.getChildUserId().toString());
        }
    }

    /**
     * Returns null while the web tab has never been opened.
     */
    private WebPageFragment dynamicFragment() {
        return (WebPageFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAG + TAB_DYNAMIC);
    }

    /**
     * Shows or hides the bottom tabs; the H5 tab hides them on its inner pages.
     */
    public void setBottomMenuShow(boolean show) {
        binding.homeBottom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the backend how many class dynamics the parent has not read and shows it on the badge.
     */
    public void queryUnreadDynamicCount() {
        TokenResponse token = MApplication.getLocalToken();
        // Without a login token there is nothing to ask, so the badge is left as it is.
        if (token == null || token.getMessage() == null) {
            return;
        }
        MApplication.getThreadPoolExecutor().execute(() -> {
            Request request = new Request.Builder()
                    .url(BuildConfig.API_HOST + "parent/dynamic/countUnread")
                    .addHeader("token", token.getMessage().getToken())
                    .get().build();
            try (Response response = ApiManager.getOkHttpClient().newCall(request).execute()) {
                if (response.isSuccessful()) {
                    // The TypeToken keeps the Integer type argument, which a plain class literal
                    // would lose to erasure.
                    ResponseResult<Integer> result = new Gson().fromJson(response.body().string(),
                            new TypeToken<ResponseResult<Integer>>() { }.getType());
                    if (result.isOk()) {
                        // A null count is treated as zero, which hides the badge.
                        int count = result.getMessage() == null ? 0 : result.getMessage();
                        runOnUiThread(() -> showDynamicCount(count));
                    }
                }
            } catch (Exception e) {
                XLogger.e(e);
            }
        });
    }

    private void showDynamicCount(int count) {
        TextView badge = binding.navContainer.newDynamicCount;
        // Example: 150 shows "99+", 7 shows "7", and 0 hides the badge.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Back on the root page: a second press within 2 s closes the app.
     */
    public void existApp() {
        // Example: two presses 1500 ms apart finish the activity, while presses 2500 ms apart only
        // show the toast again and restart the window.
        long now = System.currentTimeMillis();
        if (now - lastBackTime < 2000) {
            finish();
        } else {
            lastBackTime = now;
            ToastUtils.toast("再按一次退出粤宝贝");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press is handled, so holding back does not repeat goBack or
        // the exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            WebPageFragment web = dynamicFragment();
            // While the web tab is current and its page can go back, back moves through its
            // history; otherwise the press counts toward the double-press exit. The key is
            // consumed either way.
            if (currentTab == TAB_DYNAMIC && web != null && web.webView != null && web.webView.canGoBack()) {
                web.webView.goBack();
            } else {
                existApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Downloads fileUrl to targetDir/downloadId with a progress ring, then lets the gallery know.
     *
     * @param actionType   1 album, 2 download folder
     * @param needCallback call the page's sendOprResult(1) when done
     */
    public void startDown(String downloadId, String fileUrl, String targetDir, int actionType, boolean needCallback) {
        // Rejects null and any URL not starting with "http", a check that https URLs also pass.
        if (fileUrl == null || !fileUrl.startsWith("http")) {
            runOnUiThread(() -> ToastUtils.toast("该文件无法下载，请检查下载地址是否正确。"));
            return;
        }
        this.actionType = actionType;
        this.needCallback = needCallback;
        // A null or blank downloadId falls back to the current time in milliseconds plus ".jpg".
        String fileName = downloadId == null || downloadId.trim().isEmpty() ? System.currentTimeMillis() + ".jpg" : downloadId;
        // View changes are posted to the UI thread, because neither the caller nor the downloader
        // callbacks are assumed to run on it.
        runOnUiThread(this::showProgress);
        Downloader downloader = Downloader.getInstance();
        // A new listener is added to the shared Downloader instance on every call.
        downloader.addListener(new DownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                runOnUiThread(() -> downloadDone(file));
            }

            @Override
            public void onDownloading(int progress) {
                runOnUiThread(() -> progressValue.setProgress(progress));
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(() -> showResult("下载失败"));
            }
        });
        downloader.downloadFile(fileUrl, targetDir + File.separator + fileName);
    }

    private void downloadDone(File file) {
        FileScanner.scanFile(this, file.getAbsolutePath());
        // Example: actionType 1 names the album (相册) in the message, and any other value names the
        // download folder.
        showResult("文件已保存到" + (actionType == 1 ? "相册" : "下载目录"));
        WebPageFragment web = dynamicFragment();
        // The page callback needs the web tab's WebView to exist; otherwise it is skipped without
        // notice.
        if (needCallback && web != null && web.webView != null) {
            web.webView.evaluateJavascript("javascript:sendOprResult(1)", null);
        }
    }

    private void showProgress() {
        binding.progressContainer.setVisibility(View.VISIBLE);
        // Reset to zero so a previous download's progress is not shown at the start.
        progressValue.setProgress(0);
        progressValue.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        actionSuccessIcon.setVisibility(View.GONE);
        actionSuccessText.setVisibility(View.GONE);
    }

    private void showResult(String text) {
        progressValue.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        actionSuccessIcon.setVisibility(View.VISIBLE);
        actionSuccessText.setVisibility(View.VISIBLE);
        actionSuccessText.setText(text);
        // The overlay closes 2 s after the result appears. The Handler uses the looper of the
        // thread that calls this method, which is the UI thread here.
        new Handler().postDelayed(() -> binding.progressContainer.setVisibility(View.GONE), 2000L);
    }
}
