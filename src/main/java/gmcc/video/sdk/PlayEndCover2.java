/*
 * An end-of-playback cover whose single play button dispatches event -2035 when clicked.
 * createView inflates the layout once and caches it in coverView. initListeners binds the button
 * inside that cached view, so createView must run first. The cover ignores messages and seek
 * events and returns layer 2.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PlayEndCover2 extends BaseCover {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View coverView;

    public PlayEndCover2(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 456, new Class[]{Context.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Later calls return the cached view, so every caller gets the same instance and the
        // listener bound to it stays in place.
        if (this.coverView != null) {
            return this.coverView;
        }
        this.coverView = View.inflate(context, R.layout.layout_phm_play_end_cover, null);
        return this.coverView;
    }

    @Override
    public void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initListeners();
        // coverView is null until createView has run, and bindPlayButton dereferences it.
        bindPlayButton(this.coverView);
    }

    private void bindPlayButton(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 458, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ((ImageView) view.findViewById(R.id.phm_play_end_play)).setOnClickListener(view2 -> {
            if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 459, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            dispatchEvent(-2035, null);
        });
    }

    @Override
    public void onSeekEvent(int i, Bundle bundle) {

    }

    @Override
    public void handleMessage(int key, Bundle value) {

    }

    @Override
    public int getLayerType() {
        // A fixed value, returned without consulting PatchProxy, unlike the other overridden
        // methods here.
        return 2;
    }
}
