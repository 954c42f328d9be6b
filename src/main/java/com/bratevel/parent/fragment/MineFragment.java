/*
 * Builds the parent's profile screen for the current child: it shows the child's name, class and
 * age, avatar, relative count, moment, praise and comment counts, cloud-disk binding and VIP
 * state, and routes taps to web pages, settings, child binding or switching, and the VIP
 * subscription page. onViewCreated finds the views, wires the click handlers and draws a first
 * avatar from the cached login account. Each onResume calls loadPageData, which sends one HTTP
 * request per section on the application's thread pool and posts each parsed result back through
 * runOnUiThread. Picking an avatar goes from PictureSelector to HeaderPictureChangeActivity, and
 * its result triggers a reload. headerUrl and vipName are written by background results and read
 * later by the VIP click handler.
 */
package com.bratevel.parent.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.activity.BindChildActivity;
import com.bratevel.parent.activity.HeaderPictureChangeActivity;
import com.bratevel.parent.activity.MainActivity;
import com.bratevel.parent.activity.SettingActivity;
import com.bratevel.parent.activity.SwitchChildActivity;
import com.bratevel.parent.activity.WebMainActivity;
import com.bratevel.parent.activity.WebPageRoute;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.image.GlideEngine;
import com.bratevel.parent.util.LocalCacheUtil;
import com.bratevel.parent.util.PermissionsUtils;
import com.bratevel.parent.vo.CloudDiskInfoResponse;
import com.bratevel.parent.vo.CurChildDetailResponse;
import com.bratevel.parent.vo.CurChildRelativeResponse;
import com.bratevel.parent.vo.DownloadURLResponse;
import com.bratevel.parent.vo.DynamicLikeOrComment;
import com.bratevel.parent.vo.DynamicLikeOrCommentResponse;
import com.bratevel.parent.vo.LoginAccount;
import com.bratevel.parent.vo.SplendidMomentResponse;
import com.bratevel.parent.vo.UserVipResponse;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import gmcc.video.sdk.G5SDK;
import gmcc.g5.sdk.helper.G5SchemeHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MineFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_ORG_ID = "ORG_ID";
    private static final String ARG_CHILD_USER_ID = "CHILD_USER_ID";

    private TextView vChildName;
    private TextView vAge;
    private TextView vChildRelative;

    private TextView vActionButton;
    private View vNoBaby;
    private View vHasBaby;
    private RadiusImageView vChildHeaderPic;

    private TextView vCloudDiskState;

    private TextView vMomentNum;
    private TextView vPraiseNum;
    private TextView vCommentsNum;

    private TextView vHeadPic;
    private TextView vVipStatus;

    /**
     * Filled only from the fragment arguments. They are used only when the avatar-change result
     * reloads the page, while onResume takes its IDs from the login account instead.
     */
    private String mOrgId;
    private String mChildUserId;

    private MainActivity mainActivity;
    /**
     * Stays empty until loadAvatar gets a download URL. It is handed to G5SDK.setUserInfo when the
     * VIP entry is tapped, so it can still be empty then.
     */
    private String headerUrl = "";
    /**
     * Set to the member name only when the VIP query reports isVip == 1. If it is still blank when
     * the VIP entry is tapped, it is filled from the displayed child name and kept from then on.
     */
    private String vipName;


    /**
     * Puts the IDs in the arguments Bundle rather than in fields, because the framework keeps a
     * fragment's arguments when it recreates the fragment, for example after a configuration
     * change.
     */
    public static MineFragment newInstance(String orgId, String childUserId) {
        MineFragment f = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORG_ID, orgId);
        args.putString(ARG_CHILD_USER_ID, childUserId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with its plain constructor instead of
        // newInstance; both IDs then stay null.
        if (getArguments() != null) {
            mOrgId = getArguments().getString(ARG_ORG_ID);
            mChildUserId = getArguments().getString(ARG_CHILD_USER_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() returns the view just produced by onCreateView, so every lookup here searches
        // the same hierarchy as the view parameter.
        vChildName = getView().findViewById(R.id.child_name);
        //年龄
        vAge = getView().findViewById(R.id.child_age);
        //亲友团数量
        vChildRelative = getView().findViewById(R.id.qinyouquan_num);


        //切换按钮
        vActionButton = getView().findViewById(R.id.action_button);
        //没绑定宝宝
        vNoBaby = getView().findViewById(R.id.bind_baby);
        //已绑定宝宝
        vHasBaby = getView().findViewById(R.id.baby_switch);
        //头像
        vChildHeaderPic = getView().findViewById(R.id.child_header_pic);
        // A tap on the avatar opens a single-image gallery with a camera entry. Permission
        // requests are routed through the interceptor below instead of the library's own request
        // flow.
        vChildHeaderPic.setOnClickListener(v -> {
            PictureSelector.create(getActivity())
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDisplayCamera(true)
                    .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                        @Override
                        public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                            // PictureSelector's array is converted by PermissionsUtils, and every
                            // later check, prompt and request uses only the converted array.
                            String[] relPermissionArray = PermissionsUtils.getInstance().getRelRequestPermissions(permissionArray);
                            // Permissions cached as refused for good are loaded here, so that
                            // newly refused ones can be appended to the list and saved back under
                            // the same cache.
                            List<String> rejectForeverPermissions = LocalCacheUtil.getRejectForeverPermissions(getActivity());
                            // When PermissionsUtils reports the set as refused for good, nothing
                            // is requested; the else branch at the end shows the system settings
                            // dialog instead.
                            boolean rejectForever = PermissionsUtils.getInstance().isRejectForever(getActivity(), relPermissionArray);
                            XLogger.i("是否永久拒绝：" + rejectForever);
                            if (!rejectForever) {
                                String message = null;
                                // The first storage or camera permission found chooses the
                                // explanation, and the loop then stops. For example, [CAMERA,
                                // READ_EXTERNAL_STORAGE] gets the camera text because the break
                                // happens at index 0. An array holding neither permission leaves
                                // message null.
                                for (int i = 0; i < relPermissionArray.length; i++) {
                                    if (relPermissionArray[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                                            || relPermissionArray[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        message = "\"粤宝贝\"需要访问您设备上的图片，以便于选择图片作为头像。";
                                        break;
                                    }
                                    if (relPermissionArray[i].equals(Manifest.permission.CAMERA)) {
                                        message = "\"粤宝贝\"需要使用摄像头拍照，以便于将拍照照片作为头像。";
                                        break;
                                    }
                                }
                                //提示后再请求
                                XLogger.i("提示说明：" + rejectForever);
                                // The explanation dialog is shown only when there is a message and
                                // not every permission in the array is granted yet. Otherwise the
                                // request is made directly in the else branch.
                                if (message != null && !XXPermissions.isGranted(fragment.getActivity(), relPermissionArray)) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                                    LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
                                    View contentView = inflater.inflate(R.layout.dialog_notice_layout, null);
                                    TextView noticeTextView = contentView.findViewById(R.id.notice_info);
                                    noticeTextView.setText(message);
                                    builder.setView(contentView);

                                    View confirmButton = contentView.findViewById(R.id.confirm_button);
                                    confirmButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The real request starts only when the user confirms,
                                            // and the dialog stays open until the permission
                                            // callback dismisses it.
                                            XXPermissions.with(fragment.getActivity())
                                                    .permission(relPermissionArray)
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            // Hands the converted array and the all-granted flag
                                                            // back to PictureSelector, which carries on with the
                                                            // gallery or camera.
                                                            call.onCall(relPermissionArray, all);
                                                            alertDialog.dismiss();
                                                            alertDialog = null;
                                                        }

                                                        @Override
                                                        public void onDenied(List<String> permissions, boolean never) {
                                                            // never is true when at least one permission was
                                                            // refused for good. The refused ones are appended to
                                                            // the loaded list and the whole list is written back
                                                            // to the cache.
                                                            if (never) {
                                                                rejectForeverPermissions.addAll(permissions);
                                                                ToastUtils.toast("申请的权限已永久拒绝");
                                                                LocalCacheUtil.cacheRejectForeverPermissions(getActivity(), rejectForeverPermissions);
                                                            }
                                                            // The field can already be null or hold a newer
                                                            // dialog by the time this callback runs, so it is
                                                            // checked before dismissing.
                                                            if (alertDialog != null) {
                                                                alertDialog.dismiss();
                                                            }
                                                            alertDialog = null;
                                                        }
                                                    });
                                        }
                                    });
                                    // A new dialog is built each time, with the current view and
                                    // message. One still held from an earlier prompt is dismissed.
                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }
                                    // The dialog is kept in the field, so the permission
                                    // callbacks, which run later, can dismiss it.
                                    alertDialog = builder.create();
                                    alertDialog.show();

                                } else {
                                    // Same request and denial handling as the confirm path, but
                                    // with no explanation dialog to close.
                                    XXPermissions.with(fragment.getActivity())
                                            .permission(relPermissionArray)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    call.onCall(relPermissionArray, all);
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    if (never) {
                                                        rejectForeverPermissions.addAll(permissions);
                                                        ToastUtils.toast("申请的权限已永久拒绝");
                                                        LocalCacheUtil.cacheRejectForeverPermissions(getActivity(), rejectForeverPermissions);
                                                    }
                                                }
                                            });
                                }
                            } else {
                                // Refused for good: no request is sent; PermissionsUtils shows a
                                // dialog pointing the user to the system settings.
                                PermissionsUtils.getInstance().showSystemPermissionsSettingDialog(fragment.getActivity(), relPermissionArray);
                            }
                        }

                        @Override
                        public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                            // Returning false makes this listener report the permissions as not
                            // held on every check.
                            return false;
                        }

                    })
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // The application-wide MApplication.getPermissionOnRequest()
                            // collection is cleared on every result, before the empty check.
                            MApplication.getPermissionOnRequest().clear();
                            // No selection means no avatar change; nothing is launched.
                            if (result == null || result.isEmpty()){
                                return;
                            }
                            // Single selection mode, so only the first item matters. Its real file
                            // path goes to HeaderPictureChangeActivity.
                            LocalMedia avatarLocalMedia = result.get(0);
                            changeUserAvatar(avatarLocalMedia.getRealPath());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        });

        //云盘
        vCloudDiskState = getView().findViewById(R.id.cloud_disk_state);

        //推荐统计
        vMomentNum = getView().findViewById(R.id.moment_num);
        vPraiseNum = getView().findViewById(R.id.praise_num);
        vCommentsNum = getView().findViewById(R.id.comments_num);

        //VIP 状态
        vVipStatus = getView().findViewById(R.id.vip_stauts);

        // Initial layout from the application's no-child flag. loadPageData and setChildInfo
        // switch the layout again once data is loaded.
        if (MApplication.isNoChild()) {
            //绑定宝贝
            vNoBaby.setVisibility(View.VISIBLE);
            vHasBaby.setVisibility(View.GONE);
        } else {
            //已绑定宝贝
            vNoBaby.setVisibility(View.GONE);
            vHasBaby.setVisibility(View.VISIBLE);
        }

        // Each target URL is built once per view creation. The count and its label share the same
        // target, so either tap opens the same page.
        String shareMomentUrl = WebPageRoute.getRoute(getResources().getString(R.string.WONDERFUL_MOMENTS));
        vMomentNum.setOnClickListener(v -> {
            openWebPage(shareMomentUrl, false, null);
        });
        getView().findViewById(R.id.woundful_tag).setOnClickListener(v -> {
            openWebPage(shareMomentUrl, false, null);
        });

        // The praise and comment pages use the same route and differ only in activeName: 1 here
        // and 0 for comments below.
        String likePraiseUrl = WebPageRoute.getRoute(getResources().getString(R.string.CLASS_DYNAMIC)) + "/givePage?activeName=1&noticeType=5";
        vPraiseNum.setOnClickListener(v -> {
            openWebPage(likePraiseUrl, false, null);
        });

        getView().findViewById(R.id.parise_tag).setOnClickListener(v -> {
            openWebPage(likePraiseUrl, false, null);
        });

        String commentsUrl = WebPageRoute.getRoute(getResources().getString(R.string.CLASS_DYNAMIC)) + "/givePage?activeName=0&noticeType=5";
        vCommentsNum.setOnClickListener(v -> {
            openWebPage(commentsUrl, false, null);
        });

        getView().findViewById(R.id.comments_tag).setOnClickListener(v -> {
            openWebPage(commentsUrl, false, null);
        });

        //绑定宝贝
        getView().findViewById(R.id.bind_baby_button).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), BindChildActivity.class));
        });

        //切换宝贝
        vActionButton.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SwitchChildActivity.class));
        });

        //我的G5VIP会员
        getView().findViewById(R.id.vip_container).setOnClickListener(v -> {
            // A blank name means no VIP result has set one, so the child name currently shown is
            // used instead.
            if (StringUtils.isEmptyTrim(vipName)) {
                vipName = vChildName.getText().toString();
            }
            XLogger.i("头像：" + headerUrl + "  会员名称：" + vipName);

            // The SDK gets the user info before the subscribe page launches; headerUrl may still
            // be empty if no avatar URL has loaded.
            G5SDK.setUserInfo(headerUrl, vipName);
            //直接跳转到开通页
            G5SchemeHelper.launchSubscribeVip(getActivity());
        });

        //我的好友
        getView().findViewById(R.id.good_friends).setOnClickListener(v -> {
            // File.separator is "/" on Android, so this only joins the host and the page path. The
            // friends entry and the relative count open the same page.
            openWebPage("https://kid.example:9091" + File.separator + "friendsCircle", false, null);
        });
        //我的亲友团
        getView().findViewById(R.id.qinyouquan_num).setOnClickListener(v -> {
            openWebPage("https://kid.example:9091" + File.separator + "friendsCircle", false, null);
        });

        //系统设置
        getView().findViewById(R.id.setting_action1).setOnClickListener(v -> {
            openSetting();
        });
        getView().findViewById(R.id.setting_action2).setOnClickListener(v -> {
            openSetting();
        });

        //园长信箱
        getView().findViewById(R.id.master_message1).setOnClickListener(v -> {
            openWebPage("https://kid.example:9091" + File.separator + "principalMail", false, null);
        });
        getView().findViewById(R.id.master_message2).setOnClickListener(v -> {
            openWebPage("https://kid.example:9091" + File.separator + "principalMail", false, null);
        });

        //云盘
        getView().findViewById(R.id.cloud_disk1).setOnClickListener(v -> {
            openWebPage("https://kid.example:9091" + File.separator + "cloudDisk", true, "云盘");
        });
        getView().findViewById(R.id.cloud_disk_state).setOnClickListener(v -> {
            openWebPage("https://kid.example:9091" + File.separator + "cloudDisk", true, "云盘");
        });

        // Draws an avatar from the cached login account before any network data arrives. A stored
        // avatar id is resolved through loadAvatar; otherwise gender 1 or 2 picks a default
        // picture and name icon, and a null or other gender leaves the layout's own images.
        LoginAccount loginAccount = MApplication.getLoginContext().getMessage();
        //加载头像
        if (!StringUtils.isEmptyTrim(loginAccount.getChildAvatar())) {
            loadAvatar(loginAccount.getChildAvatar());
        }else {
            if (loginAccount.getChildGender() != null) {
                if (loginAccount.getChildGender() == 1) {
                    vChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.personal_icon_men, 0);
                    Glide.with(getContext()).load(R.mipmap.logon_image_boy).into(vChildHeaderPic);
                } else if (loginAccount.getChildGender() == 2) {
                    vChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.personal_icon_women, 0);
                    Glide.with(getContext()).load(R.mipmap.logon_image_girl).into(vChildHeaderPic);
                }
            }
        }
    }

    /**
     * Turns a stored file id into a download URL and loads it into the avatar. fileId must be a
     * decimal number, because Long.valueOf runs before the try block and throws
     * NumberFormatException on anything else.
     */
    private void loadAvatar(String fileId){
        MApplication.getThreadPoolExecutor().execute(() -> {
            Map<String, Object> params = new HashMap<>();
            List<Long> fileIds = new ArrayList<>();
            fileIds.add(Long.valueOf(fileId));
            // The body carries the id inside a one-element list plus type "1", shaped like
            // {"fileId":[42],"type":"1"}.
            params.put("fileId", fileIds);
            params.put("type", "1");
            String json = new Gson().toJson(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            Request request = new Request.Builder()
                    .url("https://kid.example:9091/parent/file/down/token")
                    .addHeader("token", MApplication.getLocalToken().getMessage().getToken())
                    .post(body).build();
            try {
                Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e("" + response);
                if (response.isSuccessful()) {
                    String body1 = response.body().string();
                    XLogger.iTag("HTTP RESPONSE", body1);
                    DownloadURLResponse downloadURLResponse = new Gson().fromJson(body1, DownloadURLResponse.class);
                    // On success the download URL gets the id appended, for example "…?fileId=42".
                    // It is stored in headerUrl for the VIP entry and then loaded by Glide.
                    if (downloadURLResponse.isOk()) {
                        //加载头像
                        FragmentActivity activity = getActivity();
                        // getActivity() is null once the fragment is detached while the request is
                        // in flight, and in that case the result is dropped.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            String url = downloadURLResponse.getMessage().getDownUrl();
                            url += "?fileId=" + fileId;
                            headerUrl = url;
                            Glide.with(getContext()).load(url).into(vChildHeaderPic);
                        });
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Only a successful response with isVip == 1 changes anything: it sets vipName and the label
     * on the UI thread. Any other answer leaves both as they were. The inner try keeps JSON
     * parsing errors from reaching the outer catch.
     */
    private void queryVipInfo(){
        MApplication.getThreadPoolExecutor().execute(() -> {
            Request request = new Request.Builder()
                    .url("https://kid.example:9091/parent/user/isG5Vip")
                    .addHeader("token", MApplication.getLocalToken().getMessage().getToken())
                    .get().build();
            try {
                Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e("" + response);
                if (response.isSuccessful()) {
                    String body1 = response.body().string();
                    XLogger.e("G5VIP 会员：" + body1);
                    try{
                        UserVipResponse vipResponse = new Gson().fromJson(body1, UserVipResponse.class);
                        if (vipResponse.isOk()) {
                            int isVip = vipResponse.getMessage().getIsVip();
                            if (isVip == 1) { //是VIP
                                getActivity().runOnUiThread(()->{
                                    vipName = vipResponse.getMessage().getMemberName();
                                    vVipStatus.setText("已开通");
                                });
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, which the Activity Result API requires before the fragment is created. A
     * cancelled or data-less result is ignored. Otherwise FILE_ID is stored through MApplication
     * and the page reloads with the argument IDs.
     */
    ActivityResultLauncher<Intent> avatarChangeActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result == null || result.getData() == null) {
            return;
        }
        String fileId = result.getData().getStringExtra("FILE_ID");
        MApplication.updateUserAvatar(getActivity(), fileId);
        loadPageData(mOrgId, mChildUserId);
    });

    /**
     * The explanation dialog that is on screen, shared by every permission prompt the interceptor
     * builds; it is null when none is shown.
     */
    AlertDialog alertDialog;

    /**
     * Passes the picked file's path as IMAGE_URI; the outcome comes back through
     * avatarChangeActivityResultLauncher.
     */
    private void changeUserAvatar(String imageUri) {
        Intent changeHeaderIntent = new Intent(getActivity(), HeaderPictureChangeActivity.class);
        changeHeaderIntent.putExtra("IMAGE_URI", imageUri);
        avatarChangeActivityResultLauncher.launch(changeHeaderIntent);
    }

    /**
     * Web entries are blocked while no child is bound: a dialog offers to open BindChildActivity
     * instead. Otherwise WebMainActivity gets the URL, whether to show its top bar, and the bar
     * title, which may be null.
     */
    private void openWebPage(String webPUrl, boolean showTopNav, String topNavTitle) {
        if (MApplication.isNoChild()) {
            new MaterialDialog.Builder(getActivity())
                    .title("请绑定宝宝")
                    .content("您还没有绑定宝宝哦~ 请先绑定1名宝宝")
                    .positiveText("立即绑定")
                    .onPositive((dialog, which) -> {
                        startActivity(new Intent(getActivity(), BindChildActivity.class));
                    })
                    .negativeText("取消")
                    .onNegative((dialog, which) -> {

                    })
                    .show();
        } else {
            Intent intent = new Intent(getActivity(), WebMainActivity.class);
            intent.putExtra("WEB_PAGE_URL", webPUrl);
            intent.putExtra("SHOW_TOP_NAV", showTopNav);
            intent.putExtra("TOP_NAV_TITLE", topNavTitle);
            startActivity(intent);
        }
    }

    private void openSetting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    /**
     * Runs on every return to this screen, such as after switching child, so the counts follow the
     * login account's current child. A null orgId or childUserId stays null; a null childUserId
     * shows the no-child layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoginAccount loginAccount = MApplication.getLoginContext().getMessage();
        String orgId = null;
        if (loginAccount.getOrgId() != null) {
            orgId = loginAccount.getOrgId().toString();
        }

        String childUserId = null;
        if (loginAccount.getChildUserId() != null) {
            childUserId = loginAccount.getChildUserId().toString();
        }

        loadPageData(orgId, childUserId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be MainActivity; any other host makes this cast throw ClassCastException.
        this.mainActivity = (MainActivity) context;
    }

    /**
     * A new loading dialog is created on each loadPageData call that has a child.
     */
    MiniLoadingDialog mMiniLoadingDialog;

    /**
     * A null childUserId or the string "0" means no child is bound. Otherwise the six query
     * methods each only submit work to the thread pool and return, so the dialog is dismissed as
     * soon as all six are queued. Their results then arrive in any order and update separate
     * views.
     */
    public void loadPageData(String orgId, String childUserId) {
        if (childUserId == null || childUserId.equals("0")) {
            setNoChildInfo();
        } else {
            mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getActivity(), "数据加载中...");
            mMiniLoadingDialog.setCancelable(true);
            mMiniLoadingDialog.setCanceledOnTouchOutside(true);
            mMiniLoadingDialog.show();
            try {
                queryCurChildDetail(orgId, childUserId);// 宝宝详情
                queryCurChildRelative(orgId, childUserId);//亲友团关注人数
                countBySplendidMoment(orgId, childUserId);//精彩瞬间数
                countByDynamicLikeOrComment(orgId, childUserId);// 动态点赞评论数
                queryCloudDiskInfo();//云盘
                queryVipInfo();// 查询用户VIP信息

                mMiniLoadingDialog.dismiss();
            } catch (Exception e) {
                mMiniLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Each child query sends the token header and puts orgId and childUserId into the query string
     * as given. A null orgId becomes the literal text "null". A non-2xx response shows a toast,
     * and exceptions, including JSON parsing errors, are only printed.
     */
    private void queryCurChildDetail(String orgId, String childUserId) {

            MApplication.getThreadPoolExecutor().execute(() -> {
                Request request = new Request.Builder()
                        .url("https://kid.example:9091/parent/user/queryCurChildDetail" + "?orgId=" + orgId + "&childUserId=" + childUserId)
                        .addHeader("token", MApplication.getLocalToken().getMessage().getToken())
                        .get()
                        .build();
                try {
                    Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        XLogger.e("最新资料" + body);
                        CurChildDetailResponse curChildDetailResponse = new Gson().fromJson(body, CurChildDetailResponse.class);
                        if (curChildDetailResponse.isOk()) {
                            //获取返回的数据
                            CurChildDetailResponse.ChildDetail childDetail = curChildDetailResponse.getMessage();
                            // Views are touched only on the main thread, so the parsed details are
                            // posted there.
                            getActivity().runOnUiThread(() -> {
                                setChildInfo(childDetail);
                            });
                        }
                    } else {
                        ToastUtils.toast("网络繁忙");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
    }

    /**
     * Fetches the relative count as a string; setChildRelativeInfo adds the unit suffix.
     */
    private void queryCurChildRelative(String orgId, String childUserId) {

            MApplication.getThreadPoolExecutor().execute(() -> {
                Request request = new Request.Builder()
                        .url("https://kid.example:9091/parent/user/queryCurChildRelative" + "?orgId=" + orgId + "&childUserId=" + childUserId)
                        .addHeader("token", MApplication.getLocalToken().getMessage().getToken())
                        .get()
                        .build();
                try {
                    Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                    XLogger.e("" + response);
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        CurChildRelativeResponse curChildRelativeResponse = new Gson().fromJson(body, CurChildRelativeResponse.class);
                        if (curChildRelativeResponse.isOk()) {
                            //获取返回的数据
                            String childRelative = curChildRelativeResponse.getMessage();
                            getActivity().runOnUiThread(() -> setChildRelativeInfo(childRelative));
                        }
                    } else {
                        ToastUtils.toast("网络繁忙");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
    }

    /**
     * Fetches the moment count as a string, shown unchanged in vMomentNum.
     */
    private void countBySplendidMoment(String orgId, String childUserId) {

            MApplication.getThreadPoolExecutor().execute(() -> {
                Request request = new Request.Builder()
                        .url("https://kid.example:9091/parent/user/countBySplendidMoment" + "?orgId=" + orgId + "&childUserId=" + childUserId)
                        .addHeader("token", MApplication.getLocalToken().getMessage().getToken())
                        .get()
                        .build();
                try {
                    Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                    XLogger.e("" + response);
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        SplendidMomentResponse splendidMomentResponse = new Gson().fromJson(body, SplendidMomentResponse.class);
                        if (splendidMomentResponse.isOk()) {
                            //获取返回的数据
                            String splendidMoment = splendidMomentResponse.getMessage();
                            getActivity().runOnUiThread(() -> setSplendidMoment(splendidMoment));
                        }
                    } else {
                        ToastUtils.toast("网络繁忙");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
    }

    /**
     * One response holds both numbers; setDynamicLikeAndComment writes the like count and the
     * comment count into their two views.
     */
    private void countByDynamicLikeOrComment(String orgId, String childUserId) {

            MApplication.getThreadPoolExecutor().execute(() -> {
                Request request = new Request.Builder()
                        .url("https://kid.example:9091/parent/user/countByDynamicLikeOrComment" + "?orgId=" + orgId + "&childUserId=" + childUserId)
                        .addHeader("token", MApplication.getLocalToken().getMessage().getToken())
                        .get()
                        .build();
                try {
                    Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                    XLogger.e("" + response);
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        DynamicLikeOrCommentResponse dynamicLikeOrCommentResponse = new Gson().fromJson(body, DynamicLikeOrCommentResponse.class);
                        if (dynamicLikeOrCommentResponse.isOk()) {
                            //获取返回的数据
                            DynamicLikeOrComment dynamicLikeOrComment = dynamicLikeOrCommentResponse.getMessage();
                            getActivity().runOnUiThread(() -> setDynamicLikeAndComment(dynamicLikeOrComment));
                        }
                    } else {
                        ToastUtils.toast("网络繁忙");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
    }


    private void setDynamicLikeAndComment(DynamicLikeOrComment dynamicLikeOrComment) {
        vPraiseNum.setText(dynamicLikeOrComment.getLikeNum());
        vCommentsNum.setText(dynamicLikeOrComment.getCommentNum());
    }

    private void setSplendidMoment(String splendidMoment) {
        vMomentNum.setText(splendidMoment);
    }

    private void setChildRelativeInfo(String childRelative) {
        // The count is shown with a unit suffix, for example "3" becomes "3人".
        vChildRelative.setText(childRelative + "人");
    }

    /**
     * Shows the bind prompt and hides the child panel, the reverse of setChildInfo.
     */
    private void setNoChildInfo() {
        //没有绑定宝宝
        vNoBaby.setVisibility(View.VISIBLE);
        vHasBaby.setVisibility(View.GONE);
    }

    /**
     * Reapplies the same avatar fallback as onViewCreated, using the fresh details instead of the
     * cached login account. A stored avatar id starts another loadAvatar request.
     */
    private void setChildInfo(CurChildDetailResponse.ChildDetail childDetail) {

        //已绑定宝宝
        vNoBaby.setVisibility(View.GONE);
        vHasBaby.setVisibility(View.VISIBLE);

        //姓名
        vChildName.setText(childDetail.getUserName());

        //加载头像
        if (!StringUtils.isEmptyTrim(childDetail.getAvatar())) {
            loadAvatar(childDetail.getAvatar());
        }else {
            if (childDetail.getGender() != null) {
                if (childDetail.getGender() == 1) {
                    vChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.personal_icon_men, 0);
                    Glide.with(getContext()).load(R.mipmap.logon_image_boy).into(vChildHeaderPic);
                } else if (childDetail.getGender() == 2) {
                    vChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.personal_icon_women, 0);
                    Glide.with(getContext()).load(R.mipmap.logon_image_girl).into(vChildHeaderPic);
                }
            }
        }
        //年龄
        vAge.setText(childDetail.getClassName() + "  " + childDetail.getAge());
        //切换按钮
        vActionButton.setText("切换宝宝");
    }

    /**
     * Sends no orgId or child ID; the account is known only through the token header. Unlike the
     * child queries, an exception here shows the same toast as a failed response.
     */
    private void queryCloudDiskInfo(){
        MApplication.getThreadPoolExecutor().execute(() -> {
            Request request = new Request.Builder()
                    .url("https://kid.example:9091/parent/cloudDisk/getAccout")
                    .addHeader("token", MApplication.getLocalToken().getMessage().getToken())
                    .get().build();
            try {
                Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e("" + response);
                if (response.isSuccessful()) {
                    String body1 = response.body().string();
                    CloudDiskInfoResponse cloudDiskInfoResponse = new Gson().fromJson(body1, CloudDiskInfoResponse.class);
                    if (cloudDiskInfoResponse.isOk()) {
                        //更新数据
                        CloudDiskInfoResponse.CloudDiskInfo cloudDiskInfo = cloudDiskInfoResponse.getMessage();
                        getActivity().runOnUiThread(() -> setCloudDiskInfo(cloudDiskInfo));
                    }
                } else {
                    ToastUtils.toast("网络繁忙");
                }
            } catch (Exception e) {
                ToastUtils.toast("网络繁忙");
            }
        });
    }

    private void setCloudDiskInfo(CloudDiskInfoResponse.CloudDiskInfo cloudDiskInfo) {
        String status = "未绑定";
        // Only an isBound of exactly 1 shows the bound text; null or any other value keeps the
        // unbound text.
        if (cloudDiskInfo.getIsBound() != null && cloudDiskInfo.getIsBound() == 1) {
            status = "已绑定";
        }
        vCloudDiskState.setText(status);
    }
}
