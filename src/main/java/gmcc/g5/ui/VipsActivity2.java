/*
 * Shows the user's VIP membership status above a tabbed list of purchasable VIP prices, which a
 * hosted GoldVipFragment renders. On init it binds views, adds the fragment, and starts two
 * independent requests: the price list through PayApi and the membership info through
 * RetrofitClient's queryVerticalVipInfo. The full price response is cached in priceList, and each
 * tab re-filters that cache by prodtype 1 or 2. The selected tab is tracked by a non-null view
 * tag. The ErrorView overlay reflects both requests: the price callback decides success or
 * failure, and the info callback hides the overlay only when prices are already cached. EventBus
 * login and VIP-update events trigger reloads while the activity is registered, from initViews
 * until onDestroy.
 */
package gmcc.g5.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.base.BaseActivity;
import com.bellarel.basemodel.widget.ErrorView;

import gmcc.g5.retrofit.entity.G5BaseEntity;
import gmcc.g5.retrofit.entity.VipPriceInfoEntity;
import gmcc.g5.retrofit.entity.personal.PersonalVipInfoEntity;
import gmcc.g5.retrofit.entity.personal.VerticalVipInfoEntity;
import gmcc.video.sdk.G5SDK;
import gmcc.video.sdk.R;
import gmcc.video.sdk.StatusBarHelper;
import gmcc.video.sdk.ImageLoader;
import gmcc.video.sdk.StatusBarUtils;
import gmcc.video.sdk.ClickFilter;
import gmcc.video.sdk.NotifyEvent;
import gmcc.video.sdk.ToggleEvent;
import gmcc.video.sdk.TypedEvent;
import gmcc.video.sdk.LoginChecker;
import gmcc.video.sdk.EventReporter;
import gmcc.video.sdk.CallbackObserver;
import gmcc.video.sdk.RetrofitClient;
import gmcc.video.sdk.PayApi;
import gmcc.video.sdk.RequestBuilder2;
import gmcc.video.sdk.SessionConfig;
import gmcc.video.sdk.GoldVipFragment;
import gmcc.video.sdk.DeepLinkHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipsActivity2 extends BaseActivity implements View.OnClickListener {
    /**
     * Robust hotfix hook: every method here first calls PatchProxy.proxy, and when the result
     * isSupported a patched body has already run, so the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView vipImage;
    TextView userName;
    ImageView userIcon;
    private TextView vipNameText;
    private TextView vipDateText;
    private ImageView backView;
    private ViewGroup actionBar;
    private TextView recordListView;
    private ErrorView errorView;
    private TextView vipPhoneText;
    private GoldVipFragment productFragment;
    private TextView autoRenewView;
    private View productTopBarInfo;

    private TextView sortOneText;
    private View sortOneLine;

    private TextView sortTwoText;
    private View sortTwoLine;

    /**
     * Set in onResume and read in onPause to measure how long the page stayed visible, in
     * milliseconds.
     */
    private long resumeTime;
    /**
     * Copied from the "lastEvent" intent extra in initData; it may be null when the extra is
     * absent, and onPause handles an empty value.
     */
    private String lastEvent;

    /**
     * Whole unfiltered response of the last price request; null means never loaded or the request
     * failed, which retryLoad uses to decide whether to refetch.
     */
    private List<VipPriceInfoEntity> priceList;
    private PayApi presenter;

    public static void start(Context context, String lastEvent) {
        if (PatchProxy.proxy(new Object[]{context, lastEvent}, null, changeQuickRedirect, true, 4229, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The target intent is handed to LoginEntryActivity.start rather than started directly,
        // with false and the operate_fail string as the remaining arguments.
        Intent intent = new Intent(context, VipsActivity2.class);
        intent.putExtra("lastEvent", lastEvent);
        LoginEntryActivity.start(context, intent, false, context.getString(R.string.operate_fail));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void setStatusBarColor2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A transparent status bar lets the header draw under it; setupStatusBar then pushes the
        // action bar down so it does not overlap.
        StatusBarHelper.setTransparentStatusBar(this, createStatusBarView());
        StatusBarHelper.setLightStatusBar(this);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4231, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needed for the three @Subscribe handlers below; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        vipImage = findViewById(R.id.img_vip);
        userIcon = findViewById(R.id.img_user_icon);
        userName = findViewById(R.id.tv_user_name);
        vipNameText = findViewById(R.id.user_vip_name);
        vipDateText = findViewById(R.id.user_vip_date);
        vipPhoneText = findViewById(R.id.user_vip_phone);
        autoRenewView = findViewById(R.id.vip_auto_renew);
        productTopBarInfo = findViewById(R.id.vip_product_top_bar_info);

        backView = findViewById(R.id.vip_back);
        actionBar = findViewById(R.id.vip_actionbar);
        recordListView = findViewById(R.id.vip_record_list);

        sortOneText = findViewById(R.id.buy_vip_product_sort_one);
        sortOneLine = findViewById(R.id.buy_vip_product_sort_bottom_line_one);

        sortTwoText = findViewById(R.id.buy_vip_product_sort_two);
        sortTwoLine = findViewById(R.id.buy_vip_product_sort_bottom_line_two);

        errorView = findViewById(R.id.vip_error);
        // Must run after actionBar is bound, since it rewrites actionBar's layout params.
        setupStatusBar();

        // Every clickable view shares one handler that dispatches on view id, so the repeat-click
        // filter in onClick covers them all.
        userName.setOnClickListener(this::onClick);
        userIcon.setOnClickListener(this::onClick);
        autoRenewView.setOnClickListener(this::onClick);
        backView.setOnClickListener(this::onClick);
        recordListView.setOnClickListener(this::onClick);
        sortOneText.setOnClickListener(this::onClick);
        sortTwoText.setOnClickListener(this::onClick);
        // The error view's retry action also goes through onClick and is expected to arrive with
        // the loading_fail_retry id.
        errorView.setRetryListener(this::onClick);

        // initData starts the asynchronous price request; the price callback later reads
        // sortTwoText's tag, which is still null at that point, so the first load shows prodtype
        // 1.
        initData();

        // A non-null tag marks the first tab as selected, so switchSortTab ignores further taps on
        // it.
        sortOneText.setTag(true);//选中
        /* 教师端删除判断 */
        if (G5SDK.isTeacherClient()) {
            ((ViewGroup) sortTwoText.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Restarted on every resume, so each onPause reports only the latest visible span.
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // With lastEvent "home", the reported page name is "home" followed by the page suffix, and
        // the duration is the current time minus resumeTime.
        EventReporter.reportExposureAt(!TextUtils.isEmpty(lastEvent) ? lastEvent + "_会员办理页" : "会员办理页", System.currentTimeMillis() - resumeTime, lastEvent);
    }

    private void setupStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The cast assumes actionBar sits inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) actionBar.getLayoutParams();
        // The margin is assigned, not added, so the repeated call from bindVipInfo leaves the same
        // offset.
        params.topMargin = statusBarHeight;
        actionBar.setLayoutParams(params);
    }

    private void updateLoginViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Called only from bindVipInfo. Logged-in users see the purchase-record link; guests lose
        // it and have the icon and info block re-centered.
        if (!SessionConfig.isGuestUser()) {
            recordListView.setVisibility(View.VISIBLE);
        } else {
            recordListView.setVisibility(View.GONE);
            //居中布局
            centerVertically(userIcon);
            centerVertically(productTopBarInfo);
        }
    }

    /**
     * 居中
     */
    private void centerVertically(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4236, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires the view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The top margin is cleared so it does not push the view off the vertical centre.
        layoutParams.topMargin = 0;
        view.setLayoutParams(layoutParams);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.lastEvent = getIntent().getStringExtra("lastEvent");
        // The presenter is created before loadVipPrices uses it at the end of this method, and it
        // is reused on every reload.
        presenter = new PayApi(null);
        productFragment = GoldVipFragment.newInstance(this.lastEvent);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment fills the R.id.frg container. The commit is not immediate, so the fragment
        // attaches on a later frame.
        fragmentTransaction.add(R.id.frg, productFragment);
        fragmentTransaction.commit();
        // The header is filled from local session state only; membership lines arrive later from
        // loadVipInfo.
        if (SessionConfig.isGuestUser()) {
            showUnloginState();
        } else {
            showLoginInfo();
        }

        List<PersonalVipInfoEntity> vipInfoEntities = new ArrayList<>();
        PersonalVipInfoEntity personalVipInfoEntity = new PersonalVipInfoEntity();
        personalVipInfoEntity.setProductclassify(3);
        vipInfoEntities.add(personalVipInfoEntity);

        personalVipInfoEntity = new PersonalVipInfoEntity();
        personalVipInfoEntity.setProductclassify(2);
        vipInfoEntities.add(personalVipInfoEntity);

        personalVipInfoEntity = new PersonalVipInfoEntity();
        personalVipInfoEntity.setProductclassify(1);
        vipInfoEntities.add(personalVipInfoEntity);

        // The overlay shows loading while both requests run. The overlay's later state depends on
        // which callback finishes, as handlePriceResult and loadVipInfo describe.
        errorView.showLoading();
        loadVipPrices();
        loadVipInfo();
    }

    private void showUnloginState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        userName.setText("点击登录");
        int resId = R.mipmap.icon_vip_unlogin;
        // Builds an android.resource URI for the local mipmap so the same ImageLoader path, with
        // its transformation, can load a bundled image.
        Uri uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + resId);
        ImageLoader.loadTransformedImage(
                getBaseContext(),
                uri.toString(),
                userIcon, 0
        );
        // The phone line is only hidden here; no shown code makes it visible again after login.
        vipPhoneText.setVisibility(View.GONE);
    }

    private void showLoginInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty nickname or head picture leaves the current text or image as it was, for
        // example the guest placeholder.
        if (!TextUtils.isEmpty(G5SDK.getNickName())) {
            userName.setText(G5SDK.getNickName());
        }
        if (!TextUtils.isEmpty(G5SDK.getHeadPicture())) {
            ImageLoader.loadTransformedImage(getBaseContext(), G5SDK.getHeadPicture(), userIcon, R.mipmap.username_default_icon);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 4241, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded because the purchase flow lives in the fragment; the null check
        // covers calls arriving before initData has created it.
        if (productFragment != null) {
            productFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private String formatProductInfo(VerticalVipInfoEntity.ProductInfo productInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{productInfo}, this, changeQuickRedirect, false, 4243, new Class[]{VerticalVipInfoEntity.ProductInfo.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // With name "Gold", end time "T" and remark "R", the result is "Gold至：T(R)". With an empty
        // end time, it is "Gold至：R".
        String text = productInfo.productName + "至：";
        if (TextUtils.isEmpty(productInfo.vipEndTime)) {
            text = text + productInfo.vipEndTimeRemark;
        } else {
            text = text + productInfo.vipEndTime;
            if (!TextUtils.isEmpty(productInfo.vipEndTimeRemark)) {
                text = text + "(" + productInfo.vipEndTimeRemark + ")";
            }
        }
        return text;
    }

    private void loadVipPrices() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each of the three callback paths below dismisses this dialog before handling the result.
        showTipDialog(null);
        presenter.fetchVipPrices(new CallbackObserver<List<VipPriceInfoEntity>>() {
            @Override
            public void onSuccess(List<VipPriceInfoEntity> vipPriceInfoEntities) {
                handlePrices(vipPriceInfoEntities);
            }

            public void handlePrices(List<VipPriceInfoEntity> vipPriceInfoEntities) {
                if (PatchProxy.proxy(new Object[]{vipPriceInfoEntities}, this, changeQuickRedirect, false, 4262, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissDialog();
                // The tab is chosen at arrival time: a non-null tag on the second tab selects
                // prodtype 2, otherwise 1.
                handlePriceResult(vipPriceInfoEntities, sortTwoText.getTag() != null ? 2 : 1);
            }

            @Override
            public void onError(String errorMsg, int status) {
                if (PatchProxy.proxy(new Object[]{errorMsg, new Integer(status)}, this, changeQuickRedirect, false, 4263, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                dismissDialog();
                // A null list is the failure signal; the 0 type is never used because filtering is
                // skipped for null.
                handlePriceResult(null, 0);
            }

            @Override
            public void onError(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 4264, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                throwable.printStackTrace();
                dismissDialog();
                handlePriceResult(null, 0);
            }
        });
    }

    /**
     * changeState is the prodtype to show, that of the selected tab on a load. A null list means the
     * request failed and shows the error view. An empty list counts as success but leaves the
     * fragment's current prices untouched, since showProductsByType is skipped.
     */
    private void handlePriceResult(List<VipPriceInfoEntity> vipPriceInfoEntities, int changeState) {
        if (PatchProxy.proxy(new Object[]{vipPriceInfoEntities, new Integer(changeState)}, this, changeQuickRedirect, false, 4246, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A response arriving after finish() is dropped so views of a closing activity are left
        // alone.
        if (isFinishing()) {
            return;
        }
        // The cache is stored even when null, so a later retry knows it must refetch prices.
        this.priceList = vipPriceInfoEntities;
        if (vipPriceInfoEntities != null && vipPriceInfoEntities.size() > 0) {
            showProductsByType(vipPriceInfoEntities, changeState);
            setPageState(1);
        } else {
            // An empty list still counts as success.
            if (vipPriceInfoEntities != null) {
                setPageState(1);
            } else {
                setPageState(0);
            }
        }
    }

    /**
     * 根据页签切换商品展示
     */
    public void showProductsByType(List<VipPriceInfoEntity> vipPriceInfoEntities, int type) {
        if (PatchProxy.proxy(new Object[]{vipPriceInfoEntities, new Integer(type)}, this, changeQuickRedirect, false, 4247, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A local list shadows the priceList field; the field keeps the unfiltered cache.
        List<VipPriceInfoEntity> priceList = new ArrayList<>();
        for (VipPriceInfoEntity vipPriceInfoEntity : vipPriceInfoEntities) {
            // Keeps entries whose prodtype equals the requested type, in response order; prodtypes
            // [1,2,1] with type 1 yield the first and third entries. If nothing matches, the
            // fragment receives an empty list.
            if (vipPriceInfoEntity.prodtype != type) {
                continue;
            }
            priceList.add(vipPriceInfoEntity);
        }
        productFragment.showPrices(priceList);
    }

    /**
     * 0-失败 1-成功 2-loading
     */
    public void setPageState(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 4248, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any value other than 0 or 1 falls to the loading branch; retryLoad passes 2.
        if (state == 0) {
            //失败
            errorView.setVisibility(View.VISIBLE);
            errorView.showError();
        } else if (state == 1) {
            //成功
            errorView.setVisibility(View.GONE);
        } else {
            //loading
            errorView.setVisibility(View.VISIBLE);
            errorView.showLoading();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4249, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unregistering stops event handlers from reaching views of a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4250, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Taps on the same view id within 1000 ms of the previous one are dropped.
        if (ClickFilter.isRepeatClick(view.getId(), 1000L)) {
            return;
        }
        if (view.getId() == R.id.tv_user_name || view.getId() == R.id.img_user_icon) {
            // Name and icon taps only act for guests; for logged-in users they do nothing.
            if (SessionConfig.isGuestUser()) {
                LoginChecker.getInstance().showUnsupportedActivityCallback(this, null);
            }
        } else if (view.getId() == R.id.vip_auto_renew) {
            VipsFeeManageActivity.start(this);
        } else if (view.getId() == R.id.vip_back) {
            finish();
        } else if (view.getId() == R.id.vip_record_list) {
            openBuyRecord();
        } else if (view.getId() == R.id.buy_vip_product_sort_one || view.getId() == R.id.buy_vip_product_sort_two) {
            // Both tab ids share one handler; the cast holds because both are TextViews.
            switchSortTab((TextView) view);
        } else if (view.getId() == R.id.loading_fail_retry) {
            retryLoad();
        }
    }


    private void switchSortTab(TextView tabView) {
        if (PatchProxy.proxy(new Object[]{tabView}, this, changeQuickRedirect, false, 4251, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tab that is already selected keeps its tag, so tapping it again does not re-filter.
        if (tabView.getTag() != null) {
            return;//已选中
        }
        final int selectedColor = getResources().getColor(R.color.brown_5e3518);
        final int unSelectedColor = getResources().getColor(R.color.brown_8E7E71);

        // The two branches mirror each other: the tapped tab gets the selected background, colour,
        // underline and tag, and the other tab loses them.
        if (tabView == sortOneText) {
            sortOneText.setBackgroundResource(R.drawable.bg_buy_vip_sort_left_choose_yes);
            sortOneText.setTextColor(selectedColor);
            sortOneLine.setVisibility(View.VISIBLE);
            sortOneText.setTag(true);

            sortTwoText.setBackgroundResource(R.drawable.bg_buy_vip_sort_right_choose_no);
            sortTwoText.setTextColor(unSelectedColor);
            sortTwoLine.setVisibility(View.GONE);
            sortTwoText.setTag(null);
            // The cached list is re-filtered without a new request. If the cache is null after a
            // failed load, this shows the error view again.
            handlePriceResult(priceList, 1);
        } else {
            sortOneText.setBackgroundResource(R.drawable.bg_buy_vip_sort_left_choose_no);
            sortOneText.setTextColor(unSelectedColor);
            sortOneLine.setVisibility(View.GONE);
            sortOneText.setTag(null);

            sortTwoText.setBackgroundResource(R.drawable.bg_buy_vip_sort_right_choose_yes);
            sortTwoText.setTextColor(selectedColor);
            sortTwoLine.setVisibility(View.VISIBLE);
            sortTwoText.setTag(true);
            handlePriceResult(priceList, 2);
        }
    }

    private void openBuyRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4252, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Opening the purchase record goes through the app's deep-link handler. Any exception
            // is caught and printed, so a bad link does not crash the page.
            DeepLinkHandler deepLinkCenter = new DeepLinkHandler(this);
            String openRecord = "android://gmcc.g5/open?type=1009&actionUrl=user_buy_record_activity";
            deepLinkCenter.handleUri(openRecord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void retryLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The overlay shows loading first. Prices are refetched only when there is no cached list,
        // while membership info is always reloaded.
        setPageState(2);
        //重新加载
        if (priceList == null) {
            loadVipPrices();
        }
        loadVipInfo();
    }

    private void loadVipInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4254, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guests have no membership to query, so for them only the price request decides the page
        // state.
        if (SessionConfig.isGuestUser()) {
            return;
        }
        // The request body is built from an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        // This only switches the overlay's content; it does not make a hidden overlay visible.
        errorView.showLoading();
        RetrofitClient.getApiService().queryVerticalVipInfo(RequestBuilder2.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4261, new Class[]{G5BaseEntity.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A response with no retObj is treated as a failure.
                            if (data.retObj != null) {
                                bindVipInfo((VerticalVipInfoEntity) data.retObj);
                                // The overlay is hidden only when prices are already cached;
                                // otherwise the pending price callback decides.
                                if (priceList != null) {
                                    setPageState(1);
                                }
                            } else {
                                setPageState(0);
                            }
                        }, throwable -> {
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 4260, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            throwable.printStackTrace();
                            // Any error in the stream shows the error view, even if prices loaded.
                            setPageState(0);
                        }
                );
    }

    /**
     * 绑定数据
     */
    private void bindVipInfo(VerticalVipInfoEntity data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4255, new Class[]{VerticalVipInfoEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first childCareProducts entry goes to the name line and the second to the date line.
        // Further entries are ignored, and a missing entry leaves its line unchanged.
        if (data.childCareProducts != null && data.childCareProducts.size() > 0) {
            VerticalVipInfoEntity.ProductInfo productInfo = data.childCareProducts.get(0);
            String text = formatProductInfo(productInfo);
            vipNameText.setText(text);
        }

        if (data.childCareProducts != null && data.childCareProducts.size() > 1) {
            VerticalVipInfoEntity.ProductInfo productInfo = data.childCareProducts.get(1);
            String text = formatProductInfo(productInfo);
            vipDateText.setText(text);
        }

        setupStatusBar();
        // The auto-renew entry is hidden after each info load, which makes its click branch
        // unreachable until it is shown again.
        autoRenewView.setVisibility(View.GONE);
        updateLoginViews();
    }

    /**
     * 登录事件返回处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(ToggleEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4256, new Class[]{ToggleEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // A ToggleEvent refreshes only the header name and avatar, with no network request. The
        // MAIN thread mode lets the handlers below touch views directly.
        showLoginInfo();
    }

    /**
     * 登录事件返回处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(TypedEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4257, new Class[]{TypedEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        //请求接口信息
        showTipDialog(null);
        // A TypedEvent reloads both membership info and prices; the info request goes first, so
        // its callback can find priceList still holding the old cache.
        loadVipInfo();
        loadVipPrices();
    }

    /**
     * 刷新会员信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipUpdateEvent(NotifyEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4258, new Class[]{NotifyEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        //请求接口信息
        loadVipInfo();
    }
}
