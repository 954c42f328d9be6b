/*
 * Switches a window into and out of full-screen immersive mode, and lets content extend into the
 * display cutout. setImmersiveForActivity and setImmersiveForDialog do not change system UI flags.
 * They only apply the cutout mode when ActivityChecker.supportsCutoutMode approves the activity.
 * The dialog variant first resolves its host activity from the dialog's context and does nothing
 * when none is found. Both hand the window to enableDisplayCutout.
 */
package gmcc.video.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImmersiveUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setImmersiveMode(Window window) {
        if (!PatchProxy.proxy(new Object[]{window}, (Object) null, changeQuickRedirect, true, 1438, new Class[]{Window.class}, Void.TYPE).isSupported) {
            // hide navigation, fullscreen, immersive sticky, stable layout behind system bars
            window.getDecorView().setSystemUiVisibility(7942);
        }
    }

    public static void clearImmersiveMode(Window window) {
        if (!PatchProxy.proxy(new Object[]{window}, (Object) null, changeQuickRedirect, true, 1439, new Class[]{Window.class}, Void.TYPE).isSupported) {
            // Writing 0 clears every system UI visibility flag on the decor view, not only those
            // set by setImmersiveMode.
            window.getDecorView().setSystemUiVisibility(0);
        }
    }

    public static void setImmersiveForActivity(Activity activity) {
        // The cutout mode is enabled only when ActivityChecker.supportsCutoutMode returns true for
        // the activity.
        if (!PatchProxy.proxy(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 1440, new Class[]{Activity.class}, Void.TYPE).isSupported && ActivityChecker.supportsCutoutMode(activity)) {
            enableDisplayCutout(activity.getWindow());
        }
    }

    public static void setImmersiveForDialog(Dialog dialog) {
        Activity activity;
        // activity is assigned inside the condition and is read only after the null check passes.
        // The cutout mode goes on the dialog's own window, not the activity's.
        if (!PatchProxy.proxy(new Object[]{dialog}, (Object) null, changeQuickRedirect, true, 1441, new Class[]{Dialog.class}, Void.TYPE).isSupported && (activity = ContextActivities.findActivity(dialog.getContext())) != null && ActivityChecker.supportsCutoutMode(activity)) {
            enableDisplayCutout(dialog.getWindow());
        }
    }

    public static void enableDisplayCutout(Window window) {
        if (!PatchProxy.proxy(new Object[]{window}, (Object) null, changeQuickRedirect, true, 1442, new Class[]{Window.class}, Void.TYPE).isSupported) {
            WindowManager.LayoutParams attr = window.getAttributes();
            // The attributes are written back only when the mode changes, which avoids a redundant
            // layout pass.
            if (attr.layoutInDisplayCutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                // SHORT_EDGES lets the window lay out into the cutout area along the screen's
                // short edges.
                attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(attr);
            }
        }
    }
}
