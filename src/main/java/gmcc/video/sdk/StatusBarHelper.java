/*
 * Static helpers that hand an Activity to StatusBarUtil to switch the status bar to light mode,
 * dark mode, or a transparent bar that lets a given view show through. Each first asks the
 * PatchProxy hook and does nothing further when the hook reports the call handled.
 */
package gmcc.video.sdk;

import android.app.Activity;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StatusBarHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 设置状态栏，亮色模式
     */
    public static void setLightStatusBar(Activity activity){
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 1306,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        StatusBarUtil.setLightMode(activity);
    }

    /**
     * 设置状态栏，暗色模式
     */
    public static void setDarkStatusBar(Activity activity){
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 1307,
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        StatusBarUtil.setDarkMode(activity);
    }

    /**
     * 让图片透过状态栏
     */
    public static void setTransparentStatusBar(Activity activity, View imageView) {
        if (PatchProxy.proxy(new Object[]{activity, imageView}, null, changeQuickRedirect, true, 1308,
                new Class[]{Activity.class, View.class}, void.class).isSupported) {
            return;
        }
        // The view passed here is the one meant to extend under the transparent bar.
        StatusBarUtil.setTransparentForImageView(activity, imageView);
    }
}
