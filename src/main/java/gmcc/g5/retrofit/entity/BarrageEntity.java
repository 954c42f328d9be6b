/*
 * Mutable holder with one getter and one setter per field and no logic of its own; timeline is an
 * int, so a value that is never set reads as 0.
 */
package gmcc.g5.retrofit.entity;

/**
 * One barrage (danmaku) comment: its text, the sender and the playback second it belongs to.
 */
public class BarrageEntity {

    private String comment;
    /**
     * userid, username and usertype are kept as plain text, and nothing here checks or converts
     * them.
     */
    private String userid;
    private String username;
    private String usertype;
    /**
     * Playback position of the comment, in seconds; live comments are shown at once.
     */
    private int timeline;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public int getTimeline() {
        return timeline;
    }

    /**
     * There is no range check, so a negative second is stored as given.
     */
    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }
}
