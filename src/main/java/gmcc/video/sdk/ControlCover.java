/*
 * A player cover with a play button: user clicks become outgoing events, and incoming player
 * messages show or hide the button. initListeners wires the play button and the action view to
 * dispatchEvent. handleMessage changes the button's visibility through setControlVisible. The
 * suppressed flag, which handleMessage sets and clears, decides whether code -99005 may bring the
 * button back. Each method first offers the call to PatchProxy and skips its own body when a patch
 * in changeQuickRedirect handles it.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ControlCover extends BaseCover implements CoverEventListener {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class; when a patch answers a
     * method's index, the patch's result is used and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView playButton;
    private View coverView;
    /**
     * Set by message -99016 and cleared by -99006; while it is true, -99005 leaves the play button
     * hidden.
     */
    private boolean suppressed;

    public ControlCover(Context context) {
        super(context);
    }

    @Override
    public void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 435, new Class[0], Void.TYPE).isSupported) return;
  
        super.initListeners();
        // playButton is assigned only here, so setControlVisible and the action-view click handler
        // need initListeners to have run first.
        playButton = (ImageView) this.findView(R.id.iv_game_play);
        playButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 447, new Class[]{View.class}, Void.TYPE).isSupported) return;
 
            dispatchEvent(-2036, null);
        });
        // A View keeps one click listener, so this registration replaces the one set just above;
        // both dispatch -2036, so a click behaves the same either way.
        this.playButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 446, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            this.dispatchEvent(-2036, null);
        });
        // The event sent reports the button's state: -2038 when the play button is VISIBLE, -2037
        // when it is GONE or INVISIBLE.
        this.getActionView().setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 445, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (this.playButton.getVisibility() == View.VISIBLE) {
                this.dispatchEvent(-2038, null);
            } else {
                this.dispatchEvent(-2037, null);
            }
        });
    }

    @Override
    public void onHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onHide();
    }

    @Override
    public void onShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onShow();
    }


    @Override
    public void onEventData(String key, Object value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 439, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onEventData(key, value);
    }

    /**
     * Extra, seek and progress events have no effect on this cover.
     */
    @Override
    public void onEventExtra(int eventCode, Bundle bundle) {

    }

    @Override
    public void onSeekEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onProgress(int position, int duration, int bufferPercentage) {

    }

    @Override
    public void handleMessage(int key, Bundle value) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(key), value}, this, changeQuickRedirect, false, 440, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only four message codes are handled; any other key falls to default and changes nothing.
        switch (key) {
            case -99031:
                // value must be non-null because getInt is called on it; a missing int_data reads
                // as 0, and only 1 hides the button.
                int isAd = value.getInt("int_data");
                if (isAd == 1) {
                    setControlVisible(false);
                }
                break;
            case -99016:
                suppressed = true;
                break;
            // Hides the button and lifts the suppression, so a later -99005 can show it again.
            case -99006:
                setControlVisible(false);
                suppressed = false;
                break;
            case -99005:
                // Example: with a state value of 4 and suppressed false the button shows; with
                // state 4 after a -99016 and no -99006 since, it stays hidden.
                if (this.getState().getValue() == 4 && !suppressed) {
                    this.setControlVisible(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches between VISIBLE and GONE, so a hidden button takes no layout space; playButton must
     * already be assigned by initListeners.
     */
    public void setControlVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 441, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            this.playButton.setVisibility(View.VISIBLE);
        } else {
            this.playButton.setVisibility(View.GONE);
        }
    }


    @Override
    public Bundle requestData(int key, Bundle value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(key), value}, this, changeQuickRedirect, false, 442, new Class[]{Integer.TYPE, Bundle.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Adds no data of its own; the base class answers every request.
        return super.requestData(key, value);
    }

    @Override
    public View createView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 443, new Class[]{Context.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflates a new view on each call, with no parent attached.
        this.coverView = View.inflate(context, R.layout.layout_phm_control_cover, null);
        return this.coverView;
    }

    @Override
    public int getLayerType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 444, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The layer comes from the base helper layerFor with argument 1, not from a fixed
        // constant.
        return layerFor(1);
    }
}
