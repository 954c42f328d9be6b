/*
 * Event holding the flag that PlaybackEventPoster.postLoginState posts, not sticky.
 */
package gmcc.video.sdk;

public class LoginStateEvent extends BaseEvent {

    public boolean loggedIn;

    public LoginStateEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
