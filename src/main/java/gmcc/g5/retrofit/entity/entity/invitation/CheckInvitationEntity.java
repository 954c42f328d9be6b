/*
 * Wraps one integer flag read and written by getIsShow and setIsShow; isBind is true only when it
 * equals 1, so the int default 0 reads as unbound.
 */
package gmcc.g5.retrofit.entity.entity.invitation;

import com.meituan.robust.ChangeQuickRedirect;

public class CheckInvitationEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * isInvitation : 1
     */

    private int isInvitation;

    public int getIsShow() {
        return isInvitation;
    }

    public void setIsShow(int isShow) {
        this.isInvitation = isShow;
    }


    public boolean isBind(){
        return isInvitation == 1;
    }

}
