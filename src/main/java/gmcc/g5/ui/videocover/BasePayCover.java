/*
 * A full-size pay cover for video. It inflates one layout, connects five of its views to a single
 * click handler, and turns each click into a call on the PayCoverListener the host sets. setLive,
 * setLogin and setVipUser store flags in fields. The live flag hides the refresh view. The login
 * and VIP flags, together with purchased, decide whether the open-VIP area reports a purchase or
 * an open-VIP request. On a configuration change, if the activity needs cutout padding, the
 * inflated root gets left padding in landscape.
 */
package gmcc.g5.ui.videocover;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.video.sdk.ActivityChecker;
import gmcc.video.sdk.ContextActivities;
import gmcc.video.sdk.R;

public class BasePayCover extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleText;
    private ImageView backButton;
    private TextView openVipText;
    private TextView openVipTipText;
    private RelativeLayout openVipContainer;
    private TextView buyVideoText;
    private View placeholderView;
    private TextView refreshText;
    private TextView loginTipText;
    /**
     * Read only by onClick, where it must be true together with login and vipUser for the open-VIP
     * area to report a video purchase instead.
     */
    private boolean purchased;
    private boolean login;
    private boolean vipUser;
    private boolean live;
    private ImageView vipIcon;
    /**
     * Receives every click; while it is null, onClick returns at once and clicks are ignored.
     */
    private PayCoverListener payCoverListener;

    public BasePayCover(Context context) {
        super(context);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The inflated root becomes child 0, which adjustPadding reads back with getChildAt(0);
        // the attrs constructor gets the same result by inflating with attachToRoot set to true.
        addView(LayoutInflater.from(context).inflate(R.layout.video_conver_base_pay, this, false));
        initViews();
    }

    public BasePayCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater.from(context).inflate(R.layout.video_conver_base_pay, this, true);
        initViews();
    }

    private void initViews() {
        // When a Robust patch takes over this method, proxy reports isSupported and the lookups
        // below are skipped; the same guard opens most methods in both classes.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4734, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleText = findViewById(R.id.base_pay_title);
        backButton = findViewById(R.id.base_pay_back);
        openVipText = findViewById(R.id.base_pay_open_vip);
        openVipTipText = findViewById(R.id.base_pay_open_vip_tip);
        buyVideoText = findViewById(R.id.base_pay_buy_video);
        loginTipText = findViewById(R.id.base_pay_tip_login);
        refreshText = findViewById(R.id.base_pay_video_refresh);
        vipIcon = findViewById(R.id.base_vip_icon);
        openVipContainer = findViewById(R.id.base_pay_open_vip_container);
        placeholderView=findViewById(R.id.base_pay_placeholder);
        // Only these five views report clicks; the title, tip text, VIP icon and placeholder are
        // looked up but get no listener.
        refreshText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        buyVideoText.setOnClickListener(this);
        openVipContainer.setOnClickListener(this);
        loginTipText.setOnClickListener(this);

    }

    public void setPayCoverListener(PayCoverListener payCoverListener) {
        this.payCoverListener = payCoverListener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4738, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (payCoverListener == null) {
            return;
        }
        // Views are matched by identity against the fields set in initViews, so a click from any
        // other view falls through and does nothing.
        if (v == refreshText) {
            payCoverListener.onRefresh();
        } else if (v == backButton) {
            payCoverListener.onBackClick();
        } else if (v == loginTipText) {
            payCoverListener.onLoginTipClick();
        } else if (v == buyVideoText) {
            payCoverListener.onBuyVideoClick();
        } else if (v == openVipContainer) {
            // Example: if purchased, login and vipUser are all true, onBuyVideoClick is called; if
            // any one of them is false, onOpenVipClick is called.
            if (purchased && login && vipUser) {
                payCoverListener.onBuyVideoClick();
            } else {
                payCoverListener.onOpenVipClick();
            }
        }
    }

    public void setLive(boolean live) {
        if (PatchProxy.proxy(new Object[]{new Byte(live ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4739, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.live = live;
        // Live content has no refresh action, so the refresh view is set to GONE and takes no
        // layout space; setting live back to false shows it again.
        refreshText.setVisibility(live ? GONE : VISIBLE);
    }

    public void setLogin(boolean login) {
        // Only stored; the value takes effect at the next click on the open-VIP area, and the
        // layout does not change.
        this.login = login;
    }

    public void setVipUser(boolean vip) {
        this.vipUser = vip;
    }

    public interface PayCoverListener {
        void onRefresh();

        void onBackClick();

        void onLoginTipClick();

        void onBuyVideoClick();

        void onOpenVipClick();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 4740, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Padding is recomputed only here, so the cover keeps the padding from its layout until a
        // configuration change arrives.
        adjustPadding();

    }

    private void adjustPadding() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4741, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Activity activity = ContextActivities.findActivity(getContext());
        // Padding is only applied when the found activity's window has a display cutout. With no
        // activity found, nothing changes.
        if (activity != null && ActivityChecker.needsCutoutPadding(activity)) {
            View verticalView = getChildAt(0);
            if (ScreenUtils.isPortrait()) {
                verticalView.setPadding(0, 0, 0, 0);
            } else {
                // In landscape the left padding equals the status bar height, which moves the
                // content clear of that edge; portrait resets all padding to zero.
                verticalView.setPadding(BarUtils.getStatusBarHeight(), 0, 0, 0);
            }
        }

    }
}
