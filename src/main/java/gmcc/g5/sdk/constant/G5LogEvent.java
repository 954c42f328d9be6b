/*
 * Labels for the operate log event field: five video actions, plus two share locations for
 * shareLocation.
 */
package gmcc.g5.sdk.constant;

/**
 * Event names of operate logs.
 */
public interface G5LogEvent {
    String VIDEO_PLAY = "视频播放";
    String VIDEO_TIME = "视频播放时长";
    String VIDEO_SHARE = "视频分享";
    String VIDEO_PRAISE = "视频点赞";
    String VIDEO_COLLECT = "视频收藏";

    String VIDEO_SHARE_PLAYER = "播放器";
    String VIDEO_SHARE_NORMAL = "视频详情页";
}
