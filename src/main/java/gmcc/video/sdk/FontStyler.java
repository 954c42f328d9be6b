/*
 * Loads a typeface from a font file in the application's assets and sets it on the given text
 * view; the Typeface is created again from the asset on every call and is not cached between
 * calls.
 */
package gmcc.video.sdk;

import android.graphics.Typeface;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FontStyler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void applyLiveNumberFont(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 4893, new Class[]{TextView.class},
                void.class).isSupported) {
            return;
        }
        Typeface typeface = Typeface.createFromAsset(Utils.getApp().getAssets(), "fonts/LiveNumber_BebasNeue.otf");
        textView.setTypeface(typeface);
    }
}
