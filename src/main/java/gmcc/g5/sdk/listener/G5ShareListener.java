/*
 * The SDK hands the host the current activity and the video to be shared.
 */
package gmcc.g5.sdk.listener;

import androidx.appcompat.app.AppCompatActivity;

import gmcc.g5.sdk.entity.G5ShareVideo;

/**
 * 视频分享交给宿主处理
 */
public interface G5ShareListener {
    void startVideoShare(AppCompatActivity activity, G5ShareVideo shareVideo);
}
