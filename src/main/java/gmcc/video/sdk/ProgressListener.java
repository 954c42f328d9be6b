/*
 * Callback interface that reports a progress value as a float.
 */
package gmcc.video.sdk;

public interface ProgressListener {

    void onProgress(float progress);
}
