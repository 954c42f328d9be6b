/*
 * Event extending BaseEvent that wraps one boolean flag with a getter and setter.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * EventBus事件 标记
 *
 */
public class FlagEvent extends BaseEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
