/*
 * Drives the SMS-code step of phone login. It receives an encrypted phone number and a credential
 * through the intent, requests a 4-digit code, and shows a 60-second countdown before offering a
 * resend. Shared state lives in MApplication: localContextMap, keyed by the encrypted phone, holds
 * the send time so the countdown survives stop and restart, and the opened-activity map lets the
 * final step close the startup page. On submit, login posts the credential and code and caches the
 * user data, then requestToken exchanges the returned login credential for a token and opens
 * MainActivity. Network calls run on the shared thread pool and pass UI work back through
 * runOnUiThread.
 */
package com.bratevel.parent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.http.callback.ResponseResult;
import com.bratevel.parent.manager.LocalContext;
import com.bratevel.parent.util.AESUtils;
import com.bratevel.parent.util.KeyUtil;
import com.bratevel.parent.util.LocalCacheUtil;
import com.bratevel.parent.util.TaskBarQuiet;
import com.bratevel.parent.vo.GetSmsCodeResponse;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class CheckLoginCodeActivity extends AppCompatActivity {

    //后退按钮
    private LinearLayout vGoBack;
    //登录按钮
    private TextView vLogin;
    //4位短信输入框
    private EditText vSmsCode1;
    private EditText vSmsCode2;
    private EditText vSmsCode3;
    private EditText vSmsCode4;
    /**
     * Replaced on every startTimerCount call; onStop and the login button cancel whichever
     * instance is current.
     */
    private CountDownTimer countDownTimer;
    /**
     * Countdown label; onTick writes the remaining whole seconds here and onFinish clears it.
     */
    private TextView vTimeInfo;
    private LinearLayout vSmsTimeCountContainer;
    private TextView vSmsPhone;

    //短信发送的手机号(加密)
    private String phone;

    //登录凭证
    private String credential;

    /**
     * Resend button; the timer's onFinish makes it visible, and a tap clears the inputs and
     * requests a new code.
     */
    private TextView vReGetCode;
    MiniLoadingDialog  mMiniLoadingDialog;//登录加载对话框
    //创建控件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smscode);
        //软键盘以Resize模式弹出
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置状态栏颜色
        int mColor= ContextCompat.getColor(this, R.color.header_color);
        TaskBarQuiet.setStatusBarColor(this,mColor);
        // The phone extra stays encrypted for every request and map key; only the masked display
        // text uses the decrypted value.
        phone = getIntent().getStringExtra("LOGIN_PHONE");
        String decryptedPhone= AESUtils.decrypt(KeyUtil.getEncodeKey(this),phone);
        // Requires at least 11 characters in the decrypted number. Characters 0-2 and 7-10 stay
        // visible, so an 11-digit number abcdefghijk shows as abc****hijk, and a shorter one would
        // throw StringIndexOutOfBoundsException.
        String hidePhone=decryptedPhone.substring(0,3)+"****"+decryptedPhone.substring(7,11);
        // Initial credential. sendSmsCode replaces it with the message of each successful send
        // response, and login submits whatever value it holds at that moment.
        credential=  getIntent().getStringExtra("LOGIN_CREDENTIAL");
        // Registered so that requestToken can remove this entry after a successful login.
        MApplication.getActivityOpened().put(CheckLoginCodeActivity.class.getName(),this);
        vGoBack= findViewById(R.id.go_back);
        vLogin= findViewById(R.id.login);
        vSmsCode1= findViewById(R.id.sms_cod1);
        vSmsCode2= findViewById(R.id.sms_cod2);
        vSmsCode3= findViewById(R.id.sms_cod3);
        vSmsCode4= findViewById(R.id.sms_cod4);
        vSmsPhone=  findViewById(R.id.sms_phone);
        vReGetCode= findViewById(R.id.reGetCode);

        // Resend empties all four boxes and refocuses the first before requesting another code.
        vReGetCode.setOnClickListener(v -> {
            clearCode();
            sendSmsCode(phone);
        });
        vSmsPhone.setText("已发送4位验证码至 "+hidePhone);
        //发送短信
        sendSmsCode(phone);
        vSmsTimeCountContainer=  findViewById(R.id.sms_count_container);
        vTimeInfo=  findViewById(R.id.sms_exp_count);

        initEvents();
        // Starts a countdown at once; a successful send response starts another one measured from
        // its recorded send time.
        startTimerCount();

        // Shown by login and dismissed on the UI thread when the login or token step ends in a
        // toast or in navigation.
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this, "正在登录中...");
        // Cancelable, so the user can tap outside to hide it while the background request keeps
        // running.
        mMiniLoadingDialog.setCancelable(true);
        mMiniLoadingDialog.setCanceledOnTouchOutside(true);
    }
    //开启登录凭证计时器
    private void startTimerCount(){
        vLogin.setText("确定");
        vSmsTimeCountContainer.setVisibility(View.VISIBLE);
        // A saved context means a code was already sent for this phone, possibly by an earlier
        // instance of this page.
        LocalContext smsLocalContext=MApplication.localContextMap.get(phone);
        long exp=60*1000;
        long curTime=System.currentTimeMillis();
        // The 60 s window is shortened only when more than 5 s have passed since the recorded
        // send; within 5 s the full 60 s is used. Example: a send 20,000 ms ago gives exp = 60,000
        // - 20,000 = 40,000 ms, so the label starts near 40 s.
        if(smsLocalContext!=null && (curTime-smsLocalContext.getStartCountTime())>5*1000){
            XLogger.i("登录凭证 计时器 :"+phone+"  "+curTime+"-"+smsLocalContext.getStartCountTime()+"="+(curTime-smsLocalContext.getStartCountTime()));
            // If more than 60 s have passed, exp is zero or negative, and CountDownTimer calls
            // onFinish right away, which reveals the resend button.
            exp=60*1000-(curTime-smsLocalContext.getStartCountTime());
        }
        // Ticks every 1000 ms and delivers callbacks on the thread that created it, which is the
        // main thread here.
        countDownTimer = new CountDownTimer(exp, 1000) {
            public void onTick(long remain) {
                // Stops updating the label once the phone's context is removed, which the login
                // button does before submitting.
                if(vTimeInfo!=null && MApplication.localContextMap.get(phone)!=null){
                    vTimeInfo.setText("（"+(remain/1000)+"s）");
                    XLogger.i("登录凭证 计时器1 "+vTimeInfo.getText());
                }

            }

            public void onFinish() {
                if(vTimeInfo!=null){
                    vTimeInfo.setText("");
                    vSmsTimeCountContainer.setVisibility(View.GONE);
                    // Countdown over: the counter is swapped for the resend button.
                    vReGetCode.setVisibility(View.VISIBLE);
                }
                cancel();
            }

        };
        countDownTimer.start();
    }

    //初始化事件
    private void initEvents(){

        vGoBack.setOnClickListener(v -> {
               finish();
        });

        // Focus starts in the first box; the listeners below move it forward on input and backward
        // on delete.
        vSmsCode1.requestFocus();
        // Chains the four boxes. The first has no previous box and the last has no next box, so
        // focus stops at both ends.
        initSMSCodeChangedEvent(null,vSmsCode1,vSmsCode2);
        initSMSCodeChangedEvent(vSmsCode1,vSmsCode2,vSmsCode3);
        initSMSCodeChangedEvent(vSmsCode2,vSmsCode3,vSmsCode4);
        initSMSCodeChangedEvent(vSmsCode3,vSmsCode4,null);

        vLogin.setOnClickListener(v ->
        {
            // Every box must hold a non-blank character; otherwise only a toast is shown and no
            // request is sent.
            boolean  isSmsCodeInputOk=isSmsCodeFilledCompleted();
            if(isSmsCodeInputOk){
            //清理短信计时上下文
            MApplication.localContextMap.remove(phone);
            //登录时取消计时器
            if(countDownTimer!=null){
                countDownTimer.cancel();
            }
            String  code1=vSmsCode1.getText().toString();
            String  code2=vSmsCode2.getText().toString();
            String  code3=vSmsCode3.getText().toString();
            String  code4=vSmsCode4.getText().toString();

            // The four digits are joined in box order, so boxes 1, 2, 3, 4 give "1234".
            login(phone,""+code1+code2+code3+code4,credential);
            }else{
                ToastUtils.toast("请输入验证码");
            }
        });
    }

    //发送短信
    private void sendSmsCode(String phone){
        // Runs the blocking OkHttp call off the main thread.
        MApplication.getThreadPoolExecutor().execute(() ->
        {
            // The encrypted phone string is placed directly in the query, together with
            // type=login.
            final Request request = new Request.Builder()
                    .url("https://parent-api.example:9091/parent/auth/sendCode?phone="+phone+"&type=login").get().build();
            try {
                Response response =ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e(""+response);
                // Non-2xx responses and IOExceptions leave the UI unchanged; only a body whose
                // isOk is false produces a toast.
                if(response.isSuccessful()){
                    //发送成功时保存上下文
                    String res = response.body().string();
                    Gson gson = new  Gson();
                    GetSmsCodeResponse getSmsCodeResponse=gson.fromJson(res, GetSmsCodeResponse.class);
                    if(getSmsCodeResponse.isOk()){
                        runOnUiThread(() -> {
                                // Reuses the context already stored under this phone key or
                                // creates one, so repeated sends share a single entry.
                                LocalContext smsLocalContext=MApplication.localContextMap.get(phone);

                                if(smsLocalContext==null){
                                    smsLocalContext=new LocalContext();
                                    MApplication.localContextMap.put(phone,smsLocalContext);
                                }
                                // The context records the credential held before this response,
                                // because the field is replaced just below.
                                smsLocalContext.credential=credential;
                                smsLocalContext.phone=phone;
                                // startTimerCount and onRestart measure elapsed time against this
                                // send time.
                                smsLocalContext.setStartCountTime(System.currentTimeMillis());

                                // From here on, login submits the message of the latest send
                                // response as the credential.
                                credential=getSmsCodeResponse.getMessage();
                                // This block already runs on the UI thread; the nested post runs
                                // startTimerCount after the block returns.
                                runOnUiThread(() ->{
                                    startTimerCount();
                                });
                        });
                    }else{
                        runOnUiThread(() ->
                                ToastUtils.toast(getSmsCodeResponse.getError()));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops ticks while the page is hidden; the context in localContextMap stays in place for
        // later.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The countdown continues from the saved start time when the page is visible again.
        if(MApplication.localContextMap.get(phone)!=null){
            startTimerCount();
        }
    }

    /**
     * Each setText("") fires afterTextChanged, which turns that box gray again.
     */
    private void  clearCode(){
        vSmsCode1.setText("");
        vSmsCode2.setText("");
        vSmsCode3.setText("");
        vSmsCode4.setText("");
        vSmsCode1.requestFocus();
    }

    //字符串是否为空
    private boolean isEmpty(String text){
        // Whitespace-only text counts as empty, so a typed space does not fill a box.
        if(text==null||text.trim().length()==0){
            return true;
        }
        return false;
    }
    //4个验证码输入框 是否填写完整
    private boolean isSmsCodeFilledCompleted(){
        boolean isCompleted=true;
        String  code1=vSmsCode1.getText().toString();
        String  code2=vSmsCode2.getText().toString();
        String  code3=vSmsCode3.getText().toString();
        String  code4=vSmsCode4.getText().toString();
       if(isEmpty(code1)||isEmpty(code2)||isEmpty(code3)||isEmpty(code4)){
           isCompleted= false;
       }
        return isCompleted;
    }



    /**
     * Wires one box into the chain; preSMSCode and nextSMSCode may be null at the ends.
     */
    private void initSMSCodeChangedEvent(EditText preSMSCode,EditText smsCode,EditText nextSMSCode){
        smsCode.setOnKeyListener((v, keyCode, event) -> {
            // Delete is consumed: a filled box is cleared, and an empty one passes focus to the
            // previous box. The key action is not checked, so both the key-down and key-up events
            // of one press reach this branch.
            if (keyCode == KeyEvent.KEYCODE_DEL){
                String  code = smsCode.getText().toString().trim();
                if(code.length()>0){
                    smsCode.setText("");
                }else if(preSMSCode!=null){
                    preSMSCode.requestFocus();
                }
                return true;
            }
            // Other keys fall through to normal text input.
            return false;
        });
        smsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty boxes get the gray shape and filled ones the green shape.
                if(smsCode.getText()==null ||smsCode.getText().length()<=0){
                    smsCode.setBackgroundResource(R.drawable.shape_sms_input_gray);
                }else{
                    smsCode.setBackgroundResource(R.drawable.shape_sms_input_green);
                    // Typing advances focus to the next box; the last box has no next box, so
                    // focus stays there.
                    if(nextSMSCode!=null) {
                        nextSMSCode.requestFocus();
                    }
                }
            }
        });
    }

    //登录
    private void login(String phone,String smsCode,String cred){
        //重置凭证过期标识
        MApplication.smsCodeEffLeft=0;
        XLogger.iTag("登录凭证-请求登录",cred);
        // Stays visible across both the login request and the token request; only their later
        // outcomes dismiss it.
        mMiniLoadingDialog.show();
        MApplication.getThreadPoolExecutor().execute(() -> {

            // The form pairs the current credential with the joined 4-digit code.
            FormBody formBody = new FormBody.Builder()
                    .add("credential", cred)
                    .add("code", smsCode)
                    .build();

            final Request request = new Request.Builder()
                    .url("https://parent-api.example:9091/parent/auth/phone").post(formBody)
                    .build();

            try {
                Response response =ApiManager.getOkHttpClient().newCall(request).execute();
                // The success path continues on this background thread into requestToken without
                // returning to the UI.
                if(response.isSuccessful()){
                    String res = response.body().string();
                    XLogger.e("登录信息 "+res);
                    Gson gson = new  Gson();
                    ResponseResult responseResult=gson.fromJson(res, ResponseResult.class);
                    if(responseResult.isOk()){

                        JsonParser parser=new JsonParser();
                        // The body is parsed again as a tree because userId and loginCredential
                        // are read from its message object.
                        JsonObject jsonObject=parser.parse(res).getAsJsonObject();
                        JsonObject jsonMessageObject=jsonObject.getAsJsonObject("message");
                        //登录账号 userId
                        String userId=jsonMessageObject.getAsJsonPrimitive("userId").getAsString();

                        //登录凭证--用于获取Token
                        String   loginCredential=jsonMessageObject.getAsJsonPrimitive("loginCredential").getAsString();
                        XLogger.e("用户ID: "+userId);
                        // Only the length of the login credential is logged, not its value.
                        XLogger.e("登录凭证-二次登录 长度: "+loginCredential.length());

                        //缓存登录信息
                        cacheUser(res,userId);

                        //获取用户Token
                        requestToken(userId, loginCredential);

                    }else{
                        runOnUiThread(() -> {
                            mMiniLoadingDialog.dismiss();
                            ToastUtils.toast(responseResult.getError(),3000);
                        });
                    }
                }else{
                    runOnUiThread(() -> {
                        mMiniLoadingDialog.dismiss();
                        ToastUtils.toast("网络繁忙，请稍候再试",3000);
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    //保存登录用户信息
    private void cacheUser(String loginInfo, String userId){
        // The in-memory copy is set for every userId, but saving to local storage is skipped when
        // userId is null or "0".
        MApplication.setLoginUser(loginInfo);

        //只有登录状态才保存登录信息
        if(userId!=null&& !userId.equals("0")){
            //保存登录信息
            LocalCacheUtil.saveLoginInfo(this,loginInfo);
        }
    }

    //保存Token用户信息
    private void cacheToken(String tokenInfo, String userId){
        // Follows the same rule as cacheUser: memory is always set, and storage is written only
        // for a userId other than null and "0".
        MApplication.setToken(tokenInfo);

        //只有登录状态才保存Token信息
        if(userId!=null&& !userId.equals("0")){
            //保存Token信息
            LocalCacheUtil.saveToken(this,tokenInfo);
        }
    }

    //根据二次登录凭证，获取用户Token
    private void requestToken(String userId, String loginCredential1){
        MApplication.getThreadPoolExecutor().execute(() -> {
            // Exchanges the login response's userId and loginCredential, plus fixed namespace and
            // key values, for a token.
            FormBody formBody = new FormBody.Builder()
                    .add("loginCredential", loginCredential1)
                    .add("namespace", "zhxyparent")
                    .add("userId", userId)
                    .add("key", "login")
                    .build();

            // Unlike the SMS and login calls, this URL gives no explicit port, so the https
            // default applies.
            final Request request = new Request.Builder()
                    .url("https://parent-api.example/login/extend").post(formBody)
                    .build();

            try {
                Response response =ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e(""+response);
                if(response.isSuccessful()){
                    String res = response.body().string();
                    XLogger.e("请求token 响应长度 " + res.length());

                    Gson gson = new Gson();
                    ResponseResult responseResult=gson.fromJson(res, ResponseResult.class);

                    if(responseResult.isOk()){
                        JsonParser parser=new JsonParser();
                        // The token is read from the message object only after isOk is checked.
                        JsonObject jsonObject=parser.parse(res).getAsJsonObject();
                        JsonObject jsonMessageObject=jsonObject.getAsJsonObject("message");
                        // The token is read to confirm it exists and to log its length; the whole
                        // response string is what gets cached.
                        String token=jsonMessageObject.getAsJsonPrimitive("token").getAsString();
                        XLogger.e("用户Token 长度: "+token.length());
                        //保存Token信息--缓存
                        cacheToken(res,userId);
                        runOnUiThread(() -> {
                            mMiniLoadingDialog.dismiss();
                            //登录流程：StartupActivity——>CheckLoginCodeActivity(填写验证码后)——》MainActivity
                            Intent intent = new Intent(this, MainActivity.class);
                            // MainActivity is started first; both login pages are finished
                            // afterwards in this same UI block.
                            startActivity(intent);
                            //关闭已打开的验证码输入页面
                            MApplication.getActivityOpened().remove(CheckLoginCodeActivity.class.getName());
                            //登录成功，关闭启动页
                            Activity startupActivity = (Activity) MApplication.getActivityOpened().get(StartupActivity.class.getName());
                            // Relies on StartupActivity having registered itself in the
                            // opened-activity map; without that entry the lookup yields null and
                            // finish() throws.
                            startupActivity.finish();
                            //关闭当前验证码页
                            finish();
                        });
                    }else{
                        runOnUiThread(() -> {
                            mMiniLoadingDialog.dismiss();
                            ToastUtils.toast(responseResult.getError(), 1);
                        });
                    }
                }else{
                    runOnUiThread(() -> {
                        mMiniLoadingDialog.dismiss();
                        ToastUtils.toast("网络繁忙，请稍候再试", 1);
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }


}
