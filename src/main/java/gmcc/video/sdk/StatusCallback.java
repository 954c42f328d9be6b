/*
 * Status callbacks: failure with code and URL, finish with a success flag, and retry.
 */
package gmcc.video.sdk;

public interface StatusCallback {
    void onFailed(int code, String url);

    void onFinish(boolean success);

    void onRetry();
}
