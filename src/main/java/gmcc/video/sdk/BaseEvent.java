/*
 * Base for the EventBus event types, carrying an integer code that subclasses inherit with a
 * getter and setter.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * EventBus Event基类
 *
 */
public class BaseEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
