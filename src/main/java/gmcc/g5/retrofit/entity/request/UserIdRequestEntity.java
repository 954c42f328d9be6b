/*
 * Request base that adds a user id.
 */
package gmcc.g5.retrofit.entity.request;

import gmcc.video.sdk.SessionConfig;
import gmcc.video.sdk.UserInfo;

public class UserIdRequestEntity extends BaseRequestEntity {
    public String userid;

    /**
     * Leaves userid null for guest sessions; otherwise takes it from UserInfo.
     */
    public UserIdRequestEntity() {
        super();
        if (!SessionConfig.isGuestUser()) {
            userid = UserInfo.getUserId();
        }
    }

    /**
     * Uses the given id as it is, without checking the session.
     */
    public UserIdRequestEntity(String userid) {
        this.userid = userid;
    }
}
