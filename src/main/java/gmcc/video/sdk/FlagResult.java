/*
 * A BaseEvent holding one private enabled flag, read with isEnabled and changed with setEnabled.
 * No method here reads the static Robust redirect field.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

public class FlagResult extends BaseEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean enabled;

    public FlagResult(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
