/*
 * Keeps a process-wide list of Activity objects in push order, reached through the single
 * INSTANCE. push appends to the end, getActivity reads by position counted from the first pushed,
 * and remove drops a given activity. Each method first asks the PatchProxy hook and returns early
 * when the hook reports the call handled.
 */
package gmcc.video.sdk;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Stack;

/**
 * 管理Activity的栈
 *
 */
public class ActivityStack {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile ActivityStack INSTANCE = new ActivityStack();
    /**
     * Static, yet assigned in the private constructor, which runs once when INSTANCE is built at
     * class load.
     */
    private static Stack<Activity> activities;

    private ActivityStack() {
        activities = new Stack<>();
    }

    public void push(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 1293,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        activities.add(activity);
    }

    public Activity getActivity(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false,
                1295, new Class[]{int.class}, Activity.class);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        // An index at or past the end gives null, e.g. size 2 and index 2; a negative index goes
        // on to Stack.get, which throws.
        if(index < activities.size()) return activities.get(index);
        return null;
    }

    public void remove(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 1299,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        if(activity != null) {
            activities.remove(activity);
        }
    }

}
