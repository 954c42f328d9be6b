/*
 * Converts density-independent pixels to whole screen pixels using the application's display
 * density; a hot patch can override the result.
 */
package gmcc.video.sdk;

import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DensityUtils {
    public DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(dp)}, (Object)null, changeQuickRedirect, true, 1357, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            // Reading resources through the application context makes the density independent of
            // which context the caller passes. The context itself must be non-null.
            Context appContext = context instanceof Application ? context : context.getApplicationContext();
            // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10
            // dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
            return (int)(dp * appContext.getResources().getDisplayMetrics().density + 0.5F);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
