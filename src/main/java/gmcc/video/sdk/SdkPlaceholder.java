/*
 * Empty class with no fields or methods.
 */
package gmcc.video.sdk;

public class SdkPlaceholder {
}
