/*
 * Request for liking content or cancelling a like, with the user id passed explicitly to the
 * parent.
 */
package gmcc.g5.retrofit.entity.request;

public class VideoPraiseRequest extends UserIdRequestEntity {

    public int type;
    public String contentid;
    public int iscancel;
    /**
     * Stays 1 when the four-argument constructor is used; the five-argument constructor overwrites
     * it.
     */
    public int count = 1;

    public VideoPraiseRequest(String userid, int type, String contentid, int iscancel) {
        super(userid);
        this.type = type;
        this.contentid = contentid;
        this.iscancel = iscancel;
    }

    public VideoPraiseRequest(String userid, int type, String contentid, int iscancel, int count) {
        super(userid);
        this.type = type;
        this.contentid = contentid;
        this.iscancel = iscancel;
        this.count = count;
    }
}
