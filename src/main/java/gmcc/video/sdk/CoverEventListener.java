/*
 * Four callbacks a player pushes to each cover. Playback events, errors and other covers' events
 * each carry a code and a Bundle. The timer callback carries position, duration and buffer
 * percentage.
 */
package gmcc.video.sdk;

import android.os.Bundle;

/**
 * What a cover is told by its player: playback events, errors, events sent by the other covers
 * and progress ticks (position, duration and buffer percentage). BaseCover implements all four
 * and hands them on to its narrower hooks.
 */
public interface CoverEventListener {

    void onPlayerEvent(int eventCode, Bundle bundle);

    void onErrorEvent(int eventCode, Bundle bundle);

    void onReceiverEvent(int eventCode, Bundle bundle);

    void onTimerUpdate(int position, int duration, int bufferPercentage);
}
