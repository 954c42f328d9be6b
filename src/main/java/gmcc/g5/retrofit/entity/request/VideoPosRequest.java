/*
 * Position request that sets userid explicitly rather than from the session.
 */
package gmcc.g5.retrofit.entity.request;

public class VideoPosRequest extends UserIdRequestEntity {

    public String playid;


    public VideoPosRequest(String userid, String playid) {
        super(userid);
        this.playid = playid;
    }
}
