/*
 * Gates playback behind a pay cover. attach adds a hidden cover filling the container and
 * configures it from the player and user state, and updatePayCheck(false) starts a check that runs
 * about once a second through Handler messages with what 0. Each tick reschedules itself and,
 * while playing, hides the cover during the free preview or else pauses and shows it. Cover clicks
 * return through a listener that closes it, opens login or VIP, or changes orientation and full
 * screen.
 */
package gmcc.video.sdk;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import gmcc.g5.retrofit.entity.svod.PayInfoEntity;
import gmcc.g5.ui.videocover.BasePayCover;

public class PayCoverController {
    private ViewGroup container;
    private PayInfoEntity payInfo;
    private BasePayCover payCover;
    private BasePlayerFragment player;

    public PayCoverController(BasePlayerFragment player) {
        this.player = player;
    }

    /**
     * false：启动付费检查定时器；true：停止检查并隐藏付费层
     *
     * @param remove
     */
    public void updatePayCheck(boolean remove) {
        if (!remove) {
            // A repeated call queues a second message, but each tick clears all pending what-0
            // messages before queueing one, so only one loop remains.
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            timerHandler.removeMessages(0);
            if (payCover != null)
                payCover.setVisibility(View.GONE);
        }
    }

    /**
     * Works before attach, since a null cover is skipped.
     */
    public void clearPayCheck() {
        timerHandler.removeMessages(0);
        if (payCover != null)
            payCover.setVisibility(View.GONE);
    }

    public void attach(ViewGroup container, PayInfoEntity payInfo) {
        this.payInfo = payInfo;
        this.container = container;
        payCover = new BasePayCover(container.getContext());
        payCover.setVisibility(View.GONE);
        if (payCover.getParent() == null)
            container.addView(payCover, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setupPayCover(payInfo, payCover);
    }



    private BasePayCover setupPayCover(PayInfoEntity payInfo, BasePayCover payCover) {
        payCover.setLive(player.isLive());
        payCover.setLogin(!SessionConfig.isGuestUser());
        payCover.setVipUser(UserInfo.isVip());
        payCover.setPayCoverListener(payCoverListener);

        return payCover;
    }

    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Clearing first keeps a single pending tick; ticks continue while paused, only
            // removeMessages stops them.
            timerHandler.removeMessages(0);
            timerHandler.sendEmptyMessageDelayed(0, 1000);//无论如何做检索检查
            if (player.isPlaying()
                    && payCover != null
            ) {
                int pos = player.getCurrentPosition();
                Logger3.log(new Object[]{"mTimerHandler pos=" + pos});
                // 非直播且未超出可免费观看的秒数时隐藏付费层，否则暂停并显示付费层
                if (!player.isLive() && pos / 1000 < player.getFreeSeconds()) {
                    payCover.setVisibility(View.GONE);
                } else {

                    player.pause();

                    // When payment is finished the player is still paused and flagged, only the
                    // cover stays hidden.
                    if (!player.isPayFinish()) {
                        payCover.setVisibility(View.VISIBLE);
                    }

                    player.setPayCoverShowing(true);
                }
            }

            // Returning false passes the message on to Handler.handleMessage, which does nothing
            // because this Handler is not subclassed.
            return false;
        }
    });

     /**
      * onRefresh does not stop the timer, so the next tick past the free limit pauses the player
      * again.
      */
     private BasePayCover.PayCoverListener payCoverListener = new BasePayCover.PayCoverListener() {
         @Override
         public void onRefresh() {
             //关
             payCover.setVisibility(View.GONE);
             player.setPayCoverShowing(false);
             player.onPayCoverClosed();
         }

         @Override
         public void onLoginTipClick() {
             LoginDialogHelper.getInstance().showUnsupportedDialogFragment(player);
         }

         @Override
         public void onOpenVipClick() {
             //redirect to vip
             player.openVip();
         }

         @Override
         public void onBuyVideoClick() {
             // Forces portrait and locks orientation before marking full screen.
             player.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
             player.disableOrientationChange();
             player.setFullScreen(true);
         }

         @Override
         public void onBackClick() {
             player.exitFullScreen();
             player.setFullScreen(false);
         }
     };

     /**
      * 结合setVisibility去判断付费层是否在显示
      * @return
      */
     public boolean isPayCoverVisible() {
         // False until attach has created the cover.
         return payCover != null && payCover.getVisibility() == View.VISIBLE;
     }

     public Spanned buildPayTips(boolean full) {
         return null;
     }
}
