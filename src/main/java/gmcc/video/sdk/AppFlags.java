/*
 * Global static switches: isForcedOff holds only when enabled is false and forceFlag is true, and
 * densityScaled is fixed once when the class loads.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

public class AppFlags {
  public static boolean enabled = true;
  public static boolean forceFlag = false;
  public static ChangeQuickRedirect changeQuickRedirect;
  public static boolean densityScaled = DisplayConfig.scale != 1.0f;

  public static boolean isForcedOff() {
    return !enabled && forceFlag;
  }
}
