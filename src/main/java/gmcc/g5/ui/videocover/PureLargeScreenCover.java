/*
 * Shows a full-screen panel telling the user that the content plays on a TV through a set-top box,
 * with a back button and a cast button. The constructor picks both caption texts from the isIptv
 * flag. It wires both buttons through ClickThrottle to one listener that dispatches by view id to
 * the supplied Callback, then adds the inflated layout to fill the view. As a PageView it returns
 * itself as its view.
 */
package gmcc.g5.ui.videocover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.base.BaseActivity;

import gmcc.video.sdk.R;
import gmcc.video.sdk.PageView;
import gmcc.video.sdk.ClickThrottle;

/**
 * 纯大屏播放的界面
 */
public class PureLargeScreenCover extends RelativeLayout implements PageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView ivCompleteBack;
    private RelativeLayout touPingButton;
    private TextView screenTip, contentType;

    /**
     * Both methods are empty, so a caller overrides only the clicks it handles.
     */
    public static class Callback {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 返回点击
         */
        public void onBackClick() {
        }

        /**
         * 投屏按钮点击
         */
        public void onTouPingClick() {
        }
    }

    public PureLargeScreenCover(BaseActivity activity, boolean isIptv, Callback callback) {
        super(activity);
        // 初始化内容在这里
        View parent = inflate(activity, R.layout.layout_pure_large_screen, null);

        ivCompleteBack = parent.findViewById(R.id.iv_complete_back1);
        touPingButton = parent.findViewById(R.id.bt_touping);
        screenTip = (TextView) parent.findViewById(R.id.screen_tv_tip);
        contentType = (TextView) parent.findViewById(R.id.content_type);
        // 按是否 IPTV 设置提示文字
        screenTip.setText(isIptv ? "IPTV播放" : "爱家TV播放");
        contentType.setText(isIptv ? "通过IPTV机顶盒在电视播放" : "通过爱家TV机顶盒在电视播放");

        // 点击回调
        int REQUEST_CODE = 2;
        // Both buttons share one throttled listener, registered with request code 2.
        ClickThrottle.throttleClicks(activity, REQUEST_CODE, (view) -> {
            if (PatchProxy.proxy(new Object[]{callback,view}, null, changeQuickRedirect, true, 4804, new Class[] {Callback.class,View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (view.getId() == R.id.iv_complete_back1) {
                callback.onBackClick();
            } else if (view.getId() == R.id.bt_touping) {
                callback.onTouPingClick();
            }
        }, new View[]{ivCompleteBack, touPingButton});
        addView(parent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Left empty: this cover shows no title.
     */
    @Override
    public void setTitle(String mTitle) {

    }
}
