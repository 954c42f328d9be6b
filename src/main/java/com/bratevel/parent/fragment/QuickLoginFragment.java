/*
 * Runs one-tap login: the user confirms the number shown from the securityPhone argument, and an
 * authentication helper returns a token. That token is exchanged with the server for a user and
 * then for a session token, after which MainActivity opens and the startup activity is finished.
 * The work crosses threads: getTokenImp calls back off the UI thread, checkToken and requestToken
 * each run a blocking OkHttp call on the application thread pool, and UI changes are posted back
 * with XUtil.runOnUiThread. Both responses are cached in MApplication and through LocalCacheUtil,
 * using the StartupActivity captured in onAttach.
 */
package com.bratevel.parent.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.activity.CheckLoginCodeActivity;
import com.bratevel.parent.activity.HtmlURLSpan;
import com.bratevel.parent.activity.MainActivity;
import com.bratevel.parent.activity.StartupActivity;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.http.callback.ResponseResult;
import com.bratevel.parent.util.LocalCacheUtil;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class QuickLoginFragment extends Fragment {

    /**
     * newInstance stores the number under this key, and onViewCreated later shows it in
     * vLoginPhone.
     */
    private static final String ARG_SECURITY_PHONE = "securityPhone";
    private static final String ARG_CAN_QUICK_LOGIN = "CAN_QUICK_LOGIN";
    private StartupActivity mActivity;
    TextView vLoginButton;
    TextView vLoginPhone;
    TextView vloginType;
    /**
     * Set from the arguments, then overwritten with the "securityphone" value from a successful
     * authentication callback.
     */
    private String securityPhone;
    /**
     * Defaults to false without arguments, and false hides the switch to the phone-number screen.
     */
    private boolean canQuickLogin;
    private CheckBox vCheckAgreement1;
    private TextView vAgreement;

    public QuickLoginFragment() {
        // Required empty public constructor
    }

    public static QuickLoginFragment newInstance(String securityPhone,Boolean canQuickLogin) {
        QuickLoginFragment fragment = new QuickLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECURITY_PHONE, securityPhone);
        args.putBoolean(ARG_CAN_QUICK_LOGIN, canQuickLogin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            securityPhone = getArguments().getString(ARG_SECURITY_PHONE);
            canQuickLogin=getArguments().getBoolean(ARG_CAN_QUICK_LOGIN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quick_login,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vLoginPhone = view.findViewById(R.id.login_phone);
        vLoginButton = view.findViewById(R.id.login_by_phone);
        vCheckAgreement1 = view.findViewById(R.id.check_agreement1);
        vAgreement = view.findViewById(R.id.agreement);
        // Login goes through login(), which first requires the agreement box to be checked.
        vLoginButton.setOnClickListener(view1 -> login());

        vloginType= view.findViewById(R.id.login_type);

        // The switch stays visible only when the caller passed true for canQuickLogin.
        if(!canQuickLogin){
            vloginType.setVisibility(View.GONE);
        }

        vloginType.setOnClickListener(view1 -> {
            // mActivity comes from onAttach, and the check skips the switch if it was never set.
            if (mActivity != null) {
                mActivity.switchLoginFragment(OtherPhoneLoginFragment.class.getName());
            }
        });


        //协议内容
        vAgreement = view.findViewById(R.id.agreement);
        // Unlike the phone-number screen, this first link's href comes from a string resource.
        String MOBILE_CONTRACT_URL  =getResources().getString(R.string.MOBILE_AUTH_SERVICE);
        final String userprotocol="https://portal.example:9091/"+getResources().getString(R.string.PRIVACY_AGREEMEN);
        final String userserviceprotocol="https://portal.example:9091/"+getResources().getString(R.string.USER_AGREEMENT);
        final String children="https://portal.example:9091/"+getResources().getString(R.string.CHILDREN_PRIVACY);


        // The anchor order must match the name array below, because each link is paired with a
        // name by position.
        String sourceC="我已阅读并同意<a href=\'"+MOBILE_CONTRACT_URL+"\'"+">《中国移动认证服务条款》</a>和粤宝贝<a href="+"\'"+userserviceprotocol+"\'"+">《服务协议》</a>"+"<a href="+"\'"+userprotocol+"\'"+">《隐私政策》</a>" +
                "<a href="+ "\'"+children+"\'" + ">《儿童隐私政策》</a>";
        XLogger.i(sourceC);

        String[] name={"中国移动认证服务条款","服务协议","隐私政策","儿童隐私政策"};
        Spanned span = Html.fromHtml(sourceC);
        SpannableStringBuilder htmlText = new SpannableStringBuilder(span);
        URLSpan[] urlSpans = htmlText.getSpans(0, span.length(), URLSpan.class);

        int index=0;
        // Each URLSpan is swapped for an HtmlURLSpan with the same range and flags, so taps reach
        // HtmlURLSpan with its matching title. For example, the first span becomes the one named
        // "中国移动认证服务条款".
        for (URLSpan urlSpan : urlSpans){
            HtmlURLSpan webLink = new HtmlURLSpan(getActivity(), urlSpan.getURL(),name[index]);
            index++;
            int start = htmlText.getSpanStart(urlSpan);
            int end = htmlText.getSpanEnd(urlSpan);
            int flags = htmlText.getSpanFlags(urlSpan);
            htmlText.setSpan(webLink, start, end, flags);
            htmlText.removeSpan(urlSpan);
        }

        vAgreement.setText(htmlText);
        vAgreement.setMovementMethod(LinkMovementMethod.getInstance());


        // Runs after all listeners are set, and a null securityPhone (no arguments) leaves the
        // field empty.
        vLoginPhone.setText(securityPhone);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a StartupActivity, because any other host makes this cast throw
        // ClassCastException.
        mActivity = (StartupActivity) context;
    }

    private void login(){
        // When the box is unchecked, only a toast is shown and no request is made.
        if (!vCheckAgreement1.isChecked()){
            ToastUtils.toast("粤宝贝：请勾选协议");
        }else{
            //获取token
            getToken();
        }
    }

    /**
     * 获取token
     */
    private void getToken(){
        String authCode = "3";
        // 认证服务接口，回调在 子线程执行
        MApplication.getAuthnHelper().getTokenImp(authCode, (JSONObject json) -> {
            try {
                // Only result code "103000" continues, reading "securityphone" and "token" from
                // the same JSON and passing the token to checkToken, which returns at once after
                // queuing its work. Any other code shows a failure toast, and a missing key throws
                // JSONException, which is caught and only printed.
                if (json.getString("resultCode").equals("103000")) {
                    // token换取成功，返回认证手机号码
                    securityPhone = json.getString("securityphone");
                    String token =json.getString("token");
                    //校验token
                    checkToken(token);
                }else{
                    XUtil.runOnUiThread(() -> ToastUtils.toast("认证失败，可尝试其他号码登录。"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, true);
    }
    /**
     * 配置服务器，校验token，完成登录操作
     *
     */
    private void checkToken(String token){
        // The network call runs on the shared pool because execute() blocks until the response
        // arrives.
        MApplication.getThreadPoolExecutor().execute(() -> {
            //登录
            OkHttpClient okHttpClient = ApiManager.getOkHttpClient();
            // The form sends the helper's token plus clientType "1", which the inline note marks
            // as the parent client.
            RequestBody formBody = new FormBody.Builder()
                    .add("token",token)
                    //1家长注册2教学机构
                    .add("clientType", "1")
                    .build();

            Request request = new Request.Builder()
                    .url("https://portal.example:9091/parent/auth/phoneByOne")
                    .post(formBody)
                    .build();
            try {
                Response response = okHttpClient.newCall(request).execute();
                // Only 2xx responses have their body read, and anything else takes the else
                // branch.
                if (response.isSuccessful()) {
                    String responseResult = response.body().string();
                    // ResponseResult decides success, then the same body string is parsed again as
                    // a raw tree to reach the nested fields.
                    ResponseResult result = new Gson().fromJson(responseResult, ResponseResult.class);
                    if (result.isOk()) {
                        JsonParser parser = new JsonParser();
                        JsonElement element = parser.parse(responseResult);
                        // Expects the body's "message" object to hold string fields "userId" and
                        // "loginCredential", which are then passed to requestToken.
                        JsonObject jsonObj = element.getAsJsonObject().getAsJsonObject("message");
                        String userId = jsonObj.getAsJsonPrimitive("userId").getAsString();
                        String loginCredential = jsonObj.getAsJsonPrimitive("loginCredential").getAsString();
                        XLogger.e("用户ID: " + userId);
                        //登录成功
                        cacheUser(responseResult);
                        // The whole response body is cached twice, in memory via MApplication and
                        // through LocalCacheUtil with the host activity as context, before
                        // requestToken starts a second pool task.
                        LocalCacheUtil.saveLoginInfo(mActivity,responseResult);
                        //请求token
                        requestToken(userId,loginCredential);
                    } else {
                        // A server-side rejection shows the error text from the response on the UI
                        // thread.
                        XUtil.runOnUiThread(() -> {
                            ToastUtils.toast(result.getError(), Toast.LENGTH_LONG);
                        });
                    }
                } else {
                    ToastUtils.toast("网络繁忙，请稍候再试", Toast.LENGTH_LONG);
                }
            } catch (IOException e) {
                // I/O failures are only printed, and the user sees no message.
                e.printStackTrace();
            }
        });

    }

    /**
     * 缓存登录用户信息
     *
     * @param user
     */
    private void cacheUser(String user) {
        MApplication.setLoginUser(user);
    }
    private void cacheToken(String token) {
        MApplication.setToken(token);
    }
    /**
     * Exchanges the userId and loginCredential from the first response for a token response,
     * sending the fixed fields namespace "zhxyparent" and key "login" with them.
     */
    private void requestToken(String userId,String loginCredential){
        MApplication.getThreadPoolExecutor().execute(() -> {

            //请求token
            OkHttpClient okHttpClient = ApiManager.getOkHttpClient();
            RequestBody formBodyService = new FormBody.Builder()
                    .add("loginCredential",loginCredential)
                    //家长端: zhxyparent
                    .add("namespace", "zhxyparent")
                    .add("userId", userId)
                    .add("key", "login")
                    .build();
            Request requestService = new Request.Builder()
                    .url("https://portal.example/login/extend")
                    .post(formBodyService)
                    .build();
            try {
                Response responseService = okHttpClient.newCall(requestService).execute();
                // This logs the Response object itself, not its body.
                XLogger.e("" + responseService);
                if (responseService.isSuccessful()) {

                    String resultService = responseService.body().string();
                    ResponseResult resultObj = new Gson().fromJson(resultService, ResponseResult.class);

                    // On success the whole response body is stored as the token, in memory and
                    // through LocalCacheUtil.
                    if (resultObj.isOk()) {
                        cacheToken(resultService);
                        LocalCacheUtil.saveToken(mActivity,resultService);
                        // Navigation runs on the UI thread: MainActivity starts, the code-check
                        // entry is removed from the opened-activity map, and the StartupActivity
                        // stored there is finished. That activity must be registered in the map
                        // under its class name.
                        XUtil.runOnUiThread(() -> {
                            Intent intent = new Intent(mActivity, MainActivity.class);
                            mActivity.startActivity(intent);
                            //移除验证码页面记录
                            MApplication.getActivityOpened().remove(CheckLoginCodeActivity.class.getName());
                            //销毁启动页面
                            ((Activity) MApplication.getActivityOpened().get(StartupActivity.class.getName())).finish();
                        });
                    } else {
                        XUtil.runOnUiThread(() -> {
                            ToastUtils.toast(resultObj.getError(), Toast.LENGTH_LONG);
                        });
                    }
                } else {
                    // An HTTP failure shows a generic "network busy" message on the UI thread.
                    XUtil.runOnUiThread(() -> {
                        ToastUtils.toast("网络繁忙，请稍候再试", Toast.LENGTH_LONG);
                    });

                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        });
    }
}
