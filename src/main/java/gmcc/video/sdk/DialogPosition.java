/*
 * Placement options BaseDialogFragment reads to choose dialog style and gravity.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

public enum DialogPosition {
    CENTER,
    BOTTOM,
    TOP,
    NoBackgroundCenter;

    public static ChangeQuickRedirect changeQuickRedirect;
}
