/*
 * Formats the display's pixel size as a "width*height" string, with a fixed fallback when the
 * metrics cannot be read.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScreenInfo {
    public ScreenInfo() {
    }

    // Returns the screen size as "width*height", or "0*0" on failure
    public static String getScreenSize(Context cxt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cxt}, (Object)null, changeQuickRedirect, true, 1361, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            try {
                new DisplayMetrics();
                DisplayMetrics displayMetrics = cxt.getResources().getDisplayMetrics();
                // Sizes come from the given context's current resources, so a 1080 by 2340 display
                // reports "1080*2340".
                return displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
            } catch (Exception e) {
                // Any exception lands here, including the NullPointerException from a null cxt,
                // and gives the "0*0" fallback.
                return "0*0";
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
