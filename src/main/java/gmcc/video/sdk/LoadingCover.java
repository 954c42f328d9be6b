/*
 * A player cover that shows a loading animation while the player waits and hides it once playback
 * goes on. handleMessage maps groups of message codes onto setLoadingVisible. That call goes
 * through the overridden setVisibility, so the animation in loadingView starts and stops along
 * with the cover. Two flags gate the hide path: started must have been set by -99004, and
 * suppressed must be clear.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.loading.PlayerLoadingView;

public class LoadingCover extends BaseCover implements CoverEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PlayerLoadingView loadingView;
    /**
     * Set by -99004 and not cleared anywhere in this class; until it is set, the hide codes leave
     * the spinner showing.
     */
    private boolean started;
    /**
     * Set by -99005, which also hides the spinner, and cleared by -99006; while it is set the hide
     * codes do nothing, but the show codes still show the spinner.
     */
    private boolean suppressed;

    public LoadingCover(Context context, ItemAction itemAction) {
        super(context);
    }


    @Override
    public void onHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onHide();
    }


    @Override
    public void onEventExtra(int eventCode, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(eventCode), bundle}, this, changeQuickRedirect, false, 450, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every extra event hides the spinner, whatever its code, without checking started or
        // suppressed.
        setLoadingVisible(false);
    }

    @Override
    public void onSeekEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onProgress(int position, int duration, int bufferPercentage) {

    }

    @Override
    public void handleMessage(int key, Bundle value) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(key), value}, this, changeQuickRedirect, false, 449, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Show codes act unconditionally; for example, -99001 shows the spinner even while
        // suppressed is true.
        switch (key) {
            case -99050:
            case -99013:
            case -99010:
            case -99001:
                setLoadingVisible(true);
                return;
            case -99052:
            case -99015:
            case -99014:
            case -99011:
            case -99007:
                // Example: with started false, a -99007 keeps the spinner visible; after a -99004,
                // and with no -99005 since the last -99006, the same code hides it.
                if (started && !suppressed) {
                    setLoadingVisible(false);
                    return;
                }
                return;
            case -99006:
                suppressed = false;
                return;
            case -99005:
                suppressed = true;
                setLoadingVisible(false);
                return;
            case -99004:
                started = true;
                return;
            default:
                return;
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 451, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so the hidden cover takes no layout space; either way the
        // override below also stops the animation.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View createView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 452, new Class[]{Context.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = View.inflate(context, R.layout.layout_loading_cover1, null);
        // setupLoading and the setVisibility override both dereference loadingView, so the layout
        // must contain this id.
        this.loadingView = view.findViewById(R.id.cover_player_loading_view_loading);
        setupLoading(this.loadingView);
        return view;
    }

    private void setupLoading(PlayerLoadingView playerLoadingView) {
        if (PatchProxy.proxy(new Object[]{playerLoadingView}, this, changeQuickRedirect, false, 453, new Class[]{PlayerLoadingView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animation starts as soon as the view is built, before any show code arrives.
        playerLoadingView.setLoadingSize(80);
        playerLoadingView.startLoading();
    }

    @Override
    public int getLayerType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 454, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The layer comes from fallbackLayer with argument 1.
        return fallbackLayer(1);
    }

    @Override
    public void setVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(visibility)}, this, changeQuickRedirect, false, 455, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setVisibility(visibility);
        // Any value other than VISIBLE, that is INVISIBLE or GONE, stops the animation.
        // loadingView is assigned only in createView, so this must not run before createView.
        if (visibility != View.VISIBLE) {
            this.loadingView.stopLoading();
        } else {
            this.loadingView.startLoading();
        }
    }
}
