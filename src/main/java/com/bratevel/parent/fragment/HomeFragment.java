/*
 * Builds the home screen. It shows either the bound child's organisation, name, age and avatar or
 * a prompt to bind one, and it wires menu rows to web pages. It also embeds a recommended-content
 * fragment after starting a G5SDK login with the stored phone number and token. Child details come
 * from MApplication's login context. The avatar is fetched on a pool thread, which asks the server
 * for a download URL, and the image is then loaded with Glide on the UI thread. Returning from the
 * switch-child screen re-reads the login user and redraws the child details.
 */
package com.bratevel.parent.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bratevel.parent.MApplication;
import com.bratevel.parent.R;
import com.bratevel.parent.activity.BindChildActivity;
import com.bratevel.parent.activity.MoreAppActivity;
import com.bratevel.parent.activity.SwitchChildActivity;
import com.bratevel.parent.activity.WebMainActivity;
import com.bratevel.parent.http.AccessLogUtil;
import com.bratevel.parent.http.ApiManager;
import com.bratevel.parent.vo.DownloadURLResponse;
import com.bratevel.parent.vo.LoginAccount;
import com.bratevel.parent.vo.LoginContext;
import com.bratevel.parent.wechat.G5VideoShareListener;
import com.xuexiang.xaop.logger.XLogger;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xutil.common.StringUtils;

import gmcc.video.sdk.G5SDK;
import gmcc.g5.sdk.fragment.G5Fragment;
import gmcc.g5.sdk.helper.G5PhmHelper;
import gmcc.g5.sdk.listener.G5LoginListener;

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

import org.json.JSONObject;

/**
 * 主页面
 */
public class HomeFragment extends Fragment {


    private static final String ARG_LOGIN_INFO = "LOGIN_INFO";
    /**
     * Despite its name, this key stores the noChildBound flag, so true means no child is bound.
     */
    private static final String ARG_CHILD_BOUND = "ARG_CHILD_BOUND";
    private TextView vOrgName;
    private TextView vBindBabyNow;
    private TextView vOrgChildName;
    private TextView vOrgChildAge;
    private TextView vSwitchChildBtn;
    private RadiusImageView vChildHeaderPic;
    private String loginInfo;

    private LinearLayout vMenuList1;
    private LinearLayout vMenuList2;

    /**
     * True shows the bind prompt instead of the child details; it is set only from the arguments
     * in onCreate.
     */
    private boolean noChildBound;

    /**
     * The flag goes under ARG_CHILD_BOUND and the login text under ARG_LOGIN_INFO, for onCreate to
     * read back.
     */
    public static HomeFragment newInstance(boolean noChildBound, String loginInfo) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_CHILD_BOUND, noChildBound);
        args.putString(ARG_LOGIN_INFO, loginInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            noChildBound = getArguments().getBoolean(ARG_CHILD_BOUND);
            loginInfo = getArguments().getString(ARG_LOGIN_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    private G5Fragment wonderfulFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() returns the view that onCreateView just produced, the same one as the view
        // parameter.
        vMenuList1 = getView().findViewById(R.id.menu_list_1);
        vMenuList2 = getView().findViewById(R.id.menu_list_2);

        // 机构
        vOrgName = (TextView) getView().findViewById(R.id.org_name);
        vOrgChildName = (TextView) getView().findViewById(R.id.child_name);
        vOrgChildAge = (TextView) getView().findViewById(R.id.child_age);
        vBindBabyNow = (TextView) getView().findViewById(R.id.bindBabyNow);
        vSwitchChildBtn = (TextView) getView().findViewById(R.id.switch_child_btn);
        vChildHeaderPic = getView().findViewById(R.id.child_header_pic);
        // Only one of baby_bind and baby_not_bind is visible. With no child, setBabyInfo is
        // skipped, so the child fields of the login context are not read.
        if (noChildBound) {
            getView().findViewById(R.id.baby_bind).setVisibility(View.GONE);
            getView().findViewById(R.id.baby_not_bind).setVisibility(View.VISIBLE);
            vOrgName.setText("粤宝贝");
        } else {
            getView().findViewById(R.id.baby_bind).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.baby_not_bind).setVisibility(View.GONE);
            // 设置宝宝信息
            setBabyInfo();
        }
        vBindBabyNow.setOnClickListener((View v) -> {
            bindBaby();
        });
        vSwitchChildBtn.setOnClickListener(v -> switchBaby());


        // Both menu lists get the same click wiring, driven by each row's view tag.
        bandingOpenWebpageEvents(vMenuList1);
        bandingOpenWebpageEvents(vMenuList2);

        initWonderfulFragment();
    }

    /**
     * Lets the host redraw the child details after the login context changes; the views must
     * already exist, because setBabyInfo writes to them.
     */
    public void refresh() {
        // 设置宝宝信息
        setBabyInfo();
    }

    /**
     * Runs on every view creation. It needs a login context and a local token, because both are
     * dereferenced without null checks.
     */
    private void initWonderfulFragment() {
        LoginContext context = MApplication.getLoginContext();
        LoginAccount account = context.getMessage();
        String tokenString = MApplication.getLocalToken().getMessage().getToken();
        String phoneNo = account.getAccount().getPhoneNo();

        XLogger.iTag("粤享5G", phoneNo);
        G5SDK.setG5ShareListener(new G5VideoShareListener());
        // The login result is only logged; the content fragment is fetched and attached right away
        // without waiting for OnLoginComplete.
        G5SDK.yuexLogin(new G5LoginListener() {
            /**
             * 登录完成回调
             * @param loginResult 调用登录返回参数
             */
            @Override
            public void OnLoginComplete(JSONObject loginResult) {
                XLogger.iTag(G5Fragment.class.getName(), "粤享5G： " + loginResult.toString());
            }
        }, "2", phoneNo, tokenString);
        // A fresh recommend fragment is fetched each time, and it is dropped in favour of the
        // attached one when the tag lookup finds one.
        wonderfulFragment = G5PhmHelper.getRecommendContent();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This local shadows the field; it tests whether a content fragment is already
        // attached under the shared tag, and if so the field takes that fragment.
        Fragment wonderfulFragment = fragmentManager.findFragmentByTag(G5Fragment.class.getName());
        if (wonderfulFragment == null) {
            fragmentTransaction.add(R.id.yue5g_container, this.wonderfulFragment, G5Fragment.class.getName()).commit();
            fragmentTransaction.show(this.wonderfulFragment);
        } else {
            this.wonderfulFragment = (G5Fragment) wonderfulFragment;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs initWonderfulFragment to have set the field during onViewCreated.
        wonderfulFragment.enterFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with enterFragment in onResume.
        wonderfulFragment.leaveFragment();
    }

    /**
     * If the avatar id is empty or only whitespace, the gender picks a default picture: 1 gives
     * the boy image, 2 the girl image, and null or any other value leaves the image as it was.
     */
    public void setBabyInfo() {
        LoginContext context = MApplication.getLoginContext();
        // 机构
        vOrgName.setText(context.getMessage().getOrgName());
        // 孩子姓名
        vOrgChildName.setText(context.getMessage().getChildUserName());
        // 孩子年龄
        vOrgChildAge.setText(context.getMessage().getAge());
        // 孩子头像
        if (!StringUtils.isEmptyTrim(context.getMessage().getChildAvatar())) {
            loadAvatar(context.getMessage().getChildAvatar());
        } else {
            if (context.getMessage().getChildGender() != null) {
                if (context.getMessage().getChildGender() == 1) {
                    Glide.with(getContext()).load(R.mipmap.logon_image_boy).into(vChildHeaderPic);
                } else if (context.getMessage().getChildGender() == 2) {
                    Glide.with(getContext()).load(R.mipmap.logon_image_girl).into(vChildHeaderPic);
                }
            }
        }
    }

    /**
     * The network call runs on the application thread pool, off the main thread. fileId must parse
     * as a long, because only IOException is caught inside the task.
     */
    private void loadAvatar(String fileId) {
        MApplication.getThreadPoolExecutor().execute(() -> {
            Map<String, Object> fileIdMap = new HashMap<>();
            List<Long> fileIdList = new ArrayList<>();
            fileIdList.add(Long.valueOf(fileId));
            // The body is serialised as {"fileId":[id],"type":"1"}, with the id sent as a
            // one-element list.
            fileIdMap.put("fileId", fileIdList);
            fileIdMap.put("type", "1");

            String jsonStr = new Gson().toJson(fileIdMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
            Request request = new Request.Builder()
                    .url("https://app.preschool.example:9091/parent/file/down/token")
                    .addHeader("token", MApplication.getLocalToken().getMessage().getToken())
                    .post(body)
                    .build();
            try {
                // execute() is synchronous, so this pool thread blocks until the response or an
                // IOException arrives.
                Response response = ApiManager.getOkHttpClient().newCall(request).execute();
                XLogger.e("" + response);
                // Non-success responses, and bodies whose isOk is false, are dropped without a
                // message and leave the current image in place.
                if (response.isSuccessful()) {
                    String resMsg = response.body().string();
                    XLogger.iTag("HTTP RESPONSE", resMsg);

                    DownloadURLResponse urlResponse = new Gson().fromJson(resMsg, DownloadURLResponse.class);
                    if (urlResponse.isOk()) {
                        // 刷新UI需要使用主线程的上下文Activity。。。
                        FragmentActivity activity = getActivity();
                        // The task can finish after the fragment has been detached; a null
                        // activity or context means the result is thrown away rather than applied
                        // to the views.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            if (getContext() == null) {
                                return;
                            }
                            // The image address is the returned downUrl with a fileId query added:
                            // a downUrl D and an id 42 give D?fileId=42.
                            String url = urlResponse.getMessage().getDownUrl() + "?fileId=" + fileId;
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
     * Registered as a field initializer, so it exists before the fragment reaches STARTED, as
     * registerForActivityResult requires. The callback runs for any result code.
     */
    ActivityResultLauncher<Intent> selectChildActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                loginInfo = MApplication.getLoginUser();
                setBabyInfo();
            });

    private void switchBaby() {
        Intent intent = new Intent(getActivity(), SwitchChildActivity.class);
        selectChildActivityResultLauncher.launch(intent);
    }

    private void bindBaby() {
        startActivity(new Intent(getActivity(), BindChildActivity.class));
    }

    /**
     * Each child row must carry a non-null tag. MORE_APP opens the app list, and any other tag is
     * treated as a route under the server base.
     */
    private void bandingOpenWebpageEvents(LinearLayout menuListLayout) {
        int menuCount = menuListLayout.getChildCount();
        for (int i = 0; i < menuCount; i++) {
            View menuItemView = menuListLayout.getChildAt(i);
            // 存放的是路由路径
            String menuRouteName = menuItemView.getTag().toString();
            if (menuRouteName.equals("MORE_APP")) {
                menuItemView.setOnClickListener((View view) -> {
                    showMoreApp();
                });
            } else {
                menuItemView.setOnClickListener((View view) -> {
                    // File.separator is "/" on Android, so a tag such as news becomes the path
                    // segment of the address; each row's lambda keeps its own route.
                    String url = "https://app.preschool.example:9091" + File.separator + menuRouteName;
                    // 记录页面访问日志
                    AccessLogUtil.savePageLogByRouteName(menuRouteName, getActivity());
                    openWebPage(url);
                });
            }
        }
    }

    /**
     * 打开更多应用页面
     */
    private void showMoreApp() {
        startActivity(new Intent(getActivity(), MoreAppActivity.class));
    }

    /**
     * Reads MApplication.isNoChild at tap time, not the noChildBound argument that was captured
     * when the fragment was created.
     */
    private void openWebPage(final String url) {
        if (MApplication.isNoChild()) {
            new MaterialDialog.Builder(getActivity())
                    .title("请绑定宝宝")
                    .content("您还没有绑定宝宝哦~ 请先绑定1名宝宝")
                    .positiveText("立即绑定")
                    .onPositive((d, a) -> {
                        // The bind screen is started without waiting for a result, so the home
                        // details are not redrawn from here.
                        Intent intent = new Intent(getActivity(), BindChildActivity.class);
                        startActivity(intent);
                    })
                    .negativeText("取消")
                    .onNegative(((materialDialog2, dialogAction) -> {
                    })).show();
        } else {
            // 跳转到web页面
            Intent intent = new Intent(getActivity(), WebMainActivity.class);
            // The target address travels as the WEB_PAGE_URL string extra.
            intent.putExtra("WEB_PAGE_URL", url);
            startActivity(intent);
        }
    }
}
