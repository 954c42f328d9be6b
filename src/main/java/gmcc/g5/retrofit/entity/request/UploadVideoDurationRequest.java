/*
 * Request that sends playback durations: a serial number plus a list already in string form, which
 * is stored as given. PlayDurationRecord holds the fields of one playback record, but nothing here
 * turns records into that string.
 */
package gmcc.g5.retrofit.entity.request;

public class UploadVideoDurationRequest extends BaseRequestEntity {
    public String serialnumber;
    public String list;

    public UploadVideoDurationRequest(String serialnumber, String list) {
        this.list = list;
        this.serialnumber = serialnumber;
    }

    public static class PlayDurationRecord{
        public int playtype;
        public String playid;
        public String mediaid;
        public String title;
        public String type;
        public String cpname;
        public String cpid;
        public String username;
        public String userid;
        public String sendtime;
        public String playtime;
        public String userphone;

        /**
         * Arguments are copied in declaration order; eleven of them are Strings, so swapping two,
         * such as cpname and cpid, still compiles.
         */
        public PlayDurationRecord(int playtype, String playid, String mediaid, String title, String type, String cpname, String cpid, String username, String userid, String sendtime, String playtime, String userphone) {
            this.playtype = playtype;
            this.playid = playid;
            this.mediaid = mediaid;
            this.title = title;
            this.type = type;
            this.cpname = cpname;
            this.cpid = cpid;
            this.username = username;
            this.userid = userid;
            this.sendtime = sendtime;
            this.playtime = playtime;
            this.userphone = userphone;
        }
    }
}
