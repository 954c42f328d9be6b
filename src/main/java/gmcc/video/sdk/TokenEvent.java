/*
 * Event carrying one token string, public and mutable after construction.
 */
package gmcc.video.sdk;

public class TokenEvent extends BaseEvent {

    public String token;

    public TokenEvent(String token) {
        this.token = token;
    }
}
