/*
 * Receives whether an oplog upload returned retCode 0.
 */
package gmcc.video.sdk;

public interface ResultCallback{
    void onResult(boolean isSuccess);
}
