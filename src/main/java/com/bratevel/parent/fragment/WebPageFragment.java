/*
 * Hosts a WebView page inside MainActivity and answers the page's file inputs with native pickers,
 * cameras and permission prompts. The argument Bundle carries the start URL into onCreate, and
 * onViewCreated wires the WebView clients and the JavaScript bridge before loading it. When the
 * page opens a file input, CustomerChromeClient stores the page's callback and the input's accept,
 * capture and multiple settings in fields. showFileChooser then routes to one select method, which
 * hands URIs or null back through that stored callback. After each page load, the page's user and
 * child IDs are compared with the app's login, and the page is reloaded with fresh login data when
 * they differ.
 */
package com.bratevel.parent.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.activity.CameraXActivity;
import com.bratevel.parent.activity.MainActivity;
import com.bratevel.parent.activity.WebPageRoute;
import com.bratevel.parent.activity.WebViewSetting;
import com.bratevel.parent.event.PermissionsInterceptListener;
import com.bratevel.parent.image.GlideEngine;
import com.bratevel.parent.jsapi.JSOpenAPI;
import com.bratevel.parent.util.FileScanner;
import com.bratevel.parent.util.LocalCacheUtil;
import com.bratevel.parent.util.PermissionsUtils;
import com.bratevel.parent.vo.MessageEvent;
import com.bratevel.parent.vo.RequestPermission;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xutil.display.ImageUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebPageFragment extends Fragment {

    /**
     * Bundle key for the start URL. newInstance writes it and onCreate reads it back, so the value
     * survives the fragment being rebuilt from its arguments.
     */
    private static final String ARG_WEB_PAGE_URL = "WEB_PAGE_URL";
    private static final String ARG_PARAM2 = "param2";

    private String mWebpageUrl;
    private String mParam2;

    /**
     * Null until onViewCreated runs, which is why refreshPage checks it before loading.
     */
    public WebView webView;

    /**
     * The page's pending file-input callback, replaced on every onShowFileChooser. The picker
     * paths answer it with an array of URIs, or with null on cancel or refusal. Every answer goes
     * to whichever input opened the chooser last.
     */
    private ValueCallback<Uri[]> myFilePathCallback;

    /**
     * Request codes tell picker results apart in onActivityResult. That method acts only on
     * IMAGE_VIDEO_CHOOSE_REQUEST (107) and ANY_CHOOSE_REQUEST (108), the two codes this class
     * passes to startActivityForResult.
     */
    private final int IMAGE_CHOOSE_ONE_REQUEST = 101;
    private final int VIDEO_CHOOSE_ONE_REQUEST = 102;
    private final int IMAGE_CAPTURE_REQUEST = 103;
    private final int VIDEO_RECORD_REQUEST = 104;
    private final int IMAGE_CHOOSE_MUL_REQUEST = 105;
    private final int VIDEO_CHOOSE_MUL_REQUEST = 106;
    private final int IMAGE_VIDEO_CHOOSE_REQUEST = 107;
    private final int ANY_CHOOSE_REQUEST = 108;

    private boolean loginCacheCleared = false;

    public boolean userChanged;
    public boolean isUserChanged;
    /**
     * Set in onAttach and used by the WebView client to toggle the bottom menu.
     */
    private MainActivity mainActivity;

    /**
     * Copied from the page's input by onShowFileChooser and read later by the select methods.
     * Capture picks the camera paths, multiple sets selection limits and EXTRA_ALLOW_MULTIPLE, and
     * acceptType is the accept list joined by ';' that showFileChooser matches against.
     */
    private boolean isCaptureEnabled;
    private boolean isMultiple;
    private String acceptType;

    public WebPageFragment() {
    }

    /**
     * Stores both values in the argument Bundle rather than in fields, since the framework
     * rebuilds fragments through the empty constructor and restores only their arguments.
     */
    public static WebPageFragment newInstance(String webPageUrl, String param2) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WEB_PAGE_URL, webPageUrl);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Subscribe
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mWebpageUrl = getArguments().getString(ARG_WEB_PAGE_URL);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered between onStart and
     * onStop. It just records the flag carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        XLogger.iTag("收到事件", event.isUserChanged() + "");
        isUserChanged = event.isUserChanged();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so messages posted while the fragment is stopped
        // are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_web_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same view as the parameter. The layout inflated in onCreateView must contain
        // web_container.
        webView = getView().findViewById(R.id.web_container);
        initWebView(webView);
        // initWebView runs first, so the clients and the "android" bridge are in place before the
        // first page starts loading.
        webView.loadUrl(mWebpageUrl);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context != null) {
            // The host has to be a MainActivity; the cast throws ClassCastException for any other
            // activity.
            mainActivity = (MainActivity) context;
        }
    }

    /**
     * The pickers of selectImageAndVideos and selectAnyFile hand the chosen files to the page's
     * callback, as WebMainActivity does; a cancel hands null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the system pickers started here with codes 107 and 108 are answered; any other
        // result falls through untouched.
        if (requestCode != IMAGE_VIDEO_CHOOSE_REQUEST && requestCode != ANY_CHOOSE_REQUEST) {
            return;
        }
        // A single pick arrives in getData. With EXTRA_ALLOW_MULTIPLE, several picks arrive as
        // ClipData instead; for example, three documents give a three-element array in ClipData
        // order. A result that is not RESULT_OK short-circuits before the intent is read and
        // answers null, which releases the page's input.
        if (resultCode == Activity.RESULT_OK && intent.getData() != null) {
            myFilePathCallback.onReceiveValue(new Uri[]{intent.getData()});
        } else if (resultCode == Activity.RESULT_OK && intent.getClipData() != null) {
            ClipData clipData = intent.getClipData();
            Uri[] uris = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris[i] = clipData.getItemAt(i).getUri();
            }
            myFilePathCallback.onReceiveValue(uris);
        } else {
            myFilePathCallback.onReceiveValue(null);
        }
    }

    /**
     * Reloads the start URL rather than the current page, so in-page navigation is discarded. Does
     * nothing before the view exists.
     */
    public void refreshPage() {
        if (webView != null) {
            webView.loadUrl(mWebpageUrl);
        }
    }

    private void initWebView(WebView webView) {
        // Draws the WebView in a software layer instead of a hardware one.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Shared settings are applied by WebViewSetting before the clients are attached.
        WebViewSetting.setWebViewParam(webView, getContext());
        webView.setWebChromeClient(new CustomerChromeClient());
        // Exposes a JSOpenAPI instance to page scripts as window.android, built with the host
        // activity and this WebView.
        webView.addJavascriptInterface(new JSOpenAPI(getActivity(), webView), "android");
        webView.setWebViewClient(new WebViewClient() {
                                     @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                         // Returning true tells WebView the load was handled, so
                                         // links to file: URLs are dropped instead of opened.
                                         // Other schemes keep the default behaviour. The String
                                         // overload below applies the same check for callers that
                                         // use it.
                                         if ("file".equals(request.getUrl().getScheme())) {
                                             return true;
                                         }
                                         return super.shouldOverrideUrlLoading(view, request);
                                     }

                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         if (url != null && "file".equals(Uri.parse(url).getScheme())) {
                                             return true;
                                         }
                                         return super.shouldOverrideUrlLoading(view, url);
                                     }

                                     @Override
                                     public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                         super.onPageStarted(view, url, favicon);
                                         // Network images are held back while the page loads and
                                         // released again in onPageFinished.
                                         webView.getSettings().setBlockNetworkImage(true);
                                     }

                                     @Override
                                     public void onPageFinished(WebView view, String url) {
                                         super.onPageFinished(view, url);
                                         // Built before the asynchronous checks, so the same
                                         // script is injected whichever ID turns out to differ.
                                         String token = JSOpenAPI.getScriptToSetLoginUserAndToken();
                                         // evaluateJavascript returns its result JSON-encoded, so
                                         // a JavaScript string comes back wrapped in double
                                         // quotes. The app's IDs are quoted the same way so they
                                         // can compare equal; for example, user 42 becomes
                                         // "\"42\"" on both sides. A page that returns a bare
                                         // number or null never matches and triggers a reload.
                                         String loginUserId = "\"".concat(MApplication.getLoginContext().getMessage().getUserId().toString()).concat("\"");
                                         String loginChildUserId = "\"".concat(MApplication.getLoginContext().getMessage().getChildUserId().toString()).concat("\"");
                                         XLogger.iTag("加载网页==>完毕", url);
                                         // The user ID is checked first. The child ID is queried
                                         // only when the user matches, so each finished page leads
                                         // to at most one reload.
                                         webView.evaluateJavascript(JSOpenAPI.getWebViewCurrentUserId(), value -> {
                                             XLogger.iTag("H5 用户ID", value);
                                             XLogger.iTag("APP 用户ID", loginUserId);
                                             // 直接从用户判断是否需要刷新页面
                                             if (!loginUserId.equals(value)) {
                                                 XLogger.iTag("从用户判断需要刷新", loginUserId);
                                                 // Injects the app's login data into the page and
                                                 // reloads it. The reload fires onPageFinished again,
                                                 // which repeats the comparison with the new values.
                                                 webView.evaluateJavascript(token, null);
                                                 webView.reload();
                                             } else {
                                                 // 从宝宝判断是否需要刷新页面
                                                 webView.evaluateJavascript(JSOpenAPI.getWebViewCurrentChildUserId(), value2 -> {
                                                     XLogger.iTag("H5 宝宝ID", value2);
                                                     XLogger.iTag("APP 宝宝ID", loginChildUserId);
                                                     XLogger.iTag("从宝宝判断需要刷新", loginChildUserId);
                                                     if (!loginChildUserId.equals(value2)) {
                                                         webView.evaluateJavascript(token, null);
                                                         webView.reload();
                                                     }
                                                 });
                                             }
                                         });
                                         // Runs as soon as the checks are queued, not after their
                                         // callbacks, so images resume even while a reload is
                                         // pending.
                                         webView.getSettings().setBlockNetworkImage(false);
                                     }

                                     @Override
                                     public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                                         // WebView calls this for every resource on a thread other
                                         // than the UI thread, so the menu change is posted
                                         // through runOnUiThread.
                                         XLogger.iTag("加载网页==>", request.getUrl().toString());
                                         // getResources needs an attached fragment, so nothing is
                                         // posted once the fragment has been detached.
                                         if (WebPageFragment.this.isAdded()) {
                                             mainActivity.runOnUiThread(() -> {
                                                 try {
                                                     // The bottom menu shows only when the WebView's
                                                     // current URL equals one of the two routes exactly;
                                                     // a different page or an extra query string hides
                                                     // it. Any exception in the lookup is logged instead
                                                     // of reaching the UI thread.
                                                     if (WebPageRoute.getRoute(getResources().getString(R.string.CLASS_DYNAMIC)).equals(view.getUrl()) || WebPageRoute.getRoute(getResources().getString(R.string.BABY_HOME)).equals(view.getUrl())) {
                                                         mainActivity.setBottomMenuShow(true);
                                                     } else {
                                                         mainActivity.setBottomMenuShow(false);
                                                     }
                                                 } catch (Exception e) {
                                                     XLogger.e(e);
                                                 }
                                             });
                                         }
                                         // The default returns null, so every request still loads
                                         // normally.
                                         return super.shouldInterceptRequest(view, request);
                                     }
                                 }
        );
    }

    AlertDialog alertDialog;

    private PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            XLogger.i("允许授权");
            showFileChooser();
        }

        @Override
        public void forbitPermissons() {
            XLogger.i("拒绝授权");
            myFilePathCallback.onReceiveValue(null);
        }
    };

    /**
     * 显示文件选择器
     */
    private void showFileChooser() {
        XLogger.iTag("选择类型", acceptType);
        if (acceptType.contains("image/*;video/*")) {
            selectImageAndVideos();
        } else if (acceptType.contains("image/*")) {
            selectImages();
        } else if (acceptType.contains("video/*")) {
            selectVideos();
        } else if (acceptType.contains("image/face")) {
            selectFaceImage();
        } else {
            selectAnyFile();
        }
    }

    /**
     * 选择人脸图片
     */
    private void selectFaceImage() {
        // With capture set, the face photo comes from CameraXActivity once all three permissions
        // are held. Without capture, one gallery image is picked, resized and returned.
        if (isCaptureEnabled) {
            String[] permissions = new String[3];
            permissions[0] = Permission.CAMERA;
            permissions[1] = Permission.READ_EXTERNAL_STORAGE;
            permissions[2] = Permission.WRITE_EXTERNAL_STORAGE;
            XLogger.i("实际需要的权限列表：" + Arrays.toString(permissions));
            // Permissions cached as permanently refused by earlier attempts. New permanent
            // refusals are appended to this list and written back.
            List<String> deniedList = LocalCacheUtil.getRejectForeverPermissions(getActivity());
            // When PermissionsUtils reports the set as permanently refused, no system prompt can
            // appear, so the user is pointed at the settings dialog and the page is answered with
            // null at once.
            if (PermissionsUtils.getInstance().isRejectForever(getActivity(), permissions)) {
                PermissionsUtils.getInstance().showSystemPermissionsSettingDialog(getActivity(), permissions);
                myFilePathCallback.onReceiveValue(null);
            } else {
                List<RequestPermission> storeList = MApplication.getPermissionOnRequest();
                String myPurpose = null;
                // Counts permissions held so far; the camera opens only when the count reaches
                // permissions.length, which is 3. For example, with both storage permissions
                // already held and the camera missing, the loop leaves the count at 2 and shows
                // one dialog; its grant makes the count 3 and launches the camera.
                AtomicInteger grantedCount = new AtomicInteger(0);
                for (int j = 0; j < permissions.length; j++) {
                    // Looks up the app's stored purpose text for this permission; the first
                    // matching entry wins.
                    for (int i = 0; i < storeList.size(); i++) {
                        if (permissions[j].equals(storeList.get(i).getPermission())) {
                            myPurpose = storeList.get(i).getPurpose();
                            break;
                        }
                    }
                    // Built-in explanation texts, used when the stored list has no entry for the
                    // permission.
                    if (myPurpose == null) {
                        if (permissions[j].equals(Permission.READ_EXTERNAL_STORAGE) || permissions[j].equals(Permission.WRITE_EXTERNAL_STORAGE)) {
                            myPurpose = "\"粤宝贝\"需要访问您设备上的图片，以便于选择图片作为人脸。";
                        } else if (permissions[j].equals(Permission.CAMERA)) {
                            myPurpose = "\"粤宝贝\"需要使用摄像头拍照，以便于将拍照照片作为人脸。";
                        }
                    }
                    final String permission = permissions[j];
                    XLogger.i("匹配上权限申请目的  " + permission + "  " + myPurpose);
                    // One explanation dialog is built per permission. It is shown only if that
                    // permission is missing, and its button triggers the real system request.
                    final AlertDialog.Builder myBuilder = new AlertDialog.Builder(getActivity());
                    View view = getLayoutInflater().inflate(R.layout.dialog_notice_layout, null);
                    myBuilder.setView(view);
                    TextView info = view.findViewById(R.id.notice_info);
                    info.setText(myPurpose);
                    View btn = view.findViewById(R.id.confirm_button);
                    final String finalPermission = permission;
                    final AlertDialog dialog = myBuilder.create();
                    // The button asks for just this one permission; XXPermissions reports back
                    // through onGranted or onDenied.
                    btn.setOnClickListener(v -> XXPermissions.with(getActivity())
                            .permission(permission)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> grantedList, boolean all) {
                                    // Each grant closes its dialog and adds one. Only the grant
                                    // that brings the count to 3 starts CameraXActivity through
                                    // takePhotoActivityResultLauncher.
                                    dialog.dismiss();
                                    int count = grantedCount.incrementAndGet();
                                    if (count == permissions.length) {
                                        Intent intent = new Intent(getActivity(), CameraXActivity.class);
                                        takePhotoActivityResultLauncher.launch(intent);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never is true when the system will no longer ask. The
                                    // permissions are then cached, so the next attempt goes
                                    // straight to the settings path.
                                    if (never) {
                                        deniedList.addAll(permissions);
                                        ToastUtils.toast("申请的权限已永久拒绝");
                                        LocalCacheUtil.cacheRejectForeverPermissions(getActivity(), deniedList);
                                    }
                                    // Only the first refusal answers the page; the spoiled count keeps a
                                    // later grant from opening the camera.
                                    if (grantedCount.getAndSet(Integer.MIN_VALUE) >= 0) {
                                        myFilePathCallback.onReceiveValue(null);
                                    }
                                    dialog.dismiss();
                                }
                            }));
                    // Both branches behave the same way: a missing permission shows its dialog, a
                    // held one counts toward the total, and reaching 3 launches the camera.
                    if (myPurpose != null) {
                        boolean granted = XXPermissions.isGranted(getActivity(), finalPermission);
                        if (!granted) {
                            dialog.show();
                        } else {
                            int count = grantedCount.incrementAndGet();
                            if (count == permissions.length) {
                                Intent intent = new Intent(getActivity(), CameraXActivity.class);
                                takePhotoActivityResultLauncher.launch(intent);
                            }
                        }
                    } else {
                        boolean granted = XXPermissions.isGranted(getActivity(), finalPermission);
                        if (!granted) {
                            dialog.show();
                        } else {
                            int count = grantedCount.incrementAndGet();
                            if (count == permissions.length) {
                                Intent intent = new Intent(getActivity(), CameraXActivity.class);
                                takePhotoActivityResultLauncher.launch(intent);
                            }
                        }
                    }
                }
            }
        } else {
            // 单选图片
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .setPermissionsInterceptListener(new PermissionsInterceptListener())
                    .setSelectionMode(SelectModeConfig.SINGLE).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Only the first item is used because the gallery was opened in single
                            // mode with a limit of one. An empty result is answered like a cancel.
                            if (result != null && !result.isEmpty()) {
                                LocalMedia media = result.get(0);
                                // The picked image is first copied unchanged into DCIM/Camera
                                // under a millisecond timestamp name. The media scanner is then
                                // pointed at that folder so the copy shows up in galleries.
                                Bitmap src = ImageUtils.getBitmap(media.getRealPath());
                                String root = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera";
                                String destPath = root + File.separator + System.currentTimeMillis() + ".jpg";
                                ImageUtils.save(src, destPath, Bitmap.CompressFormat.JPEG);
                                FileScanner.scanFile(getActivity(), root);
                                try {
                                    XLogger.iTag("裁剪前大小：", src.getWidth() + "*" + src.getHeight());
                                    // Scales to 800 pixels wide while keeping the aspect ratio;
                                    // for example, 1600x1200 gives a ratio of 1.333 and a height
                                    // of 600. If scaling fails, the error is logged and the
                                    // unscaled bitmap is written instead.
                                    float ratio = (float) src.getWidth() / src.getHeight();
                                    XLogger.iTag("裁剪后大小：", ratio + "");
                                    int width = 800;
                                    int height = (int) (width / ratio);
                                    src = ImageUtils.compressByScale(src, width, height, true);
                                } catch (Exception e) {
                                    XLogger.e(e);
                                }
                                // 用压缩后的图片覆盖所选原图
                                ImageUtils.save(src, media.getRealPath(), Bitmap.CompressFormat.JPEG);
                                Uri uri = Uri.parse(media.getPath());
                                Uri[] uriList = new Uri[]{uri};
                                XLogger.iTag("选择图片", media.getRealPath());

                                myFilePathCallback.onReceiveValue(uriList);
                            } else {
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

    /**
     * Registered in a field initializer because AndroidX requires launchers to be registered
     * before the fragment is created. selectFaceImage calls launch later, once permissions are
     * held.
     */
    ActivityResultLauncher<Intent> takePhotoActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The camera activity's result intent carries the photo URI in getData. When no
                // intent comes back, the page is answered with null.
                if (result != null && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    myFilePathCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    myFilePathCallback.onReceiveValue(null);
                }
            });

    /**
     * 选择任意类型的文件
     */
    private void selectAnyFile() {
        String[] permissions = {Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        // With both storage permissions already held, the document picker opens at once. Otherwise
        // explanation dialogs and requests come first, and the picker opens from the grant
        // callback.
        boolean permissionGranted = XXPermissions.isGranted(getActivity(), permissions);
        if (permissionGranted) {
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

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            // The page's multiple attribute decides whether several documents may be picked. The
            // answer arrives in onActivityResult under ANY_CHOOSE_REQUEST.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, ANY_CHOOSE_REQUEST);
        } else {
            List<String> deniedList = LocalCacheUtil.getRejectForeverPermissions(getActivity());
            // When PermissionsUtils reports the pair as permanently refused, the user is sent
            // toward settings and the page gets null immediately.
            if (PermissionsUtils.getInstance().isRejectForever(getActivity(), permissions)) {
                PermissionsUtils.getInstance().showSystemPermissionsSettingDialog(getActivity(), permissions);
                myFilePathCallback.onReceiveValue(null);
            } else {
                List<RequestPermission> storeList = MApplication.getPermissionOnRequest();
                String myPurpose = null;
                // Uses the same counting as the face flow, with a target of 2. A permission
                // already held adds 1 in the loop, each grant adds 1, and the picker opens when
                // the count equals 2.
                AtomicInteger grantedCount = new AtomicInteger(0);
                for (int j = 0; j < permissions.length; j++) {
                    for (int i = 0; i < storeList.size(); i++) {
                        if (permissions[j].equals(storeList.get(i).getPermission())) {
                            myPurpose = storeList.get(i).getPurpose();
                            break;
                        }
                    }
                    final String permission = permissions[j];
                    // A prompt is built only when a purpose text was found in the stored list for
                    // this permission.
                    if (myPurpose != null) {
                        boolean granted = XXPermissions.isGranted(getActivity(), permission);
                        if (!granted) {
                            AlertDialog.Builder myBuilder = new AlertDialog.Builder(getActivity());
                            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_notice_layout, null);
                            TextView info = view.findViewById(R.id.notice_info);
                            info.setText(myPurpose);
                            myBuilder.setView(view);
                            View btn = view.findViewById(R.id.confirm_button);
                            final AlertDialog dialog = myBuilder.create();
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    XXPermissions.with(getActivity())
                                            .permission(permission)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> grantedList, boolean all) {
                                                    dialog.dismiss();
                                                    int count = grantedCount.incrementAndGet();
                                                    if (count == permissions.length) {
                                                        // Identical to the immediate path above, so the
                                                        // picker looks the same whether permissions were
                                                        // already held or were just granted.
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

                                                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                                                        intent.setType("*/*");
                                                        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                                                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple);
                                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                                        startActivityForResult(intent, ANY_CHOOSE_REQUEST);
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    if (never) {
                                                        deniedList.addAll(permissions);
                                                        ToastUtils.toast("申请的权限已永久拒绝");
                                                        LocalCacheUtil.cacheRejectForeverPermissions(getActivity(), deniedList);
                                                    }
                                                    // The first refusal swaps the count to
                                                    // Integer.MIN_VALUE and answers null. A later grant
                                                    // then yields MIN_VALUE + 1, which never equals 2,
                                                    // so no picker opens and the page is not answered
                                                    // twice.
                                                    if (grantedCount.getAndSet(Integer.MIN_VALUE) >= 0) {
                                                        myFilePathCallback.onReceiveValue(null);
                                                    }
                                                    dialog.dismiss();
                                                }
                                            });
                                }
                            });
                            dialog.show();
                        } else {
                            // Already held, so it counts toward the target without a prompt.
                            grantedCount.incrementAndGet();
                        }
                    }
                }
            }
        }
    }

    /**
     * 选择图片和视频
     */
    private void selectImageAndVideos() {
        // Follows the same permission flow as selectAnyFile, but the picker offers images and
        // videos and reports under IMAGE_VIDEO_CHOOSE_REQUEST.
        String[] permissions = {Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        boolean permissionGranted = XXPermissions.isGranted(getActivity(), permissions);
        if (permissionGranted) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
            // The combined type string is backed by EXTRA_MIME_TYPES, which lists the two types
            // separately for pickers that read that extra.
            intent.setType("image/*,video/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple);
            intent.putExtra(Intent.EXTRA_MIME_TYPES,
                    new String[]{"image/*", "video/*"});
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, IMAGE_VIDEO_CHOOSE_REQUEST);
        } else {
            List<String> deniedList = LocalCacheUtil.getRejectForeverPermissions(getActivity());
            if (PermissionsUtils.getInstance().isRejectForever(getActivity(), permissions)) {
                PermissionsUtils.getInstance().showSystemPermissionsSettingDialog(getActivity(), permissions);
                myFilePathCallback.onReceiveValue(null);
            } else {
                List<RequestPermission> storeList = MApplication.getPermissionOnRequest();
                String myPurpose = null;
                AtomicInteger grantedCount = new AtomicInteger(0);
                for (int j = 0; j < permissions.length; j++) {
                    for (int i = 0; i < storeList.size(); i++) {
                        if (permissions[j].equals(storeList.get(i).getPermission())) {
                            myPurpose = storeList.get(i).getPurpose();
                            break;
                        }
                    }
                    final String permission = permissions[j];
                    if (myPurpose != null) {
                        boolean granted = XXPermissions.isGranted(getActivity(), permission);
                        if (!granted) {
                            AlertDialog.Builder myBuilder = new AlertDialog.Builder(getActivity());
                            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_notice_layout, null);
                            TextView info = view.findViewById(R.id.notice_info);
                            info.setText(myPurpose);
                            myBuilder.setView(view);
                            View btn = view.findViewById(R.id.confirm_button);
                            final AlertDialog dialog = myBuilder.create();
                            btn.setOnClickListener(v -> {
                                XXPermissions.with(getActivity())
                                        .permission(permission)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> grantedList, boolean all) {
                                                dialog.dismiss();
                                                int count = grantedCount.incrementAndGet();
                                                // Only the grant that completes both storage
                                                // permissions opens the picker, with the same
                                                // settings as the immediate path.
                                                if (count == permissions.length) {
                                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                                                    intent.setType("image/*,video/*");
                                                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple);
                                                    intent.putExtra(Intent.EXTRA_MIME_TYPES,
                                                            new String[]{"image/*", "video/*"});
                                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                                    startActivityForResult(intent, IMAGE_VIDEO_CHOOSE_REQUEST);
                                                }
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                if (never) {
                                                    deniedList.addAll(permissions);
                                                    ToastUtils.toast("申请的权限已永久拒绝");
                                                    LocalCacheUtil.cacheRejectForeverPermissions(getActivity(), deniedList);
                                                }
                                                // Shares the sentinel with the other flows: only the
                                                // first refusal answers null, and the spoiled count
                                                // keeps a later grant from opening the picker.
                                                if (grantedCount.getAndSet(Integer.MIN_VALUE) >= 0) {
                                                    myFilePathCallback.onReceiveValue(null);
                                                }
                                                dialog.dismiss();
                                            }
                                        });
                            });
                            dialog.show();
                        } else {
                            // Already held, so it counts without a prompt.
                            grantedCount.incrementAndGet();
                        }
                    }
                }
            }
        }
    }

    /**
     * Capture mode takes one photo with the library camera. Otherwise the gallery allows one
     * image, or up to 100 when the input is multiple. PictureSelector's own permission requests
     * pass through PermissionsInterceptListener.
     */
    private void selectImages() {
        if (isCaptureEnabled) {
            // 拍照
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                    .isQuickCapture(true)
                    .setPermissionsInterceptListener(new PermissionsInterceptListener())
                    .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Quick capture returns straight after the shot, so only the first
                            // item is used; an empty list answers null.
                            if (result != null && !result.isEmpty()) {
                                Uri uri = Uri.parse(result.get(0).getPath());
                                XLogger.iTag("拍照", uri.toString());
                                myFilePathCallback.onReceiveValue(new Uri[]{uri});
                            } else {
                                myFilePathCallback.onReceiveValue(null);
                            }
                        }

                        @Override
                        public void onCancel() {
                            myFilePathCallback.onReceiveValue(null);
                        }
                    });
        } else {
            int maxSelectNum = 1;
            int selectionMode = SelectModeConfig.SINGLE;
            if (isMultiple) {
                maxSelectNum = 100;
                selectionMode = SelectModeConfig.MULTIPLE;
            }

            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(maxSelectNum)
                    .setSelectionMode(selectionMode)
                    .setPermissionsInterceptListener(new PermissionsInterceptListener())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && !result.isEmpty()) {
                                Uri[] uriList = new Uri[result.size()];
                                // Each selected item's path becomes one URI, in the order the
                                // library returns them.
                                for (int i = 0; i < result.size(); ++i) {
                                    uriList[i] = Uri.parse(result.get(i).getPath());
                                }
                                myFilePathCallback.onReceiveValue(uriList);
                            } else {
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

    /**
     * Capture mode records one video limited to 60 seconds. Otherwise the system gallery lists
     * videos up to 60 seconds long. Both paths hand path URIs to the page, or null on cancel.
     */
    private void selectVideos() {
        if (isCaptureEnabled) {
            // 录像
            int maxCaptureDuration = 60;
            PictureSelector.create(getActivity())
                    .openCamera(SelectMimeType.ofVideo())
                    .setRecordVideoMaxSecond(maxCaptureDuration)
                    .setPermissionsInterceptListener(new PermissionsInterceptListener())
                    .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && !result.isEmpty()) {
                                LocalMedia media = result.get(0);
                                Uri uri = Uri.parse(media.getPath());
                                XLogger.iTag("拍摄的视频", uri.toString() + " " + media.getRealPath());
                                myFilePathCallback.onReceiveValue(new Uri[]{uri});
                            } else {
                                myFilePathCallback.onReceiveValue(null);
                            }
                        }

                        @Override
                        public void onCancel() {
                            myFilePathCallback.onReceiveValue(null);
                        }
                    });
        } else {
            int maxSelectNum = 1;
            if (isMultiple) {
                maxSelectNum = 2;
            }

            int maxSelectDuration = 60;
            // openSystemGallery uses the system's own picker, and forSystemResult delivers the
            // chosen items to the listener below.
            PictureSelector.create(getActivity())
                    .openSystemGallery(SelectMimeType.ofVideo())
                    .setSelectionMode(maxSelectNum)
                    .setSelectMaxDurationSecond(maxSelectDuration)
                    .setPermissionsInterceptListener(new PermissionsInterceptListener())
                    .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && !result.isEmpty()) {
                                Uri[] uriList = new Uri[result.size()];
                                for (int i = 0; i < result.size(); ++i) {
                                    LocalMedia media = result.get(i);
                                    uriList[i] = Uri.parse(media.getPath());
                                    XLogger.iTag("选择视频", uriList[i].toString() + "  " + media.getRealPath());
                                }
                                myFilePathCallback.onReceiveValue(uriList);
                            } else {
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

    /**
     * Routes page file inputs to the native pickers, copies console output to the app log and
     * answers geolocation prompts.
     */
    private class CustomerChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // Kept in a field because the pickers answer later, from callbacks outside this
            // method.
            myFilePathCallback = filePathCallback;
            if (myFilePathCallback != null) {
                XLogger.i("回调对象不为空");
            }

            //获取其中点击标签信息
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            //获取input标签中的capture属性值
            isCaptureEnabled = fileChooserParams.isCaptureEnabled();
            isMultiple = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
            StringBuilder builder = new StringBuilder();
            int count = acceptTypes.length;
            if (count > 0) {
                for (String s : acceptTypes) {
                    builder.append(s).append(';');
                }
            }
            if (builder.length() > 0) {
                acceptType = builder.toString();
                acceptType = acceptType.substring(0, acceptType.length() - 1);
            }
            showFileChooser();
            // Returning true tells WebView the app owns the callback and will answer it.
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // The page's console messages go to the app log, and the default return value is kept.
            XLogger.iTag("WEB CONSOLE LOG", consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            callback.invoke(origin, true, true);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

    }
}
