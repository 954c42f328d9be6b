/*
 * Marker event with no data, posted by SleepTimer when its countdown ends.
 */
package gmcc.video.sdk;

public class SleepTimerEndEvent {
}
