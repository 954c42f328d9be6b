package gmcc.g5.retrofit.entity.entity;

import com.google.gson.annotations.SerializedName;

public class BrushVideoEntity {

    /**
     * The JSON key "svideo" maps onto this field.
     */
    @SerializedName("svideo")
    public BrushNormalVideo mRichVideoBean;

    /**
     * The JSON key "live" maps onto this field; normally only one of the two is expected to be
     * filled.
     */
    @SerializedName("live")
    public RoomDetailEntity.RetObjBean mRichLiveRoom;

    /**
     * Tells which of the two payloads is meant; its numeric codes are not defined in this class.
     */
    public int contenttype;

    public static class BrushNormalVideo {
        /***
         * CODE : 31000000
         medianame : 明天今日
         mediaid : mediaid1003
         anchorid : 166679
         svideoid : 91
         hwfileURL :
         likescount : 6
         likestatus : 0
         title : 紧急通知
         coverurl : ...
         commentnumber : 0
         likes : 0
         sharenumber : 0
         username : ...
         portrait : ...
         merchandiseid : 566578573156397056
         */
        public String medianame;
        public String anchorid;
        public String hwfileURL;
        public String mediaid;
        public int likescount;
        public String title;
        public String coverurl;
        public int commentnumber;
        public int likes;
        public int sharenumber;
        public String username;
        public String portrait;
        /**
         * Declared long, since sample values such as 566578573156397056 are beyond int range.
         */
        public long merchandiseid;

        public String svideoid;
        public String CODE;
    }

}
