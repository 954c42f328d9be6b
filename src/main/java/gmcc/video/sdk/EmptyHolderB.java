/*
 * Empty class with no state, so one instance differs from another only by identity.
 */
package gmcc.video.sdk;

public class EmptyHolderB {
}
