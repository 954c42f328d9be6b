/*
 * Reads and sets the media stream volume through AudioManager, and the brightness of one
 * Activity's window.
 */
package gmcc.video.sdk;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.WindowManager;

/**
 * 播放器的音量（媒体音量）与窗口亮度调节
 */
public class SystemControlUtils {

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static int getMaxVolume(Context context) {
        return audio(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getVolume(Context context) {
        return audio(context).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setVolume(Context context, int volume) {
        int max = getMaxVolume(context);
        // The value is clamped to 0..max, e.g. 20 with max 15 sets 15 and -3 sets 0. Flags 0 shows
        // no volume UI.
        audio(context).setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(volume, max)), 0);
    }

    /**
     * 当前窗口亮度 0~1；未设置时为负数（跟随系统）
     */
    public static float getBrightness(Activity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    public static void setBrightness(Activity activity, float brightness) {
        // Changing this copy alone does nothing; the attributes must be set back on the window.
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // Clamped to 0.01..1, so the window never goes fully dark, and this method can never
        // restore the negative follow-system value.
        attrs.screenBrightness = Math.max(0.01f, Math.min(brightness, 1f));
        activity.getWindow().setAttributes(attrs);
    }
}
