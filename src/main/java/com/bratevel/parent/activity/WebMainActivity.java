/*
 * Hosts a WebView page and supplies the native services the page needs: file and media choosing,
 * camera capture, permission prompts, login sync and file downloads with a progress overlay. A
 * file request from the page arrives in the chrome client, which stores the WebView callback and
 * the accept type, multiple and capture flags in fields. showFileChooser then routes by accept
 * type to a picker, and every route ends by handing the callback URIs or null. After each page
 * load, onPageFinished compares the page's user and child IDs with the app login and, if they
 * differ, injects a login script and reloads. Downloads run on a worker thread and report through
 * downloadHandler, or through the DownloadWatcher registered between onResume and onStop, to the
 * shared overlay views.
 */
package com.bratevel.parent.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.event.PermissionsInterceptListener;
import com.bratevel.parent.image.GlideEngine;
import com.bratevel.parent.jsapi.JSOpenAPI;
import com.bratevel.parent.util.DownloadListener;
import com.bratevel.parent.util.Downloader;
import com.bratevel.parent.util.FileScanner;
import com.bratevel.parent.util.LocalCacheUtil;
import com.bratevel.parent.util.PermissionsUtils;
import com.bratevel.parent.util.TaskBarQuiet;
import com.bratevel.parent.vo.RequestPermission;
import com.qw.download.entities.DownloadFile;
import com.qw.download.manager.DownloadManager;
import com.qw.download.manager.DownloadWatcher;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.widget.progress.CircleProgressView;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 浏览器Activity
 */
public class WebMainActivity extends AppCompatActivity {

    private WebView vWebView;

    /**
     * Pending answer for the page's current file request, replaced by each onShowFileChooser call.
     * WebView expects it to be answered once per request; every picker, permission and
     * activity-result path below ends in onReceiveValue with URIs, or null for a cancelled or
     * refused choice.
     */
    private ValueCallback<Uri[]> myFilePathCallback;

    /**
     * Request codes for startActivityForResult; onActivityResult handles them all the same way by
     * reading one URI or clip data into myFilePathCallback.
     */
    private final int IMAGE_CHOOSE_ONE_REQUEST =101;

    private final int VIDEO_CHOOSE_ONE_REQUEST = 102;

    private final int IMAGE_CAPTURE_REQUEST = 103;

    private final int VIDEO_RECORD_REQUEST = 104;

    private final int IMAGE_CHOOSE_MUL_REQUEST = 105;

    private final int VIDEO_CHOOSE_MUL_REQUEST = 106;

    private final int IMAGE_VIDEO_CHOOSE_REQUEST = 107;

    private final int ANY_CHOOSE_REQUEST = 108;

    /**
     * isMultiple, isCaptureEnabled and acceptType are written by onShowFileChooser before
     * showFileChooser runs and are read by the chooser methods, so they always describe the most
     * recent request.
     */
    private boolean isMultiple;

    private boolean isCaptureEnabled;

    private String acceptType;

    private final int IMAGE_FACE_REQUEST = 109;

    /**
     * 登录账号是否更新了
     */
    private boolean userRefreshed;

    private boolean loginCacheCleared = false;

    private String videoCaptureFile;

    private String imageCaptureFile;

    /**
     * Set by startDown to the current time in milliseconds as a decimal string; the save path in
     * startDown is built from the method's downloadId parameter, not from this field.
     */
    public String downloadId;

    /**
     * Permission outcome handler for PermissionsUtils: a pass re-runs showFileChooser with the
     * stored accept type, a refusal answers the pending file request with null.
     */
    private PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            XLogger.i("允许授权");
            WebMainActivity.this.showFileChooser();
        }

        @Override
        public void forbitPermissons() {
            XLogger.i("拒绝授权");
            myFilePathCallback.onReceiveValue(null);
        }
    };

    /**
     * Shared overlay: showProgress shows the ring and its label, while hideProgress and downError
     * swap them for the result icon and text and hide the whole overlay two seconds later.
     */
    private View progressContainer;

    private View actionSuccessIcon;

    private TextView actionSuccessText;

    private CircleProgressView progressValue;

    private View progressText;

    /**
     * 操作类型
     * 1-保存到相册
     * 2-保存到下载目录
     */
    private int actionType;

    /**
     * 是否需要页面回调
     */
    private boolean needCallback;

    private TabLayout vNavTabLayout;

    /**
     * Watches downloads run by DownloadManager; it is registered in onResume and removed in
     * onStop, so progress arrives only while the activity is visible. Finished downloads are
     * scanned by the folder chosen through actionType.
     */
    private DownloadWatcher watcher=new DownloadWatcher(){
        @Override
        protected void onChanged(DownloadFile downloadFile) {
            XLogger.iTag("下载监控", downloadFile.getCurrentLength()+"/"+downloadFile.getContentLength()+" "+downloadFile.isDone()+" "+downloadFile.isDownloading()+" 下载速度"+downloadFile.getSpeed());
            // A running download moves the ring; a finished one is handled by the isDone branch,
            // and a state that is neither is ignored.
            if(downloadFile.isDownloading()){
                //下载中
                if(downloadFile.getContentLength()>0){
                    // Percentage of bytes received, for example 512 of 2048 bytes gives 0.25 times
                    // 100, so 25.0.
                    float currentVal= ((float) downloadFile.getCurrentLength() /downloadFile.getContentLength())*100f;
                    XLogger.iTag("下载已完成",currentVal+"");
                    progressValue.setProgress(currentVal);
                }else{
                    // With an unknown or zero content length no ratio can be computed, so the ring
                    // is shown full instead of dividing by zero.
                    progressValue.setProgress(100);
                }
            }else if(downloadFile.isDone()){
                //下载完成
                if(actionType==1){
                    //相册
                    FileScanner.scanFile(WebMainActivity.this, Environment.getExternalStorageDirectory()+ File.separator+"DCIM"+File.separator+"Camera");
                }else if(actionType==2){
                    FileScanner.scanFile(WebMainActivity.this,Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"download");
                }
                // Shows the saved-to message before the page is told, so the overlay reflects the
                // result even when needCallback is false.
                hideProgress();
                // sendOprResult(1) is called on the page only when startDown was asked for a
                // callback.
                if(needCallback){
                    //执行JS回调
                    vWebView.evaluateJavascript("javascript:sendOprResult(1)", null);
                }
            }
        }
    };

    /**
     * Holds the permission explanation dialog last built by selectImageAndVideos; the other
     * explanation dialogs are shown straight from their builder and are not kept.
     */
    AlertDialog alertDialog;

    /**
     * Receives the worker thread's download reports; created in a field initializer, it uses the
     * looper of the thread building the activity, so its views are touched there. what 1 carries
     * the saved File, 0 an Integer percentage, -1 a failure.
     */
    private Handler downloadHandler=new Handler(msg -> {
        if(msg.what==1){
            //下载成功
            hideProgress();
            // The File sent by onDownloadSuccess; its exact path is scanned, whichever of the two
            // action types asked for it.
            File targetFile=(File) msg.obj;
            if(actionType==1){
                //相册
                FileScanner.scanFile(WebMainActivity.this, targetFile.getAbsolutePath());
            }else if(actionType==2){
                FileScanner.scanFile(WebMainActivity.this,targetFile.getAbsolutePath());
            }
            if(needCallback){
                //执行JS回调
                vWebView.evaluateJavascript("javascript:sendOprResult(1)", null);
            }
        }else if(msg.what==0){
            //当前进度
            int currrentVal=(Integer) msg.obj;
            // The Integer progress from onDownloading goes straight to the ring without scaling,
            // so it must already be a 0 to 100 value.
            progressValue.setProgress(currrentVal);
        }else if(msg.what==-1){
            //处理下载失败
            downError();
        }
        // Returning false lets the Handler's own handleMessage run as well after this callback.
        return false;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_main);

        // The views must be looked up before initView, which configures vWebView and attaches the
        // chrome client to it.
        vWebView=findViewById(R.id.main_container);
        progressContainer=findViewById(R.id.progress_container);
        actionSuccessIcon=findViewById(R.id.action_success_icon);
        actionSuccessText=findViewById(R.id.action_success_text);
        progressValue=findViewById(R.id.progress_value);
        progressText=findViewById(R.id.progress_text);
        initView();

        // Resizes the window for the soft keyboard so inputs in the page stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The page address must be passed as WEB_PAGE_URL; the equals call below dereferences it
        // without a null check.
        String url =getIntent().getStringExtra("WEB_PAGE_URL");
        // The native title bar is opt in through SHOW_TOP_NAV, and its back button closes the
        // activity rather than walking WebView history.
        if(getIntent().getBooleanExtra("SHOW_TOP_NAV",false)){
            //显示上导航条
            String title=getIntent().getStringExtra("TOP_NAV_TITLE");
            View vTopNav=findViewById(R.id.top_nav);
            vTopNav.setVisibility(View.VISIBLE);
            View vBackBtn=findViewById(R.id.go_back);
            vBackBtn.setOnClickListener(v -> finish());
            TextView vTtitle=findViewById(R.id.title);
            vTtitle.setText(title);
        }else{
            findViewById(R.id.top_nav).setVisibility(View.GONE);
        }

        // The home route draws under a translucent status bar; every other page gets a white bar
        // with dark icons.
        if(url.equals(WebPageRoute.getRoute(getResources().getString(R.string.BABY_HOME)))){
            //首页设置
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }else{
            //非首页设置
            final int whiteColor=ContextCompat.getColor(this,R.color.white);
            TaskBarQuiet.setStatusBarColor(this, whiteColor);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Page scripts reach JSOpenAPI through the global object named android, which is how they
        // call startDown and the other native services.
        vWebView.addJavascriptInterface(new JSOpenAPI(this,vWebView),"android");

        vWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Navigations to file scheme addresses are cancelled by returning true; every
                // other scheme goes to the default handling.
                final String scheme=request.getUrl().getScheme();
                if("file".equalsIgnoreCase(scheme)){
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url!=null&&"file".equalsIgnoreCase(Uri.parse(url).getScheme())){
                    return true;
                }else{
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Network images are held back while the page loads and released again at the end
                // of onPageFinished.
                vWebView.getSettings().setBlockNetworkImage(true);
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //产生脚本
                String setLoginScript=JSOpenAPI.getScriptToSetLoginUserAndToken();
                if(setLoginScript!=null){
                    // evaluateJavascript returns string results as JSON, wrapped in double quotes,
                    // so the app IDs are quoted the same way to compare equal; for example user 42
                    // becomes "42".
                    String appUserId="\""+MApplication.getLoginContext().getMessage().getUserId().toString()+"\"";
                    String appChildUserId="\""+MApplication.getLoginContext().getMessage().getChildUserId().toString()+"\"";
                    // The page's user ID is checked first; only when it matches does the child ID
                    // check run.
                    vWebView.evaluateJavascript(JSOpenAPI.getWebViewCurrentUserId(), value -> {
                        XLogger.iTag("H5 用户ID",value);
                        XLogger.iTag("APP 用户ID",appUserId);
                        if(!appUserId.equals(value)){
                            vWebView.evaluateJavascript(setLoginScript, null);
                            userRefreshed =true;
                            // After the login script is injected the page reloads, which calls
                            // onPageFinished again; the cycle stops once both IDs match the app
                            // login.
                            vWebView.reload();
                        }else{
                            //更新宝宝ID
                            vWebView.evaluateJavascript(JSOpenAPI.getWebViewCurrentChildUserId(), childUserId -> {
                                XLogger.iTag("H5 宝宝ID",childUserId);
                                XLogger.iTag("APP 宝宝ID",appChildUserId);
                                // A matching user with a different child ID is handled like a user
                                // change: inject, mark refreshed, reload.
                                if(!appChildUserId.equals(childUserId)){
                                    vWebView.evaluateJavascript(setLoginScript, null);
                                    userRefreshed =true;
                                    vWebView.reload();
                                }
                            });
                        }
                    });
                }
                // Releases the images blocked in onPageStarted; the ID checks above finish later,
                // since their callbacks are asynchronous.
                vWebView.getSettings().setBlockNetworkImage(false);
            }
        });
        //加载页面资源
        vWebView.loadUrl(url);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removed here and re-added in onResume, so the watcher is registered once per visible
        // period.
        DownloadManager.removeObserver(watcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DownloadManager.addObserver(watcher);
    }

    /**
     * Receives file requests, console output and geolocation prompts from the page.
     */
    private class CustomerChromeClient extends WebChromeClient {

        private Activity currrentActivity;

        public CustomerChromeClient(WebView view){
            // Takes the activity from the WebView's context, so the WebView must be created with
            // an Activity context or the cast throws.
            currrentActivity=(Activity)view.getContext();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,FileChooserParams fileChooserParams) {
            // Stored before anything else so every chooser path and permission callback can answer
            // this request.
            myFilePathCallback = filePathCallback;
            if (myFilePathCallback!=null){
                XLogger.i("回调对象不为空");
            }
            final String[] acceptTypes=fileChooserParams.getAcceptTypes();
            isCaptureEnabled=fileChooserParams.isCaptureEnabled();
            //是否多选
            isMultiple=fileChooserParams.getMode()== FileChooserParams.MODE_OPEN_MULTIPLE;
            StringBuilder acceptTypeBuilder=new StringBuilder();
            if(acceptTypes.length>0){
                for (String value : acceptTypes) {
                    acceptTypeBuilder.append(value).append(';');
                }
            }
            final int totalLength=acceptTypeBuilder.length();
            if(totalLength>0){
                acceptType=acceptTypeBuilder.substring(0,totalLength-1);
            }
            // Returning true tells WebView this activity owns the callback and will answer it.
            showFileChooser();
            return true;
        }
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // 输出webconsoleLog
            final String logSource=consoleMessage.message();
            XLogger.iTag("WEB CONSOLE LOG",logSource);
            // Logs page console output and then lets the default handler process it.
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location to every requesting origin and asks WebView to remember the grant,
            // so the page is never prompted again.
            callback.invoke(origin, true, true);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    private void initView() {
        // WebView settings are applied before the chrome client is attached and before any URL
        // loads in onCreate.
        WebViewSetting.setWebViewParam(vWebView,this);
        vWebView.setWebChromeClient(new CustomerChromeClient(vWebView));
    }

    private void showFileChooser(){
        XLogger.iTag("选择类型",acceptType);
        if(acceptType.contains("image/*;video/*")){
            selectImageAndVideos();
        }else if(acceptType.contains("image/*")){
            selectImages();
        }else if(acceptType.contains("video/*")){
            selectVideos();
        }else if(acceptType.contains("image/face")){
            // The image/face type opens the in-app camera screen; its result comes back to
            // onActivityResult as IMAGE_FACE_REQUEST.
            takePhoto();
        }else{
            selectAnyFile();
        }
    }

    private void takePhoto(){
        // The camera screen returns its photo through the same onActivityResult handling as the
        // system pickers.
        Intent intent = new Intent(WebMainActivity.this, CameraXActivity.class);
        startActivityForResult(intent,IMAGE_FACE_REQUEST);
    }

    private void selectAnyFile(){
        // Both storage permissions must be held before the document picker opens; the count below
        // reaches perms.length, two, only when each is held.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if(XXPermissions.isGranted(this,perms)){
            // Office, PDF and text types offered to the picker; the Excel entry holds two types in
            // one string separated by a space.
            String[] mimeTypes = {
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                    "application/pdf",
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                    "application/vnd.ms-excel application/x-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                    "application/text"
            };
            final Intent chooser_type_intent_image = new Intent(Intent.ACTION_GET_CONTENT, null);
            // The wildcard type lets EXTRA_MIME_TYPES do the narrowing, and CATEGORY_OPENABLE asks
            // for content that can be opened as a stream.
            chooser_type_intent_image.setType("*/*");
            chooser_type_intent_image.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            // Follows the page's multiple flag; the picker then returns several files as clip
            // data, read in onActivityResult.
            chooser_type_intent_image.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,isMultiple);
            chooser_type_intent_image.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(chooser_type_intent_image, ANY_CHOOSE_REQUEST);
        }else{
            // Loaded once before the prompts so each permanent refusal is appended and the whole
            // list is saved again.
            List<String> rejectForeverList = LocalCacheUtil.getRejectForeverPermissions(this);
            // When a permission was refused for good no prompt can appear, so the system settings
            // dialog is shown and the page request is answered with null at once.
            if(PermissionsUtils.getInstance().isRejectForever(this, perms)){
                PermissionsUtils.getInstance().showSystemPermissionsSettingDialog(this, perms);
                myFilePathCallback.onReceiveValue(null);
            }else{
                //解释用于权限的原因
                List<RequestPermission> permissionList=MApplication.getPermissionOnRequest();
                // Counts permissions granted in this round and is shared by all the callbacks
                // below; the one that brings it to perms.length opens the picker.
                AtomicInteger grantedCount=new AtomicInteger(0);
                String purpose=null;
                // Each permission gets its own prompt: an explanation dialog when a purpose is
                // found, a direct request otherwise, or an immediate count when already held.
                for(int p=0;p<perms.length;p++){
                    //寻找匹配权限
                    mapOut:
                    for(int i=0;i<permissionList.size();i++){
                        // Searches the app's permission list for this permission's purpose text,
                        // stopping at the first match.
                        if(perms[p].equals(permissionList.get(i).getPermission())){
                            purpose=permissionList.get(i).getPurpose();
                            break mapOut;
                        }
                    }
                    String permission=perms[p];
                    if(purpose!=null&&!XXPermissions.isGranted(this,permission)){
                        //显示权限解释对话框
                        AlertDialog.Builder builder=new AlertDialog.Builder(this);
                        @SuppressLint("InflateParams") View v=getLayoutInflater().inflate(R.layout.dialog_notice_layout,null);
                        TextView vMsg=v.findViewById(R.id.notice_info);
                        vMsg.setText(purpose);
                        builder.setView(v);
                        View vConfirmBtn=v.findViewById(R.id.confirm_button);
                        // The confirm button requests only this one permission; the picker waits
                        // until the count covers both.
                        vConfirmBtn.setOnClickListener(view -> XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                //执行操作
                                grantedCount.getAndIncrement();
                                // For example with READ already held the count is 1, and granting
                                // WRITE here brings it to 2, equal to perms.length, which opens
                                // the picker.
                                if(grantedCount.intValue()==perms.length){
                                    //权限授权完成
                                    String[] mimeTypes = {
                                            "application/msword",
                                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                                            "application/pdf",
                                            "application/vnd.ms-powerpoint",
                                            "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                                            "application/vnd.ms-excel application/x-excel",
                                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                                            "application/text"
                                    };
                                    final Intent chooser_type_intent_image = new Intent(Intent.ACTION_GET_CONTENT, null);
                                    chooser_type_intent_image.setType("*/*");
                                    chooser_type_intent_image.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                    chooser_type_intent_image.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,isMultiple);
                                    chooser_type_intent_image.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(chooser_type_intent_image, ANY_CHOOSE_REQUEST);
                                }
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    // Permanently refused permissions are saved so a later call
                                    // takes the settings dialog path instead of prompting.
                                    rejectForeverList.addAll(permissions);
                                    ToastUtils.toast("申请的权限已永久拒绝");
                                    LocalCacheUtil.cacheRejectForeverPermissions(WebMainActivity.this,rejectForeverList);
                                }
                                // getAndSet returns 0 or 1 on the first refusal and answers the
                                // page; later refusals read Integer.MIN_VALUE and stay silent, and
                                // a later grant lifts the count only to MIN_VALUE plus one, never
                                // to two.
                                if(grantedCount.getAndSet(Integer.MIN_VALUE)>=0){
                                    myFilePathCallback.onReceiveValue(null);
                                }
                            }
                        }));
                        builder.show();
                    }else if(!XXPermissions.isGranted(this,permission)){
                        //直接请求权限
                        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                //执行操作
                                grantedCount.getAndIncrement();
                                // Unlike the dialog path this callback returns early until every
                                // permission is counted.
                                if(grantedCount.intValue()!=perms.length){
                                    return;
                                }
                                String[] mimeTypes = {
                                        "application/msword",
                                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                                        "application/pdf",
                                        "application/vnd.ms-powerpoint",
                                        "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                                        "application/vnd.ms-excel application/x-excel",
                                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                                        "application/text"
                                };
                                final Intent chooser_type_intent_image = new Intent(Intent.ACTION_GET_CONTENT, null);
                                chooser_type_intent_image.setType("*/*");
                                chooser_type_intent_image.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                chooser_type_intent_image.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,isMultiple);
                                chooser_type_intent_image.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(chooser_type_intent_image, ANY_CHOOSE_REQUEST);
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    rejectForeverList.addAll(permissions);
                                    ToastUtils.toast("申请的权限已永久拒绝");
                                    LocalCacheUtil.cacheRejectForeverPermissions(WebMainActivity.this,rejectForeverList);
                                }
                                if(grantedCount.getAndSet(Integer.MIN_VALUE)>=0){
                                    myFilePathCallback.onReceiveValue(null);
                                }
                            }
                        });
                    }else{
                        // An already held permission counts at once, so a request answered later
                        // only has to cover the remaining one.
                        grantedCount.getAndIncrement();
                    }
                }
            }
        }
    }

    /**
     * 选择图片和视频
     */
    private void selectImageAndVideos(){
        // Same permission flow as selectAnyFile, but ending in an image and video picker opened
        // with IMAGE_VIDEO_CHOOSE_REQUEST.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if(XXPermissions.isGranted(this,perms)){
            final int requestCode=IMAGE_VIDEO_CHOOSE_REQUEST;
            final Intent chooser_type_intent_image = new Intent(Intent.ACTION_GET_CONTENT, null);
            chooser_type_intent_image.setType("image/*,video/*");
            chooser_type_intent_image.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,isMultiple);
            String mimetypes[] = {"image/*", "video/*"};
            chooser_type_intent_image.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            chooser_type_intent_image.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(chooser_type_intent_image, requestCode);
        }else{
            List<String> rejectForeverList = LocalCacheUtil.getRejectForeverPermissions(this);
            if(PermissionsUtils.getInstance().isRejectForever(this, perms)){
                PermissionsUtils.getInstance().showSystemPermissionsSettingDialog(this, perms);
                myFilePathCallback.onReceiveValue(null);
            }else{
                //解释用于权限的原因
                List<RequestPermission> permissionList=MApplication.getPermissionOnRequest();
                AtomicInteger grantedCount=new AtomicInteger(0);
                String purpose=null;
                for(int p=0;p<perms.length;p++){
                    //寻找匹配权限
                    mapOut:
                    for(int i=0;i<permissionList.size();i++){
                        if(perms[p].equals(permissionList.get(i).getPermission())){
                            purpose=permissionList.get(i).getPurpose();
                            break mapOut;
                        }
                    }
                    String permission=perms[p];
                    if(purpose!=null&&!XXPermissions.isGranted(this,permission)){
                        //显示权限解释对话框
                        AlertDialog.Builder builder=new AlertDialog.Builder(this);
                        @SuppressLint("InflateParams") View v=getLayoutInflater().inflate(R.layout.dialog_notice_layout,null);
                        TextView vMsg=v.findViewById(R.id.notice_info);
                        vMsg.setText(purpose);
                        builder.setView(v);
                        View vConfirmBtn=v.findViewById(R.id.confirm_button);
                        vConfirmBtn.setOnClickListener(view -> XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                //执行操作
                                grantedCount.getAndIncrement();
                                if(grantedCount.intValue()==perms.length){
                                    //权限授权完成
                                    final int requestCode=IMAGE_VIDEO_CHOOSE_REQUEST;
                                    final Intent chooser_type_intent_image = new Intent(Intent.ACTION_GET_CONTENT, null);
                                    chooser_type_intent_image.setType("image/*,video/*");
                                    chooser_type_intent_image.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,isMultiple);
                                    String mimetypes[] = {"image/*", "video/*"};
                                    chooser_type_intent_image.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                                    chooser_type_intent_image.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(chooser_type_intent_image, requestCode);
                                }
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    rejectForeverList.addAll(permissions);
                                    ToastUtils.toast("申请的权限已永久拒绝");
                                    LocalCacheUtil.cacheRejectForeverPermissions(WebMainActivity.this,rejectForeverList);
                                }
                                if(grantedCount.getAndSet(Integer.MIN_VALUE)>=0){
                                    myFilePathCallback.onReceiveValue(null);
                                }
                            }
                        }));
                        // Created and kept in alertDialog rather than shown straight from the
                        // builder.
                        alertDialog=builder.create();
                        alertDialog.show();
                    }else if(!XXPermissions.isGranted(this,permission)){
                        //直接请求权限
                        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                //执行操作
                                grantedCount.getAndIncrement();
                                if(grantedCount.intValue()!=perms.length){
                                    return;
                                }
                                final int requestCode=IMAGE_VIDEO_CHOOSE_REQUEST;
                                final Intent chooser_type_intent_image = new Intent(Intent.ACTION_GET_CONTENT, null);
                                chooser_type_intent_image.setType("image/*,video/*");
                                chooser_type_intent_image.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,isMultiple);
                                String mimetypes[] = {"image/*", "video/*"};
                                chooser_type_intent_image.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                                chooser_type_intent_image.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(chooser_type_intent_image, requestCode);
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                if (doNotAskAgain) {
                                    rejectForeverList.addAll(permissions);
                                    ToastUtils.toast("申请的权限已永久拒绝");
                                    LocalCacheUtil.cacheRejectForeverPermissions(WebMainActivity.this,rejectForeverList);
                                }
                                // Only the first refusal answers the page; the spoiled count keeps a
                                // later grant from opening a chooser.
                                if(grantedCount.getAndSet(Integer.MIN_VALUE)>=0){
                                    myFilePathCallback.onReceiveValue(null);
                                }
                            }
                        });
                    }else{
                        grantedCount.getAndIncrement();
                    }
                }
            }
        }
    }

    private void selectImages(){
        // With capture requested the camera opens directly and at most one photo is returned.
        if(isCaptureEnabled){
            //兼容功能：直接拍照
            PictureSelector.create(this).
                    openCamera(SelectMimeType.ofImage())
                    .setPermissionsInterceptListener(new PermissionsInterceptListener())
                    .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if(result!=null&&!result.isEmpty()){
                                LocalMedia lm=result.get(0);
                                // The selector's path is turned into a Uri with Uri.parse and
                                // handed to the page unchanged.
                                Uri uri=Uri.parse(lm.getPath());
                                XLogger.iTag("拍照",uri.toString());
                                myFilePathCallback.onReceiveValue(new Uri[]{uri});
                            }else{
                                myFilePathCallback.onReceiveValue(null);
                            }
                        }
                        @Override
                        public void onCancel() {
                            myFilePathCallback.onReceiveValue(null);
                        }
                    });
        }else{
            // Multiple choice allows up to 100 images in selection mode 2; single choice allows 1
            // in mode 1.
            int maxSize=isMultiple?100:1;
            //2-多选 1-单选
            int mode=isMultiple?2:1;
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(maxSize)
                    .setSelectionMode(mode)
                    .setPermissionsInterceptListener(new PermissionsInterceptListener())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if(result!=null&&!result.isEmpty()){
                            // One Uri per chosen image, in the order the selector returned them.
                            Uri[] uri=new Uri[result.size()];
                            for(int i=0;i<result.size();i++){
                                LocalMedia lm= result.get(i);
                                uri[i]=Uri.parse(lm.getPath());
                            }
                            myFilePathCallback.onReceiveValue(uri);
                        }else{
                            myFilePathCallback.onReceiveValue(null);
                        }
                    }
                    @Override
                    public void onCancel() {
                        myFilePathCallback.onReceiveValue(null);
                    }
            });
        }
    }

    private void selectVideos(){
        // Recording is limited to 60 seconds and returns only the single recorded video.
        if(isCaptureEnabled){
            //兼容功能：直接录像
            PictureSelector.create(this).openCamera(SelectMimeType.ofVideo())
                    .setRecordVideoMaxSecond(60)
                    .setPermissionsInterceptListener(new PermissionsInterceptListener())
                    .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if(result!=null&&!result.isEmpty()){
                                LocalMedia lm=result.get(0);
                                Uri uri=Uri.parse(lm.getPath());
                                XLogger.iTag("拍摄的视频",uri.toString()+" "+lm.getRealPath());
                                myFilePathCallback.onReceiveValue(new Uri[]{uri});
                            }else{
                                myFilePathCallback.onReceiveValue(null);
                            }
                        }
                        @Override
                        public void onCancel() {
                            myFilePathCallback.onReceiveValue(null);
                        }
                    });
        }else{
            // The system gallery always opens in multiple mode; single mode is applied afterwards
            // by trimming the result.
            PictureSelector.create(this).openSystemGallery(SelectMimeType.ofVideo())
                    .setSelectionMode(2)//支持多选或者单选，2为多选
                    .setSelectMaxDurationSecond(60)//选择视频最大时长
                    .setPermissionsInterceptListener(new PermissionsInterceptListener())
                    .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if(result!=null&&!result.isEmpty()){
                                // In single mode only the first pick is kept, for example three
                                // chosen videos give a one element array with the first one.
                                Uri[] uris=new Uri[isMultiple?result.size():1];
                                for(int i=0;i<uris.length;i++){
                                    LocalMedia lm=result.get(i);
                                    uris[i]=Uri.parse(lm.getPath());
                                    XLogger.iTag("选择视频",uris[i].toString()+"  "+lm.getRealPath());
                                }
                                myFilePathCallback.onReceiveValue(uris);
                            }else{
                                myFilePathCallback.onReceiveValue(null);
                            }
                        }
                        @Override
                        public void onCancel() {
                            myFilePathCallback.onReceiveValue(null);
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 handles only the first press, so holding back does not unwind several
        // history pages.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // 按下的是BACK键，并且仅一次
            if (vWebView.canGoBack()) {
                // Back walks WebView history first and closes the activity only when there is no
                // earlier page; true marks the key as handled.
                vWebView.goBack();// 返回前一个html页
            } else {
                finish();// 关闭当前页面
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // All chooser request codes share this handling, and codes not listed here leave the file
        // callback unanswered.
        switch (requestCode){
            case IMAGE_CHOOSE_ONE_REQUEST:
            case VIDEO_CHOOSE_ONE_REQUEST:
            case IMAGE_CHOOSE_MUL_REQUEST:
            case VIDEO_CHOOSE_MUL_REQUEST:
            case IMAGE_VIDEO_CHOOSE_REQUEST:
            case IMAGE_FACE_REQUEST:
            case ANY_CHOOSE_REQUEST:
                if(resultCode == RESULT_OK){
                    // A single pick arrives as the intent's data; a multiple pick has no data and
                    // carries its items in clip data instead.
                    if (intent.getData()!=null){
                        //单选
                        Uri uri = intent.getData();
                        XLogger.iTag("单选", uri.toString());
                        myFilePathCallback.onReceiveValue(new Uri[]{uri});
                        break;
                    }else if(intent.getClipData() != null){
                        //多图  多选
                        ClipData clipData = intent.getClipData();
                        // One Uri per clip item, in the picker's order.
                        Uri[] uris=new Uri[clipData.getItemCount()];
                        for(int i=0;i<clipData.getItemCount();i++){
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            uris[i]=uri;
                        }
                        XLogger.iTag("多选", Arrays.toString(uris));
                        myFilePathCallback.onReceiveValue(uris);
                        break;
                    } else{
                        // A successful result with neither data nor clip data is passed on as a
                        // cancellation.
                        myFilePathCallback.onReceiveValue(null);
                    }
                }else{
                    // Any result other than RESULT_OK, including a back press in the picker,
                    // answers the page with null.
                    myFilePathCallback.onReceiveValue(null);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int grantResult[]) {
        // Results are forwarded to PermissionsUtils, which matches them to its pending request.
        super.onRequestPermissionsResult(requestCode,permissions,grantResult);
        //交由PermissionsUtils处理权限请求结果
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 产生文件的Uri
     */
    public static Uri getPathUri(@NonNull Context context, @NonNull String filePath) {
        // From Android N a file path needs a content URI from FileProvider, and the authority is
        // the package name plus .provider, so a provider with that authority must be declared;
        // older versions use a plain file URI.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath));
        }else{
            return Uri.fromFile(new File(filePath));
        }
    }

    /**
     * 下载出现错误
     */
    public void downError(){
        // Reuses the success icon and text area to show the failure, with the progress ring and
        // its label hidden.
        progressContainer.setVisibility(View.VISIBLE);
        progressValue.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        actionSuccessIcon.setVisibility(View.VISIBLE);
        actionSuccessText.setVisibility(View.VISIBLE);
        actionSuccessText.setText("下载失败");
        progressValue.setProgress(0);
        // The overlay hides itself after 2000 milliseconds.
        new Handler().postDelayed(() -> progressContainer.setVisibility(View.GONE),2000L);
    }

    /**
     * 显示等待进展UI
     */
    private void showProgress(){
        // Resets the overlay to its in-progress look: ring and label visible, result icon and text
        // hidden.
        progressContainer.setVisibility(View.VISIBLE);
        progressValue.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        actionSuccessIcon.setVisibility(View.GONE);
        actionSuccessText.setVisibility(View.GONE);
    }

    /**
     * 隐藏等待进展UI
     */
    public void hideProgress(){
        // Shows the finished state rather than hiding at once, and hides the overlay two seconds
        // later.
        progressContainer.setVisibility(View.VISIBLE);
        progressValue.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        actionSuccessIcon.setVisibility(View.VISIBLE);
        actionSuccessText.setVisibility(View.VISIBLE);
        actionSuccessText.setVisibility(View.VISIBLE);
        String targetDir="相册";
        // Only actionType 1 names the album; any other value, including 0 before any download,
        // names the download folder.
        if(actionType==1){
            targetDir="相册";
        }else{
            targetDir="下载目录";
        }
        actionSuccessText.setText("文件已保存到"+targetDir);
        progressValue.setProgress(0);
        new Handler().postDelayed(() -> progressContainer.setVisibility(View.GONE),2000L);
    }

    /**
     * 文件下载
     * @param downloadId 保存的文件名
     * @param fileUrl    文件路径
     * @param targetDir  文件夹
     * @param actionType 1-保存到相册 2-保存到下载目录
     * @param needCallback 需要执行回调
     */
    public void startDown(String downloadId,String fileUrl, String targetDir, int actionType,boolean needCallback){
        // Stamps the field with the start time; the file name used below comes from the downloadId
        // parameter.
        this.downloadId =System.currentTimeMillis()+"";
        // Only web addresses are downloaded; since https also begins with http, the first test
        // covers both schemes.
        if(fileUrl!=null&&(fileUrl.startsWith("http")||fileUrl.startsWith("https"))){
            this.actionType=actionType;
            this.needCallback=needCallback;
            // Posts to the UI thread because page script calls reach this method off the UI
            // thread.
            runOnUiThread(()-> showProgress());
            // The download runs on a new thread, and every report is sent to downloadHandler so
            // views change only on the handler's thread.
            new Thread(()->  {
                Downloader downloader= Downloader.getInstance();
                // A new listener is added to the shared Downloader for each download before the
                // file is requested.
                downloader.addListener(new DownloadListener(){
                    @Override
                    public void onDownloadSuccess(File file) {
                        Message msg=new Message();
                        msg.what=1;
                        msg.obj=file;
                        downloadHandler.sendMessage(msg);
                    }
                    @Override
                    public void onDownloading(int progress) {
                        Message msg=new Message();
                        msg.obj=progress;
                        msg.what=0;
                        downloadHandler.sendMessage(msg);
                    }
                    @Override
                    public void onDownloadFailed() {
                        Message msg=new Message();
                        msg.what=-1;
                        downloadHandler.sendMessage(msg);
                    }
                });
                //开始下载
                String savePath=targetDir+File.separator+downloadId;
                // The caller's file name may not leave the target folder; an escaping path is
                // reported as a failed download and nothing is fetched.
                if(!isInsideDir(targetDir,savePath)){
                    Message msg=new Message();
                    msg.what=-1;
                    downloadHandler.sendMessage(msg);
                    return;
                }
                XLogger.d("保存文件下载地址："+fileUrl);
                // Starts the transfer into savePath; the listener above reports progress, success
                // or failure.
                downloader.downloadFile(fileUrl,savePath);
            }).start();
        }else{
            // A missing or non web address gets only a toast; the page gets no sendOprResult
            // callback.
            runOnUiThread(()-> ToastUtils.toast("该文件无法下载，请检查下载地址是否正确。"));
        }
    }

    /**
     * 判断文件路径是否位于指定文件夹内
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            // Both paths are resolved with getCanonicalPath, so dot-dot segments are removed
            // before the prefix test; for example /sdcard/Download plus ../x resolves to /sdcard/x
            // and fails.
            String base = new File(dir + File.separator).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Adding the separator stops a sibling sharing the prefix from passing, for example
            // /sdcard/Downloads/a against /sdcard/Download.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the folder.
            return false;
        }
    }
}
