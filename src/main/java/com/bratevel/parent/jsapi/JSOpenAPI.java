/*
 * Bridge object the host activity exposes to its WebView so page scripts can log out, read the
 * login user and token, go back, record permission purposes, download files, save images, share,
 * dial, play video and open the VIP page. Bridge methods are called off the UI thread, so view and
 * activity work is posted with runOnUiThread, and network calls run on MApplication's thread pool.
 * Results return to the page by evaluating global callbacks such as checkPermissionsResult and
 * sendOprResult. The static helpers build scripts that write login data into the page's
 * localStorage or read single keys back.
 */
package com.bratevel.parent.jsapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.JavascriptInterface;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.activity.MainActivity;
import com.bratevel.parent.activity.StartupActivity;
import com.bratevel.parent.activity.VideoPlayActivity;
import com.bratevel.parent.activity.WebMainActivity;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.util.LocalCacheUtil;
import com.bratevel.parent.util.PermissionsUtils;
import com.bratevel.parent.vo.LoginAccount;
import com.bratevel.parent.vo.LoginContext;
import com.bratevel.parent.vo.RequestPermission;
import com.bratevel.parent.vo.SysOrgDTO;
import com.bratevel.parent.vo.TokenResponse;
import com.bratevel.parent.vo.UserVipResponse;
import com.bratevel.parent.wechat.WXShare;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.tip.ToastUtils;

import gmcc.video.sdk.G5SDK;
import gmcc.g5.sdk.helper.G5SchemeHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class JSOpenAPI {

    private WebView webView;

    /**
     * Host activity; its concrete type (MainActivity, WebMainActivity or other) decides how
     * logout, back navigation and downloads behave below.
     */
    private Activity activity;

    int backKeyPressedCount = 0;

    public JSOpenAPI(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * 登出方法，及注销用户登录信息
     */
    @JavascriptInterface
    public synchronized void loginOut() {
        // The isLogout flag together with synchronized makes repeated page calls log out only
        // once. Local teardown runs at once, while the server logout is sent in the background, so
        // the UI does not wait on the network.
        if (!MApplication.isLogout) {
            new Thread(() -> {
                doLoginOut();
            }).start();
            WebStorage.getInstance().deleteAllData();
            G5SDK.logout();
            activity.finish();
            // When the bridge lives in a secondary activity, MainActivity is looked up in the
            // opened-activity map by class name and finished too, so it does not stay under
            // StartupActivity.
            if (!(activity instanceof MainActivity)) {
                Activity activityTemp = (Activity) MApplication.getActivityOpened().get(MainActivity.class.getName());
                activityTemp.finish();
            }
            MApplication.isLogout = true;
            Intent intent = new Intent(activity, StartupActivity.class);
            // The IS_LOGOUT extra marks this launch of StartupActivity as coming from a logout.
            intent.putExtra("IS_LOGOUT", true);
            activity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void refreshMessageCount() {
        // Only MainActivity has the unread count, so calls from other hosts are ignored.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).queryUnreadDynamicCount();
        }
    }

    /**
     * Sends an empty-form POST with the current token header from the shared thread pool. The
     * response is only logged and IOExceptions are printed, so a failed server logout never
     * affects the local logout.
     */
    public void doLoginOut() {
        MApplication.getThreadPoolExecutor().execute(() -> {
            FormBody formBody = new FormBody.Builder().build();
            Request request = new Request.Builder().url("https://api.parent-app.example:9091/parent/auth/logout").addHeader("token", MApplication.getLocalToken().getMessage().getToken())
                    .post(formBody).build();
            try {
                Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e("" + response);
                if (response.isSuccessful()) {
                    XLogger.iTag("退出登录", response.body().string());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public String getLoginUser() {
        // The login user string is returned as-is to the calling script.
        XLogger.i("H5请求登录信息:" + MApplication.getLoginUser());
        return MApplication.getLoginUser();
    }

    @JavascriptInterface
    public void goBack() {
        XLogger.iTag("返回上一级页面", "" + backKeyPressedCount);
        // Posted to the UI thread because WebView and Activity calls must run there. With history,
        // a WebMainActivity host closes entirely instead of stepping back, while other hosts go
        // back one page. Without history, MainActivity delegates to existApp and any other host
        // finishes.
        activity.runOnUiThread(() -> {
            if (webView.canGoBack()) {
                if (activity instanceof WebMainActivity) {
                    activity.finish();
                } else {
                    webView.goBack();
                }
            } else {
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).existApp();
                } else {
                    activity.finish();
                }
            }
        });

    }

    /**
     * 显示vip购买页面
     */
    @JavascriptInterface
    public void showVipPage(String userId, String defaultName) {
        // Asks the server whether the user is a G5 VIP member. On an ok result the G5 SDK gets
        // userId plus the server's member name, or defaultName when the server sends none, and the
        // subscription page opens. Non-ok results, HTTP failures and parse errors end with only a
        // log.
        MApplication.getThreadPoolExecutor().execute(() -> {
            Request request = new Request.Builder().url("https://api.parent-app.example:9091/parent/user/isG5Vip")
                    .addHeader("token", MApplication.getLocalToken().getMessage().getToken()).get().build();
            try {
                Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e("" + response);
                if (response.isSuccessful()) {
                    String apiResult = response.body().string();
                    XLogger.e("G5VIP 会员：" + apiResult);
                    try {
                        UserVipResponse result = new Gson().fromJson(apiResult, UserVipResponse.class);
                        if (result.isOk()) {
                            if (result.getMessage().getMemberName() != null) {
                                // G5 SDK calls open UI, so they are posted from the pool thread
                                // back to the main thread.
                                activity.runOnUiThread(() -> {
                                    G5SDK.setUserInfo(userId, result.getMessage().getMemberName());
                                    G5SchemeHelper.launchSubscribeVip(activity);
                                });
                            } else {
                                activity.runOnUiThread(() -> {
                                    G5SDK.setUserInfo(userId, defaultName);
                                    G5SchemeHelper.launchSubscribeVip(activity);
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Requests nothing itself. It records, for each title, an Android permission and its purpose
     * in MApplication's pending list, then always reports 1 to checkPermissionsResult. saveFile
     * later reads the recorded purpose back to explain its own request.
     */
    @JavascriptInterface
    public void checkPermissions(String[] titles, String[] purposes) {

        XLogger.i("H5 申请权限列表：" + Arrays.toString(titles));
        XLogger.i("H5 申请权限用途：" + Arrays.toString(purposes));

        // A null title list ends the call without any callback to the page.
        if (titles == null) {
            return;
        }
       /*
            READ_EXTERNAL_STORAGE
            WRITE_EXTERNAL_STORAGE
            CAMERA
         */
        if (titles.length != purposes.length) {
            ToastUtils.toast("该功能缺少权限申请用途说明");
            return;
        }
        // Titles and purposes are paired by index once their lengths match.
        String[] reqPermissions = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equals("READ_EXTERNAL_STORAGE")) {
                reqPermissions[i] = Permission.WRITE_EXTERNAL_STORAGE;
            } else if (titles[i].equals("WRITE_EXTERNAL_STORAGE")) {
                reqPermissions[i] = Permission.WRITE_EXTERNAL_STORAGE;
            } else if (titles[i].equals("CAMERA")) {
                reqPermissions[i] = Permission.CAMERA;
            }
            // Inserting at index 0 keeps the newest entries first. For example, if two calls
            // record storage with purposes A and then B, B sits ahead of A, so saveFile's
            // front-to-back scan picks B.
            MApplication.getPermissionOnRequest().add(0, new RequestPermission(reqPermissions[i], purposes[i]));
        }
        // Posted to the UI thread because evaluateJavascript must run there.
        activity.runOnUiThread(() -> webView.evaluateJavascript("javascript:checkPermissionsResult(1)", null));
    }

    /**
     * Saves url into the public download folder, or into DCIM/Camera when actionType is 1, after
     * ensuring storage permission. The download itself is delegated to the host's startDown, so
     * only MainActivity and WebMainActivity hosts download anything.
     */
    @JavascriptInterface
    public void saveFile(String url, String fileName, int actionType, boolean needCallback) throws UnsupportedEncodingException {
        XLogger.iTag("保存文件到本地", "url=" + url + "\n" + "fileName=" + fileName + "\n" + "actionType=" + actionType + "\n" + "needCallback=" + needCallback);
        String[] permissions = new String[]{Permission.WRITE_EXTERNAL_STORAGE};
        String encodeUrl = url;
        // The page passes the URL percent-encoded; startDown always receives the decoded form.
        String decodeUrl = URLDecoder.decode(encodeUrl, "utf-8");
        XLogger.iTag("保存文件到本地", "url=" + decodeUrl + "\n" + "fileName=" + fileName + "\n" + "actionType=" + actionType + "\n" + "needCallback=" + needCallback);
        String downloadDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download";
        //保存到相册
        if (actionType == 1) {
            downloadDirPath = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera";
        }
        File downloadFile = new File(downloadDirPath);
        // mkdir creates only the last directory level; the storage root above it must already
        // exist.
        if (!downloadFile.exists()) {
            downloadFile.mkdir();
        }
        String finalDownloadDirPath = downloadDirPath;
        // Names that resolve outside the target folder are refused with a toast before any
        // permission prompt.
        if (!isInsideDir(finalDownloadDirPath, fileName)) {
            ToastUtils.toast("保存失败");
            return;
        }
        // Loaded up front so that a permanent denial in the callback can be appended to the
        // persisted list.
        List<String> rejectForeverPermissions = LocalCacheUtil.getRejectForeverPermissions(activity);
        // Three cases are handled. A permission marked as denied for good leads to the settings
        // dialog. A permission not yet granted is requested. An already granted permission starts
        // the download at once.
        if (PermissionsUtils.getInstance().isRejectForever(activity, permissions)) {
            PermissionsUtils.getInstance().showPermissionsSettingMaterDialog(activity, permissions);
        } else if (!XXPermissions.isGranted(activity, permissions)) {
            String reqPrompt = null;
            // If checkPermissions recorded a purpose for WRITE_EXTERNAL_STORAGE, that text is
            // shown in a dialog first, and the system request follows only when the user confirms.
            List<RequestPermission> requestPermissions = MApplication.getPermissionOnRequest();
            for(int i = 0; i < requestPermissions.size(); i++){
                if(Permission.WRITE_EXTERNAL_STORAGE.equals(requestPermissions.get(i).getPermission())){
                    reqPrompt = requestPermissions.get(i).getPurpose();
                    break;
                }
            }
            if (reqPrompt != null) {
                new MaterialDialog.Builder(activity).content(reqPrompt)
                        .positiveText("我知道了")
                        .onPositive((dialog, which) -> XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).startDown(fileName, decodeUrl, finalDownloadDirPath, actionType,needCallback);
                                } else if (activity instanceof WebMainActivity) {
                                    ((WebMainActivity) activity).startDown(fileName, decodeUrl, finalDownloadDirPath, actionType,needCallback);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                // A "do not ask again" denial is merged with the earlier cached
                                // entries and persisted through LocalCacheUtil.
                                if (doNotAskAgain) {
                                    rejectForeverPermissions.addAll(permissions);
                                    ToastUtils.toast("申请的权限已永久拒绝");
                                    LocalCacheUtil.cacheRejectForeverPermissions(activity, rejectForeverPermissions);
                                }

                            }
                        })).show();
            } else {
                // Without a recorded purpose, the system request is made directly and a denial
                // gets only the interface's default handling.
                XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).startDown(fileName, decodeUrl, finalDownloadDirPath, actionType,needCallback);
                        } else if (activity instanceof WebMainActivity) {
                            ((WebMainActivity) activity).startDown(fileName, decodeUrl, finalDownloadDirPath, actionType,needCallback);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                    }
                });
            }
        } else {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).startDown(fileName, decodeUrl, finalDownloadDirPath, actionType,needCallback);
            } else if (activity instanceof WebMainActivity) {
                ((WebMainActivity) activity).startDown(fileName, decodeUrl, finalDownloadDirPath, actionType,needCallback);
            }
        }

    }

    /**
     * Both paths are canonicalised so "." and ".." segments are resolved before comparing. The
     * base gets a trailing separator so a sibling sharing the prefix fails: with base /x/download,
     * the name "../download2/a.png" resolves to /x/download2/a.png, which does not start with
     * /x/download/. A null or empty name yields true, and any IOException yields false.
     */
    private static boolean isInsideDir(String dirPath, String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return true;
        }
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(dirPath, fileName).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The login token string is handed straight to the calling script.
     */
    @JavascriptInterface
    public String getToken() {
        XLogger.i("H5请求TOKEN信息");
        return MApplication.getLoginToken();
    }

    /**
     * params is JSON mapped onto ShareMessage. A mediaType of "0" shares a web page and "1" shares
     * a video through WXShare; any other value does nothing. The childrenList read beforehand only
     * logs what the page still holds in localStorage.
     */
    @JavascriptInterface
    public void share(String params) {
        XLogger.iTag("分享数据", params);
        activity.runOnUiThread(() -> webView.evaluateJavascript(getWebViewCurrentUserName(), result -> {
            XLogger.iTag("缓存中是否还有信息", result);
        }));
        ShareMessage messageData = new Gson().fromJson(params, ShareMessage.class);
        if ("0".equals(messageData.getMediaType())) {
            WXShare wxShare = new WXShare(activity);
            wxShare.sendWebPageMessage(messageData);
        } else if ("1".equals(messageData.getMediaType())) {
            WXShare wxShare = new WXShare(activity);
            wxShare.sendVideoMessage(messageData);
        }
    }

    /**
     * Glide downloads the decoded URL into its own cache file through downloadOnly and preload,
     * and the listener copies that file into the album. Returning false lets Glide finish its
     * normal handling. A failed load shows a toast and sends nothing to the page.
     */
    @JavascriptInterface
    public void saveImage(String url) throws UnsupportedEncodingException {
        XLogger.i("保存图片到相册:" + url);
        Glide.with(activity).downloadOnly().load(URLDecoder.decode(url, "utf-8")).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                ToastUtils.toast("保存失败");
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                saveToAlbum(activity, resource);
                return false;
            }
        }).preload();
    }

    /**
     * Copies the cached file into DCIM/Camera as content_<millis>.png, asks the media scanner to
     * index it so gallery apps list it, and reports 1 or 0 to the page's sendOprResult.
     */
    private void saveToAlbum(Activity activity, File resource) {
        String dirPath = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera";
        File saveFile = new File(dirPath, "content_" + System.currentTimeMillis() + ".png");
        try {
            boolean done = copyFileUsingChannel(resource, saveFile);
            if (done) {
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveFile.getAbsolutePath())));
                webView.evaluateJavascript("javascript:sendOprResult(1)", value -> XLogger.i("图片保存到相册成功"));
            } else {
                webView.evaluateJavascript("javascript:sendOprResult(0)", value -> {
                    XLogger.i("图片保存到相册失败");
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the whole source by transferring from position 0 for the source's size into a new or
     * truncated destination. It returns false only if opening or transferring throws; errors while
     * closing are printed but still return true.
     */
    private static boolean copyFileUsingChannel(File source, File dest) {
        FileChannel sourceChannel = null;
        FileChannel destChannel = null;
        try {
            sourceChannel = new FileInputStream(source).getChannel();
            destChannel = new FileOutputStream(dest).getChannel();
            destChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        } finally {
            try {
                if (sourceChannel != null) {
                    sourceChannel.close();
                }
                if (destChannel != null) {
                    destChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is involved.
     */
    @JavascriptInterface
    public void callPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        activity.startActivity(intent);
    }

    /**
     * 播放视频
     *
     * @param videoUrl 视频播放链接
     */
    @JavascriptInterface
    public void playVideo(String videoUrl) {
        // The URL is decoded once and passed to VideoPlayActivity as VIDEO_URL; the toast branch
        // covers the checked exception declared by decode.
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        try {
            String decodeUrl = URLDecoder.decode(videoUrl, "utf-8");
            intent.putExtra("VIDEO_URL", decodeUrl);
            activity.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            ToastUtils.toast("链接不支持UTF-8字符集");
        }
    }

    /**
     * 转义后放入JS单引号字符串
     */
    private static String escapeJs(Object value) {
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // added for a quote would be doubled as well. For example, a'b becomes a\'b and a\b
        // becomes a\\b, and null becomes the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Builds a single script of localStorage.setItem calls from MApplication's login context and
     * local token, or returns null when no one is logged in. Every value goes through escapeJs so
     * it stays inside its single-quoted literal, and account is stored as JSON text.
     */
    public static String getScriptToSetLoginUserAndToken() {
        LoginContext loginContext = MApplication.getLoginContext();
        if (loginContext == null) {
            return null;
        }
        LoginAccount loginAccount = loginContext.getMessage();
        XLogger.iTag("设置缓存", new Gson().toJson(loginAccount));
        TokenResponse tokenResponse = MApplication.getLocalToken();
        String childrenInfo = "";
        SysOrgDTO currentOrg = null;
        Long orgId = loginAccount.getOrgId();
        if (loginAccount.getOrgList() != null) {
            List<SysOrgDTO> orgList = loginAccount.getOrgList();
            // Picks the organisation whose id equals the account's current orgId; if several
            // match, the last one wins.
            for (SysOrgDTO sysOrg : orgList) {
                if (sysOrg.getOrgId().equals(orgId)) {
                    currentOrg = sysOrg;
                }
            }
        }
        List list = new ArrayList<>();
        // Only the matched organisation's children are serialised; with no match, childrenInfo
        // stays an empty string.
        if (currentOrg != null) {
            List children = currentOrg.getChildren();
            list.addAll(children);
            Gson gson = new Gson();
            childrenInfo = gson.toJson(list);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("window.localStorage.setItem('orgId', '").append(escapeJs(loginAccount.getOrgId())).append("');");
        sb.append("window.localStorage.setItem('orgName', '").append(escapeJs(loginAccount.getOrgName())).append("');");
        sb.append("window.localStorage.setItem('childUserId', '").append(escapeJs(loginAccount.getChildUserId())).append("');");
        sb.append("window.localStorage.setItem('userName', '").append(escapeJs(loginAccount.getUserName())).append("');");
        sb.append("window.localStorage.setItem('userId', '").append(escapeJs(loginAccount.getUserId())).append("');");
        sb.append("window.localStorage.setItem('account', '").append(escapeJs(new Gson().toJson(loginAccount.getAccount()))).append("');");
        // childrenList is written whenever the account has any organisation, so a non-matching
        // orgId stores an empty string.
        if (loginAccount.getOrgList() != null && !loginAccount.getOrgList().isEmpty()) {
            XLogger.iTag("设置缓存 宝宝信息", childrenInfo);
            sb.append("window.localStorage.setItem('childrenList',  '").append(escapeJs(childrenInfo)).append("');");
        }
        // 日志中不输出token
        int tokenStart = sb.length();
        sb.append("window.localStorage.setItem('token','").append(escapeJs(tokenResponse.getMessage().getToken())).append("');");
        // tokenStart marks where the token statement begins, so substring(0, tokenStart) logs only
        // the earlier statements while the returned script still contains the token.
        XLogger.iTag("注入的脚本", sb.substring(0, tokenStart));
        return sb.toString();
    }

    /**
     * Script snippets for evaluateJavascript; the callback receives the stored value as JSON text,
     * or null when the key is absent.
     */
    public static String getWebViewCurrentChildUserId() {
        StringBuilder sb = new StringBuilder();
        sb.append("window.localStorage.getItem('childUserId');");
        return sb.toString();
    }

    public static String getWebViewCurrentUserId() {
        StringBuilder sb = new StringBuilder();
        sb.append("window.localStorage.getItem('userId');");
        return sb.toString();
    }

    /**
     * Returns a script that reads the childrenList key; share evaluates it to log what the page
     * still caches.
     */
    public static String getWebViewCurrentUserName() {
        StringBuilder sb = new StringBuilder();
        sb.append("window.localStorage.getItem('childrenList');");
        return sb.toString();
    }

}
