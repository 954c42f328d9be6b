/*
 * Reads the sticky battery broadcast and reports the charge as a whole-number percent, or 0 when
 * it cannot be read.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * 电池电量百分比
 */
public class BatteryUtils {

    public static int getBatteryLevel(Context context) {
        // A null receiver registers nothing; the call only returns the last sticky battery intent,
        // or null.
        Intent battery = context.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer division rounds down, so level 37 of scale 50 gives 74, and a scale of 0 or less
        // gives 0.
        return scale > 0 ? level * 100 / scale : 0;
    }
}
