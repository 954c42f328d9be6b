/*
 * Requests a page of comments for a movie; the only constructor overwrites the page 1 and pagesize
 * 10 initializers with its arguments.
 */
package gmcc.g5.retrofit.entity.request;

public class VideoCommentListRequest extends BaseRequestEntity {

    public String movieid;
    public int type;
    public int page = 1;
    public int pagesize = 10;

    public VideoCommentListRequest(String movieid, int type, int page, int pagesize) {
        this.movieid = movieid;
        this.type = type;
        this.page = page;
        this.pagesize = pagesize;
    }
}
