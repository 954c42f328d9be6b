/*
 * Channel number and playing flag; postPlayState passes status as channel.
 */
package gmcc.video.sdk;

public class PlayStateEvent extends BaseEvent {

    public int channel;
    public boolean playing;

    public PlayStateEvent(int channel, boolean playing) {
        this.channel = channel;
        this.playing = playing;
    }
}
