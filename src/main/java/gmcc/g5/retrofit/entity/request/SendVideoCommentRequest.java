/*
 * Request for posting a video comment; the implicit super() call fills userid from the session
 * unless the user is a guest.
 */
package gmcc.g5.retrofit.entity.request;

public class SendVideoCommentRequest extends UserIdRequestEntity {

    public String videotitle;
    public String movieid;
    public String comment;
    /**
     * Stays 0, and beuserid stays null, when the three-argument constructor is used.
     */
    public int parentid = 0;
    public String beuserid;

    public SendVideoCommentRequest(String videotitle, String movieid, String comment) {
        this.videotitle = videotitle;
        this.movieid = movieid;
        this.comment = comment;
    }

    public SendVideoCommentRequest(String videotitle, String movieid, String comment,int parentid,String beuserid) {
        this.videotitle = videotitle;
        this.movieid = movieid;
        this.comment = comment;
        this.parentid = parentid;
        this.beuserid = beuserid;
    }
}
