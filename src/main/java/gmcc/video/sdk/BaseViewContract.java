/*
 * Empty interface that declares no methods for implementers to provide.
 */
package gmcc.video.sdk;

public interface  BaseViewContract {
}
