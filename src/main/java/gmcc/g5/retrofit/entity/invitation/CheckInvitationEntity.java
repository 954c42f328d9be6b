/*
 * Holds one int, exposed as getIsShow/setIsShow; isBind is true only when it equals 1, so 0, 2 or
 * any other value give false.
 */
package gmcc.g5.retrofit.entity.invitation;

public class CheckInvitationEntity {

    private int isInvitation;

    public int getIsShow() {
        return isInvitation;
    }

    public void setIsShow(int isInvitation) {
        this.isInvitation = isInvitation;
    }

    public boolean isBind() {
        return isInvitation == 1;
    }
}
