/*
 * Walks a Context's wrapper chain to find the Activity behind it. A hot-patch hook held in the
 * static changeQuickRedirect field can supply the result before the walk runs.
 */
package gmcc.video.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ContextActivities {
    public ContextActivities() {
    }

    // Unwraps context wrappers until an activity is found
    public static Activity findActivity(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object)null, changeQuickRedirect, true, 1356, new Class[]{Context.class}, Activity.class);
        if (result.isSupported) {
            return (Activity)result.result;
        } else {
            // A null input, or a chain that reaches a base that is not a ContextWrapper without
            // passing an Activity, ends the loop and returns null.
            for(Context current = context; current instanceof ContextWrapper; current = ((ContextWrapper)current).getBaseContext()) {
                if (current instanceof Activity) {
                    return (Activity)current;
                }
            }

            return null;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
