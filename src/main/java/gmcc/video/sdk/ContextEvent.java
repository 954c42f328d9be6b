/*
 * Event type extending BaseEvent that holds a private Context field.
 */
package gmcc.video.sdk;

import android.content.Context;

/**
 * EventBus事件
 * Context
 *
 */
public class ContextEvent extends BaseEvent {
    private Context context;
}
