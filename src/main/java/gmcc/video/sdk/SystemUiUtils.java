/*
 * Puts a window into sticky immersive mode with the status and navigation bars hidden.
 */
package gmcc.video.sdk;

import android.view.View;
import android.view.Window;

/**
 * 全屏时隐藏状态栏与导航栏
 */
public class SystemUiUtils {

    public static void hideSystemUi(Window window) {
        if (window == null) {
            return;
        }
        // The LAYOUT flags keep content sized as if the bars were gone, so it does not jump when a
        // swipe briefly shows them.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
