/*
 * Requests one page of replies under parentid; pagesize is 3 because no constructor sets it.
 */
package gmcc.g5.retrofit.entity.request;

public class VideoCommentChildRequest extends BaseRequestEntity {
    public int parentid;
    public int page;
    public int pagesize = 3;
    public int type;


    public VideoCommentChildRequest(int parentid, int page, int type) {
        this.parentid = parentid;
        this.page = page;
        this.type = type;
    }
}
