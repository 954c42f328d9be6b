package gmcc.g5.sdk.entity;

import com.google.gson.Gson;

/**
 * A record of the action of the user.
 */
public class G5OperateLog {

    /**
     * {@link G5LogEvent#VIDEO_PLAY} {@link G5LogEvent#VIDEO_TIME}
     * {@link G5LogEvent#VIDEO_SHARE} {@link G5LogEvent#VIDEO_PRAISE}
     * {@link G5LogEvent#VIDEO_COLLECT}
     */
    public String event;
    public long reportTime;
    public long startTime;
    public long endTime;
    public VideoInfo videoInfo;

    {
        // reportTime and endTime both take the creation time in milliseconds. startTime stays 0
        // unless it is set.
        endTime = reportTime = System.currentTimeMillis();
    }

    /**
     * One Gson instance is shared by all logs; Gson can be used from several threads.
     */
    private static final Gson sGson = new Gson();

    public String toJson() {
        // Gson serializes the instance fields, so a renamed field changes the JSON key.
        return sGson.toJson(this);
    }

    /**
     * The fields are boxed so that ones left unset stay null, and Gson omits null fields by
     * default.
     */
    public static class VideoInfo {
        public String id; // video id
        public String title;// video title
        /**
         * Parent video id.
         **/
        public String parentId;
        /**
         * {@link G5LogEvent#VIDEO_SHARE_PLAYER} or {@link G5LogEvent#VIDEO_SHARE_NORMAL}
         **/
        public String shareLocation;
        /**
         * Play time of the video.
         **/
        public Long playTime;
        public String cpId;
        /**
         * Whether current video is praised or not.
         **/
        public Boolean isPraise;
        /**
         * Whether current video is collected or not.
         **/
        public Boolean isCollect;
    }
}
