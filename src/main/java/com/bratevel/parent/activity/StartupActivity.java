/*
 * Runs the app's startup flow. It clears stored web data, then on first launch shows an agreement
 * dialog whose acceptance writes a marker directory. After that it either auto-logs in with the
 * cached login context or starts the phone-number login screens. Auto-login chains two background
 * HTTP calls, reLogin then requestToken, and fills the shared login and token state in
 * MApplication. Every failure path dismisses the loading dialog and falls back to login(). login()
 * picks between the quick-login fragment and the other-phone fragment based on the number
 * pre-fetch result.
 */
package com.bratevel.parent.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebStorage;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.fragment.OtherPhoneLoginFragment;
import com.bratevel.parent.fragment.QuickLoginFragment;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.http.callback.ResponseResult;
import com.bratevel.parent.util.AppStatusBarUtil;
import com.bratevel.parent.util.KeyboardUtil;
import com.bratevel.parent.util.LocalCacheUtil;
import com.bratevel.parent.vo.LoginAccount;
import com.bratevel.parent.vo.LoginContext;
import com.bratevel.parent.vo.TokenResponse;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StartupActivity extends AppCompatActivity {

    /**
     * Created and shown only in initPage's auto-login branch; the reLogin and requestToken
     * callbacks dismiss it on every outcome.
     */
    MiniLoadingDialog mMiniLoadingDialog;

    private QuickLoginFragment quickLoginFragment;
    private OtherPhoneLoginFragment otherPhoneLoginFragment;

    /**
     * Both fields are written by the pre-fetch callback in login() before initLoginFragment reads
     * them; they stay false and empty when pre-fetch does not report success.
     */
    private boolean canQuickLogin = false;
    private String securityPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        AppStatusBarUtil.setStatusBarFullTransparent(this);
        // 设置adjustResize
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Adjust-resize is set first so the soft keyboard resizes the window instead of covering
        // the login fields.
        new KeyboardUtil(this, getWindow().getDecorView());
        // Registers this instance in the application-wide activity map, keyed by class name, so
        // other code can look it up.
        MApplication.getActivityOpened().put(StartupActivity.class.getName(), this);

        // Wipes all WebView storage on every start, before any login step runs.
        WebStorage.getInstance().deleteAllData();

        // The agreement dialog blocks the rest of startup; initPage runs only after the user
        // accepts, or directly when the marker already exists.
        if (isFirstTimeUseApp()) {
            showAgreementDialog();
        } else {
            initPage();
        }
    }

    private void initPage() {
        // A caller can pass IS_LOGOUT=true to skip auto-login even when a cached login context
        // exists.
        boolean isLogout = getIntent().getBooleanExtra("IS_LOGOUT", false);
        LoginContext loginContext = LocalCacheUtil.getLoginInfo(this);
        // Auto-login needs both a non-logout start and a cached context; otherwise the manual
        // login flow starts.
        if(!isLogout && loginContext != null){
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this, "自动登录中...");
            // The loading dialog can be cancelled by tapping outside, but the background login
            // chain keeps running.
            mMiniLoadingDialog.setCancelable(true);
            mMiniLoadingDialog.setCanceledOnTouchOutside(true);
            mMiniLoadingDialog.show();
            autoLogin(loginContext);
        } else {
            login();
        }
    }

    /**
     * First use is detected by the absence of a "fuse" directory under the external cache dir, not
     * by a preference value.
     */
    private boolean isFirstTimeUseApp() {
        String appPath = getExternalCacheDir() + File.separator + "fuse";
        File appFile = new File(appPath);
        return !appFile.exists();
    }

    private void saveFirstTimeUseApp() {
        String appPath = getExternalCacheDir() + File.separator + "fuse";
        File appFile = new File(appPath);
        // mkdir's result is not checked, so if creation fails the agreement dialog is shown again
        // on the next launch.
        if (!appFile.exists()) {
            appFile.mkdir();
        }
    }

    public void showAgreementDialog() {
        View viewAdd = View.inflate(this, R.layout.dialog_agreement_item_layout, null);
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        TextView summaryAgreement = viewAdd.findViewById(R.id.summary_agreement);
        createAgreement(summaryAgreement);
        // Order matters: the marker is written before initPage so that a later launch skips the
        // dialog.
        viewAdd.findViewById(R.id.yes_button).setOnClickListener((View v) -> {
            dialog.dismiss();
            saveFirstTimeUseApp();
            initPage();
        });
        // Declining closes the activity without running any login step.
        viewAdd.findViewById(R.id.no_button).setOnClickListener((View v) -> {
            dialog.dismiss();
            finish();
        });
        dialog.setContentView(viewAdd);
        // Outside taps cannot dismiss the dialog, so the user must pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Builds the agreement text as HTML with four links, then swaps each standard URLSpan for an
     * HtmlURLSpan that carries the link URL and a short display name.
     */
    private void createAgreement(TextView summaryAgreement) {
        String privacyAgreeUrl = "https://portal.nursery.example:9091/" + getResources().getString(R.string.PRIVACY_AGREEMEN);
        String userAgreementUrl = "https://portal.nursery.example:9091/" + getResources().getString(R.string.USER_AGREEMENT);
        String childrenPrivacyUrl = "https://portal.nursery.example:9091/" + getResources().getString(R.string.CHILDREN_PRIVACY);
        String summaryPrivacyUrl = "https://portal.nursery.example:9091/" + getResources().getString(R.string.SUMMARY_PRIVACY_POLICY);

        // The anchors appear in this order: service agreement, privacy policy, privacy summary,
        // children's privacy. The names array below is matched to them by position.
        String str = "<p>欢迎来到粤宝贝App！<p><p>我们将依据<a href='" + userAgreementUrl + "'>《服务协议》</a>及<a href='" + privacyAgreeUrl + "'>《粤宝贝隐私摘要及隐私政策》</a>来帮助您了解我们在收集、使用、存储和共享您个人信息的情况以及您享有的相关权利。</p><p>为充分保护您的知情权，您可以通过查看<a href='" + summaryPrivacyUrl + "'>《粤宝贝隐私摘要及隐私政策》</a>来快速了解我们可能收集、使用您的个人信息情况。如您需更多了解关于儿童信息保护的内容，详见<a href='" + childrenPrivacyUrl + "'>《粤宝贝儿童隐私保护指引》</a>。</p><p>请您在使用我们产品/服务前仔细阅读前述文件，若您同意，请点击“同意并继续”，开始使用我们的产品/服务。</p>";
        XLogger.i(str);
        Spanned spanned = Html.fromHtml(str);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] spans = spannableBuilder.getSpans(0, spanned.length(), URLSpan.class);
        // Indexed by span order. For example, the third span (summary URL) gets the third name.
        // There are four names, so at most four anchors can be handled.
        String[] names = {"服务协议", "隐私政策", "隐私政策摘要", "儿童隐私政策"};
        int i = 0;
        for (URLSpan u : spans) {
            HtmlURLSpan span = new HtmlURLSpan(this, u.getURL(), names[i++]);
            // Start, end and flags are copied from the original span before it is removed, so the
            // replacement covers exactly the same text.
            spannableBuilder.setSpan(span, spannableBuilder.getSpanStart(u), spannableBuilder.getSpanEnd(u), spannableBuilder.getSpanFlags(u));
            spannableBuilder.removeSpan(u);
        }
        summaryAgreement.setText(spannableBuilder);
        // Without LinkMovementMethod the TextView would not send taps to the link spans.
        summaryAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks the authentication helper to pre-fetch the device's phone number. A result code equal
     * to "103000" stores the masked number and enables quick login. Any other code still builds
     * the login fragments with quick login off. If reading the result throws, only a log line is
     * written and no fragment is added.
     */
    private void login() {
        MApplication.getAuthnHelper().umcLoginPre(jsonObject -> {
            try {
                String resultCode = jsonObject.getString("resultCode");
                if (resultCode.equals("103000")) {
                    // 取号成功, 进入一键登录页面
                    securityPhone = jsonObject.getString("securityphone");
                    canQuickLogin = true;
                }
                // The fragment transaction is posted to the UI thread with runOnUiThread.
                runOnUiThread(() -> {
                    initLoginFragment();
                });
            } catch (Exception e) {
                XLogger.e("预取号失败:" + e.getMessage());
            }
        }, false);
    }

    /**
     * Copies the cached login context and token into MApplication as JSON before reLogin runs,
     * because reLogin reads the user id and token back from that shared state.
     */
    private void autoLogin(LoginContext loginContext) {
        // 全局设置用户信息
        MApplication.setLoginUser(new Gson().toJson(loginContext, LoginContext.class));
        TokenResponse tokenResponse = LocalCacheUtil.getToken(this);
        MApplication.setToken(new Gson().toJson(tokenResponse));
        reLogin();
    }

    // 更换登录用户
    public void reLogin() {
        XLogger.iTag("切换登录前", MApplication.getLoginUser());
        // A missing or non-positive user id skips the network call and goes straight to manual
        // login.
        Long userId = MApplication.getLoginContext().getMessage().getUserId();
        if (userId != null && userId > 0) {
            // OkHttp's execute() blocks, so the request runs on the shared thread pool and UI work
            // is posted back with runOnUiThread.
            MApplication.getThreadPoolExecutor().execute(() -> {
                FormBody formBody = new FormBody.Builder().build();
                Request request = new Request.Builder()
                        .url("https://portal.nursery.example:9091/parent/auth/relogin")
                        .addHeader("token", MApplication.getLocalToken().getMessage().getToken())
                        .post(formBody)
                        .build();
                try {
                    Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                    XLogger.e("" + response);
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        XLogger.iTag("切换登录", result);
                        LoginContext loginContext = new Gson().fromJson(result, LoginContext.class);
                        // An OK reply with no message payload is treated like a failure: the
                        // dialog is dismissed and manual login starts.
                        if(loginContext.isOk()) {
                            if(loginContext.getMessage() == null) {
                                runOnUiThread(() -> {
                                    mMiniLoadingDialog.dismiss();
                                });
                                // 跳转登录
                                login();
                            }else {
                                String loginCredential = loginContext.getMessage().getLoginCredential();
                                // The refreshed context replaces both the in-memory login user and
                                // the cached copy before the token request, so a later restart
                                // auto-logs in with it.
                                String currentLoginUser = new Gson().toJson(loginContext);
                                MApplication.setLoginUser(currentLoginUser);
                                LocalCacheUtil.saveLoginInfo(this, currentLoginUser);
                                // The user id passed on is the one read before the call, not the
                                // one in the new response.
                                requestToken(userId.toString(), loginCredential);
                            }
                        } else {
                            runOnUiThread(() -> {
                                mMiniLoadingDialog.dismiss();
                            });
                            // 跳转登录
                            login();
                        }
                    } else {
                        runOnUiThread(() -> {
                            mMiniLoadingDialog.dismiss();
                        });
                        // 跳转登录
                        login();
                    }
                } catch (IOException e) {
                    runOnUiThread(() -> {
                        mMiniLoadingDialog.dismiss();
                    });
                    // 跳转登录
                    login();
                }
            });
        } else {
            runOnUiThread(() -> {
                mMiniLoadingDialog.dismiss();
            });
            // 跳转登录
            login();
        }
    }

    /**
     * Trades the login credential from reLogin for a token with a form POST. On success the raw
     * response body is kept as the token JSON and the main screen opens. A business error shows
     * the server's error text, an HTTP failure shows a busy message, and both then fall back to
     * login().
     */
    private void requestToken(String userId, String loginCredential) {
        MApplication.getThreadPoolExecutor().execute(() -> {
            FormBody formBody = new FormBody.Builder()
                    .add("loginCredential", loginCredential)
                    .add("namespace", "zhxyparent")
                    .add("userId", userId)
                    .add("key", "login")
                    .build();
            Request request = new Request.Builder()
                    .url("https://portal.nursery.example/login/extend")
                    .post(formBody)
                    .build();
            try {
                Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e("" + response);
                if (response.isSuccessful()) {
                    String s = response.body().string();
                    XLogger.e("请求token " + s);
                    ResponseResult<TokenResponse> loginResult = new Gson().fromJson(s, ResponseResult.class);
                    if (loginResult.isOk()) {
                        runOnUiThread(() -> {
                            mMiniLoadingDialog.dismiss();
                        });
                        // The whole response string is stored unchanged, the same JSON form that
                        // autoLogin later reads back through LocalCacheUtil.getToken.
                        MApplication.setToken(s);
                        LocalCacheUtil.saveToken(this, s);
                        // 跳转首页
                        Intent intent = new Intent(StartupActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so Back from the main
                        // screen does not return here.
                        finish();
                    } else {
                        // On a business error the dialog is dismissed and the server's error text
                        // is shown, then the login page is opened.
                        runOnUiThread(() -> {
                            mMiniLoadingDialog.dismiss();
                            ToastUtils.toast(loginResult.getError(), Toast.LENGTH_LONG);
                        });
                        // 跳转登录
                        login();
                    }
                } else {
                    runOnUiThread(() -> {
                        mMiniLoadingDialog.dismiss();
                        ToastUtils.toast("网络繁忙，请稍候再试", Toast.LENGTH_LONG);
                    });
                    // 跳转登录
                    login();
                }
            } catch (IOException e) {
                // On an I/O failure the dialog is dismissed and the login page is opened.
                runOnUiThread(() -> {
                    mMiniLoadingDialog.dismiss();
                });
                // 跳转登录
                login();
            }
        });
    }

    /**
     * Sends the user and org from the given context, plus the cached token in both body and
     * header, as a JSON POST. On success the response replaces the stored token and the main
     * screen opens. Unlike requestToken, failures only show a toast or print the exception; they
     * do not fall back to login().
     */
    private void changeToken(LoginContext loginContext) {
        TokenResponse tokenResponse = LocalCacheUtil.getToken(this);
        LoginAccount loginAccount = loginContext.getMessage();
        String userIdNew = loginAccount.getUserId().toString();
        String userNameNew = loginAccount.getUserName();
        // getUserId() and getOrgId() are unboxed with toString(), so the account must carry both
        // values.
        String orgIdNew = loginAccount.getOrgId().toString();
        String orgNameNew = loginAccount.getOrgName();
        MApplication.getThreadPoolExecutor().execute(() -> {
            // 请求更换TOKEN接口
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("namespace", "zhxyparent");
            requestMap.put("key", "login");
            requestMap.put("token", tokenResponse.getMessage().getToken());
            requestMap.put("id", userIdNew);
            requestMap.put("name", userNameNew);
            // Fixed value sent as the type field with the namespace and key constants also used by
            // requestToken.
            requestMap.put("type", "3");
            requestMap.put("orgId", orgIdNew);
            requestMap.put("orgName", orgNameNew);
            String bodyJson = new Gson().toJson(requestMap);

            XLogger.iTag("更换TOKEN", bodyJson);
            MediaType JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(JSON, bodyJson);
            Request request = new Request.Builder()
                    .url("https://portal.nursery.example/login/changeToken?" + "namespace=" + "zhxyparent")
                    .addHeader("token", tokenResponse.getMessage().getToken())
                    .post(body)
                    .build();
            try {
                Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e("" + response);
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    XLogger.iTag("HTTP RESPONSE", result);
                    LoginContext changeTokenResponse = new Gson().fromJson(result, LoginContext.class);
                    if (changeTokenResponse.isOk()) {
                        // As in requestToken, the full response body is saved as the token JSON.
                        MApplication.setToken(result);
                        LocalCacheUtil.saveToken(this, result);
                        // 跳转首页
                        Intent intent = new Intent(StartupActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        runOnUiThread(() -> {
                            ToastUtils.toast(changeTokenResponse.getError());
                        });
                    }
                } else {
                    runOnUiThread(() -> {
                        ToastUtils.toast("网络繁忙，请稍候再试", Toast.LENGTH_LONG);
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Creates both fragment instances on every call but adds only the one chosen by canQuickLogin.
     * The add is skipped when a fragment with that tag already exists, for example after the
     * activity is recreated.
     */
    private void initLoginFragment() {
        quickLoginFragment = QuickLoginFragment.newInstance(securityPhone, canQuickLogin);
        // The second argument is a fixed placeholder string.
        otherPhoneLoginFragment = OtherPhoneLoginFragment.newInstance(canQuickLogin, "param2");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (canQuickLogin) {
            String tag = QuickLoginFragment.class.getName();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                transaction.add(R.id.mainContainer, quickLoginFragment, tag).commit();
                transaction.show(quickLoginFragment);
            }
        } else {
            String tag = OtherPhoneLoginFragment.class.getName();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                transaction.add(R.id.mainContainer, otherPhoneLoginFragment, tag).commit();
                transaction.show(otherPhoneLoginFragment);
            }
        }
    }

    /**
     * Swaps the visible login fragment. It hides the other instance, then adds the target if no
     * fragment has that tag yet, or shows it if one does. It uses the instances created by
     * initLoginFragment, so it must run after that method. A tag that matches neither class
     * commits an empty transaction.
     */
    public void switchLoginFragment(String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentTag.equals(QuickLoginFragment.class.getName())) {
            transaction.hide(otherPhoneLoginFragment);
            if (fragment == null) {
                transaction.add(R.id.mainContainer, quickLoginFragment, fragmentTag).show(quickLoginFragment);
            } else {
                transaction.show(quickLoginFragment);
            }
        } else if (fragmentTag.equals(OtherPhoneLoginFragment.class.getName())) {
            transaction.hide(quickLoginFragment);
            if (fragment == null) {
                transaction.add(R.id.mainContainer, otherPhoneLoginFragment, fragmentTag).show(otherPhoneLoginFragment);
            } else {
                transaction.show(otherPhoneLoginFragment);
            }
        }
        // One commit applies the hide and the add or show together.
        transaction.commit();
    }
}
