/*
 * Event extending BaseEvent that pairs an immutable integer type with an enabled boolean; the
 * one-argument constructor sets type 1, the value of TYPE_DEFAULT.
 */
package gmcc.video.sdk;

/**
 * EventBus Event
 * 带类型的boolean标志事件
 *
 */
public class TypedEvent extends BaseEvent {
    public final int type;
    public final boolean enabled;

    public TypedEvent(int type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public TypedEvent(boolean enabled) {
        this.type = 1;
        this.enabled = enabled;
    }

    public static final int TYPE_DEFAULT = 1;

    public static final int TYPE_EXTENDED = 2;
}
