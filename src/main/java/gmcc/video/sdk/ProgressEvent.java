/*
 * Progress value set once by the constructor and exposed only through a getter; postProgressValue
 * posts it without stickiness.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

public class ProgressEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int progress;

    public ProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
