/*
 * Lets a parent choose which child to act for, bind another child, or scan a QR code that opens a
 * web page. The child list is rebuilt from the login context's org list on every resume and handed
 * to OrgChildListAdapter along with this activity. Switching runs as a chain of HTTP calls on the
 * application's thread pool: changeChild, then relogin for a login credential, then login/extend
 * for a new token. switchBaby puts the final step in afterReLogin before starting that chain, and
 * cacheToken takes, clears and runs it once the new token is stored.
 */
package com.bratevel.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.adapter.OrgChildListAdapter;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.http.callback.ResponseResult;
import com.bratevel.parent.util.LocalCacheUtil;
import com.bratevel.parent.util.TaskBarQuiet;
import com.bratevel.parent.vo.ChildUserDTO;
import com.bratevel.parent.vo.LoginAccount;
import com.bratevel.parent.vo.ReLoginResponse;
import com.bratevel.parent.vo.SysOrgDTO;
import com.bratevel.parent.vo.TokenResponse;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.tip.ToastUtils;

import gmcc.video.sdk.G5SDK;
import gmcc.g5.sdk.fragment.G5Fragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SwitchChildActivity extends AppCompatActivity {

    private RecyclerView vChildList;
    private OrgChildListAdapter childListAdapter;
    /**
     * Passed to the adapter as the same list instance and never written here, so any changes the
     * adapter makes stay visible through this field.
     */
    private List<String> orgIdsOnShow = new ArrayList<>();
    private TextView vBindOther;
    private ImageView vSanQRCode ;
    /**
     * Sent with the scan request and matched in onActivityResult to pick out the scanner's result
     * from other activity results.
     */
    private int SCAN_REQUEST_CODE = 100;
    MiniLoadingDialog mMiniLoadingDialog ;
    /**
     * Volatile because switchBaby writes it on one pool thread and cacheToken reads and clears it
     * on another. Null means no switch is pending, so a token refresh that was not started by
     * switchBaby only caches the token.
     */
    private volatile Runnable afterReLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_switch_child);
        TaskBarQuiet.setStatusBarColor(this, ContextCompat.getColor(this, R.color.top_bar_color));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ((TextView) findViewById(R.id.title)).setText("切换宝宝");
        findViewById(R.id.go_back).setOnClickListener(v -> finish());
        vBindOther = findViewById(R.id.bind_other);
        vBindOther.setOnClickListener((e)->{
            bindOther();
        });
        vSanQRCode = findViewById(R.id.scanQRCode);
        vSanQRCode.setOnClickListener(v->{
            scanQRCode();
        });

        vChildList = findViewById(R.id.baby_list);
        vChildList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts empty and is filled by loadChildOrgList in onResume, which always
        // runs after onCreate.
        childListAdapter = new OrgChildListAdapter(new ArrayList<>(), this, orgIdsOnShow);
        vChildList.setAdapter(childListAdapter);
    }

    /**
     * 实现的二维码扫描功能
     */
    private void scanQRCode() {
        XQRCode.startScan(this, SCAN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here; handleScanResult copes with a null Intent or missing
        // extras by doing nothing.
        if (requestCode == SCAN_REQUEST_CODE) {
            //获取扫描结果
            handleScanResult(data);
        }
    }

    private void handleScanResult(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_data");
                XLogger.iTag("解析地址", result);
                if (result != null) {
                    if (result.startsWith("http://") || result.startsWith("https://")) {
                        Intent intent = new Intent(this, WebMainActivity.class);
                        intent.putExtra("WEB_PAGE_URL", result);
                        startActivity(intent);
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.toast("解析二维码失败", 1);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the list match the login context each time the activity
        // returns to the foreground, for example after BindChildActivity closes.
        loadChildOrgList();
    }

    private void bindOther(){
        startActivity(new Intent(this, BindChildActivity.class));
    }

    private void loadChildOrgList(){
        // Children of all orgs are flattened into one list in org order. Orgs whose children list
        // is null are skipped, and a null org list yields an empty list. The log line shows the
        // running total after each org, not each org's own count.
        List<SysOrgDTO> orgList = MApplication.getLoginContext().getMessage().getOrgList();
        List<ChildUserDTO> dataList = new ArrayList<>();
        if(orgList !=null) {
            for (SysOrgDTO o : orgList) {
                if (o.getChildren() != null) {
                    dataList.addAll(o.getChildren());
                    XLogger.iTag("切换宝宝" , ""+dataList.size());
                }
            }
        }
        childListAdapter.setItemList(dataList);
        childListAdapter.notifyDataSetChanged();
    }

    /**
     * A null userId gives false because Long.equals(null) is false. The logged-in user's id must
     * be non-null, or this throws.
     */
    private boolean isSameUser(Long userId){
        return MApplication.getLoginContext().getMessage().getUserId().equals(userId);
    }

    /**
     * Posts an empty form with the current token to relogin. If the reply is ok, the returned
     * login credential and this child's userId go to requestToken. A server-side error shows
     * result.getError(), a failed HTTP status shows the busy toast, and an IOException is only
     * printed, so nothing after it runs.
     */
    public void reLogin(ChildUserDTO childUserDTO){
        MApplication.getThreadPoolExecutor().execute(()->{
            FormBody body = new FormBody.Builder().build();
            Request request = new Request.Builder()
                    .url("https://app-backend.example:9091/parent/auth/relogin")
                    .addHeader("token",MApplication.getLocalToken().getMessage().getToken())
                    .post(body)
                    .build();
            Response response = null;
            try {
                response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e(""+response);
                if (response.isSuccessful()) {
                    // The body can be read only once, so it is kept as a string and parsed from
                    // that.
                    String data = response.body().string();
                    ReLoginResponse  result = new Gson().fromJson(data, ReLoginResponse.class);
                    if (result.isOk()){
                        String loginCredential = result.getMessage().getLoginCredential();
                        // Scheduled as a separate pool task, so this task ends here.
                        requestToken(childUserDTO.getUserId().toString(), loginCredential);
                    } else {
                        runOnUiThread(()->ToastUtils.toast(result.getError()));
                    }
                } else{
                    runOnUiThread(()->ToastUtils.toast("网络繁忙，请稍候再试", 1));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Exchanges the login credential for a token, sending it with the userId and fixed namespace
     * and key fields. On success the whole raw response JSON, not a single token field, goes to
     * cacheToken on this pool thread.
     */
    private void requestToken(String userId, String loginCredential){
        MApplication.getThreadPoolExecutor().execute(()->{
            FormBody body = new FormBody.Builder()
                    .add("loginCredential", loginCredential)
                    .add("namespace", "zhxyparent")
                    .add("userId", userId)
                    .add("key", "login")
                    .build();
            Request request = new Request.Builder()
                    .url("https://app-backend.example/login/extend")
                    .post(body)
                    .build();
            Response response = null;
            try {
                response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e(""+response);
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    ResponseResult result = new Gson().fromJson(data, ResponseResult.class);
                    if (result.isOk()){
                        cacheToken(data, userId);
                    } else {
                        runOnUiThread(()-> ToastUtils.toast(result.getError(), 1));
                    }
                } else{
                    runOnUiThread(()->ToastUtils.toast("网络繁忙，请稍候再试", 1));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Installs the raw response JSON as the app's token. It is saved locally only when userId is
     * non-null and not "0". afterReLogin is read and cleared before it runs, so a pending switch
     * step runs at most once even if another token refresh finishes later.
     */
    private void cacheToken(String tokenString, String userId){
        MApplication.setToken(tokenString);
        if(userId != null && !userId.equals("0")){
            LocalCacheUtil.saveToken(this,tokenString);
        }
        Runnable next = afterReLogin;
        afterReLogin = null;
        if (next != null) {
            next.run();
        }
    }


    /**
     * Creates and shows the loading dialog on the calling thread, so this must be called on the UI
     * thread. It then posts orgId, childUserId and userId to changeChild with the current token.
     * All three ids must be non-null, because toString() on a null one throws inside the pool
     * task.
     */
    public void switchBaby(ChildUserDTO childUserDTO){
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this, "正在切换宝宝...");
        mMiniLoadingDialog.setCancelable(true);//是否可取消， false表示不能取消，true表示可以取消.
        mMiniLoadingDialog.setCanceledOnTouchOutside(true);//点击空白处是否取消.
        mMiniLoadingDialog.show();
        MApplication.getThreadPoolExecutor().execute(()->{
            FormBody body = new FormBody.Builder()
                    .add("orgId",childUserDTO.getOrgId().toString())
                    .add("childUserId",childUserDTO.getChildUserId().toString())
                    .add("userId",childUserDTO.getUserId().toString())
                    .build();
            Request request = new Request.Builder()
                    .url("https://app-backend.example:9091/parent/user/changeChild")
                    .addHeader("token",MApplication.getLocalToken().getMessage().getToken())
                    .post(body)
                    .build();
            Response response = null;
            try {
                response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e(""+response);
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    XLogger.iTag("HTTP RESPONSE",data);
                    ResponseResult result = new Gson().fromJson(data, ResponseResult.class);
                    if (result.isOk()){
                        // Set before reLogin starts, so it is already in place when cacheToken
                        // runs at the end of the chain. It clears all WebView web storage, records
                        // the child as current, logs in to G5SDK with the account's phone number
                        // and the refreshed token, then dismisses the dialog and finishes.
                        afterReLogin = () -> {
                            WebStorage.getInstance().deleteAllData();
                            MApplication.switchLocalBaby(this,childUserDTO);

                            LoginAccount loginAccount = MApplication.getLoginContext().getMessage();
                            // This runs after cacheToken has called MApplication.setToken, so the
                            // token read here is the one just refreshed.
                            String token = MApplication.getLocalToken().getMessage().getToken();
                            String account = loginAccount.getAccount().getPhoneNo();
                            G5SDK.yuexLogin(object -> XLogger.iTag(G5Fragment.class.getName(), "粤享5G： "+object.toString()), "2", account, token);
                            // Posted to the UI thread because this runnable runs on a pool thread.
                            runOnUiThread(()->mMiniLoadingDialog.dismiss());
                            finish();
                        };
                        reLogin(childUserDTO);
                    } else {
                        runOnUiThread(()->ToastUtils.toast(result.getError()));
                    }
                } else{
                    runOnUiThread(()->ToastUtils.toast("网络繁忙，请稍候再试", 1));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Takes the current token before the task starts and sends it, together with the child's user
     * id, name, org id and org name, as a JSON body to changeToken. If the reply is ok, the raw
     * response is stored as the token and the child is recorded locally before the activity
     * finishes.
     */
    private void changeToken(ChildUserDTO childUserDTO){
        TokenResponse currentToken = MApplication.getLocalToken();
        MApplication.getThreadPoolExecutor().execute(()->{
            Map map = new HashMap();
            map.put("namespace", "zhxyparent");
            map.put("key", "login");
            map.put("token", currentToken.getMessage().getToken());
            map.put("id", childUserDTO.getUserId().toString());
            map.put("name", childUserDTO.getUserName());
            map.put("type", "3");
            map.put("orgId", childUserDTO.getOrgId().toString());
            map.put("orgName", childUserDTO.getOrgName());
            String json = new Gson().toJson(map);
            // Uses OkHttp's RequestBody.create(MediaType, String), which encodes the JSON text as
            // UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            Request request = new Request.Builder()
                    .url("https://app-backend.example/login/changeToken?namespace=zhxyparent")
                    .addHeader("token", currentToken.getMessage().getToken())
                    .post(body).build();
            Response response = null;
            try {
                response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e(""+response);
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    ResponseResult result = new Gson().fromJson(data, ResponseResult.class);
                    if (result.isOk()){
                        MApplication.setToken(data);
                        MApplication.switchLocalBaby(this, childUserDTO);
                        finish();
                    } else {
                        runOnUiThread(()->ToastUtils.toast(result.getError()));
                    }
                } else{
                    runOnUiThread(()->ToastUtils.toast("网络繁忙，请稍候再试", 1));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

}
