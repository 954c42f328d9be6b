package gmcc.g5.sdk.entity;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * G5 video info wrapper for sharing.
 */
public class G5ShareVideo {

    /**
     * Unique id of the video.
     **/
    public String id;
    /**
     * Video title.
     **/
    public String title;
    /**
     * Video introduction.
     **/
    public String introduce;
    /**
     * Cover url of the video.
     **/
    public String poster;
    /**
     * Duration of the video.
     **/
    public int duration;
    /**
     * CP id.
     **/
    public String cpId;
    public boolean isSeries;
    /**
     * Episode count, if the video is a tv play.
     **/
    public int episodeCount;
    /**
     * Episode serial number.
     **/
    public String sitcomNO;
    /**
     * Parent video id.
     **/
    public String parentId;

    /**
     * Pack id and parentId of the video as a JSON object.
     *
     * @return base64 string.
     */
    public String getSignature() {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            // parentId is left out of the object when it is null, so the JSON may contain only
            // "id".
            if (parentId != null) {
                object.put("parentId", parentId);
            }
            // NO_WRAP keeps the result on a single line. For example, id "a" packs {"id":"a"}
            // before encoding.
            return Base64.encodeToString(object.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields null rather than an exception, so callers must handle a null
            // signature.
            return null;
        }
    }

    @Override
    public String toString() {
        return "G5ShareVideo{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", introduce='" + introduce + '\'' +
                ", poster='" + poster + '\'' +
                ", duration=" + duration +
                ", cpId='" + cpId + '\'' +
                ", isSeries=" + isSeries +
                ", episodeCount=" + episodeCount +
                ", sitcomNO='" + sitcomNO + '\'' +
                ", parentId='" + parentId + '\'' +
                '}';
    }
}
