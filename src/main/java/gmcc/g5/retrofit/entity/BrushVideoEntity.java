/*
 * One item of a feed that is either a normal video or a live room. Gson fills mRichVideoBean from
 * the "svideo" key and mRichLiveRoom from "live", and contenttype says which one applies.
 */
package gmcc.g5.retrofit.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Describe: 刷刷
 */
public class BrushVideoEntity {

    /**
     * contenttype : 1 //直播,定制直播或货品.定制直播用户可以不用审核权限下播.
     * 2 //普通视频.
     * 3 //外部Url
     * live : {}
     */
    @SerializedName("svideo")
    public BrushNormalVideo mRichVideoBean;
    @SerializedName("live")
    public RoomDetailEntity.RetObjBean mRichLiveRoom;
    /**
     * Per the note above, 1 goes with the live room, 2 with the normal video and 3 with an
     * external URL. The parser fills both references independently of this value.
     */
    public int contenttype;

    public static class BrushNormalVideo {
        public String svideoid;
        public String title;
        public String mediaid;
        public String CODE;
        public String hwfileURL;
        public String coverurl;
        public String username;
        public String portrait;
        public String anchorid;
        public int likes;
        public int likescount;
        public int commentnumber;
        public int sharenumber;
        public String medianame;
        public long merchandiseid;
    }
}
