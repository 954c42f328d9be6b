/*
 * Guides the user through projecting video to a bound TV set-top box, or through binding one by
 * scanning a code. The static start methods pack launch flags and third-party content entries into
 * Intent extras, which initViews reads back. Each onResume queries the bound subscriber and then
 * its device list, and showBindingState then rebuilds the TV button and tip text for the bound or
 * unbound case. The shared field subscriberId, set by the binding query, drives the
 * IPTV-versus-other decisions in the later click handlers. EventBus is registered in initViews and
 * unregistered in onDestroy, so projection results arrive as BooleanHolder events between the two.
 */
package gmcc.g5.farscreen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.base.BaseActivity;
import com.evledex.commonmodel.bean.NewConfigSet;
import com.evledex.webview.activity.WebViewActivity;

import gmcc.g5.retrofit.entity.GetRelatedContentEntity;
import gmcc.g5.retrofit.entity.QueryDeviceListEntity;
import gmcc.video.sdk.R;
import gmcc.video.sdk.DialogHelper;
import gmcc.video.sdk.StatusBarHelper;
import gmcc.video.sdk.PermissionUtils;
import gmcc.video.sdk.PermissionRequester;
import gmcc.video.sdk.AppPrefs;
import gmcc.video.sdk.ColorUtil;
import gmcc.video.sdk.ToastUtil;
import gmcc.video.sdk.CallEventPoster;
import gmcc.video.sdk.PlaybackEventPoster;
import gmcc.video.sdk.BooleanHolder;
import gmcc.video.sdk.RemoteControlHelper;
import gmcc.video.sdk.SubscriberApi;
import gmcc.video.sdk.CustomizeConfigState;
import gmcc.video.sdk.EventReporter;
import gmcc.video.sdk.ApiCallback;
import gmcc.video.sdk.SubscriberApi2;
import gmcc.video.sdk.EmptyUtils;
import gmcc.video.sdk.VodUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FarScreenGuideActivity extends BaseActivity {
    /**
     * Patch redirect read by the PatchProxy checks at the top of the outer-class methods below;
     * when a check reports isSupported, the method returns at once and its own body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Launch point for a video screen; the boolean flags are boxed as Byte 1 or 0 only for the
     * proxy argument array, and the extra keys must match the ones read back in initViews.
     */
    public static void start(Context context, boolean fromVideo, boolean pureBigScreen, ArrayList<GetRelatedContentEntity.Contents> thirdPartyIDList, String lastEventId) {
        if (PatchProxy.proxy(
                new Object[]{context, new Byte(fromVideo ? (byte) 1 : (byte) 0), new Byte(pureBigScreen ? (byte) 1 : (byte) 0), thirdPartyIDList, lastEventId},
                null,
                changeQuickRedirect,
                true,
                2530,
                new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE, ArrayList.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, FarScreenGuideActivity.class);
        intent.putExtra("isFromVideo", fromVideo);
        intent.putExtra("isPureBigScreen", pureBigScreen);
        intent.putExtra("lastEventId", lastEventId);
        // The list may be null, as startWithEventId passes; initViews and checkBindState treat a
        // null or empty list the same way.
        intent.putParcelableArrayListExtra("thirdPartyID", thirdPartyIDList);
        context.startActivity(intent);
    }

    /**
     * Launch without video context: fromVideo is false, so the binding query always runs and the
     * TV button stays visible unless the config type is "0".
     */
    public static void startWithEventId(Context context, String lastEventId) {
        if (PatchProxy.proxy(
                new Object[]{context, lastEventId},
                null,
                changeQuickRedirect,
                true,
                2531,
                new Class[]{Context.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        start(context, false, false, null, lastEventId);
    }

    /**
     * Delegates to startWithEventId and has no proxy check of its own.
     */
    public static void start(Context context, String lastEventId) {
        startWithEventId(context, lastEventId);
    }

    /**
     * View references bound in initViews; tvButton, tipText and guideImage are reconfigured each
     * time showBindingState runs.
     */
    private ImageView backImage;
    private ImageView guideImage;
    private Button wlanButton;
    private Button tvButton;
    private TextView tipText;


    /**
     * Defaults to true when the launching Intent lacks the extra.
     */
    private boolean fromVideo;
    private boolean pureBigScreen;
    /**
     * Set only by a successful binding query and null before that; it is passed to
     * VodUtils.isPlayableModel to choose the IPTV or non-IPTV texts, tags, messages and projection
     * path, and its emptiness selects the scan-binding report tags.
     */
    private String subscriberId;
    /**
     * Content entries carrying a content flag and a VOD third-party ID; getThirdPartyIdByFlag
     * searches it for flags "1" and "2".
     */
    private List<GetRelatedContentEntity.Contents> thirdPartyList;
    private String lastEventId;


    /**
     * Kept as a field so the lambdas passed to showConfirmDialog can dismiss the dialog that call
     * returned.
     */
    private CustomDialog dialog;

    /**
     * Makes the status bar transparent and inserts the created status bar view into the layout's
     * status bar frame.
     */
    @Override
    public void setStatusBarColor2() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2532,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        StatusBarHelper.setTransparentStatusBar(this, createStatusBarView());
        addStatusBarView((FrameLayout) findViewById(R.id.activity_farscreen_status_bar_fl));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_far_screen_guide;
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2533,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Registered before anything else so projection result events can reach
        // onVideoProjectionResultEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        backImage = findViewById(R.id.activity_farscreen_back_iv);
        guideImage = findViewById(R.id.activity_farscreen_guide_iv);
        wlanButton = findViewById(R.id.activity_farscreen_guide_btn_wlan);
        tvButton = findViewById(R.id.activity_farscreen_guide_btn_tv);
        tipText = findViewById(R.id.activity_farscreen_guide_tip_tv);

        // The extras are read before the visibility check below, which depends on fromVideo and
        // thirdPartyList.
        fromVideo = getIntent().getBooleanExtra("isFromVideo", true);
        thirdPartyList = getIntent().getParcelableArrayListExtra("thirdPartyID");
        pureBigScreen = getIntent().getBooleanExtra("isPureBigScreen", false);
        lastEventId = getIntent().getStringExtra("lastEventId");

        wlanButton.setBackgroundResource(R.drawable.shape_blue_radius_20);
        wlanButton.setVisibility(View.GONE);

        // Hides the TV entry, its tip and the divider view when a video launch carries no contents
        // to project, or when config type "0" is set. For example, fromVideo true with a null list
        // hides them, and fromVideo false with type "1" keeps them.
        if ((fromVideo && EmptyUtils.isListEmpty(thirdPartyList)) || "0".equals(NewConfigSet.getString("SMART_PROJECTION_SCREEN_TYPE"))) {
            tvButton.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
            findViewById(R.id.view5).setVisibility(View.GONE);
        }

        // The button is hidden above but still gets a listener: a click reports the tap, posts
        // playback code 0 with no content ID, and closes the guide.
        wlanButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(
                    new Object[]{v},
                    this,
                    changeQuickRedirect,
                    false,
                    2559,
                    new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            EventReporter.reportClickWithTag("我的电视_使用手机WLAN投屏按钮", lastEventId);
            PlaybackEventPoster.postCodeMessage(0, null);
            FarScreenGuideActivity.this.finish();
        });
        initListeners();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2534,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Binding is re-queried on every resume, so coming back from scanning or from the remote
        // control screen refreshes the buttons and tip.
        super.onResume();
        checkBindState();
        // Loads the customize config only when CustomizeConfigState says it has not been loaded
        // yet.
        if (!CustomizeConfigState.isLoaded()) {
            SubscriberApi.initCustomizeConfig(this);
        }
    }

    /**
     * 查询绑定状态
     */
    private void checkBindState() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2535,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Same condition as the hiding in initViews: with no contents on a video launch, no query
        // runs and the views keep their layout state.
        if (fromVideo && EmptyUtils.isListEmpty(thirdPartyList)) {
            return;
        }
        // Success hands the returned subscriber ID to queryDevices; any error goes straight to the
        // unbound UI.
        SubscriberApi2.queryBindedSubscriber(new ApiCallback<String>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String bindingInfo) {
                if (PatchProxy.proxy(
                        new Object[]{bindingInfo},
                        this,
                        changeQuickRedirect,
                        false,
                        2560,
                        new Class[]{String.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // Stored before the device query so every later click handler sees the bound
                // subscriber.
                subscriberId = bindingInfo;
                FarScreenGuideActivity.this.queryDevices(subscriberId);
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (PatchProxy.proxy(
                        new Object[]{errorMsg, errorCode},
                        this,
                        changeQuickRedirect,
                        false,
                        2561,
                        new Class[]{String.class, Integer.TYPE},
                        Void.TYPE).isSupported) {
                    return;
                }
                FarScreenGuideActivity.this.showBindingState(false);
            }
        });
    }

    /**
     * Second step of the binding check; its result decides between the bound and unbound UI.
     */
    private void queryDevices(String subscriberId) {
        if (PatchProxy.proxy(
                new Object[]{subscriberId},
                this,
                changeQuickRedirect,
                false,
                2536,
                new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }

        // The first argument is the IPTV flag derived from the same subscriber ID.
        SubscriberApi2.queryDeviceList(VodUtils.isPlayableModel(subscriberId), subscriberId, new ApiCallback<List<QueryDeviceListEntity.Devices>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 成功回调
             *
             * @param data 返回数据
             */
            @Override
            public void onSuccess(List<QueryDeviceListEntity.Devices> data) {
                if (PatchProxy.proxy(
                        new Object[]{data},
                        this,
                        changeQuickRedirect,
                        false,
                        2562,
                        new Class[]{List.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // Any successful response counts as bound; the returned device list is not
                // inspected, even when empty.
                FarScreenGuideActivity.this.showBindingState(true);
            }

            /**
             * 失败回调
             *
             * @param errorMsg  错误描述
             * @param errorCode 错误码
             */
            @Override
            public void onError(String errorMsg, int errorCode) {
                if (PatchProxy.proxy(
                        new Object[]{errorMsg, errorCode},
                        this,
                        changeQuickRedirect,
                        false,
                        2563,
                        new Class[]{String.class, Integer.TYPE},
                        Void.TYPE).isSupported) {
                    return;
                }
                FarScreenGuideActivity.this.showBindingState(false);
            }
        });
    }

    /**
     * 解绑绑定的视讯
     */
    private void unbindSubscriber() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2537,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Unbinds the subscriber stored by the last binding query, so it relies on checkBindState
        // having succeeded first.
        SubscriberApi2.unbindSubscriber(subscriberId, new ApiCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object o) {
                if (PatchProxy.proxy(
                        new Object[]{o},
                        this,
                        changeQuickRedirect,
                        false,
                        2564,
                        new Class[]{Object.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // Posts false through CallEventPoster before switching the screen to the unbound
                // UI.
                CallEventPoster.postMessage(false, null);
                FarScreenGuideActivity.this.showBindingState(false);
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (PatchProxy.proxy(
                        new Object[]{errorMsg, errorCode},
                        this,
                        changeQuickRedirect,
                        false,
                        2565,
                        new Class[]{String.class, Integer.TYPE},
                        Void.TYPE).isSupported) {
                    return;
                }
                // On failure the binding is queried again rather than assumed, so the UI matches
                // whatever the server still reports.
                FarScreenGuideActivity.this.checkBindState();
            }
        });
    }


    private void initListeners() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2538,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }

        backImage.setOnClickListener(v -> {
            if (PatchProxy.proxy(
                    new Object[]{v},
                    this,
                    changeQuickRedirect,
                    false,
                    2558,
                    new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            finish();
        });
        // Needed so the ClickableSpan segments set on the tip text by the two tip builders receive
        // taps.
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 显示绑定状态
     */
    private void showBindingState(boolean bindingState) {
        if (PatchProxy.proxy(
                new Object[]{new Byte(bindingState ? (byte) 1 : (byte) 0)},
                this,
                changeQuickRedirect,
                false,
                2539,
                new Class[]{Boolean.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // The queries answer asynchronously and may arrive after the activity started finishing;
        // the views are left untouched then.
        if (isFinishing()) {
            return;
        }
        // The "0" check is repeated here so a refresh never shows the TV button in that config.
        String type = NewConfigSet.getString("SMART_PROJECTION_SCREEN_TYPE");
        if ("0".equals(type)) {
            tvButton.setVisibility(View.GONE);
        }
        if (bindingState) {
            guideImage.setBackgroundResource(R.mipmap.activity_farscreen_guide_yes);
            tvButton.setBackgroundResource(R.drawable.shape_blue_radius_20);
            // The bound label depends on whether the subscriber is an IPTV model.
            if (VodUtils.isPlayableModel(subscriberId)) {
                tvButton.setText(getString(R.string.activity_farscreen_iptv_yes_binding_btn_text));
            } else {
                tvButton.setText(getString(R.string.activity_farscreen_ott_yes_binding_btn_text));
            }
            // Bound click: it reports the tap first, then either offers unbinding when the config
            // forbids this box type, projects the current video on a video launch, or opens the
            // remote control screen for the box type.
            tvButton.setOnClickListener(v -> {
                if (PatchProxy.proxy(
                        new Object[]{v},
                        this,
                        changeQuickRedirect,
                        false,
                        2557,
                        new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                reportEntryClick();
                if (!isProjectionAllowed()) {
                    showUnbindDialog();
                    return;
                }

                if (fromVideo) {
                    handleProjectionAction();
                } else {
                    boolean isIptv = VodUtils.isPlayableModel(subscriberId);
                    FarRemoteControlActivity.start(this, isIptv);
                }
            });

            // The bound tip ends in a clickable segment that leads to the unbind confirmation.
            tipText.setText(buildBoundTip().create());
        } else {
            guideImage.setBackgroundResource(R.mipmap.activity_farscreen_guide_no);
            tvButton.setBackgroundResource(R.drawable.shape_white_stroke_radius_20);
            // Unbound label by config type: "2" and "3" each pick their own text, and any other
            // value, including empty, picks the combined one.
            if ("2".equals(type)) {
                tvButton.setText(getString(R.string.activity_farscreen_no_binding_ott_btn_text));
            } else if ("3".equals(type)) {
                tvButton.setText(getString(R.string.activity_farscreen_no_binding_iptv_btn_text));
            } else {
                tvButton.setText(getString(R.string.activity_farscreen_no_binding_all_btn_text));
            }

            // A fresh listener is created on each refresh, so lastClickTime starts at 0 and the
            // first tap always passes. Taps within 1500 ms are dropped: a tap at 1000 ms after the
            // last accepted one is ignored, one at 1600 ms goes through.
            tvButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                private long lastClickTime;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2566, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (System.currentTimeMillis() - lastClickTime < 1500) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    reportEntryClick();
                    //跳转扫码
                    startScan();
                }
            });
            // The unbound tip links to the help page.
            tipText.setText(buildNoBindingTip().create());
        }
    }

    /**
     * The explanation dialog comes first whenever isPermissionMissing is true; otherwise the
     * camera permission is requested straight away.
     */
    public void startScan() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2540,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (isPermissionMissing()) {
            showPermissionDialog();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * True unless the camera permission is granted and the explanation tip is marked shown. For
     * example, granted with the flag unset gives true, so the dialog appears once more.
     */
    private boolean isPermissionMissing() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2541,
                new Class[0],
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //是否有相机权限
        boolean hasCameraPermission = PermissionUtils.hasCameraPermission();
        //本地是否已经弹过权限说明弹窗
        boolean isShown = AppPrefs.getInstance().isXmppScanPermissionTipShown();
        // Both conditions must hold for the dialog to be skipped.
        return !hasCameraPermission || !isShown;
    }

    /**
     * 说明扫码所需的相机权限，确认后再申请权限
     */
    private void showPermissionDialog() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2542,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        //是否有相机权限
        boolean hasCameraPermission = PermissionUtils.hasCameraPermission();
        //本地是否已经弹过权限说明弹窗
        boolean isShown = AppPrefs.getInstance().isXmppScanPermissionTipShown();
        // The permission line is added under the same condition isPermissionMissing uses, so the
        // dialog lists the camera permission whenever startScan routes here.
        StringBuilder permissionText = new StringBuilder();
        if (!hasCameraPermission || !isShown) {
            permissionText.append("相机权限，用于拍照识别");
        }
        DialogHelper.getInstance().showOkDialog(this, "\"扫码绑定\"需要获取您如下权限", permissionText.toString(), "我知道了", () -> {
            if (PatchProxy.proxy(
                    new Object[]{new Byte(hasCameraPermission ? (byte) 1 : (byte) 0), new Byte(isShown ? (byte) 1 : (byte) 0)},
                    this,
                    changeQuickRedirect,
                    false,
                    2556,
                    new Class[]{Boolean.TYPE, Boolean.TYPE},
                    Void.TYPE).isSupported) {
                return;
            }
            // Marks the tip shown here only when the permission is already granted; without the
            // permission, the flag is set in requestCameraPermission after the grant.
            if (hasCameraPermission && !isShown) {
                AppPrefs.getInstance().setXmppScanPermissionTipShown();
            }
            requestCameraPermission();
        });
    }

    private void requestCameraPermission() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2543,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Captured before the request so onGranted can tell whether the permission was newly
        // granted.
        boolean hasCameraPermission = PermissionUtils.hasCameraPermission();
        //权限检查
        List<String> permList = new ArrayList<>();
        permList.add(Manifest.permission.CAMERA);
        PermissionRequester.requestPermission(this, new PermissionRequester.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        2567,
                        new Class[0],
                        Void.TYPE).isSupported) {
                    return;
                }
                // A new grant marks the tip shown, so isPermissionMissing afterwards returns false
                // and later scans skip the dialog.
                if (!hasCameraPermission) {
                    AppPrefs.getInstance().setXmppScanPermissionTipShown();
                }
                // The barcode scan starts only after the permission is granted; a denial shows a
                // toast and nothing else.
                RemoteControlHelper.startBarcodeScan(FarScreenGuideActivity.this);
            }

            @Override
            public void onDenied() {
                if (PatchProxy.proxy(
                        new Object[0],
                        this,
                        changeQuickRedirect,
                        false,
                        2568,
                        new Class[0],
                        Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.INSTANCE.showToast("请先开启权限再使用扫码功能");
            }
        }, permList.toArray(new String[0]));
    }

    /**
     * 是否允许投屏
     */
    private boolean isProjectionAllowed() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2544,
                new Class[0],
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Rules by config type: empty or "1" allows any box, "0" allows none, "2" allows only
        // non-IPTV boxes, "3" allows only IPTV boxes, and any other value allows all.
        String type = NewConfigSet.getString("SMART_PROJECTION_SCREEN_TYPE");
        if (TextUtils.isEmpty(type) || "1".equals(type)) {
            return true;
        }

        // Traced for "2": the first term is true, the second is !isIptv and the third is true, so
        // an IPTV box gives false. For "3" the result reduces to isIptv.
        return !"0".equals(type) &&
                (!(VodUtils.isPlayableModel(subscriberId) && "2".equals(type))) &&
                (VodUtils.isPlayableModel(subscriberId) || !"3".equals(type));
    }

    private void showUnbindDialog() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2545,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // The message names a box type chosen by whether the bound subscriber is an IPTV model;
        // one callback only dismisses, the other unbinds and then dismisses.
        dialog = showConfirmDialog("", String.format("当前客户端仅支持通过%s机顶盒进行投屏，可对当前设备解除绑定后再重新扫码投屏，给您造成不便请谅解！",
                VodUtils.isPlayableModel(subscriberId) ? "爱家TV" : "IPTV"), "解除绑定", "好的", () -> {
            if (PatchProxy.proxy(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    2555,
                    new Class[0],
                    Void.TYPE).isSupported) {
                return;
            }
            // Dismissed through the field, which holds the dialog showConfirmDialog returned.
            dialog.doDismiss();
        }, () -> {
            if (PatchProxy.proxy(
                    new Object[0],
                    this,
                    changeQuickRedirect,
                    false,
                    2554,
                    new Class[0],
                    Void.TYPE).isSupported) {
                return;
            }
            // The unbind request is sent before the dismiss; its result refreshes the UI later
            // through the callback.
            unbindSubscriber();
            dialog.doDismiss();
        });
    }


    private SpanUtils buildNoBindingTip() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2546,
                new Class[0],
                SpanUtils.class);
        if (result.isSupported) {
            return (SpanUtils) result.result;
        }
        // SpanUtils applies the colour and click span to the segment just appended, so only the
        // second string becomes the coloured link.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(R.string.activity_farscreen_no_binding_tip_tv));
        spanUtils.append(getString(R.string.activity_farscreen_instructions_binding_tip_tv)).setForegroundColor(ColorUtil.parseColor("#46CEFA"))
                .setClickSpan(new ClickableSpan() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View widget) {
                        if (PatchProxy.proxy(
                                new Object[]{widget},
                                this,
                                changeQuickRedirect,
                                false,
                                2569,
                                new Class[]{View.class},
                                Void.TYPE).isSupported) {
                            return;
                        }
                        // The help page address comes from config, with a built-in default when
                        // the key is absent.
                        String url = NewConfigSet.getStringOrDefault("SMART_PROJECTION_HELP_HTML", "http://projection.example/html/policy/demon-starte/far-projection.html");
                        WebViewActivity.start(FarScreenGuideActivity.this, "投屏指南", url);
                        EventReporter.reportClickWithTag("我的电视_操作指南点击", lastEventId);
                    }
                });
        // The builder is returned uncreated; showBindingState calls create() on it.
        return spanUtils;
    }

    private SpanUtils buildBoundTip() {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2547,
                new Class[0],
                SpanUtils.class);
        if (result.isSupported) {
            return (SpanUtils) result.result;
        }
        SpanUtils spanUtils = new SpanUtils();
        // Plain lead text, then the coloured unbind link, then a plain closing sentence appended
        // after the link.
        spanUtils.append(getString(R.string.activity_farscreen_yes_binding_tip_tv));
        spanUtils.append(getString(R.string.activity_farscreen_remove_binding_tip_tv)).setForegroundColor(ColorUtil.parseColor("#46CEFA"))
                .setClickSpan(new ClickableSpan() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View widget) {
                        if (PatchProxy.proxy(
                                new Object[]{widget},
                                this,
                                changeQuickRedirect,
                                false,
                                2570,
                                new Class[]{View.class},
                                Void.TYPE).isSupported) {
                            return;
                        }
                        // The report tag depends on whether the bound box is an IPTV model.
                        if (VodUtils.isPlayableModel(subscriberId)) {
                            EventReporter.reportClickWithTag("我的电视_一键控制IPTV投屏_解除绑定点击", lastEventId);
                        } else {
                            EventReporter.reportClickWithTag("我的电视_一键控制爱家TV投屏_解除绑定点击", lastEventId);
                        }
                        // The message resource is chosen by the same IPTV check; showUnbindConfirm
                        // shows it and unbinds on confirm.
                        int resid = VodUtils.isPlayableModel(subscriberId) ? R.string.activity_far_screen_device_unbind_iptv_msg_text : R.string.activity_far_screen_device_unbind_ott_msg_text;
                        showUnbindConfirm(resid);
                    }
                }).append("，再重新扫码。");
        return spanUtils;
    }

    private void showUnbindConfirm(int resid) {
        if (PatchProxy.proxy(
                new Object[]{new Integer(resid)},
                this,
                changeQuickRedirect,
                false,
                2548,
                new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Only the confirm listener is supplied; the second listener is null, and the confirm path
        // calls unbindSubscriber.
        showConfirmDialog(getString(R.string.activity_far_screen_unbind_title_text), getString(resid),
                getString(R.string.activity_far_screen_unbind_cancel_text),
                getString(R.string.activity_far_screen_unbind_confirm_text), new OkListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void clickOkButtonListener() {
                        if (PatchProxy.proxy(
                                new Object[0],
                                this,
                                changeQuickRedirect,
                                false,
                                2571,
                                new Class[0],
                                Void.TYPE).isSupported) {
                            return;
                        }
                        unbindSubscriber();
                    }
                }, null);
    }

    /**
     * 按绑定的设备类型投屏当前视频
     */
    private void handleProjectionAction() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2549,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Flag "2" entries supply the IPTV ID and flag "1" entries the other ID.
        boolean isIptv = VodUtils.isPlayableModel(subscriberId);
        String otherThirdPartyID = getThirdPartyIdByFlag("1");
        String iptvThirdPartyID = getThirdPartyIdByFlag("2");

        // Decision order: an IPTV box with an IPTV ID projects with code 2, an IPTV box with only
        // the other ID offers unbinding, a non-IPTV box with the other ID projects with code 1,
        // and a non-IPTV box with only an IPTV ID offers unbinding. With neither ID a toast is
        // shown.
        if (isIptv && !TextUtils.isEmpty(iptvThirdPartyID)) {
            //绑定的是IPTV
            showTipDialog(null);
            // The tip dialog stays open until onVideoProjectionResultEvent either finishes the
            // screen or dismisses it.
            PlaybackEventPoster.postCodeMessage(2, iptvThirdPartyID);
        } else if (isIptv && !TextUtils.isEmpty(otherThirdPartyID)) {
            //跳出弹窗，提示用户是否解除当前绑定
            showUnbindConfirm(R.string.activity_far_screen_video_unbind_iptv_msg_text);
        } else if (!isIptv && !TextUtils.isEmpty(otherThirdPartyID)) {
            //绑定的是OTT
            showTipDialog(null);
            PlaybackEventPoster.postCodeMessage(1, otherThirdPartyID);
        } else if (!isIptv && !TextUtils.isEmpty(iptvThirdPartyID)) {
            //跳出弹窗，提示用户是否解除当前绑定
            showUnbindConfirm(R.string.activity_far_screen_video_unbind_ott_msg_text);
        } else {
            ToastUtil.INSTANCE.showToastSafely("未知异常，请联系管理员");
        }
    }


    public String getThirdPartyIdByFlag(String flag) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{flag},
                this,
                changeQuickRedirect,
                false,
                2550,
                new Class[]{String.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns null when the list is null or empty, and when no entry carries the flag.
        if (EmptyUtils.isListEmpty(thirdPartyList)) return null;
        for (GetRelatedContentEntity.Contents entity : thirdPartyList) {
            // The first entry whose flag matches wins; later duplicates are ignored.
            if (entity.getContentflag().equals(flag)) {
                return entity.getVOD().getThirdPartyID();
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2551,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can touch the activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoProjectionResultEvent(BooleanHolder holder) {
        if (PatchProxy.proxy(
                new Object[]{holder},
                this,
                changeQuickRedirect,
                false,
                2552,
                new Class[]{BooleanHolder.class},
                Void.TYPE).isSupported) {
            return;
        }
        // A true flag ends the guide; false only closes the tip dialog shown by
        // handleProjectionAction, leaving the screen open.
        if (holder.flag) {
            finish();
        } else {
            dismissTipDialog();
        }
    }


    private void reportEntryClick() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                2553,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // No subscriber ID means the tap was on the scan-binding button, so the tag follows the
        // config type; otherwise the one-key control tag follows the box type.
        if (TextUtils.isEmpty(subscriberId)) {
            String type = NewConfigSet.getString("SMART_PROJECTION_SCREEN_TYPE");
            if ("2".equals(type)) {
                EventReporter.reportClickWithTag("我的电视_扫码绑定爱家TV投屏按钮", lastEventId);
            } else if ("3".equals(type)) {
                EventReporter.reportClickWithTag("我的电视_扫码绑定IPTV投屏按钮", lastEventId);
            } else {
                EventReporter.reportClickWithTag("我的电视_扫码绑定IPTV或爱家TV投屏按钮", lastEventId);
            }
        } else {
            if (VodUtils.isPlayableModel(subscriberId)) {
                EventReporter.reportClickWithTag("我的电视_一键控制IPTV投屏按钮", lastEventId);
            } else {
                EventReporter.reportClickWithTag("我的电视_一键控制爱家TV投屏按钮", lastEventId);
            }
        }
    }

}
