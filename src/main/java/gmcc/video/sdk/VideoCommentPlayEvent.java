/*
 * Single-flag event; the flag is public and can be changed after posting.
 */
package gmcc.video.sdk;

/**
 * EventBus event for the player: a true flag resumes playback, a false one toggles it.
 */
public class VideoCommentPlayEvent extends BaseEvent {
    public boolean flag;

    public VideoCommentPlayEvent(boolean flag) {
        this.flag = flag;
    }
}
