/*
 * Event extending BaseEvent that carries a name plus optional tag and extra strings; the
 * one-argument constructor leaves tag and extra null, and only the name can be changed after
 * construction.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

public class SessionEvent extends BaseEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String extra;
    private String name;
    private String tag;

    public SessionEvent(String name) {
        this.name = name;
    }

    public SessionEvent(String name, String tag, String extra) {
        this.name = name;
        this.tag = tag;
        this.extra = extra;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return this.tag;
    }

    public String getExtra() {
        return this.extra;
    }
}
