/*
 * Supplies a player cover that inflates its view once and reuses it, and that turns player events,
 * player state, visibility and lock changes into barrage state and show or hide requests.
 * handleEvent and initViews reach setBarrageState through four private helpers, each with a fixed
 * code. The player-state, visibility and lock callbacks go through refreshBarrageState to
 * showBarrage or hideBarrage. Those end points, and addBarrage (fed by onBarrageReceived), only
 * write a log line. Every method except the constructor and onExtraEvent first lets the Robust
 * patch proxy replace its body.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.BarrageEntity;

/**
 * 弹幕覆盖层；弹幕的显示、隐藏、添加和状态切换尚不支持，只记录日志。
 */

public class BarrageCoverView extends BaseCover {
    /**
     * Static hook shared by all instances; each PatchProxy.proxy call passes it with its own
     * method index, so a loaded patch can take over that one method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout danmuLayout;
    /**
     * Created lazily by createCoverView, so repeated calls return the same inflated view instead
     * of inflating again.
     */
    private View coverView;

    public BarrageCoverView(Context context) {
        super(context);
    }

    @Override
    public View createCoverView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 200, new Class[]{Context.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (coverView == null) {
            coverView = View.inflate(context, R.layout.layout_barrage_cover, null);

        }
        return coverView;
    }


    @Override
    public void handleEvent(int eventCode, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{new Integer(eventCode), bundle}, this, changeQuickRedirect, false, 201, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Four event codes share the stop path, -99031 reads a state from the bundle, and any
        // other code is ignored.
        switch (eventCode) {
            case -99001:
            case -99013:
            case -99010:
            case -99050:
                stopBarrageState();
                break;
            case -99031:
                // The bundle must be non-null for this code because getInt is called on it
                // directly; a missing key yields 0, which matches neither branch.
                int state = bundle.getInt("int_data");

                // State 4 leads to stop (403) and state 3 to dim (402); any other value leaves the
                // barrage state unchanged.
                if (state == 4) {
                    stopBarrageState();
                } else if (state == 3) {
                    dimBarrageState();
                }
        }
    }

    @Override
    public void initialize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initialize();
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Looked up after super.initialize has run; a fresh cover then requests show and the play
        // code 401.
        danmuLayout = (RelativeLayout) findViewById(R.id.rl_danmu);
        showBarrage();
        playBarrageState();
    }

    @Override
    public void onBarrageReceived(BarrageEntity barrageEntity) {
        if (PatchProxy.proxy(new Object[]{barrageEntity}, this, changeQuickRedirect, false, 204, new Class[]{BarrageEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class sees the entity before addBarrage receives it.
        super.onBarrageReceived(barrageEntity);
        addBarrage(barrageEntity);
    }


    @Override
    public void onExtraEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void pauseBarrage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pauseBarrageState();
    }

    private void pauseBarrageState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setBarrageState(400);
    }

    private void playBarrageState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 207, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setBarrageState(401);
    }

    private void stopBarrageState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 208, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setBarrageState(403);
    }

    private void dimBarrageState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setBarrageState(402);
    }

    /**
     * Receives 400 (pause), 401 (play), 402 (dim) or 403 (stop) from the private helpers; the
     * value is neither stored nor applied, and only a log line is written.
     */
    private void setBarrageState(int barrageState) {
        if (PatchProxy.proxy(new Object[]{new Integer(barrageState)}, this, changeQuickRedirect, false, 210, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger3.log("not support BarrageCover#setBarrageState");
    }

    private void showBarrage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger3.log("not support BarrageCover#showBarrage");
    }

    private void hideBarrage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger3.log("not support BarrageCover#hideBarrage");
    }

    /**
     * Public, so it can be called from outside as well as from onBarrageReceived; the entity is
     * discarded after logging.
     */
    public void addBarrage(BarrageEntity barrage) {
        if (PatchProxy.proxy(new Object[]{barrage}, this, changeQuickRedirect, false, 213, new Class[]{BarrageEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger3.log("not support BarrageCover#addBarrage");
    }

    @Override
    public void onPlayerStateChanged(PlayerViewState playerViewState) {
        if (PatchProxy.proxy(new Object[]{playerViewState}, this, changeQuickRedirect, false, 214, new Class[]{PlayerViewState.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each of the three state callbacks lets the base class update first and then recomputes
        // visibility through refreshBarrageState.
        super.onPlayerStateChanged(playerViewState);
        refreshBarrageState();
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 215, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onVisibilityChanged(z);
        refreshBarrageState();
    }

    @Override
    public void onLockChanged(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 216, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLockChanged(z);
        refreshBarrageState();
    }

    /**
     * The PlayerUtils hide rule takes priority: when it asks to hide, the barrage is hidden even
     * while the cover is showing. Otherwise visibility follows isShowing().
     */
    private void refreshBarrageState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (PlayerUtils.shouldHideBarrage()) {
            hideBarrage();
        } else if (isShowing()) {
            showBarrage();
        } else {
            hideBarrage();
        }
    }
}
