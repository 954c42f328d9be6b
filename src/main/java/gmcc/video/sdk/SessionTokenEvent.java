/*
 * Event extending BaseEvent that wraps a session token string; EventPoster.postStickyToken posts
 * it sticky so late subscribers still receive it.
 */
package gmcc.video.sdk;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * EventBus Event
 *
 */
public class SessionTokenEvent extends BaseEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String token;

    public SessionTokenEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
