/*
 * Group holder that keeps SubscribeCallback's default behaviour unchanged.
 */
package gmcc.video.sdk;

public class SimpleItemHolder extends SubscribeCallback {

}
