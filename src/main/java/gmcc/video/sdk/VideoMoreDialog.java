/*
 * Bottom sheet offering extra video actions: collect, danmu, nearby projection and cancel. The
 * static show method copies the caller's flags into fields before showing the fragment, so that
 * initView can read them when it binds the views. initView finds the rows and routes all four taps
 * to onClick. It paints the collect and danmu rows from those flags and registers with the default
 * EventBus, which onDestroy undoes. A sticky NetworkEvent is delivered on the main thread,
 * repaints the collect row and is then removed. A projection tap dismisses the sheet before it
 * reaches the optional OnProjectionClickListener.
 */
package gmcc.video.sdk;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

    /**
     * The flags collected, danmuOn and hideCollect decide the initial look of the rows. initView
     * reads them only once, so their setters must run before the view is created.
     */
    public class VideoMoreDialog extends BaseDialogFragment implements View.OnClickListener {

        /**
         * Robust patch hook used by every patched method here. When a loaded patch handles a
         * method's id, PatchProxy reports isSupported and the original body is skipped, returning
         * the patch's result where there is one.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private LinearLayout collectLayout, danmuLayout, projectionLayout;
        private ImageView collectIcon, danmuIcon;
        private TextView collectText, danmuText, cancelText;
        private boolean collected, danmuSupported, danmuOn, projectionVisible,hideCollect;

        /**
         * Creates, configures and shows the sheet in one call, then returns it so the caller can
         * still attach a projection listener. The booleans are boxed as Byte 1 or 0 only for the
         * patch dispatch.
         */
        public static VideoMoreDialog show(BaseActivity baseActivity,boolean collected,boolean danmuSupported,boolean danmuOn,boolean projectionVisible,boolean hideCollect){
            PatchProxyResult result = PatchProxy.proxy(new Object[]{baseActivity, new Byte(collected ? (byte) 1 : (byte) 0), new Byte(danmuSupported ? (byte) 1 : (byte) 0), new Byte(danmuOn ? (byte) 1 : (byte) 0), new Byte(projectionVisible ? (byte) 1 : (byte) 0), new Byte(hideCollect ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4354, new Class[]{BaseActivity.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, VideoMoreDialog.class);
            if (result.isSupported) {
                return (VideoMoreDialog) result.result;
            }
            VideoMoreDialog moreDialog = new VideoMoreDialog();
            moreDialog.setCollected(collected);
            moreDialog.setProjectionVisible(projectionVisible);
            moreDialog.setDanmuSupported(danmuSupported);
            moreDialog.setDanmuOn(danmuOn);
            moreDialog.setHideCollect(hideCollect);
            // show runs after every setter, so the flags are already in place when the fragment
            // later reaches initView.
            moreDialog.show(baseActivity.getSupportFragmentManager());
            return moreDialog;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4355, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
                return;
            }
            setPosition(DialogPosition.BOTTOM);
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NO_TITLE, R.style.BottomDialogType5);
        }

        @Override
        public boolean isDialogCancelable() {
            return true;
        }

        @Override
        public int getFixedHeight() {
            // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
            return -2;
        }

        @Override
        public boolean shouldSetStatusBar() {
            return false;
        }

        @Override
        public int getLayoutId() {
            return R.layout.itme_video_more;
        }

        @Override

        public void initView(View view){
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4356, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The inflated layout must contain all eight ids. If one is missing, its field stays
            // null and the calls below throw NullPointerException.
            collectLayout = (LinearLayout) view.findViewById(R.id.ll_collect);
            danmuLayout = (LinearLayout) view.findViewById(R.id.ll_danmu);
            projectionLayout = (LinearLayout) view.findViewById(R.id.ll_near_projection);
            collectIcon = (ImageView) view.findViewById(R.id.iv_collect);
            danmuIcon = (ImageView) view.findViewById(R.id.iv_danmu);
            collectText = (TextView) view.findViewById(R.id.txt_collect);
            danmuText = (TextView) view.findViewById(R.id.txt_danmu);
            cancelText = (TextView) view.findViewById(R.id.txt_dis);
            collectLayout.setOnClickListener(this);
            danmuLayout.setOnClickListener(this);
            projectionLayout.setOnClickListener(this);
            cancelText.setOnClickListener(this);
            // updateDanmuState writes to danmuIcon and danmuText, so it can only run after the
            // lookups above.
            updateDanmuState();
            collectIcon.setSelected(this.collected);
            // When collected is true the row gets a selected icon, the collected label and the
            // first color int. Otherwise it gets the plain label and the second color int, the
            // same pair that updateDanmuState and updateCollectStatus use.
            collectText.setText(this.collected ? "已收藏" : "收藏");
            collectText.setTextColor(this.collected ? -14974229 : -13421773);
            // hideCollect only removes the row from the layout; its state has already been painted
            // above.
            if (this.hideCollect) {
                this.collectLayout.setVisibility(View.GONE);
            }
            // Both rows are set to GONE here whatever danmuSupported and projectionVisible hold.
            // Their onClick branches run only while a row is visible.
            this.danmuLayout.setVisibility(View.GONE);
            this.projectionLayout.setVisibility(View.GONE);
            // EventBus delivers a pending sticky event as soon as the subscriber registers, and
            // updateCollectStatus writes to collectIcon and collectText. Registering only after
            // the views are bound keeps that first delivery from hitting null fields.
            EventBus.getDefault().register(this);
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        @Override
        public void onResume() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4358, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onResume();
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4359, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Guests get the unsupported dialog from LoginDialogHelper. Any other session posts a
            // login state of true through PlaybackEventPoster. This branch does not repaint the
            // row; after init only updateCollectStatus does.
            if (view.getId() == R.id.ll_collect) {
                if (SessionConfig.isGuestUser()) {
                    LoginDialogHelper.getInstance().showUnsupportedDialogFragment(this);
                } else {
                    PlaybackEventPoster.postLoginState(true);
                }
            } else if (view.getId() == R.id.ll_danmu) {
                // The danmu row always shows the toast and never changes danmuOn.
                showDanmuUnsupported();
            } else if (view.getId() == R.id.ll_near_projection) {
                // Without a listener a projection tap does nothing, and the sheet stays open. With
                // one, the sheet is dismissed first and the listener then receives the tapped
                // view.
                if (this.projectionListener != null) {
                    dismiss();
                    this.projectionListener.onProjectionClick(view);
                }
            } else if (view.getId() == R.id.txt_dis) {
                dismiss();
            }
        }

        private void showDanmuUnsupported() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4360, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            ToastUtils2.INSTANCE.showToastSafely("不支持弹幕功能");
        }

        private void updateDanmuState() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4361, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Maps danmuOn to icon selection, a label and the same two color ints as the collect
            // row. For example, danmuOn false gives an unselected icon, the off label and the
            // second color.
            if (!this.danmuOn) {
                this.danmuIcon.setSelected(false);
                this.danmuText.setText("弹幕关");
                this.danmuText.setTextColor(-13421773);
                return;
            }
            this.danmuIcon.setSelected(true);
            this.danmuText.setText("弹幕开");
            this.danmuText.setTextColor(-14974229);
        }

        @Override
        public void onDestroy() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4362, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onDestroy();
            // The default bus keeps a reference to each registered subscriber. Unregistering here
            // stops deliveries to a fragment that is being destroyed.
            EventBus.getDefault().unregister(this);
        }

        /**
         * Sticky subscriber run on the main thread. networkAvailable true paints the collect row
         * as collected and false paints it as not collected, with the same labels and colors as
         * initView.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void updateCollectStatus(NetworkEvent event) {
            if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4363, new Class[]{NetworkEvent.class}, Void.TYPE).isSupported) {
                this.collectIcon.setSelected(event.networkAvailable);
                this.collectText.setText(event.networkAvailable ? "已收藏" : "收藏");
                this.collectText.setTextColor(event.networkAvailable ? -14974229 : -13421773);
                // Removing the sticky event once it is handled means a sheet opened later starts
                // from its own collected flag instead of replaying this event.
                EventBus.getDefault().removeStickyEvent(NetworkEvent.class);
            }
        }

        public void setDanmuSupported(boolean danmuSupported) {
            this.danmuSupported = danmuSupported;
        }

        public void setDanmuOn(boolean danmuOn) {
            this.danmuOn = danmuOn;
        }

        public void setProjectionVisible(boolean projectionVisible) {
            this.projectionVisible = projectionVisible;
        }

        public void setHideCollect(boolean hideCollect) {
            this.hideCollect = hideCollect;
        }

        /**
         * Callback for the projection row. onClick invokes it after the sheet has been dismissed.
         */
        public interface OnProjectionClickListener {
            void onProjectionClick(View view);
        }

        /**
         * Can be set after show, because onClick reads the field at tap time. null turns the
         * projection tap into a no-op.
         */
        public void setProjectionListener(OnProjectionClickListener projectionListener) {
            this.projectionListener = projectionListener;
        }

        private OnProjectionClickListener projectionListener;
    }
